/*
 * Part of the stand-in backend: articles, strategies, announcements, videos, banners, flash news,
 * the economic calendar with its interpretation and charts, bank positions, long/short sentiment,
 * the version profile, the profit feed, article pages and placeholder images. Everything comes
 * from data.json; times there are relative (hours or minutes ago, or a day offset from today plus
 * a UTC time) and become dates on each answer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Content {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String STRATEGY_ROOT = "87";
    private static final String IMAGES = "https://images.tradeportal.example/";
    private static final Map<Integer, byte[]> PNGS = new ConcurrentHashMap<>();

    static void register() {
        Backend.on("/api/articlelist", req -> page(list("articles", req.get("catid"), req.get("keyword")), req, 10));
        Backend.on("/api/articledetail", req -> find("articles", req.get("id", ""), "文章不存在"));
        Backend.on("/api/getAnalyzeLast", req -> find("articles", null, "暂无策略"));
        Backend.on("/api/getchilrenid", req -> children(req.get("id", "")));
        Backend.on("/api/videolist", req -> page(list("videos", req.get("catid"), req.get("keyword")), req, 10));
        Backend.on("/api/videokey", req -> page(list("videos", req.get("catid"), req.get("keyword")), req, 3));
        Backend.on("/api/video", req -> find("videos", req.get("id", ""), "视频不存在"));
        Backend.on("/api/getapptopbanner", req -> banners(req.get("catid", "")));
        Backend.on("/api/v1/external-data/economic-posts/page", req -> resultList(flash(), req));
        Backend.on("/api/v1/external-data/economic-calendars/page", req -> resultList(calendar(req), req));
        Backend.on("/economic/jiedu/getInterpretationEconomic", req -> indicator(req, false));
        Backend.on("/economic/jiedu/getSiteChartInfoByDataId", req -> indicator(req, true));
        Backend.on("/economic/jiedu/getPubPrediction", req -> {
            JsonObject o = indicator(req.getInt("id", 0));
            return o == null ? Backend.fail(404, "指标不存在")
                    : points(o, day(req.get("start"), LocalDate.MIN), day(req.get("end"), LocalDate.MAX));
        });
        Backend.on("/economic/jiedu/getHistoryData", Content::history);
        Backend.on("/economic/dc/getSecondData", req -> sentiment());
        Backend.on("/economic/getEfxNews", req -> positionsNow());
        Backend.on("/economic/getBanksHistory", Content::closedTrades);
        Backend.on("/economic/getBankerCount", req -> bankStatistics(closedTrades(req)));
        Backend.onPrefix("/apps/profiles/", req -> {
            String version = req.path.substring("/apps/profiles/".length()).replaceAll("\\.json$", "");
            for (JsonElement e : Backend.data.getAsJsonArray("profiles")) {
                if (version.equals(e.getAsJsonObject().get("version").getAsString())) {
                    return e;
                }
            }
            return Backend.fail(404, "无此版本配置");
        });
        Backend.on("/profit.json", req -> profits());
        for (String prefix : new String[]{"/new_detail/", "/app/notice_details/", "/app/clfx/", "/app/analyze/", "/news/"}) {
            Backend.onPrefix(prefix, req -> articlePage(req.path.substring(prefix.length()).replaceAll("\\D.*", "")));
        }
    }

    /** A solid PNG whose colour follows the path, so each image URL shows its own colour. */
    static Object image(String path) {
        int h = path.hashCode();
        int rgb = (0x80 + ((h & 3) << 5)) << 16 | (0x80 + ((h >> 2 & 3) << 5)) << 8 | (0x80 + ((h >> 4 & 3) << 5));
        return new Backend.Raw(200, "image/png", PNGS.computeIfAbsent(rgb, Content::png));
    }

    private static byte[] png(int rgb) {
        int size = 64;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(header);
            d.writeInt(size);
            d.writeInt(size);
            d.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream png = new DataOutputStream(out);
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<JsonObject> items(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Backend.data.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    private static JsonObject category(String id) {
        for (JsonElement c : Backend.data.getAsJsonArray("categories")) {
            if (s(c.getAsJsonObject(), "id").equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether one of the item's categories, or one of their ancestors, is among the wanted ids. */
    private static boolean inCategories(JsonObject o, String wanted) {
        List<String> ids = Arrays.asList(wanted.split("\\s*,\\s*"));
        for (String id : s(o, "catid").split(",")) {
            for (JsonObject c = category(id); c != null; c = category(s(c, "pid"))) {
                if (ids.contains(s(c, "id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Articles or videos of the categories (catid 0: of all) and with the keyword, newest first. */
    private static List<JsonObject> list(String name, String catid, String keyword) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items(name)) {
            if (catid != null && !catid.isEmpty() && !"0".equals(catid) && !inCategories(o, catid)
                    || keyword != null && !(s(o, "title") + s(o, "description") + s(o, "tags")).contains(keyword)) {
                continue;
            }
            o.addProperty("created", TIME.format(now.minusHours(o.remove("h").getAsLong())));
            o.addProperty("imgurl", IMAGES + name + "/" + s(o, "id") + ".png");
            if (name.equals("videos")) {
                o.addProperty("videourl", "https://h5.tradeportal.example/videos/" + s(o, "id") + ".mp4");
            } else {
                o.addProperty("headlineType", s(category(s(o, "catid").split(",")[0]), "title"));
            }
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "created")).reversed());
        return out;
    }

    /** One item by id; without an id, the newest strategy. */
    private static Object find(String name, String id, String missing) {
        for (JsonObject o : list(name, id == null ? STRATEGY_ROOT : null, null)) {
            if (id == null || s(o, "id").equals(id)) {
                return o;
            }
        }
        return Backend.fail(404, missing);
    }

    /** isAll=1 or a page size of 0 gives everything; the size is pagesize, else num. */
    private static <T> List<T> page(List<T> all, Backend.Req req, int size) {
        size = req.getInt("pagesize", req.getInt("num", size));
        return "1".equals(req.get("isAll")) || size <= 0 ? all : page(all, req.getInt("page", 1), size);
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static List<JsonObject> children(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : items("categories")) {
            if (s(c, "pid").equals(id)) {
                c.remove("pid");
                out.add(c);
            }
        }
        return out;
    }

    private static List<JsonObject> banners(String catid) {
        List<String> ids = Arrays.asList(catid.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : items("banners")) {
            if (ids.contains(b.remove("catid").getAsString())) {
                b.addProperty("imgurl", IMAGES + "banner/" + s(b, "id") + ".png");
                out.add(b);
            }
        }
        return out;
    }

    private static Object resultList(List<JsonObject> all, Backend.Req req) {
        JsonObject value = new JsonObject();
        value.add("resultList", Backend.GSON.toJsonTree(page(all, req.getInt("page", 1), req.getInt("size", 20))));
        return Backend.ok(value);
    }

    private static String iso(LocalDateTime t) {
        return TIME.format(t).replace(' ', 'T');
    }

    private static List<JsonObject> flash() {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withNano(0);
        List<JsonObject> out = items("flash");
        for (JsonObject o : out) {
            o.addProperty("publicationDate", iso(now.minusMinutes(o.remove("m").getAsLong())));
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "publicationDate")).reversed());
        return out;
    }

    /** Parses "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss", with a space or a T. */
    private static LocalDateTime time(String s, LocalDateTime fallback) {
        if (s == null || s.isBlank()) {
            return fallback;
        }
        s = s.trim().replace('T', ' ');
        return LocalDateTime.parse(s.length() == 10 ? s + " 00:00:00" : s.length() == 16 ? s + ":00" : s.substring(0, 19), TIME);
    }

    private static LocalDate day(String s, LocalDate fallback) {
        return s == null || s.isBlank() ? fallback : time(s, null).toLocalDate();
    }

    /**
     * Events from startDatetime (inclusive) to endDatetime (exclusive), in UTC like the dates
     * sent; type 1 data, 2 events, 3 holidays, 0 all; sortOrder 1 oldest first. Values not yet
     * published have no actual.
     */
    private static List<JsonObject> calendar(Backend.Req req) {
        LocalDateTime from = time(req.get("startDatetime"), LocalDateTime.MIN);
        LocalDateTime to = time(req.get("endDatetime"), LocalDateTime.MAX);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        int type = req.getInt("type", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items("calendar")) {
            LocalDateTime at = LocalDate.now().plusDays(o.remove("day").getAsLong()).atTime(LocalTime.parse(s(o, "time")));
            o.remove("time");
            if (at.isBefore(from) || !at.isBefore(to) || type > 0 && type != o.get("type").getAsInt()) {
                continue;
            }
            o.addProperty("datetime", iso(at));
            if (at.isAfter(now)) {
                o.remove("actual");
            }
            out.add(o);
        }
        Comparator<JsonObject> order = Comparator.comparing(o -> s(o, "datetime"));
        out.sort(req.getInt("sortOrder", 1) == 1 ? order : order.reversed());
        return out;
    }

    private static JsonObject indicator(int id) {
        for (JsonObject o : items("indicators")) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /**
     * The interpretation, or the chart: the releases of the given year, or of the last
     * {year} years when it is a small number.
     */
    private static Object indicator(Backend.Req req, boolean chart) {
        JsonObject o = indicator(req.getInt("id", 0));
        if (o == null) {
            return Backend.fail(404, "指标不存在");
        }
        if (chart) {
            int year = req.getInt("year", LocalDate.now().getYear());
            LocalDate from = year > 999 ? LocalDate.of(year, 1, 1) : LocalDate.now().minusYears(year);
            o.add("points", points(o, from, year > 999 ? LocalDate.of(year, 12, 31) : LocalDate.now()));
            o.remove("definition");
            o.remove("effect");
        }
        o.remove("history");
        o.remove("interval");
        return o;
    }

    /** The releases between the dates, one per interval; the last one of the history is today's. */
    private static JsonArray points(JsonObject indicator, LocalDate from, LocalDate to) {
        JsonArray history = indicator.getAsJsonArray("history");
        Period interval = Period.parse(s(indicator, "interval"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < history.size(); i++) {
            LocalDate date = LocalDate.now().minus(interval.multipliedBy(history.size() - 1 - i));
            if (!date.isBefore(from) && !date.isAfter(to)) {
                JsonObject p = new JsonObject();
                p.addProperty("date", date.toString());
                p.add("actual", history.get(i).getAsJsonArray().get(0));
                p.add("consensus", history.get(i).getAsJsonArray().get(1));
                out.add(p);
            }
        }
        return out;
    }

    /**
     * The 60 bars of timeType minutes from searchTime + filterTime (UTC), as far as the history goes:
     * [minutes from the start, open, high, low, close].
     */
    private static Object history(Backend.Req req) {
        Market.Symbol s = Market.symbol(req.get("code"));
        if (s == null) {
            return Backend.fail(404, "unknown code");
        }
        String at = req.get("searchTime", LocalDate.now().toString()).substring(0, 10) + " " + req.get("filterTime", "00:00");
        long start = time(at, null).toEpochSecond(ZoneOffset.UTC);
        int minutes = Math.max(1, req.getInt("timeType", 1));
        List<List<Float>> out = new ArrayList<>();
        for (Map<String, Object> bar : Market.kline(s, minutes, Integer.MAX_VALUE)) {
            long t = (Long) bar.get("time");
            if (t >= start && t < start + 3600L * minutes) {
                out.add(Arrays.asList((t - start) / 60f, f(bar, "open"), f(bar, "high"), f(bar, "low"), f(bar, "close")));
            }
        }
        return out;
    }

    private static float f(Map<String, Object> bar, String key) {
        return ((Number) bar.get(key)).floatValue();
    }

    private static JsonObject sentiment() {
        JsonObject pairs = new JsonObject();
        for (Map.Entry<String, JsonElement> e : Backend.data.getAsJsonObject("sentiment").entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("longPercent", e.getValue().getAsInt());
            p.addProperty("shortPercent", 100 - e.getValue().getAsInt());
            pairs.add(e.getKey(), p);
        }
        JsonObject data = new JsonObject();
        data.add("pairs", pairs);
        JsonObject value = new JsonObject();
        value.add("data", data);
        return value;
    }

    /** Bank trades with openTime (and closeTime) in local time and the hours held. */
    private static List<JsonObject> trades() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        List<JsonObject> out = items("bankTrades");
        for (JsonObject t : out) {
            long opened = t.remove("o").getAsLong();
            long closed = t.has("c") ? t.remove("c").getAsLong() : 0;
            t.addProperty("openTime", TIME.format(now.minusHours(opened)));
            if (t.has("pips")) {
                t.addProperty("closeTime", TIME.format(now.minusHours(closed)));
            }
            t.addProperty("hours", opened - closed);
        }
        return out;
    }

    private static JsonObject positionsNow() {
        JsonArray open = new JsonArray();
        int longs = 0;
        for (JsonObject t : trades()) {
            if (!t.has("closeTime")) {
                open.add(t);
                longs += s(t, "direction").equals("多") ? 1 : 0;
            }
        }
        JsonObject now = new JsonObject();
        now.addProperty("updateTime", TIME.format(LocalDateTime.now()));
        now.addProperty("longNum", longs);
        now.addProperty("shortNum", open.size() - longs);
        now.add("positions", open);
        return now;
    }

    /** Closed trades whose closeTime is within start_time and end_time, oldest first. */
    private static List<JsonObject> closedTrades(Backend.Req req) {
        LocalDateTime from = time(req.get("start_time"), LocalDateTime.MIN);
        LocalDateTime to = time(req.get("end_time"), LocalDateTime.MAX);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : trades()) {
            if (t.has("closeTime")) {
                LocalDateTime closed = time(s(t, "closeTime"), null);
                if (!closed.isBefore(from) && !closed.isAfter(to)) {
                    out.add(t);
                }
            }
        }
        out.sort(Comparator.comparing(t -> s(t, "closeTime")));
        return out;
    }

    private static List<JsonObject> bankStatistics(List<JsonObject> trades) {
        Map<String, List<JsonObject>> byBank = new LinkedHashMap<>();
        for (JsonObject t : trades) {
            byBank.computeIfAbsent(s(t, "bankName"), k -> new ArrayList<>()).add(t);
        }
        List<JsonObject> out = new ArrayList<>();
        byBank.forEach((bank, list) -> {
            int win = 0, winStreak = 0, loseStreak = 0, maxWinStreak = 0, maxLoseStreak = 0;
            long hours = 0;
            double total = 0, best = 0, worst = 0, last = 0;
            JsonObject pairs = new JsonObject();
            for (JsonObject t : list) {
                last = t.get("pips").getAsDouble();
                total += last;
                hours += t.get("hours").getAsLong();
                win += last > 0 ? 1 : 0;
                winStreak = last > 0 ? winStreak + 1 : 0;
                loseStreak = last > 0 ? 0 : loseStreak + 1;
                maxWinStreak = Math.max(maxWinStreak, winStreak);
                maxLoseStreak = Math.max(maxLoseStreak, loseStreak);
                best = Math.max(best, last);
                worst = Math.min(worst, last);
                String pair = s(t, "pair");
                pairs.addProperty(pair, (pairs.has(pair) ? pairs.get(pair).getAsInt() : 0) + 1);
            }
            JsonObject nums = new JsonObject();
            nums.addProperty("num", list.size());
            nums.addProperty("winNum", win);
            nums.addProperty("loseNum", list.size() - win);
            JsonObject o = new JsonObject();
            o.addProperty("bankName", bank);
            o.add("tradeNums", nums);
            o.addProperty("totalPips", String.valueOf(total));
            o.addProperty("maxWinEarn", String.valueOf(best));
            o.addProperty("maxLoseEarn", String.valueOf(worst));
            o.addProperty("lastEarn", String.valueOf(last));
            o.addProperty("maxWinStreak", String.valueOf(maxWinStreak));
            o.addProperty("maxLoseStreak", String.valueOf(maxLoseStreak));
            o.addProperty("avgTradeLength", String.format("%.1f小时", (double) hours / list.size()));
            o.addProperty("tradeTotalTime", hours);
            o.addProperty("tradeTotalTimeInfo", hours / 24 + "天" + hours % 24 + "小时");
            o.addProperty("currencyPairNum", String.valueOf(pairs.size()));
            o.add("currencyPair", pairs);
            out.add(o);
        });
        return out;
    }

    private static JsonObject profits() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        List<JsonObject> list = items("profits");
        for (JsonObject p : list) {
            Market.Symbol s = Market.symbol(s(p, "code"));
            p.addProperty("name", s == null ? s(p, "code") : s.name);
            p.addProperty("time", TIME.format(now.minusMinutes(p.remove("m").getAsLong())));
        }
        JsonObject value = new JsonObject();
        value.addProperty("updateTime", TIME.format(now));
        value.add("list", Backend.GSON.toJsonTree(list));
        return value;
    }

    /** The article page; the app reads the Description meta and the .analysis-title h2. */
    private static Object articlePage(String id) {
        for (JsonObject a : list("articles", null, null)) {
            if (s(a, "id").equals(id)) {
                return Backend.page(s(a, "title"), "<meta name=\"Description\" content=\"" + s(a, "description")
                        + "\"><div class=\"analysis-title\"><h2>" + s(a, "title") + "</h2><p>" + s(a, "created") + " "
                        + s(a, "tags") + "</p></div><img src=\"" + s(a, "imgurl") + "\" width=\"100%\"><p>"
                        + s(a, "description") + "</p>");
            }
        }
        return Backend.page("文章不存在", "<p>" + id + "</p>");
    }
}
