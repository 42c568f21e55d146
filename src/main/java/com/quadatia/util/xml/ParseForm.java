/*
 * Turns the first HTML form in a page into a GET URL: takes the form's action, collects name/value
 * pairs from the input tags after it, and appends them URL-encoded as a query string. Tags and
 * attributes are read with regular expressions through parseAttrs, which lowercases attribute
 * names and unescapes a few entities.
 */
package com.quadatia.util.xml;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析入金接口返回的 HTML 表单，拼成收银台地址：
 * form 的 action 加上各 input 的 name=value 作为查询参数
 */
public class ParseForm {

    private static final Pattern FORM = Pattern.compile("<form\\b([^>]*)>", Pattern.CASE_INSENSITIVE);

    private static final Pattern INPUT = Pattern.compile("<input\\b([^>]*)>", Pattern.CASE_INSENSITIVE);

    /**
     * Attribute name, then a value in double quotes (group 2), single quotes (group 3) or unquoted
     * (group 4); attributes without a value, like disabled, are not matched.
     */
    private static final Pattern ATTR = Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'=<>`]+))");

    private ParseForm() {
    }

    /**
     * 返回收银台地址，没有带 action 的 form 时返回 ""
     */
    public static String parseForm(String html) {
        Matcher formMatcher = FORM.matcher(html);
        if (!formMatcher.find()) {
            return "";
        }
        String action = parseAttrs(formMatcher.group(1)).get("action");
        if (action == null || action.length() == 0) {
            return "";
        }

        StringBuilder query = new StringBuilder();
        Matcher inputMatcher = INPUT.matcher(html);
        // Inputs are searched only after the form's opening tag, and the scan runs to the end of
        // the document, so inputs after a closing form tag are included as well.
        inputMatcher.region(formMatcher.end(), html.length());
        while (inputMatcher.find()) {
            Map<String, String> attrs = parseAttrs(inputMatcher.group(1));
            String name = attrs.get("name");
            if (name == null || name.length() == 0) {
                continue;
            }
            String type = attrs.get("type");
            // Button inputs carry no form data and are dropped; an input with no type counts as a
            // data field.
            if ("submit".equalsIgnoreCase(type) || "button".equalsIgnoreCase(type) || "reset".equalsIgnoreCase(type)) {
                continue;
            }
            String value = attrs.get("value");
            if (query.length() > 0) {
                query.append('&');
            }
            // Name "a b" with value "x&y" gives "a+b=x%26y"; a missing value becomes an empty one.
            query.append(encode(name)).append('=').append(encode(value == null ? "" : value));
        }

        if (query.length() == 0) {
            return action;
        }
        // Uses & when the action already has a query, so "pay?x=1" with "a=2" gives "pay?x=1&a=2".
        return action + (action.contains("?") ? "&" : "?") + query;
    }

    private static Map<String, String> parseAttrs(String tag) {
        Map<String, String> attrs = new HashMap<>();
        Matcher matcher = ATTR.matcher(tag);
        while (matcher.find()) {
            String value = matcher.group(2) != null ? matcher.group(2)
                    : matcher.group(3) != null ? matcher.group(3) : matcher.group(4);
            // Keys are lowercased so lookups for action, name, type and value match any case; a
            // repeated attribute keeps its last value.
            attrs.put(matcher.group(1).toLowerCase(), unescape(value));
        }
        return attrs;
    }

    // 属性值中的 HTML 实体
    private static String unescape(String value) {
        // &amp; is replaced last so "&amp;lt;" becomes "&lt;" rather than "<".
        return value.replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&");
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8, so this fallback is not reached in practice.
            return value;
        }
    }
}
