/*
 * Declares the app's HTTP API for Retrofit and holds the app's fixed web addresses as constants.
 * Retrofit builds a proxy from the interface. Each method call turns its annotations and arguments
 * into one request and returns an RxJava Observable for it. Relative paths resolve against the
 * base URL chosen where the client is built, while @Url methods take a full or relative address
 * from the caller. Replies come back either as dedicated model classes or as raw JsonObject for
 * callers to read by key. Several endpoints are declared more than once with different parameter
 * lists, so the arguments a caller passes pick the overload and decide which query keys are sent.
 */
package com.valderel.android.retrofit;

import com.google.gson.JsonObject;
import com.valderel.android.fragment.common_db.ZhongHeSearchModel;
import com.valderel.android.fragment.intergral.IntegralListModel;
import com.valderel.android.fragment.pay_order.OrderModel;
import com.valderel.android.modle.ADModel;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.CateGoryModel;
import com.valderel.android.modle.CommentBean;
import com.valderel.android.modle.CommentDatailBean;
import com.valderel.android.modle.ComperhensiveModel;
import com.valderel.android.modle.DBHelpModel;
import com.valderel.android.modle.HelpBean;
import com.valderel.android.modle.HelpDetailModel;
import com.valderel.android.modle.HelpSecondBean;
import com.valderel.android.modle.HostryModel;
import com.valderel.android.modle.HotSearchTishiComModel;
import com.valderel.android.modle.HotSearchTishiModel;
import com.valderel.android.modle.HotSearchTishiZHongComModel;
import com.valderel.android.modle.HotSearchTishiZHongModel;
import com.valderel.android.modle.HotSearchTishigModel;
import com.valderel.android.modle.InformationModel;
import com.valderel.android.modle.InstructionDetailModel;
import com.valderel.android.modle.InstructionListModel;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.modle.InviterRankModel;
import com.valderel.android.modle.InvitionModel;
import com.valderel.android.modle.InvitionRankModel;
import com.valderel.android.modle.MainFunctionModel;
import com.valderel.android.modle.MessageDetailModel;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.modle.NewDetailModel;
import com.valderel.android.modle.NewsCommentDetailBean;
import com.valderel.android.modle.NewsModel;
import com.valderel.android.modle.OnsearchTiBean;
import com.valderel.android.modle.PiontsForModel;
import com.valderel.android.modle.PqfMostViewModel;
import com.valderel.android.modle.PqfQpAggsVisualizationViewModel;
import com.valderel.android.modle.PqfVisualizationModel;
import com.valderel.android.modle.PqfYpFxAggsVisualizationModel;
import com.valderel.android.modle.PqfYpFxAggsVisualizationViewModel;
import com.valderel.android.modle.ScanPictureResultModel;
import com.valderel.android.modle.ScoreChangeLog;
import com.valderel.android.modle.SearchwordsModel;
import com.valderel.android.modle.SubscriBeTitle;
import com.valderel.android.modle.SubscribeModel;
import com.valderel.android.modle.SubscribeNewModel;
import com.valderel.android.modle.SubscribeStatusModel;
import com.valderel.android.modle.SysPushModel;
import com.valderel.android.modle.SystemMessageModel;
import com.valderel.android.modle.TerminalSearchModel;
import com.valderel.android.modle.TerminalYearModel;
import com.valderel.android.modle.TimeLinModel;
import com.valderel.android.modle.UpdateModel;
import com.valderel.android.modle.UploadInstructionFileModle;
import com.valderel.android.modle.UserMainFunctionModel;
import com.valderel.android.modle.VipIntroduceInfoModel;
import com.valderel.android.modle.WinDidDbDurgAnalyzeModel;
import com.valderel.android.modle.WinDidDbDurgAnalyzeMostNumModel;
import com.valderel.android.modle.WindidDbYpfxQiYeModel;
import com.valderel.android.modle.WindidDbYpfxfilterModel;
import com.valderel.android.modle.dlcg.DlcgAtcClassificationModel;
import com.valderel.android.modle.dlcg.DlcgBatchAnalysisNameModel;
import com.valderel.android.modle.dlcg.DlcgBatchAnalysisQiyeModel;
import com.valderel.android.modle.dlcg.DlcgBatchListModel;
import com.valderel.android.modle.dlcg.DlcgBatchTopModel;
import com.valderel.android.modle.dlcg.DlcgDosageFormDistributionModel;
import com.valderel.android.modle.dlcg.DlcgDrugDeclineRankingModel;
import com.valderel.android.modle.dlcg.DlcgEnterpriseSProvinceModel;
import com.valderel.android.modle.dlcg.DlcgFirstPiciSelectModel;
import com.valderel.android.modle.dlcg.DlcgFirstQiyeSelectModel;
import com.valderel.android.modle.dlcg.DlcgGuigeSelectModel;
import com.valderel.android.modle.dlcg.DlcgHighestDropModel;
import com.valderel.android.modle.dlcg.DlcgInputAnalyModel;
import com.valderel.android.modle.dlcg.DlcgLowestSelectedUnitPriceModel;
import com.valderel.android.modle.dlcg.DlcgMostEnterprisesModel;
import com.valderel.android.modle.dlcg.DlcgMostEnterprisesNameModel;
import com.valderel.android.modle.dlcg.DlcgNameZhongxuanJiageModel;
import com.valderel.android.modle.dlcg.DlcgNumberOfSelectedProductsInTheEnterpriseModel;
import com.valderel.android.modle.dlcg.DlcgQiyeZhongxuanJiageModel;
import com.valderel.android.modle.dlcg.DlcgShounianCaigouliangModel;
import com.valderel.android.modle.dlcg.DlcgShounianXiaoshoueZhexianModel;
import com.valderel.android.modle.dlcg.DlcgShounianXiaoshoueZhuzhuangModel;
import com.valderel.android.modle.dlcg.DlcgStreamSelectionListModel;
import com.valderel.android.ui.danbiao_databse.drugxiaoshou_keshihua.XiaoShouModel;
import com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua.ZhongBiaoKSHModel;
import com.valderel.android.ui.feedback.FeedBackModel;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.ui.new_core.news_search.NewSearchModel;
import com.valderel.android.ui.order_core.creat_order.CreateOrderModel;
import com.valderel.android.ui.order_core.creat_order.PayTypeModel;
import com.valderel.android.ui.order_core.invoice.InvoiceModel;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailModel;
import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeModel;
import com.valderel.android.ui.subscribe_core.subscribe_condition.SubscribeConditionModel;
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationModel;
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeDBListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Fields in an interface are implicitly public static final, and these are compile-time constants.
 * Callers therefore embed their values when compiled, and a change reaches only recompiled
 * callers. Retrofit checks each method's annotations when that method is first used, so a wrongly
 * combined annotation fails at that call rather than at startup.
 */
public interface ApiStores {


    /**
     * Held as the text "0" rather than an int, so code reading it must compare with equals, not
     * ==, against other strings.
     */
    String is_laws = "0";
    /**
     * Ends with a slash, so the document links below can append publicmsg/systemDocument directly.
     * Retrofit also refuses a base URL without a trailing slash.
     */
    String API_SERVER_Sec_URL = "https://appapi.medapp.example/";
    /**
     * Built at compile time as API_SERVER_Sec_URL plus publicmsg/systemDocument?id=3. The four
     * document constants share that path and differ only in the id (1 to 4), so another document
     * needs only another id.
     */
    String membershipAgreement = API_SERVER_Sec_URL+"publicmsg/systemDocument?id=3";//会员协议

    /**
     * A complete address that no method of this interface requests. It is opened as is, and its
     * only variable part is id=2 on the shared document path.
     */
    String userAgreement = API_SERVER_Sec_URL + "publicmsg/systemDocument?id=2";//用户协议

    /**
     * The query string is already part of the constant, so a caller adding a parameter must append
     * it with & rather than ?.
     */
    String privacyProtectionPolicy = API_SERVER_Sec_URL + "publicmsg/systemDocument?id=1";//隐私协议

    /**
     * Uses id=4 on the same document path as the three constants above it.
     */
    String sdkList = API_SERVER_Sec_URL + "publicmsg/systemDocument?id=4";//第三方SDK清单

    /**
     * A second host, separate from API_SERVER_Sec_URL. takePhoto_url builds on it, and its
     * trailing slash lets appended paths join without a doubled or missing separator.
     */
    String API_SERVER_SHARE_ADTransferPage_URL = "https://appbfs.medapp.example/";

    /**
     * Compile-time int constant; callers embed the literal, so changing it affects only code
     * compiled afterwards.
     */
    int site = 24;

    /**
     * Constant true, so an if statement testing it in a caller is decided at compile time and the
     * other branch is compiled out.
     */
    boolean isEncryption = true;

    /**
     * Concatenates smsy/detail/agreement onto API_SERVER_SHARE_ADTransferPage_URL, with no
     * separator added because that constant already ends in a slash.
     */
    String takePhoto_url = API_SERVER_SHARE_ADTransferPage_URL + "smsy/detail/agreement";

    /**
     * Carries its own host and its own query (tryout, ga_name, ga_source, type) rather than
     * building on API_SERVER_Sec_URL, so it is used exactly as written.
     */
    String pc_url = "https://vip.medapp.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1";//自己内部的VIP核心功能介绍


    /**
     * A complete page address on its own host with no trailing slash. It is not a base for
     * relative paths, and Retrofit would reject it as a base URL.
     */
    String API_SERVER_VcodePage = "https://vcode.medapp.example/vcodePage/mobile";

    /**
     * Points directly at a .jpg file, so whatever loads it receives an image rather than a page.
     */
    String wx_url = "http://zy.medapp.example/app/images/APPQRcode.jpg";//微信二维码分享地址

    /**
     * Shares the db host with API_SERVER_SHARE_DB_URL, but neither constant is derived from the
     * other, so a host change has to be made in both.
     */
    String urlClient = "https://db.medapp.example/reportcenter";

    /**
     * Path mobileapp/openApp on the same host as urlClient; as a full address it has no trailing
     * slash.
     */
    String API_SERVER_SHARE_DB_URL = "https://db.medapp.example/mobileapp/openApp";

    /**
     * A single script endpoint with no trailing slash. It can only serve as a complete address,
     * never as a Retrofit base.
     */
    String matomo_url = "https://mtmt.medapp.example/piwik.php";

    /**
     * Ends in a slash, so a relative page path can be appended directly to form a full address.
     */
    String API_SERVER_InstrucWeb = "http://zy.medapp.example/instruct/";

    /**
     * Follows pc_url's query layout (tryout, ga_source, ga_name) but sits on the qx host and has
     * no type parameter. Each of the two constants must be edited on its own.
     */
    String qx_pc_url = "https://qx.medapp.example/introducemobile?tryout=1&ga_source=APP&ga_name=APP_mobile";

    /**
     * No parameters. The raw JsonObject reply is read by key, so a renamed server field surfaces
     * only at run time. Without a leading slash the path resolves under the base URL's path.
     */
    @GET("Publicmsg/getAboutus")
    Observable<JsonObject> Aboutus();

    @POST("user/login")
    Observable<JsonObject> loadLogin(@Query("name") String name,
                                     @Query("pwd") String pwd,
                                     @Query("rgid") String Rgid,
                                     @Query("model") String model,
                                     @Query("first_installation") String firstInstallation,
                                     @Query("channel") String channel);

    /**
     * Carries the same model, first_installation and channel keys as loadLogin, thirdbindmobile,
     * thirdbindaccount, loadLoginThired and phoneLogin, so a change to that trio concerns all six.
     * Unlike loadLogin it sends no rgid.
     */
    @POST("user/register")
    Observable<JsonObject> loadRegist(@Query("mobile") String mobile,
                                      @Query("vcode") String vcode,
                                      @Query("pwd") String pwd,
                                      @Query("model") String model,
                                      @Query("first_installation") String firstInstallation,
                                      @Query("channel") String channel);

    /**
     * Takes no arguments and posts to user/gettime with an empty query. Whatever its name
     * suggests, it sends no mobile number, and Retrofit supplies an empty body for a POST that has
     * none.
     */
    @POST("user/gettime")
    Observable<JsonObject> loadPostmobilecode();

    /**
     * The reply is converted straight into CateGoryModel. A reply the converter cannot read
     * reaches the subscriber as onError rather than as a model.
     */
    @GET("news/getCategoryList")
    Observable<CateGoryModel> loadCategoryList();

    /**
     * The Cache-Control request header accepts a response up to 60 seconds old, and only a client
     * configured with an OkHttp cache acts on it. page and pageSize are Strings, so callers format
     * numbers themselves, and null omits either key.
     */
    @GET("news")
    @Headers("Cache-Control:public ,max-age=60")
    Observable<NewsModel> loadNewsList(@Query("cate_id") String cate_id,
                                       @Query("pageSize") String pageSize,
                                       @Query("page") String page);

    /**
     * Mirrors loadBindPostmobilecode with email in place of mobile. Both put a client value beside
     * the address in the query string of an otherwise empty POST.
     */
    @POST("member/postemail")
    Observable<JsonObject> loadBindPostemailecode(@Query("email") String email,
                                                  @Query("client") String client);

    /**
     * OnBindPhone takes the same mobile and client keys and adds vcode.
     */
    @POST("member/postpincode")
    Observable<JsonObject> loadBindPostmobilecode(@Query("mobile") String mobile,
                                                  @Query("client") String client);

    /**
     * Parses into BaseModel rather than JsonObject, unlike the two calls above it, so callers read
     * a typed model instead of looking up keys.
     */
    @POST("member/bindmobile")
    Observable<BaseModel> OnBindPhone(@Query("mobile") String mobile,
                                      @Query("client") String client,
                                      @Query("vcode") String vcode);

    /**
     * The leading slash makes the path resolve from the host root, discarding any path segment of
     * the base URL. The slash-less paths around it keep that segment.
     */
    @POST("/user/getuserRead")
    Observable<JsonObject> OnUserRead();

    /**
     * 校验验证码
     */
    @POST("user/onlycheckvcode")
    Observable<JsonObject> verifyCode(@Query("mobile") String mobile, @Query("vcode") String vcode, @Query("type") String type);

    /**
     * 捕获Crash崩溃日志
     */
    @POST("Handle/crashlog")
    Observable<JsonObject> uploadCrashInfo(
            @Query("data") String data
    );
    /**
     * 发信息给后台
     */
    @POST("user/upregid")
    Observable<JsonObject> updataid(@Query("rgid") String rgid);

    /**
     * 跟新 appsetting
     */
    @GET("appsetting")
    Observable<UpdateModel> onAppsetting();
    /**
     * vipIntroduceInfo 介绍信息
     */
    @GET("order/vipInfo")
    Observable<VipIntroduceInfoModel> vipIntroduceInfo();

    /**
     * 获取订单列表
     */
    @GET("order")
    Observable<OrderModel> getOrder(@Query("status") String state,
                                    @Query("page") int page);

    /**
     * 获取订单详情
     */
    @GET("order/orderInfo")
    Observable<OrderDetailModel> getOrderInfo(@Query("order_no") String orderNo);

    /**
     * 获取支付类型
     */
    @GET("order/paytype")
    Observable<PayTypeModel> getOrderPaytype();

    /**
     * 创建订单
     */
    @GET("order/createOrder")
    Observable<CreateOrderModel> onCreateOrder(@Query("goods_id") String goods_id,
                                               @Query("channel") String channel);

    /**
     * 获取支付信息
     */
    @GET("order/payInfo")
    Observable<OrderPayInfoModel> onPayInfo();

    /**
     * 华为支付校验订单
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("order/huaweiPay")
    Observable<JsonObject> onHuaweiVerificationOrder(@Body RequestBody body);

    /**
     * 主页，专栏，入米库等功能列表
     */
    @POST("applist/getquicknav")
    Observable<MainFunctionModel> onGetAppList();

    /**
     * 主页，专栏，入米库等功能列表
     */
    @POST("applist/getaddlist")
    Observable<UserMainFunctionModel> onGetAppUserList();


    /**
     * Marks an article by art_id, while the matching removal call OnCancelFavnews takes favid. The
     * two calls are keyed by different identifiers.
     */
    @POST("news/setFavnews")
    Observable<BaseModel> setFavnews(@Query("art_id") String art_id);

    /**
     * 取消数据库收藏
     */
    @POST("member/cancelFavdb")
    Observable<BaseModel> OnCancelFavdb(@Query("favid") String favid);

    /**
     * 取消新闻收藏
     */
    @POST("member/cancelFavnews")
    Observable<BaseModel> OnCancelFavnews(@Query("favid") String favid);


    /**
     *  更新收藏夹数据
     */
    @POST("applist/{action}")
    Observable<BaseModel> onFavdb(@Path("action") String action, @Query("dbname") String dbname);

    /**
     *  更新收藏夹数据
     */
    @POST("applist/addone")
    Observable<BaseModel> onAddOne(@Query("dbname") String dbname);

    /**
     *  更新收藏夹数据
     */
    @POST("applist/update")
    Observable<BaseModel> onUpDate(@Query("listid") String listid);

    /**
     *  更新收藏夹数据
     */
    @POST("applist/cancelone")
    Observable<BaseModel> onCancelFavdb(@Query("dbname") String dbname);




    /**
     * 获取反馈列表
     */
    @POST("member/getFeedback")
    Observable<FeedBackModel> OnFeedBack(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 发送反馈信息
     */
    @POST("member/sendFeedback")
    Observable<JsonObject> OnSendFeedback(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 发送反馈图片信息
     */
    @Multipart
    @POST("member/sendFeedbackimg")
    Observable<BaseModel> sendFeedbackimg(@Part List<MultipartBody.Part> imgs, @Part("fb_id") RequestBody fb_id);

    /**
     * 设置意见反馈已读
     */
    @POST("member/msgread")
    Observable<BaseModel> OnMsgRead();

    /**
     * 通过id获取相关的信息
     */
    @POST("member/dynamicmsg")
    Observable<SysPushModel> loadSysPushInfo(@Query("id") String id);

    /**
     * 用户修改密码使用
     */
    @POST("member/updatePwdCheckVcode")
    Observable<JsonObject> getUpdatePwd(@QueryMap Map<String, String> map);


    /**
     * 设置新闻接收消息已读
     */
    @POST("member/newsread")
    Observable<BaseModel> OnNewsRead();

    /**
     * 获取消息详情
     */
    @GET("member/messageDetail")
    Observable<MessageDetailModel> getMessageDetail(@Query("msgid") String msgid);

    /**
     * 获取消息详情
     */
    @GET("member/messageDetailSec")
    Observable<MessageDetailModel> getMessageDetailSec(@Query("msgid") String msgid);
    /**
     * 删除消息
     */
    @GET("member/messageDelete")
    Observable<BaseModel> messageDelete(@Query("msgid") String msgid);
    /**
     * 删除消息
     */
    @GET("member/newsDelete")
    Observable<BaseModel> newsDelete(@Query("cid") String cid);

    /**
     * 公共消息
     */
    @GET("member/getPublicMsg")
    Observable<SystemMessageModel> onPublicMsg(@Query("page") String page,
                                               @Query("pageSize") String pageSize);

    /**
     * 绑定email
     */
    @POST("member/bindemail")
    Observable<BaseModel> onBindEmail(@Query("email") String email,
                                      @Query("vcode") String vcode);

    /**
     * 修改密码
     */
    @GET("member/usersave")
    Observable<BaseModel> OnUserSave(@Query("pre_pwd") String pre_pwd,
                                     @Query("new_pwd") String new_pwd);

    /**
     * 获取收藏夹信息
     */
    @GET("member/getFavoritedb")
    Observable<SubscribeModel> onFavoritedb(@Query("page") String page,
                                            @Query("pageSize") String pageSize);

    /**
     * 获取新闻收藏夹信息
     */
    @GET("member/getFavoritenews")
    Observable<SubscribeNewModel> onFavoritenew(@Query("page") String page,
                                                @Query("pageSize") String pageSize);

    /**
     * 获取消息列表
     */
    @GET("member/getInformation")
    Observable<InformationModel> onInformation(@Query("page") String page,
                                               @Query("pageSize") String pageSize);

    /**
     * 获取积分信息
     */
    @GET("Scorev1")
    Observable<PiontsForModel> onScore();

    /**
     * 获取注册消息信息
     */
    @GET("zhuce/{id}")
    Observable<JsonObject> OnRead(@Path("id") String tag,
                                  @Query("msg_readid") String msg_readid);

    /**
     * 获取article的所有评论
     */
    @GET("news/getComment")
    Observable<CommentBean> getComment(@Query("aid") String aid,
                                       @Query("pageSize") String pageSize,
                                       @Query("page") String page);
    /**
     * 获取具体评论的评论
     */
    @GET("news/getCommentchild")
    Observable<CommentDatailBean> getCommentDetail(@Query("aid") String aid,
                                       @Query("comment_pid") String pid,
                                       @Query("pageSize") String pageSize,
                                       @Query("page") int page);

    /**
     * 获取我的评论
     */
    @GET("member/getCommentList")
    Observable<NewsCommentDetailBean> getCommentList(@Query("comment_pid") String comment_pid,
                                                     @Query("cid") String cid,
                                                     @Query("page") String page,
                                                     @Query("pageSize") String pageSize);



    /**
     * 评论文章
     */
    @GET("news/commentArticle")
    Observable<JsonObject> onCommentArticle(@Query("aid") String aid,
                                              @Query("content") String content);
    /**
     * 回复评论
     */
    @GET("news/commentArticle")
    Observable<JsonObject> onCommentuser(@Query("aid") String aid,
                                         @Query("comment_pid") String comment_pid,
                                            @Query("content") String content);

    /**
     * 点赞评论
     */
    @GET("news/praiseComment")
    Observable<JsonObject> onPraiseComment(@Query("accesstoken") String accesstoken,
                                            @Query("comment_pid") String comment_pid);

    /**
     * 点赞文章
     */
    @GET("news/praiseArticle")
    Observable<JsonObject> praiseArticle(@Query("aid") String aid);

    /**
     * 获取帮助详情
     */
    @GET("member/getHelplistDetail")
    Observable<HelpDetailModel> getHelplistDetail(@Query("art_id") String art_id);

    /**
     * 获取帮助二级列表
     */
    @GET("member/getHelplistchild")
    Observable<HelpSecondBean> getHelplistChild(@Query("art_cat_id") String art_cat_id);

    /**
     * 获取帮助二级列表
     */
    @GET("member/getHelplistchild")
    Observable<HelpDetailModel> getHelplistChild2(@Query("art_cat_id") String art_cat_id);

    /**
     * 获取数据库帮助
     */
    @GET("member/getDbHelp")
    Observable<DBHelpModel> getdbhelp();

    /**
     * 搜索输入提示
     */
    @GET("search/appinput")
    Observable<JsonObject> appinput();

    /**
     * 删除搜索历史
     */
    @GET("/search/delhistory")
    Observable<JsonObject> deltehistroy(@Query("type") String type);

    /**
     * 获取详情
     */
    @GET("/{href}/detail")
    Observable<JsonObject> duobiaodeitls(@Path("href") String href,
                                         @Query("id") String id,
                                         @Query("msg_readid") String msg_readid);

    /**
     * 在线主页热议搜索词
     */
    @POST("/search/apphot")
    Observable<ZhongHeSearchModel> hotsearch(@Query("type") String type);

    /**
     * 搜索输入提示
     */
    @POST("/search/appinput")
    Observable<HotSearchTishiModel> hotsearchtishi(@Query("type") String type,
                                                   @Query("content") String content);

    /**
     * 搜索历史记录
     */
    @GET("/search/apphistory")
    Observable<HostryModel> histroydata(@Query("type") String type);

    /**
     * 带量采购详情
     */
    @GET("/{href}/detail")
    Observable<JsonObject> dailiangcaigouDeitls(@Path("href") String href,
                                                @Query("name") String name,
                                                @Query("guige") String guige,
                                                @Query("baozhuanguige") String baozhuanguige,
                                                @Query("packaging") String packaging,
                                                @Query("feiyong") String feiyong,
                                                @Query("shengchanqiye") String shengchanqiye,
                                                @Query("type") String type);
    /**
     * 获取详情
     */
    @GET("/{id}/jkdetail")
    Observable<JsonObject> duobiaodeitls02(@Path("id") String id,
                                         @Query("id") String exid,
                                         @Query("msg_readid") String msg_readid);

    /**
     * The whole address comes from url: a relative value resolves against the base URL, and an
     * absolute one replaces it. With encoded = true the map values are sent without further
     * percent-encoding, so callers must encode spaces, & or non-ASCII text themselves. Retrofit
     * throws for a null map, key or value.
     */
    @GET
    Observable<JsonObject> instrument(@Url String url,
                                    @QueryMap(encoded = true) Map<String, String> params);

    /**
     * 添加订阅条件
     */
    @GET("/rss/addwhere")
    Observable<BaseModel> addwhere(@QueryMap(encoded = true) HashMap<String,String> params);

    /**
     * 获取详情
     */
    @GET("/{id}/{id02}")
    Observable<JsonObject> instrumentdeitls(@Path("id") String id,
                                            @Path("id02") String id02,
                                            @Query("msg_readid") String msg_readid);

    /**
     * Overload without msg_readid. Both forms fill the two path segments from id and id02, so the
     * route is entirely caller-chosen. Path values are percent-encoded, so a / inside id becomes
     * %2F rather than an extra segment.
     */
    @GET("/{id}/{id02}")
    Observable<JsonObject> instrumentdeitls(@Path("id") String id,
                                            @Path("id02") String id02);


    @GET
    Observable<JsonObject> OnRegistDataBase(@Url String url,
                                            @QueryMap(encoded = true) Map<String, String> params);

    /**
     * Declared with HashMap rather than Map, so a caller holding another Map type must copy it
     * into a HashMap. Otherwise it builds the request like OnRegistDataBase.
     */
    @GET
    Observable<JsonObject> ondataduobiao(@Url String url,
                                         @QueryMap(encoded = true) HashMap<String, String> params);


    /**
     * Builds /{id}/outdata from the host root, with id encoded as a single segment. The query map
     * is sent pre-encoded, and the reply parses into BaseModel rather than a streamed body.
     */
    @GET("/{id}/outdata")
    Observable<BaseModel> onport(@Path("id") String id,
                                            @QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * 输入提示
     */
    @GET("/{id}/input")
    Observable<OnsearchTiBean> onsearchtishi(@Path("id") String id,
                                             @QueryMap(encoded = true) HashMap<String, String> params);



    /**
     * 获取订阅分类
     */
    @Deprecated
    @GET("rss/wherecat")
    Observable<SubscriBeTitle> onsubscribe();

    /**
     * 订阅数据
     */
    @GET("rss/where")
    Observable<SubscribeConditionModel> onLoadRssWhere(@Query("dbname") String dbname,
                                                       @Query("keywords") String keywords);

    /**
     * 获取订阅列表
     */
    @GET("/rss")
    Observable<SubscribeStatusModel> onLoadRss(@Query("dbname") String dbname,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize);

    /**
     * 根据id删除订阅信息
     */
    @GET("rss/delrsswhere")
    Observable<BaseModel> onLoadDelRssWhere(@Query("id") String id);

    /**
     * 获取订阅所需要的条件
     */
    @GET("rss/where")
    Observable<SubscribeConditionModel> onLoadWhere(@Query("dbname") String dbname,
                                                    @Query("page") int page,
                                                    @Query("pageSize") String pageSize);

    /**
     * 获取注册订阅列表
     */
    @GET("rss/zhuce")
    Observable<SubscribeStatusModel> onLoadZhuce(@Query("id") String id,
                                                 @Query("page") int page,
                                                 @Query("pageSize") String pageSize);

    /**
     * 提交订阅
     */
    @GET("rss/zhuceinput")
    Observable<SubscribeConfirmationModel> OnZhuCeInput(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * 获取可订阅的数据库列表
     */
    @POST("rss/dblist")
    Observable<SubscribeDBListModel> getSubscribeDBList(@Query("has_area") String has_area);

    /**
     * 临床试验时间线
     */
    @GET("linchuangshiyan/timeline")
    Observable<TimeLinModel> timeline(@Query("shoulihao") String shoulihao);

    /**
     * 获取订阅收理的结果
     */
    @GET("rss/zhuceshouli")
    Observable<ResgistShuoLiChangeModel> onLoadZhuCeShouLi(@Query("id") String id,
                                                           @Query("msg_readid") String msg_readid);

    /**
     * 获取搜索词的结果
     */
    @GET("search/app")
    Observable<ComperhensiveModel> onSearchComprehensiveWords(
            @Query("type") String type,
            @Query("content") String content,
            @Query("source") String source);


    /**
     * 获取terminal 类型搜索词的结果
     */
    @GET("terminal/searchall")
    Observable<TerminalSearchModel> onTerminalSearch(
            @Query("type") String type,
            @Query("content") String content,
            @Query("source") String source);

    /**
     * 获取terminal年份
     */
    @GET("terminal/years")
    Observable<TerminalYearModel> terminalYears(@QueryMap(encoded = true) HashMap<String,String> params);
    /**
     * 获取terminal年份
     */
    @GET("terminal/years")
    Observable<TerminalYearModel> terminalDeatilYears(@Query("drug_name_eq") String drug_name_eq);

    /**
     * 获取terminal分析列表
     */
    @GET("terminal/analyList")
    Observable<JsonObject> getTerminalAnalyList(@QueryMap(encoded = true) HashMap<String,String> params);


    /**
     * 获取terminal详情
     */
    @GET("terminal/details")
    Observable<JsonObject> getTerminalDetail(
            @Query("action") String action,
            @Query("drug_name_eq") String drug_name_eq,
            @Query("standard_ent_name_eq") String standard_ent_name_eq,
            @Query("analy_year") String analy_year);

    /**
     * accesstoken travels in the query; a null token drops the key, so the request then goes to
     * user/logout with no query at all.
     */
    @GET("user/logout")
    Observable<BaseModel> setLinginOut(@Query("accesstoken") String accesstoken);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("news/setScanAds")
    Observable<BaseModel> setScanAds(@Body RequestBody route);

    /**
     * A POST with neither parameters nor body; Retrofit sends an empty request body for it.
     */
    @POST("news/getAdList")
    Observable<ADModel> getAdList();

    /**
     * Parameterless GET under user/; the JsonObject reply is read by key.
     */
    @GET("user/getposition")
    Observable<JsonObject> onPosition();

    /**
     * 第三方登录绑定手机
     */

    @POST("user/thirdbindmobile")
    Observable<JsonObject> thirdbindmobile(@Query("mobile") String mobile,
                                           @Query("vcode") String vcode,
                                           @Query("openid") String openid,
                                           @Query("type") String type,
                                           @Query("rgid") String rgid,
                                           @Query("model") String model,
                                           @Query("first_installation") String firstInstallation,
                                           @Query("channel") String channel);


    /**
     * 第三方登录绑定账号
     */
    @POST("user/thirdbindaccount")
    Observable<JsonObject> thirdbindaccount(@Query("name") String name,
                                            @Query("pwd") String pwd,
                                            @Query("mobile") String mobile,
                                            @Query("vcode") String vcode,
                                            @Query("openid") String openid,
                                            @Query("type") String type,
                                            @Query("rgid") String rgid,
                                            @Query("model") String model,
                                            @Query("first_installation") String firstInstallation,
                                            @Query("channel") String channel);


    /**
     * 第三方登录
     */

    @POST("user/thirdtopage")
    Observable<JsonObject> loadLoginThired(@Query("openid") String id,
                                           @Query("type") String type,
                                           @Query("rgid") String Rgid,
                                           @Query("model") String model,
                                           @Query("first_installation") String firstInstallation,
                                           @Query("channel") String channel);

    /**
     * 手机验证码登录
     */

    @POST("user/phonelogin")
    Observable<JsonObject> phoneLogin(@Query("mobile") String mobile,
                                      @Query("vcode") String vcode,
                                      @Query("rgid") String Rgid,
                                      @Query("model") String model,
                                      @Query("first_installation") String firstInstallation,
                                      @Query("channel") String channel);
    /**
     * 忘记密码
     */

    @POST("user/forgetpwd")
    Observable<BaseModel> loadForgetPwd(@Query("mobile") String mobile,
                                        @Query("email") String email,
                                        @Query("vcode") String vcode,
                                        @Query("newpwd") String newpwd,
                                        @Query("mode") int mode);

    /**
     * Parameterless GET, so every call requests the same URL and parses the reply into BaseModel.
     */
    @GET("member/pushVipOut")
    Observable<BaseModel> getvipisnot();
    /**
     * 用户中心更新用户基本信息接口
     */
    @GET("member/usersave")
    Observable<UserInfoModel> onUserSave(@QueryMap(encoded = true) HashMap<String,String> params);


    /**
     * 用户中心更新用户基本信息接口
     */
    @Multipart
    @POST("member/usersave")
    Observable<UserInfoModel> onUserSave(
            @Part MultipartBody.Part part
    );

    /**
     * 不再提醒
     */
    @GET("member/noLongerRemind")
    Observable<JsonObject> noLongerRemind();

    /**
     *获取在线用户中心
     */
    @GET("member")
    Observable<UserInfoModel> onMember();
    /**
     *获取在线用户中心
     */
    @GET("member")
    Observable<UserInfoModel> onMember(
            @Query("accesstoken") String accesstoken
    );

    /**
     * 在线申请VIP
     */
    @GET("viptrial")
    Observable<JsonObject> onVipTrial();

    /**
     * 在线申请VIP
     */
    @GET("viptrial/save")
    Observable<BaseModel> save(@QueryMap(encoded = true)Map<String, String> params);

    /**
     * Typed overload of save with nine named query keys in place of a map. These values are
     * encoded by Retrofit, whereas the map overload uses encoded = true and expects pre-encoded
     * values. Key names such as lacation are sent exactly as spelled.
     */
    @GET("viptrial/save")
    Observable<BaseModel> save(@Query("name") String name, @Query("surname") String surname,
                               @Query("lacation") String lacation, @Query("company") String company,
                               @Query("department") String department, @Query("position") String position,
                               @Query("mobile") String mobile, @Query("email") String email,
                               @Query("viptype") String viptype);

    /**
     *获取二级分类
     */
    @GET("{id}/secondoption")
    Observable<JsonObject> onSecondOption(@Path("id") String id, @QueryMap(encoded = true)HashMap<String,String> params);


    /**
     *获取二级分类
     */
    @GET("pqf/secondoption")
    Observable<JsonObject> onSecondOption( @QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *获取二级分类
     */
    @GET("yaopinzhongbiao/secondoption")
    Observable<JsonObject> onSecondOptionWinDid(  @QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *获取二级分类
     */
    @GET("zhuce/secondoption")
    Observable<JsonObject> onSecondOptionZhuce(  @QueryMap(encoded = true)HashMap<String,String> params);




    /**
     *获取二级分类
     */
    @GET("ypxs/secondoption")
    Observable<JsonObject> onXiaoSecondOption( @QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *获取二级分类
     */
    @GET("linchuangshiyan/secondoption")
    Observable<JsonObject> onSecondClinicOption(@QueryMap(encoded = true) HashMap<String, String> params);


    /**
     *获取折线图数据
     */
    @GET("yaopinzhongbiao/ypfxqiyetime")
    Observable<JsonObject> onYpfxQiYetime(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *获取年度申办企业
     */
    @GET("yaopinzhongbiao/ypfxqiye")
    Observable<JsonObject> onYpfxCom(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *获取区域图数据
     */
    @GET("yaopinzhongbiao/ypfxarea")
    Observable<JsonObject> onYpfxArea(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     * Shares the encoded-map shape of the yaopinzhongbiao ypfx calls around it and returns raw
     * JsonObject, so the keys callers read are not checked at compile time.
     */
    @GET("yaopinzhongbiao/ypfxfirst")
    Observable<JsonObject> onYpfxFirst(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *查询折线图数据
     */
    @GET("yaopinzhongbiao/ypfxtime")
    Observable<JsonObject> onYpfxTime(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     * Differs from onYpfxQiYetime and onYpfxCom only in the last path segment. The same rule
     * holds: map values must already be percent-encoded.
     */
    @GET("yaopinzhongbiao/ypfxqiyepz")
    Observable<JsonObject> onYpfxQiYepz(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *药品输入提示
     */
    @GET("yaopinzhongbiao/inputyp")
    Observable<HotSearchTishiZHongModel> onAppInput(@Query("name") String name);

    /**
     *企业输入提示
     */
    @GET("pqf/input")
    Observable<HotSearchTishiComModel> onAppAnalyInputRight(@Query("qiye") String name);


     /**
     *企业输入提示
     */
    @GET("yaopinzhongbiao/inputqy")
    Observable<HotSearchTishiZHongComModel> onAppInputCom(@Query("name") String name);

     /**
     *药品输入提示
     */
    @GET("pqf/input")
    Observable<HotSearchTishigModel> onAppAnalylyInputCenter(@Query("name") String name);


    /**
     * Takes a single name instead of a map. Retrofit encodes it, so names with spaces or Chinese
     * characters can be passed as is, unlike the encoded maps nearby.
     */
    @GET("yaopinzhongbiao/ypfxqiyehot")
    Observable<JsonObject> onYpfxQiYeHot(@Query("name") String name);

    /**
     *获取排行榜
     */
    @GET("yaopinzhongbiao/ypfxQiyeFx")
    Observable<WindidDbYpfxQiYeModel> onYpfxQiYefx(@Query("name") String name,@Query("searchname_zh") String searchname_zh);

    /**
     *获取报值
     */
    @GET("Yaopinzhongbiao/ypfxfilter")
    Observable<WindidDbYpfxfilterModel> onYpfxbz(@Query("name") String name);

    /**
     *去搜索
     */
    @GET("yaopinzhongbiao/ypfxfilter")
    Observable<WindidDbYpfxfilterModel> onYpfxfilter(@Query("name") String name);

    /**
     *获取底部统计数据
     */
    @GET("yaopinzhongbiao/ypfxtj")
    Observable<WinDidDbDurgAnalyzeModel> onYpfxtj(@Query("name") String name,@Query("searchname_zh") String searchname_zh);

    /**
     *中标最多数量
     */
    @GET("yaopinzhongbiao/mostnum")
    Observable<WinDidDbDurgAnalyzeMostNumModel> mostnum(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     *中标统计聚合
     */
    @POST("yaopinzhongbiao/aggs")
    Observable<JsonObject> aggskeshihua(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     *中标可视化
     */
    @POST("yaopinzhongbiao/aggsview")
    Observable<ZhongBiaoKSHModel> zhongbiaokeshihua(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     *销售可视化
     */
    @POST("ypxs/visualization")
    Observable<XiaoShouModel> xiaoshoushihua(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     *注册可视化
     */
    @POST("zhuce/visualization")
    Observable<JsonObject> zhucekeshihua(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * Parses into the same PqfYpFxAggsVisualizationModel as onPqfYpFxAggsVisualization but sends
     * qiye rather than name, so one model class must accept both replies.
     */
    @GET("pqf/qyfxoption")
    Observable<PqfYpFxAggsVisualizationModel> onPqfQyAggsVisualization(@Query("qiye") String qiye,
                                                                        @Query("searchname_zh") String searchname_zh);

    /**
     * Counterpart of onPqfQyAggsVisualization keyed by name on pqf/ypfxoption. Both also send
     * searchname_zh.
     */
    @GET("pqf/ypfxoption")
    Observable<PqfYpFxAggsVisualizationModel> onPqfYpFxAggsVisualization(@Query("name") String name,
                                                                        @Query("searchname_zh") String searchname_zh);

    /**
     * Same request shape as OnRegistDataBase; the url argument alone decides which endpoint is
     * reached.
     */
    @GET
    Observable<JsonObject> OnCompanyRegistDataBase(@Url String url,
                                                  @QueryMap(encoded = true) Map<String, String> params);

    /**
     * Builds its request like OnCompanyRegistDataBase. Only the url and map a caller passes
     * distinguish the requests.
     */
    @GET
    Observable<JsonObject> OnNameRegistDataBase(@Url String url,
                                          @QueryMap(encoded = true) Map<String, String> params);


    /**
     *本品【疗法】可视化统计分析
     */
    @GET("pqf/visualization")
    Observable<PqfVisualizationModel> onPqfVisualization(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *可视化统计分析
     */
    @GET("pqf/ypfxview")
    Observable<PqfYpFxAggsVisualizationViewModel> onPqfYpFxAggsViewVisualization(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *可视化统计分析
     */
    @GET("pqf/qyfxview")
    Observable<PqfQpAggsVisualizationViewModel> onPqfQpAggsViewVisualization(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     *最多浏览
     */
    @GET("pqf/mostview")
    Observable<PqfMostViewModel> onPqfMostView(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     *可视化统计分析
     */
    @GET("linchuangshiyan/visualization")
    Observable<JsonObject> onClincTrialVisualization(@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     * 获取会员等级
     */
    @GET("/member/membergrade")
    Observable<JsonObject> ongetvip();

    /**
     * 注销状态检查
     */
    @GET("/Userlogout/check")
    Observable<JsonObject> logoutState();

    /**
     * 注销账号
     */
    @GET("/Userlogout/add")
    Observable<BaseModel> logout(@Query("vcode") String vcode,
                                         @Query("logout_reason") String logout_reason);

    /**
     * 获取单个数据库导航
     */
    @GET("/config/getonenav")
    Observable<NavDBModel> datbasesearch(@Query("dbname") String dbname);

    /**
     * 数据库配置
     */
    @GET("config/view")
    Observable<JsonObject> configView(@Query("dbname") String dbname);

    /**
     * 下载文件
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * 获取头像
     */
    @GET
    Observable<JsonObject> profilePicture(@Url String url);

    /**
     * 本品截图扫码获取药品名
     */
    @Multipart
    @POST("identify/identify")
    Observable<ScanPictureResultModel> upDrugPicture(
            @Part MultipartBody.Part part
    );

    /**
     * Takes the same dbname as configView (config/view) and datbasesearch (/config/getonenav), but
     * only datbasesearch resolves from the host root.
     */
    @GET("config/search")
    Observable<JsonObject> OnSearchDB(@Query("dbname") String dbname);
    /**
     * 上传广告id
     */
    @GET("member/clickAds")
    Observable<JsonObject> upadid(@Query("adid") int adid);

    /**
     * The Java parameter is named adid but is sent under the query key id; only the key reaches
     * the server.
     */
    @GET("member/userchange")
    Observable<JsonObject> tongzhivip(@Query("id") String adid);

    /**
     * Mixes a path segment after report/ with an encoded query map. Retrofit encodes the path
     * value but not the map values, so only the map needs manual encoding.
     */
    @GET("report/{id}")
    Observable<JsonObject> getyaowudata(@Path("id") String id,@QueryMap(encoded = true)HashMap<String,String> params);

    /**
     * 规格说明
     */
    @GET("ndc/guigeshuoming")
    Observable<JsonObject> guigeshuoming(@Query("productndc") String productndc);

    /**
     * 给主页的导航页赋值
     */
    @GET("config/getNav")
    Observable<NavDBModel> getNav();

    /**
     * 获取帮助页信息
     */
    @GET("member/getHelplist")
    Observable<HelpBean> getHelplist();

    /**
     * 邀请总排行
     */
    @GET("Scorev1/getInvitertotal")
    Observable<InviterRankModel> getInviterTotal();

    /**
     * 邀请月排行
     */
    @GET("Scorev1/getInvitermonth")
    Observable<InviterRankModel> onInviterMonth();

    /**
     * 邀请列表
     */
    @GET("scorev1/getInviter")
    Observable<InvitionModel> onInviter(@Query("page") String page,
                                        @Query("pageSize") String pageSize);

    /**
     * 注册时间线
     */
    @GET("zhuce/timeline")
    Observable<JsonObject> OnTimeLine(@Query("id") String id);
    /**
     * 分享积分
     */
    @POST("Scorev1/setSharescore")
    Observable<BaseModel> setSharescore(@Query("motion") String motion);

    /**
     * shou qian dao
     */
    @GET("scorev1/setSignin")
    Observable<JsonObject> setSignin();

    /**
     * Parameterless GET under user/, returning raw JsonObject.
     */
    @GET("user/brand")
    Observable<JsonObject> onBrand();

    /**
     * Uses lower-case scorev1 while several neighbours use Scorev1. Paths are sent with the letter
     * case exactly as written.
     */
    @GET("scorev1/actionTime")
    Observable<JsonObject> actionTime();
    /**
     * 积分列表
     */
    @GET("Scorev1/getScoreList")
    Observable<IntegralListModel> getScoreList(@Query("page") int page,
                                               @Query("pageSize") String pageSize);
    /**
     * 积分规则
     */
    @GET("scorev1/getScoreUseList")
    Observable<InternalModel> getScoreUseList();

    /**
     * 兑换积分
     */
    @GET("Scorev1/exchangeScore")
    Observable<JsonObject> exchangeScore(@Query("num") int num,
                                         @Query("motion") String motion);

    /**
     * 积分变动记录
     */
    @GET("scorev1/getScoreChangeLog")
    Observable<ScoreChangeLog> getScoreChangeLog(@Query("page") int page,
                                                 @Query("pageSize") String pageSize);
    /**
     * inviterPercentage
     */
    @GET("scorev1/inviterPercentage")
    Observable<InvitionRankModel> inviterPercentage();

    @GET("dailiangcaigounew/guigeSelect")
    Observable<DlcgGuigeSelectModel> getGuigeSelect(@Query("guifanname") String guifanname);


    /**
     * Same endpoint and model as getFirstPiciSelect, but keyed by guifanqiyezhongbiao instead of
     * guifanname plus guifanguige. The two differ only in which query keys are sent.
     */
    @GET("dailiangcaigounew/firstPiciSelect")
    Observable<DlcgFirstPiciSelectModel> getqyFirstPiciSelect(@Query("guifanqiyezhongbiao") String guifanqiyezhongbiao);

    /**
     * Reaches the same inputAnaly endpoint as getInputAnaly, sending guifanqiyezhongbiao where
     * that one sends guifanname; both return DlcgInputAnalyModel.
     */
    @GET("dailiangcaigounew/inputAnaly")
    Observable<DlcgInputAnalyModel> getqyInputAnaly(@Query("guifanqiyezhongbiao") String guifanqiyezhongbiao);

    /**
     * Takes the same guifanname and guifanguige pair as getFirstPiciSelect and
     * getQiyeZhongxuanJiage. A null guifanguige drops that key and sends only the name.
     */
    @GET("dailiangcaigounew/firstQiyeSelect")
    Observable<DlcgFirstQiyeSelectModel> getFirstQiyeSelect(@Query("guifanname") String guifanname,
                                                            @Query("guifanguige") String guifanguige);

    /**
     * Sends guifanname and guifanguige to firstPiciSelect; compare getqyFirstPiciSelect, which
     * hits the same path with another key.
     */
    @GET("dailiangcaigounew/firstPiciSelect")
    Observable<DlcgFirstPiciSelectModel> getFirstPiciSelect(@Query("guifanname") String guifanname,
                                                            @Query("guifanguige") String guifanguige);

    /**
     * type is the only query value; as a String it is sent as given and left out when null.
     */
    @GET("dailiangcaigounew/lowestSelectedUnitPrice")
    Observable<DlcgLowestSelectedUnitPriceModel> getLowestSelectedUnitPrice(@Query("type") String type);

    /**
     * Same single type parameter as getLowestSelectedUnitPrice, on the highestDrop path.
     */
    @GET("dailiangcaigounew/highestDrop")
    Observable<DlcgHighestDropModel> getHighestDrop(@Query("type") String type);

    /**
     * No parameters; each call requests the same URL.
     */
    @GET("dailiangcaigounew/mostEnterprises")
    Observable<DlcgMostEnterprisesModel> getMostEnterprises();

    /**
     * Parameterless like getMostEnterprises, on the mostEnterprisesName path, but parsed into its
     * own model.
     */
    @GET("dailiangcaigounew/mostEnterprisesName")
    Observable<DlcgMostEnterprisesNameModel> getMostEnterprisesName();

    /**
     * 集中带量批次队列
     */
    @GET("dailiangcaigounew/stream_selection_list")
    Observable<DlcgStreamSelectionListModel> getStreamSelectionList(@Query("type") String type);

    /**
     * 集中带量中选企业
     */
    @GET("dailiangcaigounew/enterpriseSProvince")
    Observable<DlcgEnterpriseSProvinceModel> getEnterpriseSProvince(@Query("type") String type);

    /**
     * 集中带量药品各剂型分布
     */
    @GET("dailiangcaigounew/dosageFormDistribution")
    Observable<DlcgDosageFormDistributionModel> getDosageFormDistribution(@Query("type") String type);

    /**
     * 集中带量药品降幅排名
     */
    @GET("dailiangcaigounew/drugDeclineRanking")
    Observable<DlcgDrugDeclineRankingModel> getDrugDeclineRanking(@Query("type") String type);

    /**
     * 集中带量企业中选药品个数
     */
    @GET("dailiangcaigounew/numberOfSelectedProductsInTheEnterprise")
    Observable<DlcgNumberOfSelectedProductsInTheEnterpriseModel> getNumberOfSelectedProductsInTheEnterprise(@Query("type") String type);

    /**
     * 集中带量批次次（前十）
     */
    @GET("dailiangcaigounew/batchAnalysis")
    Observable<DlcgBatchTopModel> getTopBatchAnalysis(@Query("type") String type);

    /**
     * 集中带量药品名称首年采购量
     */
    @GET("dailiangcaigounew/shounianCaigouliang")
    Observable<DlcgShounianCaigouliangModel> getShounianCaigouliang(@Query("guifanname") String guifanname,
                                                                    @Query("guifanguige") String guifanguige,
                                                                    @Query("type") String type,
                                                                    @Query("guifanqiyezhongbiao") String guifanqiyezhongbiao);

    /**
     * 集中带量药品名称首年销售额-折线
     */
    @GET("dailiangcaigounew/shounianXiaoshoueZhexian")
    Observable<DlcgShounianXiaoshoueZhexianModel> getShounianXiaoshoueZhexian(@Query("guifanqiyezhongbiao") String guifanqiyezhongbiao);

    /**
     * 集中带量药品名称首年销售额-柱状
     */
    @GET("dailiangcaigounew/shounianXiaoshoueZhuzhuang")
    Observable<DlcgShounianXiaoshoueZhuzhuangModel> getShounianXiaoshoueZhuzhuang(@Query("guifanqiyezhongbiao") String guifanqiyezhongbiao,
                                                                                  @Query("type") String type);

    /**
     * 集中带量药品名称中选价格
     */
    @GET("dailiangcaigounew/nameZhongxuanJiage")
    Observable<DlcgNameZhongxuanJiageModel> getNameZhongxuanJiage(@Query("guifanqiyezhongbiao") String guifanqiyezhongbiao);

    /**
     * BatchAnalysisList is capitalised in the path while batchAnalysis, batchAnalysisName and
     * batchAnalysisQiye are not. The path is sent with the case as written.
     */
    @GET("dailiangcaigounew/BatchAnalysisList")
    Observable<DlcgBatchListModel> getBatchAnalysisList();

    /**
     * Filtered only by type, like most of the single-parameter calls in this group.
     */
    @GET("dailiangcaigounew/atcClassification")
    Observable<DlcgAtcClassificationModel> getAtcClassification(@Query("type") String type);

    /**
     * Keyed by guifanname alone on batchAnalysisName.
     */
    @GET("dailiangcaigounew/batchAnalysisName")
    Observable<DlcgBatchAnalysisNameModel> getBatchAnalysisName(@Query("guifanname") String guifanname);

    /**
     * Sends the guifanname and guifanguige pair and parses into DlcgQiyeZhongxuanJiageModel.
     */
    @GET("dailiangcaigounew/qiyeZhongxuanJiage")
    Observable<DlcgQiyeZhongxuanJiageModel> getQiyeZhongxuanJiage(@Query("guifanname") String guifanname,
                                                                  @Query("guifanguige") String guifanguige);

    /**
     * Keyed by guifanqiyezhongbiao, the same key several other dailiangcaigounew calls use for the
     * enterprise-side variant.
     */
    @GET("dailiangcaigounew/batchAnalysisQiye")
    Observable<DlcgBatchAnalysisQiyeModel> getBatchAnalysisQiye(@Query("guifanqiyezhongbiao") String guifanqiyezhongbiao);

    /**
     * Name-keyed form of inputAnaly; getqyInputAnaly reaches the same path with
     * guifanqiyezhongbiao.
     */
    @GET("dailiangcaigounew/inputAnaly")
    Observable<DlcgInputAnalyModel> getInputAnaly(@Query("guifanname") String guifanname);

    /**
     * 获取新闻主页搜索数据
     */
    @GET("news")
    Observable<SearchwordsModel> geSearchWords(@QueryMap(encoded = true) HashMap<String, String> params);


    /**
     * 获取新闻搜索信息
     */
    @GET("news/getHotsearchLists")
    Observable<NewSearchModel> getHotsearchLists();

    /**
     * 获取新闻详情
     */
    @GET("news/getDetail")
    Observable<NewDetailModel> getDetail(@Query("aid") String aid);

    // The forms the older screens call (ui.news_detail, ui.subscribe_condition, ui.subscribe_status).
    @GET("news/getDetail")
    Observable<NewDetailModel> getDetail(@Query("limits") String limits, @Query("aid") String aid);

    /**
     * Parameterless overload of rss/where. The fuller forms send dbname with keywords, or dbname
     * with page and pageSize, while this one sends no query.
     */
    @GET("rss/where")
    Observable<SubscribeConditionModel> onLoadWhere();

    /**
     * Overload sending only id. The three-argument form adds page, which as an int is always sent,
     * and pageSize.
     */
    @GET("rss/zhuce")
    Observable<SubscribeStatusModel> onLoadZhuce(@Query("id") String id);

    /**
     * Root-relative /rss with no query. The overload above sends dbname plus page and pageSize,
     * and because those two are ints they can never be omitted there.
     */
    @GET("/rss")
    Observable<SubscribeStatusModel> onLoadRss();

    /**
     * 获取弹窗信息
     */
    @GET("news/getdialog")
    Observable<JsonObject> onDialog();

    /**
     * 请求微信支付参数
     */
    @GET("order/wxTopay")
    Observable<JsonObject> wxTopay(@Query("order_no") String id, @Query("pay_type") String pay_type);

    /**
     * 获取说明书详情
     */
    @GET("upload_instruction/detail")
    Observable<InstructionDetailModel> getInstructionDetail(@Query("id") int id);

    /**
     * 获取说明书列表
     */
    @GET("upload_instruction/index")
    Observable<InstructionListModel> getInstructionList(@Query("type") String type,
                                                        @Query("page") int page,
                                                        @Query("pageSize") int pageSize);



    /**
     * 上传说明书文件
     */
    @Multipart
    @POST("upload_instruction/upload")
    Observable<UploadInstructionFileModle> uploadFiles(@Query("type") String type,
                                                       @Part List<MultipartBody.Part> parts);

    /**
     * 添加说明书
     */
    @POST("upload_instruction/add")
    Observable<BaseModel> addInstruction(@Query("product_name") String product_name,
                                         @Query("common_name") String common_name,
                                         @Query("company_name") String company_name,
                                         @Query("approval_num") String approval_num,
                                         @Query("approval_date") String approval_date,
                                         @Query("modified_date") String modified_date,
                                         @Query("file_path") String file_path,
                                         @Query("image_path") String image_path);

    /**
     * 编辑说明书
     */
    @POST("upload_instruction/edit")
    Observable<BaseModel> editInstruction(@Query("id") int id,
                                         @Query("product_name") String product_name,
                                         @Query("common_name") String common_name,
                                         @Query("company_name") String company_name,
                                         @Query("approval_num") String approval_num,
                                         @Query("approval_date") String approval_date,
                                         @Query("modified_date") String modified_date,
                                         @Query("file_path") String file_path,
                                         @Query("image_path") String image_path);

    /**
     * 获取发票信息
     */
    @GET("order/invoiceInfo")
    Observable<InvoiceModel> invoiceInfo(@Query("order_no") String orderNo);

    /**
     * 添加发票
     */
    @GET("order/addInvoice")
    Observable<BaseModel> addInvoice(@Query("order_no") String order_no,
                                         @Query("invoice_type") String invoice_type,
                                         @Query("is_paper") String is_paper,
                                         @Query("name") String name,
                                         @Query("number") String number,
                                         @Query("real_name") String real_name,
                                         @Query("mobile") String mobile,
                                         @Query("email") String email,
                                         @Query("address") String address,
                                         @Query("bank") String bank,
                                         @Query("company_bank") String company_bank,
                                         @Query("company_address") String company_address,
                                         @Query("company_tel") String company_tel);

    /**
     * 取消订单
     */
    @GET("order/orderCancel")
    Observable<BaseModel> orderCancel(@Query("order_no") String orderNo);

    /**
     * 对账
     */
    @GET("order/reconciliation")
    Observable<BaseModel> reconciliation(@Query("order_no") String orderNo);

    /**
     * 删除订单
     */
    @GET("order/delOrder")
    Observable<BaseModel> delOrder(@Query("order_no") String orderNo);

    /**
     * 设置特别推送开关
     */
    @GET("/user/setspecialpushswitch")
    Observable<BaseModel> setSpecialPushSwitch(@Query("special_push_switch") int specialPushSwitch);

    /**
     * 中标数据库列表 (older tender screens)
     */
    @GET("zhongbiao/list")
    Observable<JsonObject> OnTenderDB(@QueryMap HashMap<String, String> params);

    /**
     * 中标数据库详情 (older tender screens)
     */
    @GET("zhongbiao/detail")
    Observable<JsonObject> OnTenderDBDetail(@Query("id") String id);

    /**
     * 数据库配置 (older name of configView)
     */
    @GET("config/view")
    Observable<JsonObject> instrument02(@Query("dbname") String dbname);

    /**
     * 导出：用户的邮箱 (RegistDBOutFilePresenter)
     */
    @GET("member/getemail")
    Observable<com.valderel.android.modle.EmailModel> OnEmail(@Query("accesstoken") String accesstoken);

    /**
     * FDA 药品列表
     */
    @GET("fda/list")
    Observable<com.valderel.android.ui.fda_database.fda_db_list.FDADataBaseListModel> OnFdaDrugDB(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * The id-keyed fda/appread reply stays raw JsonObject, while OnYpxxDB and OnSspDB take the
     * same id but parse into dedicated models.
     */
    @GET("fda/appread")
    Observable<JsonObject> OnAppreadDB(@Query("id") String id);

    /**
     * The return type is written fully qualified instead of imported, which behaves exactly like
     * an imported type.
     */
    @GET("fda/ypxx")
    Observable<com.valderel.android.modle.FDADataBase_DetailPxxModel> OnYpxxDB(@Query("id") String id);

    /**
     * Same id-only shape as OnYpxxDB on the fda/ssp path, with its own model class.
     */
    @GET("fda/ssp")
    Observable<com.valderel.android.modle.FDADataBase_DetailSSPModel> OnSspDB(@Query("id") String id);

    /**
     * 国产药品列表与详情
     */
    @GET("cfdadrug/list")
    Observable<com.valderel.android.ui.drug_database.drug_database_list.DurgDataBaseModel> OncfdaDrugDataBase(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * Keyed by pzwh rather than id, yet parses into the same DrugDataBase_DetailModel as
     * onjkDetailDB and both martindale detail calls, so that class must accept all four replies.
     */
    @GET("cfdadrug/detail")
    Observable<com.valderel.android.ui.drug_database.drug_database_detail.DrugDataBase_DetailModel> onDetailDB(@Query("pzwh") String pzwh);

    /**
     * Same model as onDetailDB but looked up by id on the jkdetail path.
     */
    @GET("cfdadrug/jkdetail")
    Observable<com.valderel.android.ui.drug_database.drug_database_detail.DrugDataBase_DetailModel> onjkDetailDB(@Query("id") String id);

    /**
     * 马丁代尔
     */
    @GET("martindale/list")
    Observable<com.valderel.android.ui.martindale_database.martindale_list.MartindaleDataBaseModel> OnMartindaleSearch(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * Sends the pre-encoded map to martindale/preplist; as with OnMartindaleSearch, a null key or
     * value in the map makes Retrofit throw.
     */
    @GET("martindale/preplist")
    Observable<com.valderel.android.modle.MartindalePrepDataBaseModel> OnMartindalePrepSearch(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * Reuses DrugDataBase_DetailModel for the martindale detail reply, keyed by id.
     */
    @GET("martindale/detail")
    Observable<com.valderel.android.ui.drug_database.drug_database_detail.DrugDataBase_DetailModel> onMartindaleDetailDB(@Query("id") String id);

    /**
     * Same model and id key as onMartindaleDetailDB, on the zjdetail path.
     */
    @GET("martindale/zjdetail")
    Observable<com.valderel.android.ui.drug_database.drug_database_detail.DrugDataBase_DetailModel> onMartindaleZJDetailDB(@Query("id") String id);

    /**
     * 全球药品
     */
    @GET("quanqiu/list")
    Observable<com.valderel.android.ui.quanqiu_database.quanqiu_list.QuanQiuListModel> quanqiu(@QueryMap(encoded = true) HashMap<String, String> params);

    /**
     * 可视化 (the category's user info)
     */
    @GET("visualization/category")
    Observable<UserInfoModel> loadDataByRetrofitRxJava(@Query("category") String category);
}
