/*
 * Keeps the user's watch list of codes as one comma-joined string in its own SharedPreferences
 * file. addSelf and deleteSelf each read the string, split it into a list through getSelfList,
 * change the list and write it back with saveSelfList only when something changed. getSelf exposes
 * the raw joined string.
 */
package com.quadatia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadatia.app.TheApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自选商品，代码以逗号分隔保存，按添加顺序排列
 */
public class SelfSpUtil {

    private static final String NAME = "self";

    private static final String KEY_SELF = "self";

    private static final String SEPARATOR = ",";

    private SelfSpUtil() {
    }

    private static SharedPreferences getSp() {
        return TheApplication.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a fresh mutable list, since Arrays.asList alone is fixed-size. The empty check
     * matters because "".split(",") gives [""], which would count as one blank code.
     */
    private static List<String> getSelfList() {
        List<String> list = new ArrayList<>();
        String self = getSelf();
        if (!StringUtils.isEmpty(self)) {
            list.addAll(Arrays.asList(self.split(SEPARATOR)));
        }
        return list;
    }

    /**
     * Separators go only between codes, so ["A","B"] gives "A,B" and an empty list stores "".
     */
    private static void saveSelfList(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String code : list) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(code);
        }
        getSp().edit().putString(KEY_SELF, builder.toString()).apply();
    }

    // 自选代码，如 "EURUSD,USDJPY"，没有时为空
    public static String getSelf() {
        return getSp().getString(KEY_SELF, "");
    }

    // 添加到末尾，已存在则不变
    public static void addSelf(String code) {
        List<String> list = getSelfList();
        if (!list.contains(code)) {
            list.add(code);
            saveSelfList(list);
        }
    }

    public static void deleteSelf(String code) {
        List<String> list = getSelfList();
        // remove(Object) deletes the first equal code and returns false when the code is absent,
        // in which case nothing is written.
        if (list.remove(code)) {
            saveSelfList(list);
        }
    }
}
