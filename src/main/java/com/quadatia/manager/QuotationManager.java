/*
 * Turns live price quotes into floating profit, margin estimates and ordered quote lists for a
 * trading app. Each method is static and shares three pieces of state. The category map and list
 * are filled by setCategoryInfo, and their contract units feed the profit formulas.
 * quotationInfoList must be assigned by callers before profits are computed for cross pairs;
 * otherwise the conversion rate falls back to 1.00. Incoming quotes refresh open orders through
 * changeOrder and its list wrappers, and refresh displayed quotes through changeQuotationByMars.
 * The filters pick and reorder quotes per tab, and the action tables map action strings or ids to
 * symbols.
 */
package com.quadatia.manager;

import android.text.TextUtils;

import com.quadatia.app.trade.adapter.HeldAdapter;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.CategoryInfos;
import com.quadatia.entity.OrderDataBean;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.util.Arith;
import com.quadatia.util.FloatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Has no instance state; every member is static, so all callers share the same category map,
 * category list and quote list.
 */
public class QuotationManager {

    /**
     * Comma-separated symbol groups kept as public mutable strings. HOME_CODES holds the same nine
     * codes that filterHqForHome keeps, though not in the order it produces.
     */
    public static String HOME_CODES = "XAUUSD,USOil,EURUSD,DJ30,GBPUSD,USDJPY,USDCAD,AUDUSD,USDX";
    public static String WAIHUI_CODES = "NZDUSD,AUDNZD,GBPCHF,AUDJPY,USDCHF,NZDJPY,AUDUSD,GBPJPY,EURGBP,EURJPY,EURAUD,GBPAUD,CADJPY,USDCNH,USDCAD,GBPUSD,EURUSD,USDJPY,HKDCNH,EURCHF";
    public static String YY_CODES = "USOil,UKOil";
    public static String GJS_CODES = "XAUUSD,XAGUSD";
    public static String GZ_CODES = "CHINA300,HK50,SP500,DJ30,NGAS,JPN225,UK100";
    public static String OTHER_CODES = "BTCUSD,ETHUSD";

    /**
     * Holds exactly the same twenty codes as WAIHUI_CODES, in the same order.
     */
    public static String WAIHUI_PRODUCT_CODES = "NZDUSD,AUDNZD,GBPCHF,AUDJPY,USDCHF,NZDJPY,AUDUSD,GBPJPY,EURGBP,EURJPY,EURAUD,GBPAUD,CADJPY,USDCNH,USDCAD,GBPUSD,EURUSD,USDJPY,HKDCNH,EURCHF";

    /**
     * Shared quote list that getIndirectExchangeRate searches by code. It is never assigned here,
     * so while it is null every indirect rate resolves to 1.00.
     */
    public static List<QuotationInfo> quotationInfoList;

    /**
     * Keyed by symbol code, so a later category with the same code replaces the earlier one. The
     * list below keeps every accepted entry in arrival order.
     */
    private static Map<String, CategoryInfo> totalCategoryMap = new HashMap<String, CategoryInfo>();
    private static List<CategoryInfo> totalCategoryList = new ArrayList<CategoryInfo>();


    /**
     * Flattens the grouped categories into the shared map and list, copying each group's excode
     * onto its members. Nothing is cleared first: calling it twice doubles the list entries while
     * the map stays at one entry per code. Null or empty input, or groups with no tradeInfoList,
     * are skipped without error.
     */
    public static void setCategoryInfo(List<CategoryInfos> categoryInfosList) {
        if (categoryInfosList != null && categoryInfosList.size() > 0) {
            for (CategoryInfos categoryInfos : categoryInfosList) {
                if (categoryInfos.tradeInfoList != null && categoryInfos.tradeInfoList.size() > 0) {
                    for (CategoryInfo categoryInfo : categoryInfos.tradeInfoList) {

                        // USDHKD is never registered, so getCategoryByCode returns null for it and
                        // changeOrder leaves such orders untouched.
                        if (!categoryInfo.code.equals("USDHKD")) {

                            // Written before the object is stored, so both the map and the list
                            // see the group's excode.
                            categoryInfo.excode = categoryInfos.excode;
                            totalCategoryMap.put(categoryInfo.code, categoryInfo);
                            totalCategoryList.add(categoryInfo);

                        }


                    }
                }
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so caller changes affect every lookup here.
     */
    public static Map<String, CategoryInfo> getTotalCategoryMap() {
        return totalCategoryMap;
    }

    public static List<CategoryInfo> getTotalCategoryList() {
        return totalCategoryList;
    }

    /**
     * Returns null for any code setCategoryInfo has not registered, which changeOrder uses as its
     * skip signal.
     */
    public static CategoryInfo getCategoryByCode(String code) {

        return totalCategoryMap.get(code);

    }

    /**
     * Joins the registered codes with a trailing comma, for example "XAUUSD,EURUSD,". Order
     * follows HashMap key iteration, which is not guaranteed. An empty map gives "".
     */
    public static String getAllSymbol() {

        String codes = "";

        if (totalCategoryMap.size() > 0) {
            Set<String> symbols = totalCategoryMap.keySet();
            Iterator<String> iterator = symbols.iterator();
            while (iterator.hasNext()) {
                String symbol = iterator.next();
                codes = codes + symbol + ",";
            }
        }

        return codes;
    }

    /**
     * Sets the order's close price from the quote and recomputes its profit. cmd 0 takes the
     * quote's buy price, and any other cmd takes the sell price. The formula is chosen by symbol,
     * and the result is negated when cmd is 1. Contract units are looked up by quotation.code, not
     * by the order's symbol, so the quote must be for the same instrument.
     */
    public static void changeOrder(Quotation quotation, OrderDataBean orderData) {

        // Orders for unregistered symbols keep their old close price and profit.
        if (getCategoryByCode(orderData.symbol) == null) {
            return;
        }

        if (orderData.cmd == 0) {
            orderData.closePrice = (quotation.buy);
        } else {
            orderData.closePrice = (quotation.sell);
        }

        // Branches are tested in order. This fixed set uses the contract unit, as does any other
        // symbol ending in USD, such as EURUSD. Symbols starting with USD, such as USDJPY, divide
        // by the close price. Index names use fixed multipliers. HKDCNH and the remaining cross
        // pairs, such as EURJPY, use getIndirectExchangeRate.
        if (orderData.symbol.equals("USOil") || orderData.symbol.equals("UKOil") || orderData.symbol.equals("XAGUSD") || orderData.symbol.equals("XAUUSD") || orderData.symbol.equals("BTCUSD") || orderData.symbol.equals("ETHUSD")) {
//                                                                        (卖价-买价)*手数/100*合约系数
            int contractUnit = Integer.parseInt(QuotationManager.getTotalCategoryMap().get(quotation.code).contractUnit);
            // For example, XAUUSD with open 1800, close 1810, volume 10 and contractUnit 100 gives
            // (10*10/100)*100 = 100 before Arith.format. The contractUnit string must parse as an
            // int, or parseInt throws.
            orderData.profit = (Arith.format((((orderData.closePrice) - (orderData.openPrice)) * orderData.volume / 100) * contractUnit));

        } else if (orderData.symbol.endsWith("USD")) {
//                                                                        (卖价-买价)*手数/100*合约系数
            int contractUnit = Integer.parseInt(QuotationManager.getTotalCategoryMap().get(quotation.code).contractUnit);
            // For example, EURUSD with open 1.1000, close 1.1050, volume 100 and contractUnit
            // 100000 gives about 0.005*100/100*100000 = 500.
            orderData.profit = (Arith.format(((orderData.closePrice - orderData.openPrice) * orderData.volume / 100) * contractUnit));

        } else if (orderData.symbol.startsWith("USD")) {
//                                                                        100000*0.01*(卖价2-买价2)*手数/卖价2
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 100000 * 0.01 / orderData.closePrice));

        } else if (orderData.symbol.equals("SP500")) {
//                                                                                  50*0.01*（卖-买）*手数
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 50));

        } else if (orderData.symbol.equals("DJ30")) {
//                                                                            5*0.01*（卖-买）*手数
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 5));

        } else if (orderData.symbol.equals("HK50") || orderData.symbol.equals("JPN225")) {
//                                                                                    2*0.01*（卖-买）*手数
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 2));

        } else if (orderData.symbol.equals("UK100") || orderData.symbol.equals("CHINA300")) {
            // For example, UK100 with open 7000, close 7020 and volume 10 gives 20*10*0.01*10 =
            // 20. For USDJPY in the branch above, open 109, close 110 and volume 10 give
            // 1*10*1000/110, about 90.91.
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 10));

        } else if (orderData.symbol.equals("NGAS")) {
            //                                                                    10000*0.01*（卖-买）*手数
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 10000));

        } else if (orderData.symbol.equals("HKDCNH")) {
//                                                                            (卖-买)*手数/100*500000/间接汇率
            orderData.profit = (Arith.format(500000 * ((orderData.closePrice - orderData.openPrice) * orderData.volume / 100) / getIndirectExchangeRate(orderData.cmd, orderData.symbol, quotationInfoList)));

        } else {
//                                                                  100000*0.01*(卖-买)*手数*间接汇率/卖价
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 100000 * 0.01 * getIndirectExchangeRate(orderData.cmd, orderData.symbol, quotationInfoList) / (orderData.closePrice)));

        }

        // Applied after the formula, so every branch is flipped the same way. With cmd 1, a close
        // below open therefore gives a positive profit.
        if (orderData.cmd == 1) {//空单 盈亏取反
            orderData.profit = (-orderData.profit);
        }

    }

    /**
     * Same steps and formulas as the OrderDataBean overload, applied to OrderData. This is the
     * version the list helpers below call.
     */
    public static void changeOrder(Quotation quotation, OrderData orderData) {

        if (getCategoryByCode(orderData.symbol) == null) {
            return;
        }

        if (orderData.cmd == 0) {
            orderData.closePrice = (quotation.buy);
        } else {
            orderData.closePrice = (quotation.sell);
        }

        // Each symbol takes the first branch it matches, so BTCUSD uses this branch and never the
        // generic endsWith("USD") one, although both compute the same way.
        if (orderData.symbol.equals("USOil") || orderData.symbol.equals("UKOil") || orderData.symbol.equals("XAGUSD") || orderData.symbol.equals("XAUUSD") || orderData.symbol.equals("BTCUSD") || orderData.symbol.equals("ETHUSD")) {
//                                                                        (卖价-买价)*手数/100*合约系数
            int contractUnit = Integer.parseInt(QuotationManager.getTotalCategoryMap().get(quotation.code).contractUnit);
            // The contract unit comes from the category registered under quotation.code, so a
            // missing category makes get() return null and the call throws.
            orderData.profit = (Arith.format((((orderData.closePrice) - (orderData.openPrice)) * orderData.volume / 100) * contractUnit));

        } else if (orderData.symbol.endsWith("USD")) {
//                                                                        (卖价-买价)*手数/100*合约系数
            int contractUnit = Integer.parseInt(QuotationManager.getTotalCategoryMap().get(quotation.code).contractUnit);
            // For example, GBPUSD with open 1.2500, close 1.2400, volume 50 and contractUnit
            // 100000 gives -0.01*50/100*100000 = -500. With cmd 1 it becomes +500.
            orderData.profit = (Arith.format(((orderData.closePrice - orderData.openPrice) * orderData.volume / 100) * contractUnit));

        } else if (orderData.symbol.startsWith("USD")) {
//                                                                        100000*0.01*(卖价2-买价2)*手数/卖价2
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 100000 * 0.01 / orderData.closePrice));

        } else if (orderData.symbol.equals("SP500")) {
//                                                                                  50*0.01*（卖-买）*手数
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 50));

        } else if (orderData.symbol.equals("DJ30")) {
//                                                                            5*0.01*（卖-买）*手数
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 5));

        } else if (orderData.symbol.equals("HK50") || orderData.symbol.equals("JPN225")) {
//                                                                                    2*0.01*（卖-买）*手数
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 2));

        } else if (orderData.symbol.equals("UK100") || orderData.symbol.equals("CHINA300")) {
            // Same factor of 10 as calProfit uses for UK100 and CHINA300.
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 10));

        } else if (orderData.symbol.equals("NGAS")) {
            //                                                                    10000*0.01*（卖-买）*手数
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 0.01 * 10000));

        } else if (orderData.symbol.equals("HKDCNH")) {
//                                                                            (卖-买)*手数/100*500000/间接汇率
            orderData.profit = (Arith.format(500000 * ((orderData.closePrice - orderData.openPrice) * orderData.volume / 100) / getIndirectExchangeRate(orderData.cmd, orderData.symbol, quotationInfoList)));

        } else {
//                                                                  100000*0.01*(卖-买)*手数*间接汇率/卖价
            orderData.profit = (Arith.format((orderData.closePrice - orderData.openPrice) * orderData.volume * 100000 * 0.01 * getIndirectExchangeRate(orderData.cmd, orderData.symbol, quotationInfoList) / (orderData.closePrice)));

        }

        // Must stay after the branch chain; moving it earlier would flip closePrice inputs instead
        // of the result.
        if (orderData.cmd == 1) {//空单 盈亏取反
            orderData.profit = (-orderData.profit);
        }

    }

    /**
     * Refreshes every order whose symbol equals the quote's code and tells the adapter which rows
     * changed. Does nothing if any argument is null.
     */
    public static void changeOrderByMarsForHeld(Quotation quotation, List<OrderData> orderList, HeldAdapter heldAdapter) {
        if (quotation != null && orderList != null && heldAdapter != null) {

            for (OrderData orderData : orderList) {

                // The match also satisfies changeOrder's need for quotation.code to equal the
                // order's symbol.
                if (orderData.symbol.equals(quotation.code)) {

                    QuotationManager.changeOrder(quotation, orderData);

                    // The adapter position comes from indexOf, the first element equal to this
                    // order.
                    heldAdapter.notifyItemChanged(orderList.indexOf(orderData));

                }

            }

        }
    }

    /**
     * Same refresh without an adapter, for callers that redraw on their own.
     */
    public static void changeOrderByMarsForHeld(Quotation quotation, List<OrderData> orderList) {
        if (quotation != null && orderList != null) {

            for (OrderData orderData : orderList) {

                if (orderData.symbol.equals(quotation.code)) {

                    QuotationManager.changeOrder(quotation, orderData);

                }

            }

        }
    }

    /**
     * Sums profit plus swaps over all orders with Arith.add. A null or empty list gives 0.00. For
     * example, profits 100 and -30 with swaps -2 and 0 give 68.
     */
    public static double calculateAllProfit(List<OrderData> orderList) {
        if (orderList == null) {
            return 0.00;
        }
        double d = 0.00;
        for (OrderData orderData : orderList) {
            // Uses the stored profit as is, so changeOrder must run first for the total to reflect
            // the latest quote.
            d = Arith.add(orderData.profit + orderData.swaps, d);
        }
        return d;
    }


    /**
     * 获取间接汇率
     */
    private static double getIndirectExchangeRate(int cmd, String symbol, List<QuotationInfo> quotations) {
        // Finds the rate that converts the pair's base currency, taking the quote's buy side for
        // cmd 0 and the sell side otherwise. A null list or empty symbol gives 1.00. The symbol
        // needs at least three characters for the substring below.
        if (!TextUtils.isEmpty(symbol) && quotations != null) {
            // HKDCNH is converted through USDCNH first. If no USDCNH quote is in the list, it
            // falls through to the USDHKD lookup below.
            if (symbol.equals("HKDCNH")) {
                for (QuotationInfo quotationInfo : quotations) {
                    if ("USDCNH".equals(quotationInfo.code)) {
                        if (cmd == 0) {
                            return Double.parseDouble(quotationInfo.buy);
                        } else {
                            return Double.parseDouble(quotationInfo.sell);
                        }
                    }
                }
            }
            //取基础货币对应的美元货币对报价
            String c = symbol.substring(0, 3);

            // The needed pair is base+USD, except HKD and CAD, which are quoted as USD+base. For
            // example, EURJPY needs EURUSD, and CADJPY needs USDCAD.
            String needPriceCode = "";

            if (c.equals("HKD") || c.equals("CAD")) {
                needPriceCode = "USD" + c;
            } else {
                needPriceCode = c + "USD";
            }
            // For example, EURJPY with open 129, close 130, volume 10 and EURUSD buy 1.1 gives
            // 1*10*1000*1.1/130, about 84.62.
            for (QuotationInfo quotationInfo : quotations) {
                if (needPriceCode.equals(quotationInfo.code)) {
                    double d;
                    if (cmd == 0) {
                        d = Double.parseDouble(quotationInfo.buy);
                    } else {
                        d = Double.parseDouble(quotationInfo.sell);
                    }
                    // USD-first quotes are inverted so the rate is always in base-currency terms.
                    // For example, USDCAD at 1.25 becomes 0.8. USDHKD is inverted and then
                    // multiplied by 5.
                    if (needPriceCode.equals("USDCAD")) {//1/d
                        return 1.00 / d;
                    } else if (needPriceCode.equals("USDHKD")) {//1/d * 5
                        return 1.00 / d * 5;
                    } else {
                        return d;
                    }
                }
            }

        }
        // Default when no matching quote is present. Profit then skips the conversion instead of
        // failing.
        return 1.00;
    }

    /**
     * 计算预占用保证金
     */
    public static String calculateUsedPromiseMoney(String code, double volume) {
        // Margin is volume times a fixed amount per class of symbol. An empty code gives "" rather
        // than a number.
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        double promise = 0.0;
        // Checked before the USD test, so XAUUSD and the index codes take 1000 even though some
        // contain USD.
        if (code.equals("USOil") || code.equals("UKOil") || code.equals("XAGUSD") || code.equals("XAUUSD") || code.equals("CHINA300")
                || code.equals("HK50") || code.equals("SP500") || code.equals("DJ30") || code.equals("NGAS") || code.equals("JPN225") || code.equals("UK100")) {
            promise = 1000;
        } else if (code.contains("USD")) {
            // Any remaining code containing USD, including BTCUSD and ETHUSD, takes 400. For
            // example, volume 0.5 on EURUSD gives 200.
            promise = 400;
        } else {
            // Codes without USD, such as EURJPY, take 600 per unit of volume.
            promise = 600;
        }
        // Arith.mul forms the product, and FloatUtils.formatWithComma turns it into the display
        // string.
        return FloatUtils.formatWithComma(Arith.mul(volume, promise));
    }

    /**
     * 计算预占用保证金
     */
    public static String calculateUsedPromiseMoneyForBtc(String symbol, double volume, float price) {

        // Margin here depends on the current price instead of a fixed table. An empty symbol gives
        // "".
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }

        double promise = 0.00;

        // For example, price 30000 and volume 2 give 0.1*30000*2 = 6000. Other symbols keep
        // promise 0, so the result is a formatted zero.
        if (symbol.equals("BTCUSD") || symbol.equals("ETHUSD")) {
            promise = 0.1 * price;
        }

        // The float price was widened to double when promise was computed.
        return FloatUtils.formatWithComma(Arith.mul(volume, promise));
    }


    /**
     * 行情过滤器
     */
    public static List<QuotationInfo> filterHq(int currentPosition, List<QuotationInfo> list) {
        // Returns a new list for the tab index, and also reorders the caller's list in place.
        // Unknown tab indexes return an empty list and leave the input untouched.
        List<QuotationInfo> temp = new ArrayList<QuotationInfo>();
        if (list == null) {
            return temp;
        }
        // Tab 0 keeps everything outside the metal, oil, index and crypto codes. This includes
        // USDX and any unrecognised code.
        if (currentPosition == 0) {

            for (QuotationInfo quotation : list) {
                if (quotation.code.equals("XAUUSD") || quotation.code.equals("XAGUSD") || quotation.code.equals("USOil") || quotation.code.equals("UKOil") ||
                        quotation.code.equals("CHINA300") || quotation.code.equals("HK50") || quotation.code.equals("SP500") || quotation.code.equals("DJ30") ||
                        quotation.code.equals("NGAS") || quotation.code.equals("JPN225") || quotation.code.equals("UK100") || quotation.code.equals("BTCUSD") || quotation.code.equals("ETHUSD")) {

                } else {
                    // The returned list is filled before setToFirst runs, so it keeps the incoming
                    // order. The reordering shows up only in the passed list, and so in later
                    // calls.
                    temp.add(quotation);
                }
            }

           /* EURUSD,USDJPY,GBPUSD,USDCHF,AUDUSD,NZDUSD,USDCAD,EURCHF,
            EURGBP,EURJPY,EURAUD,GBPJPY,GBPCHF,GBPAUD,AUDJPY,AUDNZD,
            NZDJPY,CADJPY,HKDCNH,USDCNH,USDX*/

            setToFirst(list, "USDX");
            // Each call moves its code to index 0, so the last call ends up first. After this run
            // the list starts EURUSD, USDJPY, GBPUSD, USDCHF, AUDUSD, NZDUSD, USDCAD, EURCHF.
            setToFirst(list, "USDCNH");
            setToFirst(list, "HKDCNH");

            setToFirst(list, "CADJPY");
            setToFirst(list, "NZDJPY");

            setToFirst(list, "AUDNZD");
            setToFirst(list, "AUDJPY");
            setToFirst(list, "GBPAUD");
            setToFirst(list, "GBPCHF");
            setToFirst(list, "GBPJPY");

            setToFirst(list, "EURAUD");
            setToFirst(list, "EURJPY");
            setToFirst(list, "EURGBP");
            setToFirst(list, "EURCHF");

            setToFirst(list, "USDCAD");
            setToFirst(list, "NZDUSD");
            setToFirst(list, "AUDUSD");
            setToFirst(list, "USDCHF");
            setToFirst(list, "GBPUSD");
            setToFirst(list, "USDJPY");
            setToFirst(list, "EURUSD");

        } else if (currentPosition == 1) {

            // Tab 1 holds the two metals, and tab 2 below holds the two oils.
            for (QuotationInfo quotation : list) {
                if (quotation.code.equals("XAUUSD") || quotation.code.equals("XAGUSD")) {
                    temp.add(quotation);
                }
            }
            // XAGUSD is moved first and XAUUSD last, leaving XAUUSD at the head.
            setToFirst(list, "XAGUSD");
            setToFirst(list, "XAUUSD");
        } else if (currentPosition == 2) {

            for (QuotationInfo quotation : list) {
                if (quotation.code.equals("USOil") || quotation.code.equals("UKOil")) {
                    temp.add(quotation);
                }
            }
            // Leaves USOil ahead of UKOil.
            setToFirst(list, "UKOil");
            setToFirst(list, "USOil");
        } else if (currentPosition == 3) {

            for (QuotationInfo quotation : list) {
                if (quotation.code.equals("CHINA300") ||
                        quotation.code.equals("HK50") || quotation.code.equals("SP500") || quotation.code.equals("DJ30") ||
                                quotation.code.equals("NGAS") || quotation.code.equals("JPN225") || quotation.code.equals("UK100")) {
                    temp.add(quotation);
                }
            }
            // Final head order is JPN225, HK50, CHINA300, UK100, DJ30, SP500. NGAS is kept in the
            // returned list but is not moved.
            setToFirst(list, "SP500");
            setToFirst(list, "DJ30");
            setToFirst(list, "UK100");
            setToFirst(list, "CHINA300");
            setToFirst(list, "HK50");
            setToFirst(list, "JPN225");

        } else if (currentPosition == 4) {

            // Tab 4 holds the two crypto codes.
            for (QuotationInfo quotation : list) {
                if (quotation.code.equals("BTCUSD") || quotation.code.equals("ETHUSD")) {
                    temp.add(quotation);
                }
            }

            // ETHUSD is moved last, so it ends ahead of BTCUSD.
            setToFirst(list, "BTCUSD");
            setToFirst(list, "ETHUSD");
        }
        // May be empty if the list has none of the tab's codes.
        return temp;
    }

    /**
     * 主页过滤器
     */
    public static List<QuotationInfo> filterHqForHome(List<QuotationInfo> list) {
        // Keeps the nine home-page codes in incoming order, and reorders the passed list in place.
        // A null list gives an empty result.
        List<QuotationInfo> temp = new ArrayList<QuotationInfo>();
        if (list == null) {
            return temp;
        }
        for (QuotationInfo quotation : list) {
            if (quotation.code.equals("XAUUSD") || quotation.code.equals("USOil") ||
                    quotation.code.equals("DJ30")
                    || quotation.code.equals("EURUSD") || quotation.code.equals("GBPUSD")
                    || quotation.code.equals("USDJPY") || quotation.code.equals("USDCAD") || quotation.code.equals("AUDUSD")
                    || quotation.code.equals("USDX")) {
                temp.add(quotation);
            }
        }

        // Moves run from last wanted to first. The list ends up starting XAUUSD, USOil, EURUSD,
        // DJ30, USDJPY, GBPUSD, AUDUSD, USDCAD, USDX.
        setToFirst(list, "USDX");
        setToFirst(list, "USDCAD");
        setToFirst(list, "AUDUSD");
        setToFirst(list, "GBPUSD");
        setToFirst(list, "USDJPY");
        setToFirst(list, "DJ30");


        setToFirst(list, "EURUSD");

        setToFirst(list, "USOil");

        setToFirst(list, "XAUUSD");

        // The reordering above does not touch temp.
        return temp;
    }


    /**
     * Copies the numeric fields of a live quote into the first list entry with the same code, as
     * strings. Returns that entry's index so one row can be redrawn, or -1 for null or empty input
     * or when no code matches.
     */
    public static int changeQuotationByMars(List<QuotationInfo> quotations, Quotation marsQuotation) {
        if (marsQuotation == null || quotations == null || quotations.size() == 0) {
            return -1;
        }
        for (QuotationInfo quotation : quotations) {
            // Entries with an empty code are skipped rather than compared.
            if (!TextUtils.isEmpty(quotation.code) && quotation.code.equals(marsQuotation.code)) {
                quotation.buy = String.valueOf(marsQuotation.buy);
                quotation.sell = String.valueOf(marsQuotation.sell);
                quotation.code = marsQuotation.code;
                quotation.last = String.valueOf(marsQuotation.last);
                quotation.high = String.valueOf(marsQuotation.high);
                quotation.low = String.valueOf(marsQuotation.low);
                quotation.open = String.valueOf(marsQuotation.open);
                quotation.lastclose = String.valueOf(marsQuotation.lastClose);
                quotation.quoteTime = String.valueOf(marsQuotation.quoteTime) + "";
                quotation.spread = String.valueOf(marsQuotation.spread);
                // Returning here stops the scan, so only the first matching entry is updated.
                return quotations.indexOf(quotation);
            }
        }
        return -1;

    }

    /**
     * Updates one entry in place, and only when its code equals the quote's code. A mismatch or a
     * null argument leaves it unchanged.
     */
    public static void changeQuotationByMars(QuotationInfo quotation, Quotation marsQuotation) {
        if (marsQuotation == null || quotation == null || !quotation.code.equals(marsQuotation.code)) {
            return;
        }

        // Each double field is stored through String.valueOf, for example 1.1 becomes "1.1".
        quotation.buy = String.valueOf(marsQuotation.buy);
        quotation.sell = String.valueOf(marsQuotation.sell);
        quotation.code = marsQuotation.code;
        quotation.last = String.valueOf(marsQuotation.last);
        quotation.high = String.valueOf(marsQuotation.high);
        quotation.low = String.valueOf(marsQuotation.low);
        quotation.open = String.valueOf(marsQuotation.open);
        quotation.lastclose = String.valueOf(marsQuotation.lastClose);
        quotation.quoteTime = String.valueOf(marsQuotation.quoteTime);
        quotation.spread = String.valueOf(marsQuotation.spread);

    }


    /**
     * 利润计算
     */
    public static double calProfit(String symbol, int cmd, double closePrice, double openPrice, int volume) {
        // Computes profit from explicit prices without touching any order. Unlike changeOrder, it
        // never negates for cmd 1. Here cmd only chooses buy or sell when looking up the indirect
        // rate.
        try {
            // Same branch order as changeOrder. For example, HKDCNH with open 0.91, close 0.92,
            // volume 100 and USDCNH buy 7.2 gives 500000*(0.01*100/100)/7.2, about 694.44.
            if (symbol.equals("USOil") || symbol.equals("UKOil") || symbol.equals("XAGUSD") || symbol.equals("XAUUSD") || symbol.equals("BTCUSD") || symbol.equals("ETHUSD")) {
//                                                                        (卖价-买价)*手数/100*合约系数
                int contractUnit = Integer.parseInt(QuotationManager.getTotalCategoryMap().get(symbol).contractUnit);
                // Looks up the contract unit by symbol. An unregistered symbol makes get() return
                // null and lands in the catch below.
                return (Arith.format((((closePrice) - (openPrice)) * volume / 100) * contractUnit));

            } else if (symbol.endsWith("USD")) {
//                                                                        (卖价-买价)*手数/100*合约系数
                int contractUnit = Integer.parseInt(QuotationManager.getTotalCategoryMap().get(symbol).contractUnit);
                // Same contract-unit formula, applied to every other symbol ending in USD.
                return (Arith.format(((closePrice - openPrice) * volume / 100) * contractUnit));

            } else if (symbol.startsWith("USD")) {
//                                                                        100000*0.01*(卖价2-买价2)*手数/卖价2
                return (Arith.format((closePrice - openPrice) * volume * 100000 * 0.01 / closePrice));

            } else if (symbol.equals("SP500")) {
//                                                                                  50*0.01*（卖-买）*手数
                return (Arith.format((closePrice - openPrice) * volume * 0.01 * 50));

            } else if (symbol.equals("DJ30")) {
//                                                                            5*0.01*（卖-买）*手数
                return (Arith.format((closePrice - openPrice) * volume * 0.01 * 5));

            } else if (symbol.equals("HK50") || symbol.equals("JPN225")) {
//                                                                                    2*0.01*（卖-买）*手数
                return (Arith.format((closePrice - openPrice) * volume * 0.01 * 2));

            } else if (symbol.equals("UK100") || symbol.equals("CHINA300")) {
//                                                                                    10*0.01*（卖-买）*手数
                return (Arith.format((closePrice - openPrice) * volume * 0.01 * 10));

            } else if (symbol.equals("NGAS")) {
                //                                                                    10000*0.01*（卖-买）*手数
                return (Arith.format((closePrice - openPrice) * volume * 0.01 * 10000));

            } else if (symbol.equals("HKDCNH")) {
//                                                                            (卖-买)*手数/100*500000/间接汇率
                return (Arith.format(500000 * ((closePrice - openPrice) * volume / 100) / getIndirectExchangeRate(cmd, symbol, quotationInfoList)));

            } else {
//                                                                                    100000*0.01*（卖-买）*手数*间接汇率/卖价
                return (Arith.format((closePrice - openPrice) * volume * 100000 * 0.01 * getIndirectExchangeRate(cmd, symbol, quotationInfoList) / (closePrice)));

            }
        } catch (Exception e) {
            // Any failure becomes 0.00: a null symbol, a missing category, an unparsable contract
            // unit, or a short symbol in getIndirectExchangeRate.
            return 0.00;
        }
    }

    // 将指定代码的行情移到首位
    private static void setToFirst(List<QuotationInfo> quotations,
                                   String commodityId) {
        // Moves only the first entry with this code. If no entry has it, the list stays as it was.
        for (QuotationInfo quotation : quotations) {
            if (quotation.code.equals(commodityId)) {
                // Changing the list inside a for-each is safe only because the loop breaks right
                // after. Continuing the iteration would throw ConcurrentModificationException.
                quotations.remove(quotation);
                quotations.add(0, quotation);
                break;
            }
        }
    }

    /**
     * 报价列表各品种对应的Action
     */
    public static List<String> getQuoActions() {
        // Returns a new list of 32 action strings each call. Its order is the same as the keys
        // getCode maps, from EURUSD through ETHUSD.
        List<String> actions = new ArrayList<String>();
        actions.add("ui://1/45/46/50");
        actions.add("ui://1/45/46/51");
        actions.add("ui://1/45/46/52");
        actions.add("ui://1/45/46/53");
        actions.add("ui://1/45/46/54");
        actions.add("ui://1/45/46/55");
        actions.add("ui://1/45/46/56");
        actions.add("ui://1/45/46/57");
        actions.add("ui://1/45/46/58");
        actions.add("ui://1/45/46/59");
        actions.add("ui://1/45/46/60");
        actions.add("ui://1/45/46/61");
        actions.add("ui://1/45/46/62");
        actions.add("ui://1/45/46/63");
        actions.add("ui://1/45/46/64");
        actions.add("ui://1/45/46/65");
        actions.add("ui://1/45/46/66");
        actions.add("ui://1/45/46/67");
        actions.add("ui://1/45/46/68");
        actions.add("ui://1/45/46/69");
        actions.add("ui://1/45/47/70");
        actions.add("ui://1/45/47/71");
        actions.add("ui://1/45/48/72");
        actions.add("ui://1/45/48/73");
        actions.add("ui://1/45/49/74");
        actions.add("ui://1/45/49/75");
        actions.add("ui://1/45/49/76");
        actions.add("ui://1/45/49/77");
        actions.add("ui://1/45/49/78");
        actions.add("ui://1/45/49/79");
        actions.add("ui://1/45/98/101");
        actions.add("ui://1/45/98/102");

        // The caller can change the returned list without affecting later calls.
        return actions;
    }

    /**
     * Maps each of the 32 action strings from getQuoActions to its symbol. Any other string,
     * including null, gives null.
     */
    public static String getCode(String actionId) {

        // The table is rebuilt on every call rather than kept in a field.
        Map<String, String> map = new HashMap<String, String>();

        map.put("ui://1/45/46/50", "EURUSD");
        map.put("ui://1/45/46/51", "USDJPY");
        map.put("ui://1/45/46/52", "GBPUSD");
        map.put("ui://1/45/46/53", "USDCHF");
        map.put("ui://1/45/46/54", "AUDUSD");
        map.put("ui://1/45/46/55", "NZDUSD");
        map.put("ui://1/45/46/56", "USDCAD");
        map.put("ui://1/45/46/57", "EURCHF");
        map.put("ui://1/45/46/58", "EURGBP");
        map.put("ui://1/45/46/59", "EURJPY");
        map.put("ui://1/45/46/60", "EURAUD");
        map.put("ui://1/45/46/61", "GBPJPY");
        map.put("ui://1/45/46/62", "GBPCHF");
        map.put("ui://1/45/46/63", "GBPAUD");
        map.put("ui://1/45/46/64", "AUDJPY");
        map.put("ui://1/45/46/65", "AUDNZD");
        map.put("ui://1/45/46/66", "NZDJPY");
        map.put("ui://1/45/46/67", "CADJPY");
        map.put("ui://1/45/46/68", "HKDCNH");
        map.put("ui://1/45/46/69", "USDCNH");
        map.put("ui://1/45/47/70", "XAUUSD");
        map.put("ui://1/45/47/71", "XAGUSD");
        map.put("ui://1/45/48/72", "USOil");
        map.put("ui://1/45/48/73", "UKOil");
        map.put("ui://1/45/49/74", "JPN225");
        map.put("ui://1/45/49/75", "HK50");
        map.put("ui://1/45/49/76", "CHINA300");
        map.put("ui://1/45/49/77", "UK100");
        map.put("ui://1/45/49/78", "DJ30");
        map.put("ui://1/45/49/79", "SP500");
        map.put("ui://1/45/98/101", "BTCUSD");
        map.put("ui://1/45/98/102", "ETHUSD");

        return map.get(actionId);
    }

    /**
     * Maps 18 numeric commodity ids to symbols. Any other id gives null.
     */
    public static String getCodeById(int commodityId) {

        // Autoboxed Integer keys are used, so lookups by int value work through equals.
        Map<Integer, String> map = new HashMap<Integer, String>();

        map.put(89, "EURUSD");
        map.put(90, "USDJPY");
        map.put(91, "GBPUSD");
        map.put(92, "USDCHF");
        map.put(93, "AUDUSD");
        map.put(96, "USDCAD");
        map.put(102, "GBPJPY");
        map.put(97, "USDCNH");
        map.put(115, "XAUUSD");
        map.put(111, "USOil");
        map.put(112, "UKOil");
        map.put(121, "JPN225");
        map.put(119, "HK50");
        map.put(120, "CHINA300");
        map.put(123, "DJ30");
        map.put(124, "SP500");
        map.put(129, "BTCUSD");
        map.put(130, "ETHUSD");
        return map.get(commodityId);
    }


}
