/*
 * Handles taps on Umeng push notifications. After the base handler's launch step, it reads the
 * message's extra map and routes on its "type" value; for type "1" it routes further on a nested
 * "msgtype" value. Most branches record an analytics event tagged with "1008" and the same source
 * label, then start one screen with extras copied from the payload. Two msgtype branches also
 * request the message detail by msgid. Exceptions raised during routing are absorbed by nested
 * catches, so a malformed payload opens no screen from this routing.
 */
package com.valderel.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.valderel.android.base.App;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.MessageDetailModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.collect_instruction.UploadInstructionAct;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.danbiao_databse.new_db_detail.DBDetailAct;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.ui.message.MessageDetailAct;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct;
import com.valderel.android.ui.subscribe_core.subscribe_status.SubscribeStatusListAct;
import com.valderel.android.util.LogUtil;
import com.valderel.android.web.CommonWebAct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CoustomUmengNotificationClick extends UmengNotificationClickHandler {
    @Override
    public void launchApp(Context context, UMessage msg) {
        // Calls the base implementation first, so its default handling runs before the custom
        // routing below.
        super.launchApp(context, msg);
        LogUtil.e("msg--->" + msg.extra.toString());
        try {
            final Map<String, String> msg_map = msg.extra;
            // Handled values are "1" (content messages, split further by msgtype), "2" (feedback),
            // "4" and "5" (subscription screens) and "6" (database detail); any other value, "3"
            // included, routes nowhere. If the "type" key is missing, equals throws on null and
            // the outermost catch absorbs it.
            String push_type = msg_map.get("type");
            LogUtil.e("type-->" + push_type);
            if (push_type.equals("1")) {
                // This inner try wraps the whole msgtype dispatch. Any failure that is not
                // separately guarded skips the rest of its branch, including its startActivity.
                // Examples are the unguarded analytics calls in msgtype 4, 6, 8 and 9, or a bad
                // number in msgtype 10.
                try {
                    String msgtype = msg.extra.get("msgtype");
                    if (msgtype.equals("1")) {
                        // Analytics has its own catch here, so a logging failure still lets the
                        // news screen open.
                        try {
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics("新闻", msg.extra.get("title"), "1008", "推送");

                        } catch (Exception e) {

                        }
                        Intent intent = new Intent(context, NewDetailAct.class);
                        intent.putExtra("isfrom", 1);
                        intent.putExtra("msgid", msg.extra.get("msgid"));
                        intent.putExtra("aid", msg.extra.get("infoid"));
                        // FLAG_ACTIVITY_NEW_TASK is needed because the incoming context is not
                        // guaranteed to be an Activity, and Android will not start an activity
                        // from a non-Activity context without this flag. Every Intent built in
                        // this handler sets it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (msgtype.equals("2") || msgtype.equals("3") || msgtype.equals("7")) {

                        try {
                            // Switches on the same msgtype again only to pick the analytics label.
                            // All three codes open the same MessageDetailAct with type 2, as
                            // msgtype 9 does.
                            switch (msg.extra.get("msgtype")) {
                                case "2":
                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("公告", msg.extra.get("title"), "1008", "推送");
                                    break;
                                case "3":
                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("节日", msg.extra.get("title"), "1008", "推送");

                                    break;
                                case "7":
                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("外链", msg.extra.get("title"), "1008", "推送");
                                    break;


                            }
                        } catch (Exception e) {

                        }
                        Intent intent = new Intent(context, MessageDetailAct.class);
                        intent.putExtra("msgid", msg.extra.get("msgid"));
                        intent.putExtra("type", 2);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else if (msgtype.equals("4")) {
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("数据库", msg.extra.get("title"), "1008", "推送");

                        // A non-empty side_href selects HealthInsuranceDataBaseAct, with side_href
                        // as href and dbenname as allhref. A null or empty one falls back to
                        // CommonDBSearchBaseAct, with dbenname as href. The "type" extra is the
                        // outer push type, so in this branch it is always "1".
                        if (msg.extra.get("side_href") != null && !msg.extra.get("side_href").equals("")) {
                            Intent intent = new Intent(context, HealthInsuranceDataBaseAct.class);
                            intent.putExtra("href", msg.extra.get("side_href"));
                            intent.putExtra("type", msg.extra.get("type"));
                            intent.putExtra("title", msg.extra.get("dbname"));
                            intent.putExtra("allhref", msg.extra.get("dbenname"));
                            intent.putExtra("commonId", msg.extra.get("commonId"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context.getApplicationContext(), CommonDBSearchBaseAct.class);
                            intent.putExtra("href", msg.extra.get("dbenname"));
                            intent.putExtra("type", msg.extra.get("type"));
                            intent.putExtra("title", msg.extra.get("dbname"));
                            intent.putExtra("commonId", msg.extra.get("commonId"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } else if (msgtype.equals("5")) {
                        try {
                            String push_typeex = msg.extra.get("push_type");
                            // Codes 1 and 2 share one label and codes 4 and 5 share another. Codes
                            // 6 and 7 differ only in the second label, and any other value uses
                            // the default. A null push_type throws in the switch; the local catch
                            // absorbs it, so OpenVipAct still opens, just without an event.
                            switch (push_typeex) {
                                case "1":
                                case "2":


                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("待支付", "待支付", "1008", "推送");


                                    break;
                                case "3":

                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("支付成功", "支付成功", "1008", "推送");

                                    break;

                                case "4":
                                case "5":

                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("取消订单", "取消订单", "1008", "推送");


                                    break;

                                case "6":

                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP会员有效期", "VIP即将到期", "1008", "推送");

                                    break;
                                case "7":

                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("VIP会员有效期", "VIP到期", "1008", "推送");

                                    break;
                                default:

                                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("开通VIP", "购买VIP等级", "1008", "推送");

                                    break;

                            }
                        } catch (Exception e) {

                        }
                        Intent intent = new Intent(context, OpenVipAct.class);
                        // The msgid is forwarded under the key "infoid", not "msgid".
                        intent.putExtra("infoid", msg.extra.get("msgid"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (msgtype.equals("6")) {
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("自动推送", "新冠肺炎疫情", "1008", "推送");

                        Intent intent = new Intent(context, CommonWebAct.class);
                        intent.putExtra("url", msg.extra.get("content_url"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (msgtype.equals("8")) {
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("自动推送", "数据库动态", "1008", "推送");

                        // Opens the database update list keyed by msgid, which DBPushListAct reads
                        // back as "id" to load its rows.
                        Intent intent = new Intent(context, DBPushListAct.class);
                        intent.putExtra("id", msg.extra.get("msgid"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // The detail request runs only after the list screen has started. A null
                        // msgid returns here, which skips only the request.
                        String msgid = msg.extra.get("msgid");
                        if (msgid == null) return;
                        ApiClient.retrofit().create(ApiStores.class)
                                .getMessageDetailSec(msgid).subscribeOn(Schedulers.io())

                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<MessageDetailModel>() {
                            @Override
                            public void onFailure(String errorMsg) {

                            }

                            @Override
                            public void onSuccess(MessageDetailModel model) {

                            }
                        });
                    } else if (msgtype.equals("9")) {

                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("年报", "年报", "1008", "推送");

                        Intent intent = new Intent(context, MessageDetailAct.class);
                        intent.putExtra("msgid", msg.extra.get("msgid"));
                        intent.putExtra("type", 2);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (msgtype.equals("10")) {
                        // The instruction screen opens only when upload_instruction_id is present.
                        // Both values go through Integer.parseInt, so a missing or non-numeric
                        // status skips both the launch and the detail request below. For example,
                        // id "12" with no status makes parseInt(null) throw a
                        // NumberFormatException.
                        if (msg.extra.get("upload_instruction_id") != null) {
                            Intent intent = new Intent(context, UploadInstructionAct.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id", Integer.parseInt(msg.extra.get("upload_instruction_id")));
                            intent.putExtra("status", Integer.parseInt(msg.extra.get("upload_instruction_status")));
                            context.startActivity(intent);
                        }
                        String msgid = msg.extra.get("msgid");
                        // As in msgtype 8, a null msgid ends the handler before the detail request
                        // but after any screen has been started.
                        if (msgid == null) return;
                        ApiClient.retrofit().create(ApiStores.class)
                                .getMessageDetailSec(msgid).subscribeOn(Schedulers.io())

                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<MessageDetailModel>() {
                            @Override
                            public void onFailure(String errorMsg) {

                            }

                            @Override
                            public void onSuccess(MessageDetailModel model) {

                            }
                        });
                    } else {
                        // Any other non-null msgtype opens AffimAct through its static start,
                        // using the application instance rather than the incoming context. A null
                        // msgtype has already thrown at the first equals.
                        AffimAct.start(App.app);
                    }



                } catch (Exception e) {
                }

            } else if (push_type.equals("2")) {
                // Guarded separately, so the feedback screen opens even if logging fails.
                try {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("反馈", msg.extra.get("title"), "1008", "推送");

                } catch (Exception e) {

                }
                Intent intent = new Intent(context, FeedBackAct.class);
                //如果是管理员  就将fbid带过去
                if (App.app.getUserInfo() != null && App.app.getUserInfo().getIs_admin() == 1) {
                    // getUserInfo is checked for null first, so with no user info fb_id is simply
                    // left off.
                    intent.putExtra("fb_id", msg.extra.get("fb_id"));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (push_type.equals("4")) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("订阅推送", "订阅推送", "1008", "推送");

                Intent intent = new Intent(context, ResgistShuoLiChangeAct.class);
                // The payload's infoid value is passed as "msg_readid" alongside the subscription
                // id.
                intent.putExtra("id", msg.extra.get("id"));
                intent.putExtra("msg_readid", msg.extra.get("infoid"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (push_type.equals("5")) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("订阅推送", "订阅推送", "1008", "推送");

                //跳转到订阅列表
                Intent intent = new Intent(context, SubscribeStatusListAct.class);
                // The push "body" text is reused as the list's name extra.
                intent.putExtra("name", msg.extra.get("body"));

                intent.putExtra("id", msg.extra.get("id"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (push_type.equals("6")) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("数据库", msg.extra.get("title"), "1008", "推送");

                // Push type 6 inverts the msgtype 4 test but opens DBDetailAct either way. With an
                // empty side_href it starts from the application context and sends dbenname as
                // href. Otherwise side_href becomes href and dbenname becomes allhref. Both paths
                // pass dbtype as type and infoid as detail_id.
                if (msg.extra.get("side_href") == null || msg.extra.get("side_href").equals("")) {
                    Intent intent = new Intent(context.getApplicationContext(), DBDetailAct.class);
                    intent.putExtra("href", msg.extra.get("dbenname"));
                    intent.putExtra("type", msg.extra.get("dbtype"));
                    intent.putExtra("title", msg.extra.get("dbname"));
                    intent.putExtra("commonId", msg.extra.get("commonId"));
                    intent.putExtra("detail_id", msg.extra.get("infoid"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, DBDetailAct.class);
                    intent.putExtra("href", msg.extra.get("side_href"));
                    intent.putExtra("type", msg.extra.get("dbtype"));
                    intent.putExtra("title", msg.extra.get("dbname"));
                    intent.putExtra("allhref", msg.extra.get("dbenname"));
                    intent.putExtra("commonId", msg.extra.get("commonId"));
                    intent.putExtra("detail_id", msg.extra.get("infoid"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }


        } catch (Exception e) {

        }
    }

    /**
     * Custom-action notifications get only the base behaviour; none of the routing above applies.
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {

        super.dealWithCustomAction(context, msg);

    }


}
