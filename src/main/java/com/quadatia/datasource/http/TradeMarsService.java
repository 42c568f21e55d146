/*
 * Holds the trading host name and the trading paths as private string constants, with no methods.
 * These paths have no "/v2" segment, unlike the form endpoints in TradeHttpService, so the two
 * sets point at different routes.
 */
package com.quadatia.datasource.http;

/**
 *
 * 低延时交易路径
 *
 */
public class TradeMarsService {


    /**
     * A bare host name with no scheme or path, while each PATH_ constant starts with a slash, so a
     * full address needs a scheme added before the host.
     */
    private final static String URL_APP_TRADES = "app-trades.quotes.example";

    /**
     * 低延时查询交易账户信息
     */
    private final static String PATH_QUERY_TRADING_ACCOUNT = "/trades/queryTradingAccount";

    /**
     * 低延时查询我的挂单
     */
    private final static String PATH_QUERY_MYPENDING = "/trades/queryLimitOrder";

    /**
     * 低延时查询交易历史
     */
    private final static String PATH_QUERY_TRADE_HISTORY = "/trades/queryHistoryOrder";

    /**
     * 低延时查询我的持仓
     */
    private final static String PATH_QUERY_MYHOLD = "/trades/queryOpenOrder";

    /**
     * 低延时下单
     */
    private final static String PATH_OPEN_POSITION = "/trades/order";

    /**
     * 低延时删除挂单
     */
    private final static String PATH_CANCEL = "/trades/cancel";

    /**
     * 低延时平仓
     */
    private final static String PATH_CLOSE_POSITION = "/trades/close";

    /**
     * 低延时修改止盈止损
     */
    private final static String PATH_SET_STOP = "/trades/modify";

}
