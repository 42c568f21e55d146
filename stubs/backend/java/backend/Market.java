/*
 * Part of the stand-in backend: the market. Symbols and their categories come from data.json;
 * prices move by a random walk every second, each group (CM-VIP, CM-STD, CM-MIN, default) gets its
 * own spread, and each move is published on /quotation/<group>. Bars of one minute are kept from
 * a made-up history plus the live moves; k-lines and time-lines are built from them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Market {

    static final String[] GROUPS = {"CM-VIP", "CM-STD", "CM-MIN", "default"};
    private static final double[] SPREAD_FACTOR = {1, 1.5, 2, 2};
    private static final int HISTORY_MINUTES = 3 * 24 * 60;

    static final class Symbol {
        String code;
        String name;
        String excode;
        String exname;
        int digits;
        int contractUnit;
        double slippage;
        double spread;
        double price;
        double open;
        double high;
        double low;
        double lastClose;
        long quoteTime;
        /** One-minute bars: {time (s), open, high, low, close}. */
        final List<double[]> bars = new ArrayList<>();
    }

    static final Map<String, Symbol> SYMBOLS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();

    static void register() {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : Backend.data.getAsJsonArray("symbols")) {
            JsonObject o = e.getAsJsonObject();
            Symbol s = new Symbol();
            s.code = o.get("code").getAsString();
            s.name = o.get("name").getAsString();
            s.excode = o.get("excode").getAsString();
            s.exname = o.get("exname").getAsString();
            s.digits = o.get("digits").getAsInt();
            s.contractUnit = o.get("contractUnit").getAsInt();
            s.spread = o.get("spread").getAsDouble();
            s.slippage = s.spread * 10;
            makeHistory(s, o.get("price").getAsDouble(), now);
            SYMBOLS.put(s.code, s);
        }

        Backend.on("/query/marketInfo", req -> {
            Map<String, JsonObject> byExcode = new LinkedHashMap<>();
            for (Symbol s : SYMBOLS.values()) {
                JsonObject cat = byExcode.computeIfAbsent(s.excode, k -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("excode", k);
                    c.add("tradeInfoList", new com.google.gson.JsonArray());
                    return c;
                });
                JsonObject info = new JsonObject();
                info.addProperty("code", s.code);
                info.addProperty("name", s.name);
                info.addProperty("decimalCount", String.valueOf(s.digits));
                info.addProperty("contractUnit", String.valueOf(s.contractUnit));
                info.addProperty("slippage", fmt(s, s.slippage));
                info.addProperty("unit", BigDecimal.ONE.movePointLeft(s.digits).toPlainString());
                info.addProperty("excode", s.excode);
                cat.getAsJsonArray("tradeInfoList").add(info);
            }
            return new ArrayList<>(byExcode.values());
        });
        Backend.on("/query/quotation", req -> quotations(req.get("code", ""), "default"));
        Backend.on("/query/quotation-group", req -> quotations(req.get("code", ""), req.get("group", "default")));
        Backend.on("/query/kline", req -> {
            Symbol s = symbol(req.get("code"));
            if (s == null) {
                return Backend.fail(404, "unknown code");
            }
            return kline(s, minutes(req.get("level", "1")), req.getInt("maxrecords", 100));
        });
        Backend.on("/query/timeline", req -> {
            Symbol s = symbol(req.get("code"));
            if (s == null) {
                return Backend.fail(404, "unknown code");
            }
            return timeline(s, Math.max(1, req.getInt("period", 1)));
        });
    }

    private static void makeHistory(Symbol s, double price, long now) {
        long start = now / 60 * 60 - HISTORY_MINUTES * 60L;
        double p = price;
        List<double[]> reversed = new ArrayList<>();
        for (int i = HISTORY_MINUTES; i > 0; i--) {
            double close = p;
            double open = p * (1 + RANDOM.nextGaussian() * 0.0004);
            double high = Math.max(open, close) * (1 + Math.abs(RANDOM.nextGaussian()) * 0.0002);
            double low = Math.min(open, close) * (1 - Math.abs(RANDOM.nextGaussian()) * 0.0002);
            reversed.add(new double[]{start + (i - 1) * 60L, open, high, low, close});
            p = open;
        }
        for (int i = reversed.size() - 1; i >= 0; i--) {
            s.bars.add(reversed.get(i));
        }
        s.lastClose = s.bars.get(s.bars.size() - 24 * 60)[1];
        s.open = s.bars.get(s.bars.size() - 24 * 60 + 1)[1];
        s.high = s.low = s.open;
        for (double[] bar : s.bars.subList(s.bars.size() - 24 * 60 + 1, s.bars.size())) {
            s.high = Math.max(s.high, bar[2]);
            s.low = Math.min(s.low, bar[3]);
        }
        s.price = price;
        s.quoteTime = now;
    }

    static Symbol symbol(String code) {
        return code == null ? null : SYMBOLS.get(code);
    }

    /** The price a buy (long) order opens at: the ask. */
    static double ask(Symbol s, String group) {
        return round(s, s.price + spread(s, group) / 2);
    }

    /** The price a sell (short) order opens at, and a long one closes at: the bid. */
    static double bid(Symbol s, String group) {
        return round(s, s.price - spread(s, group) / 2);
    }

    private static double spread(Symbol s, String group) {
        for (int i = 0; i < GROUPS.length; i++) {
            if (GROUPS[i].equals(group)) {
                return s.spread * SPREAD_FACTOR[i];
            }
        }
        return s.spread * SPREAD_FACTOR[GROUPS.length - 1];
    }

    static double round(Symbol s, double v) {
        return BigDecimal.valueOf(v).setScale(s.digits, RoundingMode.HALF_UP).doubleValue();
    }

    static String fmt(Symbol s, double v) {
        return BigDecimal.valueOf(v).setScale(s.digits, RoundingMode.HALF_UP).toPlainString();
    }

    /** QuotationInfo: every field a string. An empty code asks for every symbol. */
    private static List<Map<String, String>> quotations(String codes, String group) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Symbol s : SYMBOLS.values()) {
            if (!codes.isEmpty() && !("," + codes + ",").contains("," + s.code + ",")) {
                continue;
            }
            Map<String, String> q = new LinkedHashMap<>();
            q.put("excode", s.excode);
            q.put("exname", s.exname);
            q.put("code", s.code);
            q.put("name", s.name);
            q.put("buy", fmt(s, bid(s, group)));
            q.put("sell", fmt(s, ask(s, group)));
            q.put("last", fmt(s, s.price));
            q.put("high", fmt(s, s.high));
            q.put("low", fmt(s, s.low));
            q.put("open", fmt(s, s.open));
            q.put("lastclose", fmt(s, s.lastClose));
            q.put("spread", fmt(s, spread(s, group)));
            q.put("quoteTime", String.valueOf(s.quoteTime));
            q.put("status", "1");
            list.add(q);
        }
        return list;
    }

    /** The MQTT message: com.quadatia.entity.tradebean.Quotation. */
    private static Map<String, Object> tick(Symbol s, String group) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("bid", bid(s, group));
        q.put("ask", ask(s, group));
        q.put("excode", s.excode);
        q.put("code", s.code);
        q.put("name", s.name);
        q.put("exname", s.exname);
        q.put("buy", bid(s, group));
        q.put("sell", ask(s, group));
        q.put("last", round(s, s.price));
        q.put("high", round(s, s.high));
        q.put("low", round(s, s.low));
        q.put("open", round(s, s.open));
        q.put("lastClose", round(s, s.lastClose));
        q.put("spread", round(s, spread(s, group)));
        q.put("quoteTime", s.quoteTime);
        q.put("status", 1);
        return q;
    }

    private static int minutes(String level) {
        switch (level.toUpperCase()) {
            case "D": case "DAY": return 1440;
            case "W": case "WEEK": return 10080;
            case "M": case "MONTH": return 43200;
            default: return Math.max(1, (int) Double.parseDouble(level));
        }
    }

    /** Bars of the given length, oldest first, the newest max of them. */
    static List<Map<String, Object>> kline(Symbol s, int minutes, int max) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            double[] cur = null;
            for (double[] bar : s.bars) {
                long slot = (long) bar[0] / (minutes * 60L) * (minutes * 60L);
                if (cur == null || cur[0] != slot) {
                    if (cur != null) {
                        out.add(bar(s, cur));
                    }
                    cur = new double[]{slot, bar[1], bar[2], bar[3], bar[4]};
                } else {
                    cur[2] = Math.max(cur[2], bar[2]);
                    cur[3] = Math.min(cur[3], bar[3]);
                    cur[4] = bar[4];
                }
            }
            if (cur != null) {
                out.add(bar(s, cur));
            }
        }
        return out.subList(Math.max(0, out.size() - max), out.size());
    }

    private static Map<String, Object> bar(Symbol s, double[] b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", (long) b[0]);
        m.put("open", round(s, b[1]));
        m.put("high", round(s, b[2]));
        m.put("low", round(s, b[3]));
        m.put("close", round(s, b[4]));
        return m;
    }

    /** The minute closes of the last days, with the running average price. */
    static List<Map<String, Object>> timeline(Symbol s, int days) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            List<double[]> bars = s.bars.subList(Math.max(0, s.bars.size() - days * 24 * 60), s.bars.size());
            double sum = 0;
            for (double[] b : bars) {
                sum += b[4];
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("time", (long) b[0]);
                m.put("price", round(s, b[4]));
                m.put("average", round(s, sum / (out.size() + 1)));
                out.add(m);
            }
        }
        return out;
    }

    static void startTicking() {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(1000);
                    long now = System.currentTimeMillis() / 1000;
                    for (Symbol s : SYMBOLS.values()) {
                        move(s, now);
                        for (String group : GROUPS) {
                            Broker.publish("/quotation/" + group, tick(s, group));
                        }
                    }
                    Trading.onPrices();
                } catch (InterruptedException e) {
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, "ticker");
        t.setDaemon(true);
        t.start();
    }

    private static void move(Symbol s, long now) {
        synchronized (s) {
            s.price = s.price * (1 + RANDOM.nextGaussian() * 0.0002);
            s.high = Math.max(s.high, s.price);
            s.low = Math.min(s.low, s.price);
            s.quoteTime = now;
            double[] last = s.bars.get(s.bars.size() - 1);
            if (now / 60 * 60 > last[0]) {
                s.bars.add(new double[]{now / 60 * 60, s.price, s.price, s.price, s.price});
            } else {
                last[2] = Math.max(last[2], s.price);
                last[3] = Math.min(last[3], s.price);
                last[4] = s.price;
            }
        }
    }
}
