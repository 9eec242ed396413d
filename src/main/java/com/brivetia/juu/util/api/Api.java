package com.brivetia.juu.util.api;

import com.brivetia.juu.activity.JuCarefullyChosenActivity;
import com.brivetia.juu.activity.SentDoorActivity;
import com.brivetia.juu.fragment.GoodsSubmitPayResultFragment;
import com.brivetia.juu.mvp.modle.AddressListModle;
import com.brivetia.juu.mvp.modle.BanlanceDetailModle;
import com.brivetia.juu.mvp.modle.BanlanceEvent;
import com.brivetia.juu.mvp.modle.BanlanceModle;
import com.brivetia.juu.mvp.modle.BannerModle;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleLifeLeftModle;
import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.mvp.modle.CircleMyModle;
import com.brivetia.juu.mvp.modle.CircleSelectModle;
import com.brivetia.juu.mvp.modle.DictAddress;
import com.brivetia.juu.mvp.modle.DictGroupModle;
import com.brivetia.juu.mvp.modle.EstateBean;
import com.brivetia.juu.mvp.modle.EvaluateModle;
import com.brivetia.juu.mvp.modle.FastMailDetail;
import com.brivetia.juu.mvp.modle.FastMailHouseModle;
import com.brivetia.juu.mvp.modle.FastMailModle;
import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.mvp.modle.GoodsDetailModle;
import com.brivetia.juu.mvp.modle.GoodsOrderpreModle;
import com.brivetia.juu.mvp.modle.GoodsSimpleModle;
import com.brivetia.juu.mvp.modle.GroupInfoBean;
import com.brivetia.juu.mvp.modle.HomeBannerModle;
import com.brivetia.juu.mvp.modle.HomeModle;
import com.brivetia.juu.mvp.modle.HouseAppointModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.LockRentingModle;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.modle.LookHouseDetailModel;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.mvp.modle.LookSearchModle;
import com.brivetia.juu.mvp.modle.MyActiviModle;
import com.brivetia.juu.mvp.modle.NotifyMessageGroup;
import com.brivetia.juu.mvp.modle.NotifyMessageModle;
import com.brivetia.juu.mvp.modle.OpendoorModle;
import com.brivetia.juu.mvp.modle.OrderManagerDetailModle;
import com.brivetia.juu.mvp.modle.OrderManagerModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.modle.PersonRentingManangerModle;
import com.brivetia.juu.mvp.modle.RealVeriResult;
import com.brivetia.juu.mvp.modle.SearchModle;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.mvp.modle.TieZiDetailBean;
import com.brivetia.juu.mvp.modle.UpdateModle;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.modle.UserCenterModle;
import com.brivetia.juu.mvp.modle.UserModle;
import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.mvp.modle.YouhuiCalcModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 功能描述:网络请求的数据
 *
 */
public interface Api {

    // 用户mvp登录
    @POST("lock/app/v1/token")
    Observable<HttpResult<LoginReq>> V1_Token(@Body RequestBody requestBody);

    // 三方登录
    @POST("lock/app/v1/login/third")
    Observable<HttpResult<LoginReq>> v1_Login_Third(@Body RequestBody requestBody);

    // 绑定第三方账号
    @POST("lock/app/v1/bind/third")
    Observable<HttpResult<LoginReq>> app_V1_Bind_Third(@Body RequestBody requestBody);

    // 解绑第三方账号
    @POST("lock/app/v1/untie/third")
    Observable<HttpResult> app_V1_UntieThird();


    // 快速登录
    @POST("lock/app/v1/register")
    Observable<HttpResult<LoginReq>> V1_Register(@Body RequestBody requestBody);

    // 退出登录
    @POST("lock/app/v1/logout")
    Observable<HttpResult> V1_Logout();

    // 验证码
    @POST("lock/user/code")
    Observable<HttpResult> User_Code(@Body RequestBody requestBody);

    // 修改手机号码
    @POST("lock/user/change/mobile")
    Observable<HttpResult> user_Change_Mobile(@Body RequestBody requestBody);

    // 是否存在手机号码
    @POST("lock/app/v1/password/find")
    Observable<HttpResult<LoginReq>> User_password_find(@Body RequestBody requestBody);

    // 刷新token接口
    @POST("lock/app/v1/token/change")
    Observable<HttpResult<LoginReq>> V1_Token_Change();

    // ==================实名认证 =============================================================================

    // 验证用户姓名和身份证号码
    @POST("lock/user/v2/auth/check/idcard")
    Observable<HttpResult> lock_User_V2_Auth_Check_Idcard(@Body RequestBody requestBody);

    // 提交用户身份验证信息
    @POST("lock/user/v2/auth")
    Observable<HttpResult> lock_User_V2_Auth(@Body RequestBody requestBody);

    // 活体检测
    @POST("lock/user/checkLive")
    Observable<HttpResult<RealVeriResult>> lock_User_CheckLive(@Body RequestBody requestBody);

    // 身份验证
    @POST("lock/user/code/identityValid")
    Observable<HttpResult> user_Code_IdentityValid();

    // 身份验证
    @POST("lock/user/identityValid")
    Observable<HttpResult> user_IdentityValid(@Body RequestBody requestBody);

    // 修改密码
    @POST("lock/user/password/reset")
    Observable<HttpResult> user_Password_Reset(@Body RequestBody requestBody);

    // 忘记密码 - 修改密码
    @POST("lock/user/code/reset")
    Observable<HttpResult> user_Code_Reset();

    // 获取个人信息
    @POST("lock/user/info")
    Observable<HttpResult<UserModle>> user_Info();

    // 修改个人信息
    @POST("lock/user/info/update")
    Observable<HttpResult> user_Info_Update(@Body RequestBody requestBody);

    // 临时密码
    @POST("lock/renter/temp?")
    Observable<HttpResult> renter_Temp(@Query("houseId") String houseId, @Query("userId") String userId);

    // 上传文件
    @Multipart
    @POST("lock/system/upload")
    Observable<HttpResult<UploadImgModle>> Ssystem_Upload(@Part("file\"; filename=\"head.jpg") RequestBody imgBase64);

    // ================================租客=======================================================

    // 登录搜索
    @POST("lock/renter/search")
    Observable<HttpResult<List<SearchModle>>> house_Search(@Body RequestBody requestBody);

    // 登录搜索
    @POST("lock/house/standard/search")
    Observable<HttpResult<List<SearchModle>>> house_Standard_Search(@Body RequestBody requestBody);

    // 获取房屋出租列表
    @POST("lock/house/res/list")
    Observable<HttpResult<List<LookHouseModle>>> house_Res_List(@Body RequestBody requestBody);

    // 获取房屋出租详情
    @GET("lock/house/res/detail")
    Observable<HttpResult<LookHouseDetailModel>> house_Res_Detail(@Query("houseResId") String houseResId);

    // 开启指纹
    @FormUrlEncoded
    @POST("lock/renter/fingerprint/enable")
    Observable<HttpResult> fingerprint_Enable(@Field("houseUserId") String houseUserId);

    // 删除房屋接口
    @FormUrlEncoded
    @POST("lock/renter/delete")
    Observable<HttpResult> renter_Delete(@Field("houseUserId") String houseUserId);

    // 房屋地址
    @GET("lock/house/res/address")
    Observable<HttpResult<List<DictAddress>>> house_Res_Address();

    // 房屋地铁
    @GET("lock/house/res/subway")
    Observable<HttpResult<List<DictAddress>>> house_Res_Subway();

    // 查看我评论的租房
    @POST("lock/house/res/comment/list")
    Observable<HttpResult<List<EvaluateModle>>> house_Res_Comment_List(@Body RequestBody requestBody);

    // 获取房屋的综合评分
    @GET("lock/house/res/comment/score")
    Observable<HttpResult<Double>> house_Res_Comment_Score(@Query("houseResId") String houseResId);

    // 收藏房屋-列表
    @POST("lock/house/res/collect/list")
    Observable<HttpResult<List<LookHouseModle>>> house_Res_Collect_List(@Body RequestBody requestBody);

    // 收藏房屋-保存
    @FormUrlEncoded
    @POST("lock/house/res/collect/save")
    Observable<HttpResult<String>> house_Res_Collect_Save(@Field("houseResId") String houseResId);

    // 收藏房屋-删除
    @POST("lock/house/res/collect/delete")
    Observable<HttpResult> house_Res_Collect_Delete(@Query("collectIds") String collectIds);

    // 收藏房屋-删除
    @POST("lock/house/res/collect/delete")
    Observable<HttpResult> house_Res_Collect_Delete(@Query("collectIds") String[] collectIds);

    // 开门记录
    @POST("lock/renter/opendoor/list")
    Observable<HttpResult<List<OpendoorModle>>> renter_Opendoor_List(@Body RequestBody requestBody);

    // 系统-查询字典列表
    @GET("lock/system/dist")
    Observable<HttpResult<DictGroupModle>> system_Dist();

    // 系统搜索
    @POST("lock/house/res/v2/search")
    Observable<HttpResult<List<LookSearchModle>>> house_Res_V2_Search(@Body RequestBody requestBody);

    // 业主房源列表
    @POST("lock/v2/renter/rooms")
    Observable<HttpResult<List<LockRentingModle>>> v2_Rent_Room(@Body RequestBody requestBody);

    // 合租人列表
    @GET("lock/v2/renter/sharedList")
    Observable<HttpResult<PersonRentingManangerModle>> v2_Renter_SharedList(@Query("houseUserId") String houseUserId);

    // 小区会话

    //获取小区和小区下的分组
    @POST("lock/app/v1/init/estate")
    Observable<HttpResult<List<EstateBean>>> lock_App_V1_Init_Estate(@Body RequestBody requestBody);

    // 分页获取租户动态
    @POST("juu/group/note/list")
    Observable<HttpResult<List<CircleAddBottomModle>>> juu_Group_Note_List(@Body RequestBody requestBody);

    // 一级评论列表
    @POST("juu/comment/root")
    Observable<HttpResult<List<TieZiCommentModle>>> juu_Comment_Root(@Body RequestBody requestBody);

    // 小区分组列表
    @GET("juu/group/type/list")
    Observable<HttpResult<List<CircleLifeLeftModle>>> juu_Group_Type_List();

    // 发布笔记
    @POST("juu/group/note")
    Observable<HttpResult> juu_Group_Note(@Body RequestBody requestBody);

    // 分组笔记
    @POST("juu/group/list")
    Observable<HttpResult<List<CircleAddTopModle>>> juu_Group_List(@Body RequestBody requestBody);

    // 我的关注
    @POST("juu/group/follow/note")
    Observable<HttpResult<List<CircleAddBottomModle>>> juu_Group_Follow_Note(@Body RequestBody requestBody);

    // 评论
    @POST("juu/comment")
    Observable<HttpResult> juu_Comment(@Body RequestBody requestBody);

    // 关联我的统计
    @GET("juu/group/related/my/statistic")
    Observable<HttpResult<CircleMyEvent>> juu_Group_Relate_My_Statistic();

    // 关联我的列表
    @POST("juu/group/related/my")
    Observable<HttpResult<List<CircleMyModle>>> juu_Group_Related_My(@Body RequestBody requestBody);

    // 点赞
    @POST("juu/great")
    Observable<HttpResult> juu_Great(@Body RequestBody requestBody);

    // 评论列表
    @POST("juu/group/note/comments/root")
    Observable<HttpResult<List<TieZiCommentModle>>> juu_Group_Note_Comment_Root(@Body RequestBody requestBody);

    // 贴子详情
    @GET("juu/group/note/info")
    Observable<HttpResult<TieZiDetailBean>> juu_Group_Note_Info(@Query("noteId") String noteId);

    // 删除笔记
    @DELETE("juu/group/note")
    Observable<HttpResult> juu_Group_Note(@Query("noteId") String noteId);

    // 加载更多评论
    @POST("juu/comment/leaf")
    Observable<HttpResult<List<TieZiCommentModle.Bean>>> juu_Group_Note_Comment_Leaf(@Body RequestBody requestBody);

    // 分组详情页
    @GET("juu/group/info")
    Observable<HttpResult<GroupInfoBean>> juu_Group_Info(@Query("groupId") String groupId);

    // 活动接口
    // 历史精选/往期活动
    @POST("juu/activity/list")
    Observable<HttpResult<List<CircleSelectModle>>> juu_Activity_List(@Body RequestBody requestBody);

    // 活动详情页
    @GET("juu/activity/info")
    Observable<HttpResult<CircleSelectModle>> juu_Activity_Info(@Query("activityId") String activityId);

    // 轮播图列表
    @GET("juu/activity/banner")
    Observable<HttpResult<List<BannerModle>>> juu_Activity_Banner();

    // 发布心得
    @POST("juu/activity/feeling")
    Observable<HttpResult> juu_Activity_Feel(@Body RequestBody requestBody);

    // 心得详情
    @GET("juu/activity/feeling")
    Observable<HttpResult<FeelingModle>> juu_Activity_Feeling(@Query("feelingId") String feelingId);

    // 心得列表
    @POST("juu/activity/feeling/list")
    Observable<HttpResult<List<FeelingModle>>> juu_Activity_Feeling_List(@Body RequestBody requestBody);

    // 提交报名信息
    @POST("juu/activity/enroll/free")
    Observable<HttpResult<CircleSelectModle>> lock_Actvity_Enroll_Free(@Body RequestBody requestBody);

    // 我的活动记录
    @POST("juu/activity/enroll/list")
    Observable<HttpResult<List<MyActiviModle>>> juu_Activity_Enroll_List(@Body RequestBody requestBody);

    // 帖子收藏
    @POST("juu/group/note/collect")
    Observable<HttpResult> juu_Group_Note_Collect(@Query("noteId") String noteId);

    // 关注分组
    @POST("juu/group/follow")
    Observable<HttpResult> juu_Group_Follow(@Query("groupId") String groupId);

    // 查询消息分组
    @GET("juu/user/msg/statistic")
    Observable<HttpResult<NotifyMessageGroup>> juu_User_Msg_Statistic();

    // 分页查询消息
    @GET("juu/user/msg")
    Observable<HttpResult<List<NotifyMessageModle>>> juu_User_Msg(@Query("msgTypeGroup") String msgTypeGroup,
                                                                  @Query("minMsgId") String minMsgId);

    // 标记消息为已读（全部）
    @GET("juu/user/msg/read")
    Observable<HttpResult> juu_User_Msg_Red();

    // 标记消息为已读（单个）
    @GET("juu/user/msg/read")
    Observable<HttpResult> juu_User_Msg_Red(@Query("msgId") String msgId);

    // 版本检查
    @GET("juu/app/version/check")
    Observable<HttpResult<UpdateModle>> system_Update(@Query("version") String version,
                                                      @Query("appType") String appType);

    //首页轮播查询
    @GET("lock/system/banner")
    Observable<HttpResult<List<HomeBannerModle>>> juu_System_Banner(@Query("type") String type);




// 快递---------------------------------------------------

    //地址列表
    @GET("lock/v1/express/info/address")
    Observable<HttpResult<List<FastMailHouseModle>>> v1_Express_InFo_Address();

    //根据选择的地址获取地址IDs
    @GET("lock/v1/express/info/address")
    Observable<HttpResult<List<FastMailHouseModle>>> v1_Express_InFo_Address(@Query("estateIds") String estateIds);

    //地址时间
    @GET("lock/v1/express/info/time")
    Observable<HttpResult<List<SentDoorActivity.TimeValue>>> v1_Express_InFo_Time(@Query("houseId") String houseId,
                                                                                  @Query("estateId") String estateId);

    //填写地址
    @POST("lock/v1/express/info/change")
    Observable<HttpResult> v1_Express_InFo_Change(@Body RequestBody requestBody);

    //快递管理
    @POST("lock/v1/express/info")
    Observable<HttpResult<List<FastMailModle>>> v1_Express_Info(@Body RequestBody requestBody);

    //快递详细信息
    @GET("lock/v1/express/info/detail")
    Observable<HttpResult<FastMailDetail>> v1_Express_Info_Detail(@Query("id") String id);

    //发送详情
    @POST("lock/v1/express/tohome/all")
    Observable<HttpResult> v1_Express_Tohome_All(@Body RequestBody requestBody);


// --------------------------买东西的接口----------------------------------

    //商品列表
    @POST("juu/goods/list")
    Observable<HttpResult<List<GoodsSimpleModle>>> lock_Goods_List(@Body RequestBody requestBody);

    // 获取商品分类
    @GET("juu/goods/types")
    Observable<HttpResult<List<JuCarefullyChosenActivity.GoodsTypes>>> lock_GoodsTypes();

    // 商品详细信息
    @GET("juu/goods/info")
    Observable<HttpResult<GoodsDetailModle>> lock_Goods_info(@Query("goodsId") String goodsId);

    // 拼团时候获取详情信息
    @GET("juu/goods/info")
    Observable<HttpResult<GoodsDetailModle>> lock_Goods_info(@Query("goodsId") String goodsId,
                                                             @Query("collageId") String collageId);

    // 获取商品库存
    @GET("juu/goods/stock")
    Observable<HttpResult<GoodsDetailModle>> juu_Goods_Stock(@Query("goodsId") String goodsId);

    // 规格信息
    @GET("juu/goods/order/pre")
    Observable<HttpResult<GoodsOrderpreModle>> juu_Goods_Order_Pre(@Query("estateId") String estateId);

    // 地址保存
    @POST("juu/user/receive/address")
    Observable<HttpResult> juu_User_Receive_Address(@Body RequestBody requestBody);

    // 根据小区的地址获取地址
    @GET("juu/user/receive/address")
    Observable<HttpResult<AddressListModle>> juu_User_Receive_Address_List(@Query("estateId") String estateId);

    // 删除收货地址
    @DELETE("juu/user/receive/address")
    Observable<HttpResult> juu_User_Receive_Address(@Query("addressId") String addressId);

    // 订单列表
    @POST("juu/order/list")
    Observable<HttpResult<List<OrderManagerModle>>> juu_Order_List(@Body RequestBody requestBody);

    // 获取订单详情
    @GET("juu/order/detail")
    Observable<HttpResult<OrderManagerDetailModle>> juu_Order_Detail(@Query("orderNo") String orderNo);

    // 删除订单
    @DELETE("juu/order")
    Observable<HttpResult> juu_Order_Delete(@Query("orderNo") String orderNo);

    // 确认收货
    @POST("juu/order/delivery/confirm")
    Observable<HttpResult> juu_Order_Delivery_Confirm(@Query("orderNo") String orderNo);

    // 首页信息
    @GET("juu/index/data")
    Observable<HttpResult<HomeModle>> juu_Index_Data(@Query("estateId") String estateId);


    // 购买成功后调用
    @GET("juu/pay/order/query")
    Observable<HttpResult<GoodsSubmitPayResultFragment.PayResultReq>> juu_Pay_Order_Query(@Query("orderNo") String orderNo,
                                                                                          @Query("channel") String channel,
                                                                                          @Query("type") String type);

    // 微信支付
    @POST("juu/pay/sign")
    Observable<HttpResult<HousePayModle<PayWeichatModle>>> juu_Pay_SignWechat(@Body RequestBody requestBody);

    // 支付宝支付
    @POST("juu/pay/sign")
    Observable<HttpResult<HousePayModle<Object>>> juu_Pay_SignAlipay(@Body RequestBody requestBody);

    // 优惠券计算
    @POST("lock/coupon/compute")
    Observable<HttpResult<YouhuiCalcModle>> juu_Coupon_Compte(@Body RequestBody requestBody);

    // 获取可用优惠券列表（下单）
    @POST("lock/coupon/list")
    Observable<HttpResult<List<YouHuiQuanModle>>> lock_Coupon_List(@Body RequestBody requestBody);

    // 订单取消
    @POST("juu/pay/order/cancel")
    Observable<HttpResult> juu_Pay_Order_Cance(@Body RequestBody requestBody);


    // 我的钱包------------------------------------------------------------------------

    // 钱包
    @GET("juu/user/wallet")
    Observable<HttpResult<BanlanceModle>> juu_User_Wallet();

    // 钱包明细
    @GET("juu/user/wallet/record")
    Observable<HttpResult<List<BanlanceDetailModle>>> juu_User_Wallet_Record();

    // 用户个人中心
    @GET("juu/user/center")
    Observable<HttpResult<UserCenterModle>> juu_User_Center();

    // 分组数量
    @GET("juu/group/count")
    Observable<HttpResult<Integer>> juu_Group_Count();

    // 退款-----------------------
    // 获取退款信息
    @GET("juu/pay/refund/cm")
    Observable<HttpResult<BanlanceEvent>> juu_Pay_Refund_Cm();

    // 保存预约
    @POST("lock/appoint/save")
    Observable<HttpResult> lock_Appoint_Save(@Body RequestBody jsonBody);

    // 获取预约详情
    @GET("lock/appoint/prepare")
    Observable<HttpResult<HouseAppointModle>> lock_Appoint_prepare();

}
