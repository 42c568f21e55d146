/*
 * Part of the stand-in backend: payment methods, deposits (credited when applied, with a cashier
 * page), withdrawals (pending until cancelled), the money-flow history, and the account diagnosis
 * computed from the closed orders. Amounts are in USD; payments are shown in CNY at each rate.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.DoubleSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

final class Funds {

    /** com.quadatia.entity.QueryFund; time in seconds. */
    static final class Fund {
        String id;
        String transactionType;
        String state;
        int kind;
        double depositAmount;
        double withdrawAmount;
        double paymentAmount;
        String payPlatformName;
        String createTime;
        transient Users.User user;
        transient long time;
    }

    private static final double OUT_MIN = 10;
    private static final double OUT_MAX = 50000;
    private static final double OUT_RATE = 7.05;
    /** Deposits of one user in one day above this go to risk review (errCode 10825) instead. */
    private static final double DAY_IN_MAX = 50000;
    /** com.quadatia.entity.Payment, less inNum, which is the user's last amount by that method. */
    private static final List<Map<String, Object>> PAYMENTS = List.of(
            Map.of("type", "bank", "name", "网银支付", "payLogo", "/pay/bank.png", "inMinimum", 50.0, "inMaximum", 10000.0, "exchangeRate", 7.12),
            Map.of("type", "union", "name", "银联快捷", "payLogo", "/pay/union.png", "inMinimum", 50.0, "inMaximum", 5000.0, "exchangeRate", 7.15),
            Map.of("type", "transfer", "name", "银行转账", "payLogo", "/pay/transfer.png", "inMinimum", 500.0, "inMaximum", 50000.0, "exchangeRate", 7.10));
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<Fund> FUNDS = new CopyOnWriteArrayList<>();
    private static final AtomicInteger SEQ = new AtomicInteger(500000);

    static void register() {
        Backend.on("/funds/deposit/get-payments", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : PAYMENTS) {
                Map<String, Object> copy = new LinkedHashMap<>(p);
                copy.put("inNum", FUNDS.stream().filter(f -> f.user == req.user() && p.get("name").equals(f.payPlatformName))
                        .map(f -> f.depositAmount).findFirst().orElse((Double) p.get("inMinimum") * 2));
                list.add(copy);
            }
            return list;
        });
        Backend.on("/tw/api/getPayMoneySetting", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int money : new int[]{100, 500, 1000, 3000, 5000, 10000}) {
                list.add(Map.of("money", money, "moneyType", "USD",
                        "description", "约" + Math.round(money * (Double) PAYMENTS.get(0).get("exchangeRate")) + "元"));
            }
            return list;
        });
        Backend.on("/funds/deposit/apply", req -> Users.withUser(req, u -> deposit(req, u)));
        Backend.on("/funds/cashier", req -> cashier(req.get("orderNo", "")));
        Backend.on("/funds/payment", req -> Backend.page("支付完成", "<p>款项已到账，请返回应用查看。</p>"));
        Backend.on("/funds/withdraw/get-config", req -> Map.of("outExchangeRateCnyusd", OUT_RATE, "outMinimum", OUT_MIN, "outMaximum", OUT_MAX));
        Backend.on("/funds/withdraw/apply", req -> Users.withUser(req, u -> withdraw(req, u)));
        Backend.on("/funds/withdraw/cancel", req -> Users.withUser(req, u -> cancel(u, req.get("agentOrderNo", ""))));
        Backend.on("/funds/history", req -> Users.withUser(req, u -> {
            int size = req.getInt("pageSize", 20);
            return Users.bundle(funds(u, req, "beginTime", "endTime", "codes", null), (req.getInt("currentPage", 1) - 1) * size, size);
        }));
        Backend.on("/tw/account/offset/cashflow", req -> Users.withUser(req, u ->
                Users.bundle(funds(u, req, "from", "to", "type", "status"), req.getInt("offset", 0), req.getInt("size", 20))));
        Backend.on("/trades/queryAccountDiagnosis", req -> Users.withUser(req, u -> diagnosis(req, u)));
    }

    static String date(long seconds) {
        return DATE.format(LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()));
    }

    /** Seconds from epoch seconds, milliseconds or a local date (start or end of day) or date-time. */
    static long time(String s, long fallback, boolean end) {
        if (s == null || s.isEmpty()) {
            return fallback;
        }
        if (s.matches("\\d+")) {
            return s.length() > 11 ? Long.parseLong(s) / 1000 : Long.parseLong(s);
        }
        LocalDateTime t = s.length() <= 10 ? LocalDate.parse(s).atTime(end ? LocalTime.MAX : LocalTime.MIN)
                : LocalDateTime.parse(s.replace(' ', 'T'));
        return t.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static Fund record(Users.User u, String type, String platform, double amount, double rate) {
        Fund f = new Fund();
        f.id = type.charAt(0) + String.valueOf(SEQ.incrementAndGet());
        f.user = u;
        f.transactionType = type;
        f.payPlatformName = platform;
        f.paymentAmount = round(amount * rate);
        f.time = System.currentTimeMillis() / 1000;
        f.createTime = date(f.time);
        FUNDS.add(0, f);
        return f;
    }

    /** Credits the amount and answers the form that leads to the cashier page. */
    private static Object deposit(Backend.Req req, Users.User u) {
        Map<String, Object> p = PAYMENTS.stream().filter(x -> x.get("type").equals(req.get("payType"))).findFirst().orElse(null);
        double amount = req.getDouble("amount", 0);
        if (!u.tranAccount.equals(req.get("accountNumber"))) {
            return Backend.fail(400, "交易账号不符");
        }
        if (p == null) {
            return Backend.fail(400, "请选择支付方式");
        }
        if (amount < (Double) p.get("inMinimum") || amount > (Double) p.get("inMaximum")) {
            return Backend.fail(400, "入金金额需在" + p.get("inMinimum") + "至" + p.get("inMaximum") + "美元之间");
        }
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        if (amount + FUNDS.stream().filter(x -> x.user == u && x.time >= today).mapToDouble(x -> x.depositAmount).sum() > DAY_IN_MAX) {
            return Backend.fail(10825, "今日入金已超出风控限额，请联系专属客服");
        }
        Fund f = record(u, "Deposit", (String) p.get("name"), amount, (Double) p.get("exchangeRate"));
        f.depositAmount = amount;
        f.state = "Finished";
        Trading.addBalance(u, amount);
        Users.notice(u, "入金成功", "入金 " + amount + " USD 已存入交易账户 " + u.tranAccount + "，订单号 " + f.id);
        return "<form action=\"https://" + req.host + "/funds/cashier\" method=\"post\">"
                + "<input type=\"hidden\" name=\"orderNo\" value=\"" + f.id + "\"></form>";
    }

    private static Object cashier(String orderNo) {
        Fund f = FUNDS.stream().filter(x -> x.id.equals(orderNo)).findFirst().orElse(null);
        if (f == null) {
            return Backend.page("收银台", "<p>订单不存在</p>");
        }
        String done = Base64.getUrlEncoder().encodeToString(("{\"value\":{\"transId\":\"" + f.id + "\",\"customerId\":\""
                + f.user.userId + "\"}}").getBytes(StandardCharsets.UTF_8));
        return Backend.page("收银台", "<p>订单号 " + f.id + "，" + f.payPlatformName + "，" + f.depositAmount + " USD（约 "
                + f.paymentAmount + " 元）</p><p><a href=\"/funds/payment?" + done + "\">完成支付</a></p>");
    }

    private static Object withdraw(Backend.Req req, Users.User u) {
        double amount = req.getDouble("amount", 0);
        if (!u.tranAccount.equals(req.get("accountNumber"))) {
            return Backend.fail(400, "交易账号不符");
        }
        if (amount < OUT_MIN || amount > OUT_MAX) {
            return Backend.fail(400, "出金金额需在" + OUT_MIN + "至" + OUT_MAX + "美元之间");
        }
        if (u.bankCardStatus == 0 || u.bankCardStatus == 3) {
            return Backend.fail(400, "请先绑定银行卡");
        }
        synchronized (Trading.account(u)) {
            if (amount > Trading.available(u)) {
                return Backend.fail(400, "可出金余额不足");
            }
            Trading.addBalance(u, -amount);
        }
        Fund f = record(u, "Withdraw", u.bankName + u.bankBranch, amount, OUT_RATE);
        f.withdrawAmount = amount;
        f.state = "Submited";
        Users.notice(u, "出金申请已提交", "出金 " + amount + " USD 至 " + f.payPlatformName + " 审核中，订单号 " + f.id);
        return f.id;
    }

    private static Object cancel(Users.User u, String id) {
        Fund f = FUNDS.stream().filter(x -> x.user == u && x.id.equals(id) && x.transactionType.equals("Withdraw"))
                .findFirst().orElse(null);
        if (f == null) {
            return Backend.fail(404, "订单不存在");
        }
        synchronized (f) {
            if (!f.state.equals("Submited")) {
                return Backend.fail(400, "该订单已处理，无法取消");
            }
            f.state = "Canceled";
        }
        Trading.addBalance(u, f.withdrawAmount);
        Users.notice(u, "出金已取消", "订单号 " + f.id + " 的 " + f.withdrawAmount + " USD 已退回交易账户");
        return "出金已取消，资金已退回交易账户";
    }

    /** u's records in the time range named by from/to, of the comma-separated types and the state, if given. */
    private static List<Fund> funds(Users.User u, Backend.Req req, String from, String to, String types, String state) {
        long a = time(req.get(from), 0, false);
        long b = time(req.get(to), Long.MAX_VALUE, true);
        List<String> t = Arrays.asList(req.get(types, "").split(","));
        String s = state == null ? "" : req.get(state, "");
        List<Fund> out = new ArrayList<>();
        for (Fund f : FUNDS) {
            if (f.user == u && f.time >= a && f.time <= b && (t.contains("") || t.contains(f.transactionType))
                    && (s.isEmpty() || s.equals(f.state))) {
                out.add(f);
            }
        }
        return out;
    }

    private static String duration(long s) {
        return s >= 86400 ? s / 86400 + "天" + s % 86400 / 3600 + "小时"
                : s >= 3600 ? s / 3600 + "小时" + s % 3600 / 60 + "分钟" : s / 60 + "分钟" + s % 60 + "秒";
    }

    private static DoubleSummaryStatistics stats(List<Trading.Order> orders, Predicate<Trading.Order> which, ToDoubleFunction<Trading.Order> value) {
        return orders.stream().filter(which).mapToDouble(value).summaryStatistics();
    }

    /** com.quadatia.entity.AccountAnalysisInfo from the orders closed between starttime and endtime. */
    private static Object diagnosis(Backend.Req req, Users.User u) {
        long a = time(req.get("starttime"), 0, false);
        long b = time(req.get("endtime"), Long.MAX_VALUE, true);
        long dayAgo = System.currentTimeMillis() / 1000 - 86400;
        Trading.Account account = Trading.account(u);
        List<Trading.Order> orders = new ArrayList<>();
        synchronized (account) {
            for (Trading.Order o : account.history) {
                if (o.cmd <= 1 && o.closeTime >= a && o.closeTime <= b) {
                    orders.add(o);
                }
            }
        }
        int n = orders.size();
        DoubleSummaryStatistics all = stats(orders, o -> true, o -> o.profit);
        DoubleSummaryStatistics wins = stats(orders, o -> o.profit > 0, o -> o.profit);
        DoubleSummaryStatistics losses = stats(orders, o -> o.profit < 0, o -> o.profit);
        DoubleSummaryStatistics longs = stats(orders, o -> o.cmd == 0, o -> o.profit);
        DoubleSummaryStatistics shorts = stats(orders, o -> o.cmd == 1, o -> o.profit);
        DoubleSummaryStatistics volume = stats(orders, o -> true, o -> o.volume / 100.0);
        LongSummaryStatistics hold = orders.stream().mapToLong(o -> o.closeTime - o.openTime).summaryStatistics();
        Map<String, Object> profitInfo = new LinkedHashMap<>();
        profitInfo.put("profitNum", wins.getCount());
        profitInfo.put("lossNum", losses.getCount());
        profitInfo.put("winRate", n == 0 ? 0 : Math.round(wins.getCount() * 10000.0 / n) / 10000.0);
        profitInfo.put("maxProfit", round(Math.max(0, all.getMax())));
        profitInfo.put("maxLoss", round(Math.min(0, all.getMin())));
        profitInfo.put("lastDayPL", round(stats(orders, o -> o.closeTime > dayAgo, o -> o.profit).getSum()));
        profitInfo.put("totalProfit", round(wins.getSum()));
        profitInfo.put("totalLoss", round(losses.getSum()));
        profitInfo.put("profitToLoss", losses.getCount() == 0 ? "--" : String.format("%.2f", wins.getSum() / -losses.getSum()));
        long diff = longs.getCount() - shorts.getCount();
        double plDiff = longs.getSum() - shorts.getSum();
        Map<String, Object> longShort = new LinkedHashMap<>();
        longShort.put("longNum", longs.getCount());
        longShort.put("shortNum", shorts.getCount());
        longShort.put("volumePreference", diff > 0 ? "偏好做多" : diff < 0 ? "偏好做空" : "多空均衡");
        longShort.put("longPL", round(longs.getSum()));
        longShort.put("shortPL", round(shorts.getSum()));
        longShort.put("profitPreference", plDiff > 0 ? "做多盈利更多" : plDiff < 0 ? "做空盈利更多" : "多空盈亏持平");
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("maxOpenVolume", n == 0 ? 0 : volume.getMax());
        trade.put("maxTime", duration(n == 0 ? 0 : hold.getMax()));
        trade.put("minOpenVolume", n == 0 ? 0 : volume.getMin());
        trade.put("minTime", duration(n == 0 ? 0 : hold.getMin()));
        trade.put("avgOpenVolume", round(volume.getAverage()));
        trade.put("avgTime", duration((long) hold.getAverage()));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("total", n);
        info.put("totalPL", round(all.getSum()));
        info.put("avgPL", round(all.getAverage()));
        info.put("profitInfo", profitInfo);
        info.put("longShortInfo", longShort);
        info.put("tradeInfo", trade);
        return info;
    }
}
