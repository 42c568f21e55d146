/*
 * Part of the stand-in backend: one trading account per user, with its balance, credit, open and
 * pending orders and history. Market orders fill at the current bid/ask of the account's group;
 * pending orders fill when the price reaches them; stop-loss and take-profit close open orders.
 * Margin is lots x contract unit x price / 100 (leverage 1:100), and a tenth of the price per lot for
 * BTCUSD and ETHUSD as the app computes it; profit is in USD. Every change is published on
 * /<account>/account and /<account>/order.
 */
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds every account only in memory in ACCOUNTS, starting at zero balance and credit, and fills
 * market orders at the group's quote from Market. Nothing here ever sets commission or swaps, so
 * every order reports 0 for both. prevMonthBalance is always the current balance.
 */
final class Trading {

    static final int LEVERAGE = 100;

    /** com.quadatia.entity.tradebean.OrderData; volume in hundredths of a lot, times in seconds. */
    static final class Order {
        int ticket;
        String symbol;
        int cmd;
        int volume;
        double openPrice;
        long openTime;
        double closePrice;
        long closeTime;
        double sl;
        double tp;
        double commission;
        double swaps;
        double profit;
        String comment;
    }

    static final class Account {
        final Users.User user;
        double balance;
        double credit;
        final List<Order> open = new ArrayList<>();
        final List<Order> pending = new ArrayList<>();
        final List<Order> history = new ArrayList<>();

        Account(Users.User user) {
            this.user = user;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final AtomicInteger TICKETS = new AtomicInteger(100000);

    static Account account(Users.User user) {
        return ACCOUNTS.computeIfAbsent(user.tranAccount, k -> new Account(user));
    }

    static void register() {
        Backend.on("/trades/v2/queryTradingAccount", req -> withAccount(req, Trading::accountData));
        Backend.on("/trades/v2/queryOpenOrder", req -> withAccount(req, a -> page(a.open, req)));
        Backend.on("/trades/v2/queryLimitOrder", req -> withAccount(req, a -> page(a.pending, req)));
        Backend.on("/trades/v2/queryHistoryOrder", req -> withAccount(req, a -> page(closedBetween(a.history, req), req)));
        Backend.on("/trades/v2/order", req -> withAccount(req, a -> order(a, req)));
        Backend.on("/trades/v2/close", req -> withAccount(req, a -> close(a, req)));
        Backend.on("/trades/v2/modify", req -> withAccount(req, a -> modify(a, req)));
        Backend.on("/trades/v2/cancel", req -> withAccount(req, a -> cancel(a, req)));
    }

    interface AccountHandler {
        Object handle(Account account) throws Exception;
    }

    private static Object withAccount(Backend.Req req, AccountHandler h) throws Exception {
        Users.User user = req.user();
        if (user == null) {
            return Backend.fail(401, "用户未登录");
        }
        Account a = account(user);
        synchronized (a) {
            return h.handle(a);
        }
    }

    private static List<Order> page(List<Order> orders, Backend.Req req) {
        int from = Math.min(orders.size(), req.getInt("offSet", 0));
        int to = Math.min(orders.size(), from + req.getInt("len", orders.size()));
        return new ArrayList<>(orders.subList(from, to));
    }

    /** The orders closed from the day startTime to the day endTime (or the times), when given. */
    private static List<Order> closedBetween(List<Order> orders, Backend.Req req) {
        long from = Funds.time(req.get("startTime"), 0, false);
        long to = Funds.time(req.get("endTime"), Long.MAX_VALUE, true);
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.closeTime >= from && o.closeTime <= to) {
                out.add(o);
            }
        }
        return out;
    }

    private static Object order(Account a, Backend.Req req) {
        Market.Symbol s = Market.symbol(req.get("putSymbol"));
        int cmd = req.getInt("cmd", -1);
        int volume = (int) Math.round(req.getDouble("volume", 0) * 100);
        if (s == null || cmd < 0 || cmd > 5) {
            return Backend.fail(400, "参数错误");
        }
        if (volume <= 0) {
            return Backend.fail(400, "手数错误");
        }
        Order o = new Order();
        o.ticket = TICKETS.incrementAndGet();
        o.symbol = s.code;
        o.cmd = cmd;
        o.volume = volume;
        o.sl = req.getDouble("sl", 0);
        o.tp = req.getDouble("tp", 0);
        o.comment = req.get("comment", null);
        double price = req.getDouble("price", 0);
        double deviation = req.getDouble("deviation", 0);
        if (cmd <= 1) {
            double fill = cmd == 0 ? Market.ask(s, a.user.accountGroup) : Market.bid(s, a.user.accountGroup);
            if (price > 0 && deviation > 0 && Math.abs(fill - price) > deviation + 1e-9) {
                return Backend.fail(10825, "价格已变动，请重新下单");
            }
            o.openPrice = fill;
        } else {
            if (price <= 0) {
                return Backend.fail(400, "挂单价格错误");
            }
            o.openPrice = price;
        }
        if (marginFree(a) < margin(o, o.openPrice)) {
            return Backend.fail(10826, "可用保证金不足");
        }
        o.openTime = System.currentTimeMillis() / 1000;
        if (cmd <= 1) {
            value(a, o);
            a.open.add(o);
        } else {
            a.pending.add(o);
        }
        changed(a);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("order", o.ticket);
        result.put("bid", Market.bid(s, a.user.accountGroup));
        result.put("ask", Market.ask(s, a.user.accountGroup));
        return result;
    }

    private static Object close(Account a, Backend.Req req) {
        Order o = find(a.open, req.getInt("ticket", -1));
        if (o == null) {
            return Backend.fail(404, "订单不存在");
        }
        int volume = (int) Math.round(req.getDouble("volume", 0) * 100);
        if (volume <= 0 || volume > o.volume) {
            return Backend.fail(400, "手数错误");
        }
        closeOrder(a, o, volume);
        changed(a);
        return Backend.ok(null);
    }

    private static Object modify(Account a, Backend.Req req) {
        int ticket = req.getInt("ticket", -1);
        Order o = find(a.open, ticket);
        if (o == null) {
            o = find(a.pending, ticket);
        }
        if (o == null) {
            return Backend.fail(404, "订单不存在");
        }
        o.tp = req.getDouble("tp", 0);
        o.sl = req.getDouble("sl", 0);
        changed(a);
        return Backend.ok(null);
    }

    private static Object cancel(Account a, Backend.Req req) {
        Order o = find(a.pending, req.getInt("ticket", -1));
        if (o == null) {
            return Backend.fail(404, "订单不存在");
        }
        a.pending.remove(o);
        o.closeTime = System.currentTimeMillis() / 1000;
        a.history.add(0, o);
        changed(a);
        return Backend.ok(null);
    }

    private static Order find(List<Order> orders, int ticket) {
        for (Order o : orders) {
            if (o.ticket == ticket) {
                return o;
            }
        }
        return null;
    }

    /** Closes volume (hundredths of a lot) of o at the current price; a part keeps the ticket and leaves the rest open under a new one. */
    private static void closeOrder(Account a, Order o, int volume) {
        value(a, o);
        Order closed = o;
        if (volume < o.volume) {
            closed = new Order();
            closed.ticket = o.ticket;
            o.ticket = TICKETS.incrementAndGet();
            closed.symbol = o.symbol;
            closed.cmd = o.cmd;
            closed.openPrice = o.openPrice;
            closed.openTime = o.openTime;
            closed.closePrice = o.closePrice;
            closed.comment = o.comment;
            closed.volume = volume;
            closed.profit = o.profit * volume / o.volume;
            o.volume -= volume;
            o.profit -= closed.profit;
        } else {
            a.open.remove(o);
        }
        closed.closeTime = System.currentTimeMillis() / 1000;
        a.balance += closed.profit;
        a.history.add(0, closed);
    }

    /** Sets o's closing price and profit from the current quote. */
    private static void value(Account a, Order o) {
        Market.Symbol s = Market.symbol(o.symbol);
        boolean buy = o.cmd % 2 == 0;
        o.closePrice = buy ? Market.bid(s, a.user.accountGroup) : Market.ask(s, a.user.accountGroup);
        double points = (o.closePrice - o.openPrice) * (buy ? 1 : -1);
        o.profit = Math.round(usd(s, points * o.volume / 100.0 * s.contractUnit, o.closePrice) * 100) / 100.0;
    }

    /** An amount in the quote currency of s, in USD. */
    private static double usd(Market.Symbol s, double amount, double price) {
        String code = s.code;
        if (code.length() != 6 || code.endsWith("USD") || !code.matches("[A-Z]{6}")) {
            return amount;
        }
        if (code.startsWith("USD")) {
            return amount / price;
        }
        String quote = code.substring(3);
        Market.Symbol usdQuote = Market.symbol("USD" + quote);
        if (usdQuote != null) {
            return amount / usdQuote.price;
        }
        Market.Symbol quoteUsd = Market.symbol(quote + "USD");
        return quoteUsd != null ? amount * quoteUsd.price : amount;
    }

    private static double margin(Order o, double price) {
        Market.Symbol s = Market.symbol(o.symbol);
        if (o.symbol.equals("BTCUSD") || o.symbol.equals("ETHUSD")) { // the app's rule for these two
            return o.volume / 100.0 * price * 0.1;
        }
        return usd(s, o.volume / 100.0 * s.contractUnit * price, price) / LEVERAGE;
    }

    private static double usedMargin(Account a) {
        double m = 0;
        for (Order o : a.open) {
            m += margin(o, o.openPrice);
        }
        return m;
    }

    private static double floating(Account a) {
        double p = 0;
        for (Order o : a.open) {
            value(a, o);
            p += o.profit;
        }
        return p;
    }

    private static double marginFree(Account a) {
        return a.balance + a.credit + floating(a) - usedMargin(a);
    }

    /** com.quadatia.entity.tradebean.TradingAccountData */
    static Map<String, Object> accountData(Account a) {
        double fl = Math.round(floating(a) * 100) / 100.0;
        double margin = Math.round(usedMargin(a) * 100) / 100.0;
        double equity = a.balance + a.credit + fl;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("balance", a.balance);
        d.put("prevMonthBalance", a.balance);
        d.put("equity", equity);
        d.put("credit", a.credit);
        d.put("marginLevel", margin == 0 ? 0 : Math.round(equity / margin * 10000) / 100.0);
        d.put("margin", margin);
        d.put("fL", fl);
        d.put("marginFree", equity - margin);
        d.put("totalEquity", equity);
        d.put("totalFreeMargin", equity - margin);
        d.put("totalProfit", fl);
        return d;
    }

    /** Money in (positive) or out of the balance, from deposits and withdrawals. */
    static void addBalance(Users.User user, double amount) {
        Account a = account(user);
        synchronized (a) {
            a.balance += amount;
            changed(a);
        }
    }

    /** What can be withdrawn: the free margin, less credit. */
    static double available(Users.User user) {
        Account a = account(user);
        synchronized (a) {
            return Math.max(0, Math.min(a.balance, marginFree(a) - a.credit));
        }
    }

    private static void changed(Account a) {
        Broker.publish("/" + a.user.tranAccount + "/account", accountData(a));
        Broker.publish("/" + a.user.tranAccount + "/order", a.open.size() + a.pending.size());
    }

    /** After each price move: fills pending orders that are reached, closes at stop-loss and take-profit. */
    static void onPrices() {
        for (Account a : ACCOUNTS.values()) {
            synchronized (a) {
                boolean change = false;
                for (Iterator<Order> it = a.pending.iterator(); it.hasNext(); ) {
                    Order o = it.next();
                    Market.Symbol s = Market.symbol(o.symbol);
                    double ask = Market.ask(s, a.user.accountGroup);
                    double bid = Market.bid(s, a.user.accountGroup);
                    boolean reached = o.cmd == 2 ? ask <= o.openPrice : o.cmd == 3 ? bid >= o.openPrice
                            : o.cmd == 4 ? ask >= o.openPrice : bid <= o.openPrice;
                    if (reached) {
                        it.remove();
                        o.cmd = o.cmd % 2;
                        o.openTime = System.currentTimeMillis() / 1000;
                        a.open.add(o);
                        change = true;
                    }
                }
                for (Order o : new ArrayList<>(a.open)) {
                    value(a, o);
                    boolean buy = o.cmd == 0;
                    boolean stop = o.sl > 0 && (buy ? o.closePrice <= o.sl : o.closePrice >= o.sl);
                    boolean take = o.tp > 0 && (buy ? o.closePrice >= o.tp : o.closePrice <= o.tp);
                    if (stop || take) {
                        closeOrder(a, o, o.volume);
                        change = true;
                    }
                }
                if (change) {
                    changed(a);
                }
            }
        }
    }
}
