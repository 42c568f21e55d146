/*
 * Holds the app-wide constants. These cover the base domain and the hosts built from it, the H5
 * page URLs, the content slot ids, a list of blocked URLs and the distribution channel names.
 * PRIVACY, HOME_BANNER_ID and HOME_AD_ID are computed by method calls while the class is
 * initialized.
 */
package com.quadatia.app.base;

import com.quadatia.app.TheApplication;

public class Constants {
    public static final String YU = "tradeportal.example";
    /**
     * The leading dot lets this value serve as a cookie domain that covers all subdomains.
     */
    public static final String SUFFIX = "." + YU;

    public static final String USER_HTTP_HOST = "https://app." + YU;
    public static final String PAY_LOGO_HTTP_HOST = "https://images." + YU;
    public static final String WEB_HTTP_HOST = "https://h5." + YU;
    public static final String HQ_HTTP_HOST = "https://hq." + YU;

    public static final String SERVICE_URL = "https://support.example/chat";//在线客服地址
    public static final String NEW_DETAIL_URL = WEB_HTTP_HOST + "/new_detail/";//新闻详情地址
    public static final String NEW_DETAIL_URL_SHARE = "https://m." + YU + "/news/";//分享新闻详情地址
    public static final String STRATEGY_DETAIL_URL = WEB_HTTP_HOST + "/app/clfx/";//策略详情地址
    public static final String STRATEGY_DETAIL_URL_NEW = WEB_HTTP_HOST + "/app/analyze/";//策略详情地址

    public static final String ANNOUNCEMENT_DETAIL_URL = WEB_HTTP_HOST + "/app/notice_details/";//公告详情地址

    /**
     * getPrivacy reads TheApplication.instance while this class is initialized, so that instance
     * must already be set the first time Constants is touched.
     */
    public static final String PRIVACY = getPrivacy();
    public static final String HOME_BANNER_ID = getBannerId();//首页Banner位id
    public static final String HOME_AD_ID = getAdId();//首页广告位id
    public static final String ANNOUNCEMENT_ID = "79";//公告栏位id
    public static final String HOME_ACTIVITIES_ID = "7";//活动栏位id
    public static final String LOGIN_AD_ID = "11";//登录页弹窗广告id
    public static final String HOT_BANNER_ID = "9";//热点页Banner栏位id
    /**
     * Entries are strings; one entry may join several ids with commas.
     */
    public static final String[] HOT_NEW_IDS = {"38,39,40,41", "43", "113", "42"};//热点页布局新闻栏id
    public static final String[] STRATEGY_TYPE_IDS = {"88", "110", "114", "118", "128"};//策略位Id
    public static final String[] NEW_IDS = {"11", "12", "10", "165", "166", "167"};//新闻页布局
    /**
     * Index 0 joins the four ids that follow it, so that entry covers all of them together; the
     * next array uses the same layout.
     */
    public static final String[] VIDEO_NEW_IDS = {"26,27,28,29", "26", "27", "28", "29"};//视频页布局新闻栏id
    public static final String[] VIDEO_TOP_VIDEO_IDS = {"50,51,52,53", "50", "51", "52", "53"};//视频页布局视频栏id
    public static final String TOPIC = "broadcast";

    public static final String[] BLOCK_URLS = {
            "https://www.blockedsite.example/",
            "https://www.blockedsite.example/forex/",
            "https://www.blockedsite.example/golb/",
            "https://www.blockedsite.example/oil/",
            "https://www.blockedsite.example/stock/",
            "https://www.blockedsite.example/question.html",
            "https://www.blockedsite.example/account_msg.html",
            "https://www.blockedsite.example/entry/",
            "https://www.blockedsite.example/skill/",
            "https://www.blockedsite.example/video",
            "https://www.blockedsite.example/market/",
            "https://www.blockedsite.example/abouts.html",
    };

    public static String getPrivacy() {
        // One specific package name gets an external privacy page; every other build uses the
        // declaration page on the H5 host.
        if (TheApplication.instance.getPackageName().equals("com.profx.app.play")) {
            return "https://www.corpsite.example/privacy3.html";
        }
        return WEB_HTTP_HOST + "/app/declar.html";

    }

    /**
     * Returns a fixed id; HOME_AD_ID is taken from it once, at class initialization.
     */
    public static String getAdId() {
        return "5";
    }

    public static String getBannerId() {
        return "4";
    }

    /**
     * String keys for distribution channels; GUANWANG already carries its own note.
     */
    public static class ChannelType {

        public static final String GOOGLEPLAY = "googleplay";


        public static final String OPPO = "oppo";
        public static final String HUAWEI = "huawei";
        public static final String M360 = "m360";
        public static final String BAIDU = "baidu";
        public static final String VIVO = "vivo";
        public static final String MEIZU = "meizu";
        public static final String WANDOUJIA = "wandoujia";

        public static final String YINGYONGBAO = "yingyongbao";
        public static final String XIAOMI = "xiaomi";
        public static final String SAMSUNG = "samsung";
        /**
         * 官网渠道标识
         */
        public static final String GUANWANG = "guanwang";
    }

}
