/*
 * Holds constants of two kinds. The flags, counts, preference keys and SDK ids are compile-time
 * constants, which the compiler copies into every class that reads them. The URL strings are built
 * once when the class initializes. Static fields initialize top to bottom, so ROOT is fixed before
 * API, and API before each endpoint that concatenates it. Because mall.server is read only during
 * that initialization, setting the property later leaves every URL unchanged. Each endpoint is API
 * plus one path segment; for example, MLOGIN is ROOT followed by api/mlogin.
 */
package com.sytavo.mall.config;

/**
 * App-wide settings: preference keys, list and timer settings, the ids of the outside SDKs
 * (placeholders) and the URL of every backend endpoint. The URLs hang off one server root read
 * from the system property {@code mall.server}, with a loopback default.
 */
public class MyConfig {

    /** Prints log lines (Logger) and installs the crash screen. */
    public static final boolean IS_PRINT_LOG = true;
    /** Items per page of every paged list. */
    public static final int PAGE_SIZE = 10;
    /** Banner auto-turn interval, in milliseconds. */
    public static final int SCROLL_TIME = 3000;
    /** SMS code resend count-down, in seconds. */
    public static final int GET_VERCODE_TIME = 60;

    // Preference keys
    public static final String KEY_TOKEN = "token";
    /**
     * Each key in this block is a distinct string; two constants sharing one string would read and
     * write the same stored entry, and changing a string leaves values saved under the old one
     * unreachable.
     */
    public static final String KEY_USER = "user";
    public static final String KEY_IS_FIRST = "is_first";
    public static final String KEY_AGREE_XIEYI = "agree_xieyi";
    public static final String KEY_DEVICES_ID = "devices_id";
    /**
     * KEY_LAT_LNG names a single entry, whereas the select_wm_lat and select_wm_lng keys below
     * keep the two values apart under separate entries.
     */
    public static final String KEY_LAT_LNG = "lat_lng";
    public static final String KEY_IMAGEROOTPATH = "image_root_path";
    public static final String KEY_CITY_DATA = "city_data";
    public static final String KEY_SELECT_CITY = "select_city";
    public static final String KEY_SELECT_PROVINCE = "select_province";
    /**
     * The four select_wm_* keys are separate entries, so writing one of them leaves the other
     * three as they were.
     */
    public static final String KEY_SELECT_WM_ADDRESS = "select_wm_address";
    public static final String KEY_SELECT_WM_CITY = "select_wm_city";
    public static final String KEY_SELECT_WM_LAT = "select_wm_lat";
    public static final String KEY_SELECT_WM_LNG = "select_wm_lng";

    // Outside SDK ids: placeholders, no real keys
    public static final String APP_WX_ID = "wx_app_id";
    /**
     * These ids, like every String or primitive in this class initialized with a literal, are
     * compile-time constants, so classes that use them hold copied values and must be recompiled
     * after a change.
     */
    public static final String APP_WX_SECRET = "wx_app_secret";
    public static final String APP_QQ_ID = "qq_app_id";
    public static final String APP_QQ_KEY = "qq_app_key";
    public static final String APP_UMENG_ID = "umeng_app_id";
    public static final String APP_BUGLY_ID = "bugly_app_id";

    /** The server root, always ending in "/": system property mall.server, else loopback. */
    public static final String ROOT = root(System.getProperty("mall.server", "http://127.0.0.1:8080/"));

    /**
     * Adds a trailing slash only when it is absent: a value of x:9000 becomes x:9000/, while
     * x:9000/ is kept as is, so API can append api/ without doubling or dropping the separator.
     */
    private static String root(String s) {
        // Runs during static initialization, before API exists, and depends only on its argument,
        // which is never null because getProperty is given a default.
        return s.endsWith("/") ? s : s + "/";
    }

    /** Endpoint paths under ROOT. */
    private static final String API = ROOT + "api/";

    /** Image captcha (GET). */
    public static final String VERIFYCODE2 = API + "verifycode2";
    /** QR code image of the user's pay code (GET). */
    public static final String USERPAYQRCODE = API + "userpayqrcode";
    /** Web route page; the caller appends the query after "?". */
    public static final String H5_AMAP_URL = ROOT + "h5/amap?";

    // Account, profile, points and commission (UserImpl)
    public static final String MSMSCODE = API + "msmscode";
    /**
     * Unlike the keys above, these URL fields are read from MyConfig at run time rather than
     * copied into callers, so a different mall.server takes effect without recompiling other
     * classes.
     */
    public static final String MCHECKSMSCODE = API + "mchecksmscode";
    public static final String MREGISTER = API + "mregister";
    public static final String MLOGIN = API + "mlogin";
    public static final String THIRDPARTYLOGIN = API + "thirdpartylogin";
    public static final String MSMSLOGIN = API + "msmslogin";
    public static final String MUSER = API + "muser";
    public static final String MFORGET = API + "mforget";
    public static final String LOGOUT = API + "logout";
    public static final String MUPDATEPASS = API + "mupdatepass";
    public static final String MRESETPHONE = API + "mresetphone";
    public static final String MUPDATEUSER = API + "mupdateuser";
    public static final String POINTLOG = API + "pointlog";
    public static final String GIVEPOINT = API + "givepoint";
    public static final String COMMISSION = API + "commission";
    public static final String USERBONUSAPPLY = API + "userbonusapply";
    public static final String COMMISSIONGETRECORDS = API + "commissiongetrecords";
    public static final String POSITION = API + "position";
    public static final String MUPDATEUSERSOURCE = API + "mupdateusersource";
    public static final String VIPBALANCE = API + "vipbalance";
    public static final String INTEGRALLIST = API + "integrallist";

    // Uploads, help, feedback, version, messages (OtherImpl)
    public static final String UPLOADFILE = API + "uploadfile";
    /**
     * Each path in this group is its constant's name in lower case; for example, UPLOADFILE maps
     * to api/uploadfile, so a search for the lower-case path finds the constant.
     */
    public static final String SHOWLIST = API + "showlist";
    public static final String EXPRESS = API + "express";
    public static final String CONTACTUS = API + "contactus";
    public static final String FEEDBACKCOMMIT = API + "feedbackcommit";
    public static final String SHOPADDRESSLIST = API + "shopaddresslist";
    public static final String UPDATEVERSION = API + "updateversion";
    public static final String PUSHTYPE = API + "pushtype";
    public static final String PUSHLIST = API + "pushlist";
    public static final String INDEX_ACTIVITY = API + "index_activity";

    // Mall goods, categories, collections, group-buy (ProductImpl)
    public static final String MINDEX = API + "mindex";
    public static final String GETWARETYPE = API + "getwaretype";
    public static final String SEARCHWARE = API + "searchware";
    public static final String UPDATEUSERLABEL = API + "updateuserlabel";
    public static final String NEWBORNZONE = API + "newbornzone";
    public static final String GETWARELIST = API + "getwarelist";
    public static final String GETWAREDETAIL = API + "getwaredetail";
    /**
     * GETWAREDETAIL_LOGOUT is a separate path from GETWAREDETAIL, differing only by the _logout
     * suffix; MARKETINGDETAIL and MARKETINGDETAIL_LOGOUT below are paired the same way.
     */
    public static final String GETWAREDETAIL_LOGOUT = API + "getwaredetail_logout";
    public static final String GETWARECOMMENT = API + "getwarecomment";
    public static final String WARECOLLECT = API + "warecollect";
    public static final String COLLECTCANCEL = API + "collectcancel";
    public static final String GETWARECOLLECT = API + "getwarecollect";
    public static final String GETWARESIZE = API + "getwaresize";
    public static final String SHOPLIST = API + "shoplist";
    public static final String Y_HOTS_KEYWORDSLIST = API + "y_hots_keywordslist";
    public static final String MARKETINGLIST = API + "marketinglist";
    public static final String MARKETINGDETAIL = API + "marketingdetail";
    public static final String MARKETINGDETAIL_LOGOUT = API + "marketingdetail_logout";
    public static final String MASSEMBLELIST = API + "massemblelist";
    public static final String GETWARETYPEANDWARE = API + "getwaretypeandware";

    // Mall cart (CartImpl)
    public static final String CARTADD = API + "cartadd";
    /**
     * These are the mall cart paths; the takeout cart uses its own FOODCART* paths further down,
     * so the two carts are served by different URLs.
     */
    public static final String CARTLIST = API + "cartlist";
    public static final String CARTDELETE = API + "cartdelete";
    public static final String CARTUPDATE = API + "cartupdate";
    public static final String ORDERCARTBUY = API + "ordercartbuy";

    // Mall orders, payment checks, after-sales, logistics (OrderImpl)
    public static final String COUNTPOSTAGE = API + "countpostage";
    public static final String ORDERBUYPRE = API + "orderbuypre";
    public static final String ORDERBUY = API + "orderbuy";
    /**
     * ORDERBUY2 is its own path, not a parameter of ORDERBUY; the trailing digit is part of the
     * segment, giving ROOT + "api/orderbuy2".
     */
    public static final String ORDERBUY2 = API + "orderbuy2";
    public static final String ORDERCOMMIT = API + "ordercommit";
    public static final String ORDERLIST = API + "orderlist";
    public static final String ORDERDETAIL = API + "orderdetail";
    public static final String ORDERCOMPLETE = API + "ordercomplete";
    public static final String ORDERCANCEL = API + "ordercancel";
    public static final String ORDERRETURN = API + "orderreturn";
    public static final String CHECKORDERPAY = API + "checkorderpay";
    public static final String ORDERRETURNDETAIL = API + "orderreturndetail";
    public static final String ORDERRETURNCODE = API + "orderreturncode";
    public static final String ORDERLOGISTICS = API + "orderlogistics";
    public static final String CHECKOFFLINEORDERPAY = API + "checkofflineorderpay";
    public static final String ORDERRETURNMSG = API + "orderreturnmsg";
    public static final String COUNTORDER2 = API + "countorder2";
    public static final String BUYAGIN = API + "buyagin";
    public static final String MWULIU = API + "mwuliu";

    // Goods comments (CommentImpl)
    public static final String ORDERCOMMEMT = API + "ordercommemt";
    public static final String ORDERCOMMEMTLIST = API + "ordercommemtlist";

    // Shipping addresses (AddressImpl)
    public static final String ADDRESSADD = API + "addressadd";
    /**
     * SHIPPING_ADDRESS in the takeout group is a separate path from the ADDRESS* paths here.
     */
    public static final String ADDRESSLIST = API + "addresslist";
    public static final String ADDRESSUPDATE = API + "addressupdate";
    public static final String ADDRESSDEL = API + "addressdel";

    // Local stores, pay-at-store orders (StoreImpl)
    public static final String SHOPINDEXPOINT = API + "shopindexpoint";
    public static final String SHOPINDEX = API + "shopindex";
    public static final String SHOPDETAIL_NEW = API + "shopdetail_new";
    public static final String SHOPCOMMENTPRAISE = API + "shopcommentpraise";
    public static final String SHOPCOLLECT = API + "shopcollect";
    public static final String SHOPCOMMENTLIST = API + "shopcommentlist";
    public static final String GETSHOPMONEYRATE = API + "getshopmoneyrate";
    public static final String USERPAY = API + "userpay";
    public static final String OFFLINEORDERLIST = API + "offlineorderlist";
    public static final String OFFLINEORDERCOMMEMT = API + "offlineordercommemt";
    public static final String OFFLINEORDERDETAIL = API + "offlineorderdetail";
    public static final String SHOPCOLLECTLIST = API + "shopcollectlist";
    public static final String OFFLINEORDERRETURN = API + "offlineorderreturn";
    public static final String BINDSHOPID = API + "bindshopid";
    public static final String NEWINDUSTRYLIST = API + "newindustrylist";
    public static final String COUNTCOUPON = API + "countcoupon";
    public static final String OFFLINEORDERDELETE = API + "offlineorderdelete";
    public static final String ADDRECOMMENDSHOP = API + "addrecommendshop";
    public static final String RECOMMENDSHOP = API + "recommendshop";

    // Coupons (QuanImpl)
    public static final String TICKETMARKET = API + "ticketmarket";
    /**
     * COUPONORDERBUY, COUPONCHECKORDERPAY and COUPONBUYPRE parallel ORDERBUY, CHECKORDERPAY and
     * ORDERBUYPRE above, but each is a separate path under api/.
     */
    public static final String COUPONORDERBUY = API + "couponorderbuy";
    public static final String COUPONRECEIVE = API + "couponreceive";
    public static final String MYCOUPONSLIST = API + "mycouponslist";
    public static final String COUPONCHECKORDERPAY = API + "couponcheckorderpay";
    public static final String COUPONDETAILS = API + "coupondetails";
    public static final String SUCCESSFULPAYMENT = API + "successfulpayment";
    public static final String WARECOUPON = API + "warecoupon";
    public static final String COUPONUPDATE = API + "couponupdate";
    public static final String COUPONBUYPRE = API + "couponbuypre";

    // Seconds-kill (KillImpl)
    public static final String SPIKELIST = API + "spikelist";
    public static final String SPIKEWARELIST = API + "spikewarelist";
    public static final String COUPONSPIKEWARELIST = API + "couponspikewarelist";

    // Takeout food, gold beans and lucky draws (TakeOutImpl)
    public static final String SHOPFOODDETAIL = API + "shopfooddetail";
    /**
     * The takeout cart and order paths mirror the mall ones with a food prefix; for example,
     * FOODCARTADD is ROOT + "api/foodcartadd", beside CARTADD's ROOT + "api/cartadd".
     */
    public static final String GETSHOPFOODWAREDETAIL = API + "getshopfoodwaredetail";
    public static final String FOODCARTLIST = API + "foodcartlist";
    public static final String FOODCOUNTORDER = API + "foodcountorder";
    public static final String FOODORDERCARTBUY = API + "foodordercartbuy";
    public static final String FOODORDERBUY = API + "foodorderbuy";
    public static final String FOODCARTADD = API + "foodcartadd";
    public static final String FOODCARTUPDATE = API + "foodcartupdate";
    public static final String FOODCARTDELETE = API + "foodcartdelete";
    public static final String FOODORDERLIST = API + "foodorderlist";
    public static final String FOODORDERDETAIL = API + "foodorderdetail";
    public static final String SHOPFOODINDEX = API + "shopfoodindex";
    public static final String SHOPFOODLIST = API + "shopfoodlist";
    public static final String FOODRECOMMEND = API + "foodrecommend";
    public static final String FOODORDERRETURN = API + "foodorderreturn";
    /**
     * Unlike most paths in this group, these keep underscores between words, as in
     * api/food_lucky_draw_hall.
     */
    public static final String FOOD_LUCKY_DRAW_HALL = API + "food_lucky_draw_hall";
    public static final String FOOD_LUCKY_DRAW_DETAILS = API + "food_lucky_draw_details";
    public static final String SUNTAN_RECORD = API + "suntan_record";
    public static final String WINNERLIST = API + "winnerlist";
    public static final String PARTICIPANT = API + "participant";
    public static final String SUNTAN = API + "suntan";
    /**
     * FOODLUCKDRAW is api/foodluckdraw with no underscores, unlike the FOOD_LUCKY_DRAW_* paths
     * above, so paths for related draw features cannot be derived from one another.
     */
    public static final String FOODLUCKDRAW = API + "foodluckdraw";
    public static final String GOLDLOG = API + "goldlog";
    public static final String FOOD_ORDER_PAYMENT_SUCCESS = API + "food_order_payment_success";
    public static final String MY_LUCKY_DRAW = API + "my_lucky_draw";
    public static final String SHIPPING_ADDRESS = API + "shipping_address";
    public static final String FOODORDERCOMMEMT = API + "foodordercommemt";

    // Local lucky draws (LuckyImpl)
    public static final String GETLUCKYDRAWLIST = API + "getluckydrawlist";
    /**
     * GETLUCKYDRAWLIST, GETLOCALLUCKDRAW and RECEIVEPRIZES form a group separate from the food
     * draw paths above.
     */
    public static final String GETLOCALLUCKDRAW = API + "getlocalluckdraw";
    public static final String RECEIVEPRIZES = API + "receiveprizes";

    // Sign-in (SigninImpl)
    public static final String SIGNIN = API + "signin";
    public static final String SIGNINUSERRECORD = API + "signinuserrecord";
    public static final String USERSIGNIN = API + "usersignin";

    // N95 / self-pickup zone (N95Impl)
    public static final String YIQINGSHOPINDEX = API + "yiqingshopindex";
    /**
     * Any new endpoint must be declared below API, because using the simple name API in an
     * initializer above its declaration is an illegal forward reference.
     */
    public static final String ZITISHOPLIST = API + "zitishoplist";
    public static final String SEQUENCE_CODE = API + "sequence_code";
}
