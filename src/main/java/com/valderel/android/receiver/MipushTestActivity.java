/*
 * Handles a tap on a push notification: the Umeng base activity delivers the message through
 * onMessage, which passes its body to openNotification. That method requires a logged-in user,
 * parses the body as JSON and reads the extra object's numeric type and, for type 1, its msgtype.
 * It then logs an analytics event and starts the matching screen with FLAG_ACTIVITY_NEW_TASK,
 * while unknown types go straight to MainAct. The is_first_into flag is the only state: it is
 * cleared once a message is handled or parsing fails, and a later onResume then sends the user to
 * MainAct and closes this activity.
 */
package com.valderel.android.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.udesk.UdeskSDKManager;

import com.umeng.message.UmengNotifyClickActivity;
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
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.ui.message.MessageDetailAct;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct;
import com.valderel.android.ui.subscribe_core.subscribe_status.SubscribeStatusListAct;
import com.valderel.android.util.LogUtil;
import com.valderel.android.web.CommonWebAct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {
    /**
     * True until openNotification finishes or fails. While true, onResume leaves the activity in
     * place; once false, the next onResume redirects to MainAct.
     */
    private boolean is_first_into = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("is_first_into-->" + is_first_into);
        // On the first resume nothing happens, so the push handling can run. After the flag is
        // cleared, coming back to this activity, which sets no layout of its own in onCreate,
        // opens MainAct and finishes instead.
        if (!is_first_into) {
            //在此处理点击消息后真正想调到的页面
            Intent intent = new Intent(this, MainAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The payload is read from the "body" string extra. The application context is passed on,
        // which is why every intent built from it below carries FLAG_ACTIVITY_NEW_TASK.
        String body = intent.getStringExtra("body");
        LogUtil.e("MipushTestActivity-->" + body);
        openNotification(getApplicationContext(), body);

    }

    public void openNotification(Context context, String content) {
        // Without a logged-in user, the Udesk session is logged out and the login screen opens.
        // The payload is dropped and is_first_into stays true.
        if (App.app.getUserInfo() == null) {
            UdeskSDKManager.getInstance().logoutUdesk();
            startActivity(new Intent(context, Login_Act.class));
            return;
        }
        try {
            // The body must be a JSON object whose "extra" object holds an integer "type";
            // getJSONObject and getInt throw JSONException when these are missing, and the outer
            // catch turns that into finish(). The number is compared as a string, so a type of 5
            // selects case "5".
            JSONObject from_content = new JSONObject(content);
            JSONObject openContent = from_content.getJSONObject("extra");
            Intent intent;
            String mi_type = String.valueOf(openContent.getInt("type"));
            LogUtil.e("mi_type--->" + mi_type);
            switch (mi_type) {
                case "1":
                    try {
                        // optString returns an empty string for a missing key, so a missing
                        // msgtype falls through to the checks below rather than throwing.
                        if (openContent.optString("msgtype").equals("1")){
                            try {
                                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                        "新闻",
                                        openContent.optString("title"),
                                        "1008", "推送");
                            } catch (Exception e2) {
                                // An analytics failure is only printed and does not stop the news
                                // screen from opening.
                                e2.printStackTrace();
                            }
                            intent = new Intent(context, NewDetailAct.class);
                            intent.putExtra("isfrom", 1);
                            intent.putExtra("msgid", openContent.optString("msgid"));
                            intent.putExtra("aid", openContent.optString("infoid"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // This break leaves the outer switch on mi_type, so the msgtype checks
                            // below are skipped and control goes straight to clearing
                            // is_first_into.
                            break;
                        }

                    } catch (Exception e1) {
                        // An exception here clears the flag and finishes, returning before the
                        // common code after the switch.
                        is_first_into = false;
                        finish();
                        return;
                    }
                    try {
                        // msgtype 2, 3 and 7 differ only in the analytics label they log; all
                        // three open MessageDetailAct with the message id and a type extra of 2.
                        if (openContent.optString("msgtype").equals("2") || openContent.optString("msgtype").equals("3") || openContent.optString("msgtype").equals("7")) {
                            try {
                                String msgtype = openContent.optString("msgtype");
                                switch (msgtype) {
                                    case "2": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "公告",
                                                openContent.optString("title"),
                                                "1008", "推送");
                                        break;
                                    }
                                    case "3": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "节日",
                                                openContent.optString("title"),
                                                "1008", "推送");
                                        break;
                                    }case "7": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "外链",
                                                openContent.optString("title"),
                                                "1008", "推送");
                                        break;
                                    }
                                }

                            } catch (Exception e3) {
                            }
                            // Analytics errors in the block above are swallowed, so the detail
                            // screen still opens.
                            intent = new Intent(context, MessageDetailAct.class);
                            intent.putExtra("msgid", openContent.optString("msgid"));
                            intent.putExtra("type", 2);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                        } else if (openContent.optString("msgtype").equals("4")) {
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                    "数据库",
                                    openContent.optString("dbname"),
                                    "1008","推送");
                            // A non-empty side_href opens HealthInsuranceDataBaseAct with
                            // side_href as href and dbenname as allhref. Otherwise
                            // CommonDBSearchBaseAct opens with dbenname as href.
                            if (openContent.optString("side_href") != null && !openContent.optString("side_href").equals("")) {
                                intent = new Intent(context, HealthInsuranceDataBaseAct.class);
                                intent.putExtra("href", openContent.optString("side_href"));
                                intent.putExtra("type", openContent.optString("type"));
                                intent.putExtra("title", openContent.optString("dbname"));
                                intent.putExtra("allhref", openContent.optString("dbenname"));
                                intent.putExtra("commonId", openContent.optString("commonId"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                Intent intent1 = new Intent(context.getApplicationContext(), CommonDBSearchBaseAct.class);
                                intent1.putExtra("href", openContent.optString("dbenname"));
                                intent1.putExtra("type", openContent.optString("type"));
                                intent1.putExtra("title", openContent.optString("dbname"));
                                intent1.putExtra("commonId", openContent.optString("commonId"));
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                            }
                        } else if (openContent.optString("msgtype").equals("5")) {
                            try {
                                // push_type only chooses the analytics label: "1" logs nothing,
                                // "4" and "5" log the same label, and any other value, including a
                                // missing one (empty string), logs the default label. Every
                                // push_type then opens OpenVipAct.
                                switch (openContent.optString("push_type")) {
                                    case "1": {
                                        break;
                                    }
                                    case "2": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "待支付",
                                                "待支付",
                                                "1008","推送");
                                        break;
                                    }
                                    case "3": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "支付成功",
                                                "支付成功",
                                                "1008","推送");
                                        break;
                                    }
                                    case "4": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "取消订单",
                                                "取消订单",
                                                "1008","推送");
                                        break;
                                    }
                                    case "5": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "取消订单",
                                                "取消订单",
                                                "1008","推送");
                                        break;
                                    }
                                    case "6": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "VIP会员有效期",
                                                "VIP即将到期",
                                                "1008","推送");
                                        break;
                                    }
                                    case "7": {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "VIP会员有效期",
                                                "VIP到期",
                                                "1008","推送");
                                        break;
                                    }
                                    default: {
                                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                                "开通VIP",
                                                "购买VIP等级",
                                                "1008","推送");
                                        break;
                                    }
                                }
                            } catch (Exception e3) {
                            }
                            intent = new Intent(context, OpenVipAct.class);
                            // The message id is passed under the key infoid.
                            intent.putExtra("infoid", openContent.optString("msgid"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (openContent.optString("msgtype").equals("6")) {//新冠肺炎
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                    "自动推送",
                                    "新冠肺炎疫情",
                                    "1008",
                                    "推送");
                            intent = new Intent(context, CommonWebAct.class);
                            // The page address comes from content_url and is loaded in
                            // CommonWebAct.
                            intent.putExtra("url", openContent.optString("content_url"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (openContent.optString("msgtype").equals("8")) {//数据库动态
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                    "自动推送",
                                    "数据库动态",
                                    "1008",
                                    "推送");
                            // The list screen is started first; the detail request for the same
                            // msgid then runs on the io scheduler with its callbacks on the main
                            // thread, and the screen does not wait for it.
                            intent = new Intent(context, DBPushListAct.class);
                            intent.putExtra("id", openContent.optString("msgid"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            String msgid = openContent.optString("msgid");
                            ApiClient.retrofit().create(ApiStores.class).getMessageDetailSec(msgid)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiCallback<MessageDetailModel>() {
                                        @Override
                                        public void onFailure(String exception) {

                                        }

                                        @Override
                                        public void onSuccess(MessageDetailModel gdpModelList) {

                                        }
                                    });
                        } else if (openContent.optString("msgtype").equals("9")) {//年报
                            AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                    "年报",
                                    "年报",
                                    "1008",
                                    "推送");
                            // Same target and extras as msgtype 2, but started through the
                            // passed-in context.
                            Intent intent1 = new Intent(context, MessageDetailAct.class);
                            intent1.putExtra("msgid", openContent.optString("msgid"));
                            intent1.putExtra("type", 2);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else if (openContent.optString("msgtype").equals("10")) {  //上传说明书  详情页
                            // Both values are parsed with Integer.parseInt, so a non-numeric id or
                            // a missing status (empty string) throws NumberFormatException. The
                            // catch below then finishes the activity before the detail request is
                            // sent.
                            if (!openContent.optString("upload_instruction_id").isEmpty()) {
                                // 跳转到 说明书状态页面
                                Intent intent1 = new Intent(context, UploadInstructionAct.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.putExtra("id", Integer.parseInt(openContent.optString("upload_instruction_id"))); // 说明书Id
                                intent1.putExtra("status", Integer.parseInt(openContent.optString("upload_instruction_status"))); //说明书状态
                                context.startActivity(intent1);
                            }
                            // 消息Id 不为空则请求消息详情
                            String msgid = openContent.optString("msgid");
                            // The detail request runs whenever msgid is present, even when the
                            // upload screen was not opened because upload_instruction_id was
                            // empty.
                            if (!msgid.isEmpty()) {
                                ApiClient.retrofit().create(ApiStores.class).getMessageDetailSec(msgid)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ApiCallback<MessageDetailModel>() {
                                            @Override
                                            public void onFailure(String exception) {

                                            }

                                            @Override
                                            public void onSuccess(MessageDetailModel gdpModelList) {

                                            }
                                        });
                            }

                        } else {
                            // Any other msgtype, including a missing one, opens AffimAct.
                            AffimAct.start(getApplicationContext());
                        }
                    } catch (Exception e) {
                        // Any exception in the msgtype branches, such as the parse failure in
                        // msgtype 10, clears the flag, finishes and returns early.
                        is_first_into = false;
                        finish();
                        return;
                    }
                    // Reached for every msgtype except 1, which already left the switch.
                    break;
                case "2":
                    try {
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                                "反馈",
                                openContent.optString("title"),
                                "1008","推送");
                    } catch (Exception e) {
                    }
                    // fb_id is forwarded only when the user's is_admin equals 1; everyone else
                    // opens FeedBackAct without it.
                    intent = new Intent(context, FeedBackAct.class);
                    if (App.app.getUserInfo() != null) {
                        if (App.app.getUserInfo().getIs_admin() == 1) {
                            intent.putExtra("fb_id", openContent.optString("fb_id"));
                        }
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case "4":
                    // Unlike cases 1 and 2, analytics errors here are not caught locally. A
                    // failure skips navigation and reaches the outer catch.
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                            "订阅推送",
                            "订阅推送",
                            "1008","推送");
                    intent = new Intent(context, ResgistShuoLiChangeAct.class);
                    intent.putExtra("id", openContent.optString("id"));
                    // infoid is forwarded as msg_readid, alongside the subscription id.
                    intent.putExtra("msg_readid", openContent.optString("infoid"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case "5":
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                            "订阅推送",
                            "订阅推送",
                            "1008","推送");
                    intent = new Intent(context, SubscribeStatusListAct.class);
                    // The payload's own body field is passed as name.
                    intent.putExtra("name", openContent.optString("body"));
                    intent.putExtra("id", openContent.optString("id"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case "6":
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(
                            "数据库",
                            openContent.optString("title"),
                            "1008","推送");
                    // get throws JSONException when side_href is absent, which ends in the outer
                    // catch. When it is present, only an empty-string value picks the first
                    // branch, which uses dbenname as href; any other value becomes href, with
                    // dbenname as allhref. Both branches open DBDetailAct with dbtype as type and
                    // infoid as detail_id.
                    if (openContent.get("side_href") == null || openContent.get("side_href").equals("")) {
                        Intent intent1 = new Intent(context.getApplicationContext(), DBDetailAct.class);
                        intent1.putExtra("href", openContent.optString("dbenname"));
                        intent1.putExtra("type", openContent.optString("dbtype"));
                        intent1.putExtra("title", openContent.optString("dbname"));
                        intent1.putExtra("commonId", openContent.optString("commonId"));
                        intent1.putExtra("detail_id", openContent.optString("infoid"));
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else {
                        intent = new Intent(context, DBDetailAct.class);
                        intent.putExtra("href", openContent.optString("side_href"));
                        intent.putExtra("type", openContent.optString("dbtype"));
                        intent.putExtra("title", openContent.optString("dbname"));
                        intent.putExtra("allhref", openContent.optString("dbenname"));
                        intent.putExtra("commonId", openContent.optString("commonId"));
                        intent.putExtra("detail_id", openContent.optString("infoid"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                default:
                    // Unrecognised types ignore the rest of the payload, open MainAct and finish
                    // at once.
                    intent = new Intent(this, MainAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    break;

            }

            try {
                // Reached after every case that did not return early. Clearing the flag makes the
                // next onResume redirect to MainAct.
                is_first_into = false;
            } catch (Exception e1) {
                is_first_into = false;
                finish();
            }
        } catch (Exception e) {
            // Catches a body that is not a JSON object, a missing extra or type, the side_href
            // lookup in case 6 and analytics errors in cases 4 to 6. The activity finishes with
            // the flag cleared.
            is_first_into = false;
            finish();
        }
    }
}
