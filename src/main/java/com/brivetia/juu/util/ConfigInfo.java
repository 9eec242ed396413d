/*
 * Holds the app's shared constants: server base addresses, relative endpoint paths, in-page web
 * routes, storage key names and a few mutable flags. Endpoint paths carry no leading slash, and
 * the HTTP bases end with one, so base plus path joins with exactly one slash between them. Every
 * member is static. The final String and boolean members are compile-time constants that get
 * copied into the classes reading them, so those classes must be rebuilt after a value changes.
 * The non-final fields are process-wide state that any caller may reassign.
 */
package com.brivetia.juu.util;

public class ConfigInfo {
    /**
     * As a static final boolean this is fixed when compiling, so any branch on it is settled then
     * and cannot be switched at run time.
     */
    public static final boolean isRelease = false;

    /**
     * API_SERVER_URL：接口基地址。
     */
    public static final String API_SERVER_URL= "http://app-server.example/";
    /**
     * Same text as API_SERVER_URL. Both end in '/', so appending V1_Token yields the base followed
     * by lock/app/v1/token with no doubled or missing slash.
     */
    public static final String API_SERVER_URL_Test= "http://app-server.example/";
    /**
     * Each WebSocket base ends in '/', so whatever is appended starts a new path segment.
     */
    public static final String WebSockUrl = "ws://app-server.example/lock/webSocket/";
    public static final String WebSockUrlTest = "ws://app-server.example/lock/webSocket/";
    /**
     * Holds the same text as WebSockUrl and WebSockUrlTest, but each is a separate constant, so
     * moving the socket endpoint means editing all three.
     */
    public static final String WebSocketUrl = "ws://app-server.example/lock/webSocket/";

    public static final String WEIXIN_APPID = "WEIXIN_APP_ID_PLACEHOLDER";

    /**
     * 微信，支付宝等登录
     */
    public static final String v1_Login_Third = "lock/app/v1/login/third";
    /**
     * 微信支付宝绑定已有账号
     */
    public static final String app_V1_Bind_Third = "lock/app/v1/bind/third";
    /**
     * 微信支付宝账号解绑
     */
    public static final String app_V1_UntieThird = "lock/app/v1/untie/third";
    /**
     * 荔枝海用户引导页轮播接口
     */
    public static final String juu_Activity_Banner = "juu/activity/banner";
    /**
     * The activity list, enroll, enroll/list, info, feeling and feeling/list paths all sit under
     * juu/activity, so renaming that root touches each of them.
     */
    public static final String juu_Activity_List = "juu/activity/list";
    /**
     * 活动报名
     */
    public static final String juu_Actvity_Enroll_Free = "juu/activity/enroll/free";
    /**
     * 预约实名认证状态校验
     */
    public static final String lock_User_CheckLive = "lock/user/checkLive";
    /**
     * 荔枝海用户引导页轮播接口
     */
    public static final String juu_System_Banner = "lock/system/banner";
    /**
     * 荔枝海首页数据接口
     */
    public static final String juu_Index_Data = "juu/index/data";
    /**
     * Same path text as juu_Activity_Feeling further down; the two names are interchangeable, and
     * changing one without the other splits them apart.
     */
    public static final String juu_Activity_Feel = "juu/activity/feeling";
    /**
     * 获取活动报名信息列表
     */
    public static final String juu_Activity_Enroll_List = "juu/activity/enroll/list";
    /**
     * 用户通用登录接口
     */
    public static final String V1_Token = "lock/app/v1/token";
    /**
     * 获取邻里圈信息
     */
    public static final String juu_Group_Info = "juu/group/info";
    /**
     * 获取邻里号信息列表
     */
    public static final String juu_Group_List = "juu/group/list";
    /**
     * 获取邻里圈信列表
     */
    public static final String juu_Group_Note_List = "juu/group/note/list";

    /**
     * 邻里圈分类列表
     */
    public static final String juu_Group_Type_List = "juu/group/type/list";
    /**
     * 发布邻里圈动态
     */
    public static final String juu_Group_Note = "juu/group/note";
    /**
     * 活动感受列表
     */
    public static final String juu_Activity_Feeling_List = "juu/activity/feeling/list";
    /**
     * juu_Activity_Feeling_List is this same path with /list appended.
     */
    public static final String juu_Activity_Feeling = "juu/activity/feeling";
    /**
     * 用户下的所有房间信息列表
     */
    public static final String v2_Rent_Room = "lock/v2/renter/rooms";
    /**
     * Shares the lock/v2/renter root with v2_Rent_Room.
     */
    public static final String v2_Renter_SharedList= "lock/v2/renter/sharedList";
    /**
     * 根据房屋查询可使用的优惠券
     */
    public static final String juu_Coupon_Compte = "lock/coupon/compute";
    /**
     * 商品类型和活动数量
     */
    public static final String lock_GoodsTypes = "juu/goods/types";
    /**
     * 自身订单列表
     */
    public static final String juu_Order_List = "juu/order/list";
    /**
     * 获取订单详情
     */
    public static final String juu_Order_Detail = "juu/order/detail";
    public static final String juu_Activity_Info = "juu/activity/info";
    /**
     * Although its name starts with lock_, this path is under juu/, as are lock_GoodsTypes and
     * lock_Goods_List. A name's prefix does not show which path root a constant uses, so check the
     * string itself.
     */
    public static final String lock_Goods_info = "juu/goods/info";
    /**
     * 荔枝海订单退单
     */
    public static final String juu_Order_Delete = "juu/order";
    /**
     * 荔枝海订单确认收货
     */
    public static final String juu_Order_Delivery_Confirm = "juu/order/delivery/confirm";
    /**
     * 退款接口
     */
    public static final String juu_Pay_Refund_Cm = "juu/pay/refund/cm";
    /**
     * 荔枝海获取我下单的邻里号笔记
     */
    public static final String juu_Group_Related_My = "juu/group/related/my";
    /**
     * 荔枝海获取收藏的邻里号笔记
     */
    public static final String juu_Group_Follow_Note = "juu/group/follow/note";
    /**
     * 荔枝海获取收藏的邻里号
     */
    public static final String juu_Group_Note_Collect = "juu/group/note/collect";
    /**
     * 荔枝海获取报名活动的收藏
     */
    public static final String juu_Group_Follow = "juu/group/follow";
    /**
     * 荔枝海获取邻里圈笔记详情
     */
    public static final String juu_Group_Note_Info = "juu/group/note/info";
    /**
     * 根评论
     */
    public static final String juu_Group_Note_Comment_Root = "juu/group/note/comments/root";
    /**
     * 叶子评论
     */
    public static final String juu_Group_Note_Comment_Leaf = "juu/comment/leaf";
    /**
     * 点赞收藏
     */
    public static final String juu_Great = "juu/great";
    /**
     * 发布评论
     */
    public static final String juu_Comment = "juu/comment";
    /**
     * Distinct from juu_Group_Note_Comment_Root, which uses the longer
     * juu/group/note/comments/root. The leaf-comment path likewise sits under juu/comment, not
     * under the group note path.
     */
    public static final String juu_Comment_Root = "juu/comment/root";
    /**
     * 我的邻里号统计信息
     */
    public static final String juu_Group_Relate_My_Statistic = "juu/group/related/my/statistic";
    /**
     * 我创建的邻里号
     */
    public static final String juu_Group_Count = "juu/group/count";
    /**
     * 荔枝海商品列表
     */
    public static final String lock_Goods_List = "juu/goods/list";

    /**
     * 荔枝海下单接口
     */
    public static final String juu_Goods_Order_Pre = "juu/goods/order/pre";
    /**
     * 获取订单支付信息
     */
    public static final String juu_Pay_Sign = "juu/pay/sign";
    /**
     * 获取商品库存
     */
    public static final String juu_Goods_Stock = "juu/goods/stock";
    /**
     * 获取我得余额记录
     */
    public static final String juu_User_Wallet = "juu/user/wallet";
    /**
     * Extends juu_User_Wallet's path by /record, so a change to the wallet root must be repeated
     * here.
     */
    public static final String juu_User_Wallet_Record = "juu/user/wallet/record";
    /**
     * 获取房屋信息
     */
    public static final String lock_App_V1_Init_Estate = "lock/app/v1/init/estate";
    /**
     * 授权
     */
    public static final String lock_User_V2_Auth = "lock/user/v2/auth";
    /**
     * Appends /check/idcard to the lock_User_V2_Auth path.
     */
    public static final String lock_User_V2_Auth_Check_Idcard= "lock/user/v2/auth/check/idcard";
    /**
     * 查询订单支付信息
     */
    public static final String juu_Pay_Order_Query = "juu/pay/order/query";
    /**
     * 取消订单
     */
    public static final String juu_Pay_Order_Cance = "juu/pay/order/cancel";
    /**
     * 获取消息记录
     */
    public static final String juu_User_Msg = "juu/user/msg";
    /**
     * This and juu_User_Msg_Red add /statistic and /read to juu_User_Msg's path.
     */
    public static final String juu_User_Msg_Statistic = "juu/user/msg/statistic";
    public static final String juu_User_Msg_Red = "juu/user/msg/read";
    /**
     * 提交所需优惠券的房屋信息
     */
    public static final String lock_Coupon_List = "lock/coupon/list";
    /**
     * 设置默认收货地址
     */
    public static final String juu_User_Receive_Address = "juu/user/receive/address";
    /**
     * Register and logout sit under lock/app/v1, the same root as V1_Token, the password-find
     * path, token change and third-party login.
     */
    public static final String V1_Register = "lock/app/v1/register";
    public static final String V1_Logout = "lock/app/v1/logout";
    /**
     * User_Code_Reset and User_Code_IdentityValid hold exactly the same text as user_Code_Reset
     * and user_Code_IdentityValid below. Names that differ only in case point at one path and must
     * be kept in step.
     */
    public static final String User_Code = "lock/user/code";
    public static final String User_Code_Reset = "lock/user/code/reset";
    public static final String User_Code_IdentityValid = "lock/user/code/identityValid";
    /**
     *  荔枝海个人中心数据源
     */
    public static final String juu_User_Center = "juu/user/center";
    /**
     *  个人信息修改
     */
    public static final String user_Info_Update = "lock/user/info/update";
    /**
     * user_Info_Update is this path with /update appended.
     */
    public static final String user_Info = "lock/user/info";
    public static final String user_IdentityValid = "lock/user/identityValid";
    public static final String user_Password_Reset = "lock/user/password/reset";
    public static final String user_Change_Mobile = "lock/user/change/mobile";
    public static final String user_Code_Reset = "lock/user/code/reset";
    public static final String user_Code_IdentityValid = "lock/user/code/identityValid";


    /**
     * 公用
     */
    public static final String system_Update = "juu/app/version/check";
    /**
     * Every house_Res_* path extends lock/house/res. The collect delete, save and list paths
     * further share lock/house/res/collect.
     */
    public static final String system_Dist = "lock/system/dist";
    public static final String house_Res_Detail = "lock/house/res/detail";
    public static final String v1_Express_Info_Detail = "lock/v1/express/info/detail";
    public static final String house_Res_Comment_List = "lock/house/res/comment/list";
    public static final String house_Res_Comment_Score = "lock/house/res/comment/score";
    public static final String house_Res_Address = "lock/house/res/address";
    public static final String house_Res_Subway = "lock/house/res/subway";
    public static final String house_Res_Collect_Delete = "lock/house/res/collect/delete";
    public static final String house_Res_Collect_Save = "lock/house/res/collect/save";
    public static final String house_Res_Collect_List = "lock/house/res/collect/list";
    public static final String house_Res_List = "lock/house/res/list";
    /**
     * Versioned search under house/res, separate from house_Search and house_Standard_Search,
     * which use other roots.
     */
    public static final String house_Res_V2_Search = "lock/house/res/v2/search";
    public static final String renter_Opendoor_List = "lock/renter/opendoor/list";
    //loca_activity
    public static final String home_loca_news="#/pages/information/information";
    /**
     * Not final, so any caller can change the page size at run time and every later reader sees
     * the new value; it stays 30 until reassigned.
     */
    public static int requestSize=30;
    //清理页面
    public static final String clean_Group="#/pages/homeService/homeService";
    /**
     * The text after '#' is a route inside a web page, and the index query sits inside that route,
     * so these two pass index=0 and index=2 to the same serviceDetail route.
     */
    public static final String clean_Group_0="#/pages/homeService/detail/serviceDetail?index=0";
    public static final String clean_Group_2="#/pages/homeService/detail/serviceDetail?index=2";
    /**
     * Starts with '#', so it is a page route, not a path relative to the server base like the
     * lock/ and juu/ strings.
     */
    public static final String pages_Coupon_Coupon="#/pages/coupon/coupon";
    //搜索
    public static final String house_Search = "lock/renter/search";
    /**
     * The v1_Express_Info* paths share lock/v1/express/info; the path text is all lowercase
     * whatever the casing of the Java name.
     */
    public static final String v1_Express_Info = "lock/v1/express/info";
    public static final String v1_Express_InFo_Address = "lock/v1/express/info/address";
    public static final String v1_Express_Tohome_All = "lock/v1/express/tohome/all";
    public static final String v1_Express_InFo_Time = "lock/v1/express/info/time";
    public static final String v1_Express_InFo_Change = "lock/v1/express/info/change";
    public static final String house_Standard_Search = "lock/house/standard/search";
    /**
     * 屋内使用的校验接口
     */
    public static final String fingerprint_Enable = "lock/renter/fingerprint/enable";
    public static final String Ssystem_Upload = "lock/system/upload";
    public static final String User_password_find = "lock/app/v1/password/find";
    public static final String V1_Token_Change = "lock/app/v1/token/change";
    public static final String renter_Delete = "lock/renter/delete"; // 删除自己房屋信息
    /**
     * Ends with '?', so query parameters go straight after it; adding another '?' when building
     * the URL would give two of them.
     */
    public static final String renter_Temp = "lock/renter/temp?"; // 添加临时用户
    /**
     * Appointment prepare and save share the lock/appoint root.
     */
    public static final String lock_Appoint_prepare = "lock/appoint/prepare";
    public static final String lock_Appoint_Save = "lock/appoint/save";
    /**
     * 存值
     */
    public static final String HOME_EASTIDENAME = "home_estateName";
    /**
     * HOME_* strings are key names, not data: the estate id, name and coordinates are stored and
     * read under them, and values saved under an old key are not found once the key text changes.
     */
    public static final String HOME_EASTID = "home_estateId";
    public static final String HOME_LNG = "home_lng";
    public static final String HOME_LAT = "home_lat";
    //存入缓存
    public static final String SAVE_TOKEN_KEY = "save_token";
    /**
     * Each SAVE_* string is a distinct storage key. Two constants with equal text would read and
     * write the same stored slot, so a new key must not reuse existing text.
     */
    public static final String SAVE_USERID = "save_userId";
    public static final String SAVE_HEADIMGURL = "save_headImgUrl";
    public static final String SAVE_NICKNAME = "save_nickName";
    public static final String SAVE_SEX = "save_sex";
    public static final String SAVE_AUTHD = "save_authd";
    public static final String SAVE_Mobil = "save_mobile";
    public static final String SAVE_BIRTHDAY = "save_birthday";
    public static final String SAVE_IDCARD = "save_idCard";
    public static final String SAVE_REALNAME = "save_realName";
    public static final String SAVE_BRIEF = "save_brief";
    public static final String SAVE_authdDate= "save_authdDate";
    public static final String SAVE_bindWX= "save_bindWX";

    /**
     * Keys from here on keep the save_ prefix but mix casing. String keys match exactly, so
     * save_checkFace and save_CheckFace would be different slots.
     */
    public static final String SAVE_WXSUBSCRIBE= "save_wxSubscribe";
    public static final String SAVE_SHOWLANDLORD= "save_showLandlord";
    public static final String SAVE_updatedNickName= "save_updatedNickName";
    public static final String SAVE_FACEURL= "save_faceUrl";
    public static final String SAVE_POLICEABLE= "save_policeAble";
    public static final String SAVE_CAREER= "save_career";
    public static final String SAVE_education= "save_education";
    public static final String SAVE_ISLANDLORD= "save_isLandlord";
    public static final String SAVE_hometown= "save_hometown";
    public static final String SAVE_interest= "save_interest";
    public static final String SAVE_trade= "save_trade";
    public static final String SAVE_ROOKIE= "save_rookie";
    public static final String SAVE_constellation= "save_constellation";
    public static final String SAVE_marriage= "save_marriage";
    public static final String SAVE_CommunistParty= "save_CommunistParty";
    //存入是否有通过初步检验，管理员
    public static final String SAVE_CHECKFACE= "save_checkFace";
    /**
     * Mutable flags that live only as long as the process. They start false on each launch and are
     * shared by every class that reads them.
     */
    public static boolean circle_My_Collect = false;
    //管理员跳转模式存入本地
    public static boolean order_Manager_Exit = false;
    /**
     * These three are non-final yet hold key names in the same save_ form as the SAVE_ constants;
     * reassigning one changes the key that every later reader uses.
     */
    public static String order_Manager_TYPE = "save_Manager_Type";
    public static String order_FastMain_Count = "save_FastMain_Count";
    public static String order_Message_Count = "save_Message_Count";
    public static final String OkTag ="okhttplog====" ;
    public static final String URL_H5 = "url_h5";
}
