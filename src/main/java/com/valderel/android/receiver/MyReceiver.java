/*
 * Handles JPush broadcasts: it stores the registration ID, reacts to notifications that arrive,
 * and opens a screen when the user taps a notification. Arriving and tapped notifications both
 * carry a JSON string in EXTRA_EXTRA. Its "txt" object holds a "type" code and, for type "1", a
 * "msgtype" code, and messageTypeAction and openNotification each parse it on their own. When a
 * notification arrives and the matching message or feedback screen is on top, the notification is
 * cleared and OutLoginEvent codes are posted on EventBus. When a notification is tapped, the type
 * code picks the activity to start and the extras to pass it.
 */
package com.valderel.android.receiver;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.base.App;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.ui.danbiao_databse.DanBiaoDataBaseAct;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.ui.login_regist.login.Login_Act;
import com.valderel.android.ui.message.MessageDetailAct;
import com.valderel.android.ui.news_detail.NewDetailAct;
import com.valderel.android.ui.subscribe_core.resgist_shuoli.ResgistShuoLiChangeAct;
import com.valderel.android.ui.subscribe_status.SubscribeStatusListAct;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    /**
     * Notification service handle, looked up on the first onReceive that finds it null and then
     * kept on this receiver instance.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        LogUtil.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Dispatch is by action string, and exactly one branch runs per broadcast. Actions that
        // match none of the four branches are only logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtil.d(TAG, "JPush 用户注册成功");
            // The registration ID is kept on the shared App.app object. The notification-received
            // branch below logs that same field again.
            App.app.rid = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.i("registed_id", App.app.rid);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtil.d(TAG, "接受到推送下来的自定义消息" + bundle.toString());
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.d(TAG, "接受到推送下来的通知");
            // Arrival handling runs in order: the raw extras are logged first, then
            // messageTypeAction decides whether to clear the notification and post events.
            receivingNotification(context, bundle);
            Log.i("registed_id", App.app.rid);
            messageTypeAction(bundle, context);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            LogUtil.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Runs when a notification arrives, not when it is tapped. Two cases act. Type "1" with
     * msgtype "2" or "3" while MessageAct is on top posts OutLoginEvent("4"). Type "2" while
     * FeedBackAct is on top posts "5" and then "6". In both cases the notification with this ID is
     * removed before posting. Otherwise nothing happens.
     */
    private void messageTypeAction(Bundle bundle, Context context) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        try {
            JSONObject extrasJson = new JSONObject(extras);
            // getJSONObject throws if "txt" is missing, which sends control to the catch and ends
            // the method. optString returns "" for a missing key, so the equals checks below
            // simply fail instead of throwing.
            JSONObject txtJson = extrasJson.getJSONObject("txt");
            String type = txtJson.optString("type");//1消息2反馈
            if (type.equals("1")) {//type为1   消息
                if (txtJson.optString("msgtype").equals("2") || txtJson.optString("msgtype").equals("3")) {//判断是哪种类型消息的刷新
                    // The match is on the full class-name string, so moving or renaming MessageAct
                    // without updating this literal stops the refresh path.
                    if (isForeground(App.app, "com.valderel.android.ui.message.MessageAct")) {
                        JPushInterface.clearNotificationById(context, notifactionId);
                        EventBus.getDefault().post(new OutLoginEvent("4"));
                    }
                }
            } else if (type.equals("2")) {//type为2   反馈
                Intent mIntent = new Intent(context, FeedBackAct.class);
                if (isForeground(App.app, "com.valderel.android.ui.feedback.FeedBackAct")) {
                    JPushInterface.clearNotificationById(context, notifactionId);
                    EventBus.getDefault().post(new OutLoginEvent("5"));
                    EventBus.getDefault().post(new OutLoginEvent("6"));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * ！context 上下文
     * ！className 某个界面的全路径类名
     */
    public static boolean isForeground(Context context, String className) {
        // Checks only the top activity of the most recent task against a full class name, e.g.
        // "com.valderel.android.ui.feedback.FeedBackAct"; a null context or empty name gives false.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the first task from getRunningTasks(1) is examined. A null or empty list falls
        // through to false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            LogUtil.e("topActivity:" + list.get(0).topActivity.getClassName());
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Logs the raw extras JSON of an arriving notification.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtil.e("extras:::" + extras);

    }

    /**
     * Routes a tapped notification. With no logged-in user (getUserInfo() is null), it opens
     * Login_Act and ignores the payload. Otherwise it parses the same "txt" object. For type "1",
     * msgtype picks the screen: "1" opens news detail, "2"/"3" message detail, "4" a database
     * screen and "5" OpenVipAct. Type "2" opens feedback, "4" the ShuoLi change screen and "5" the
     * subscribe status list. Unknown codes open nothing, and parse errors end the method without
     * starting anything.
     */
    private void openNotification(Context context, Bundle bundle) {
        Intent mIntent;
        if (App.app.getUserInfo() == null) {
            mIntent = new Intent(context, Login_Act.class);
            // FLAG_ACTIVITY_NEW_TASK is set on every intent here because each one is started from
            // a receiver context rather than an activity. Android requires the flag in that case.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.e("extras:::" + extras);
            try {
                JSONObject extrasJson = new JSONObject(extras);
                JSONObject txtJson = extrasJson.getJSONObject("txt");
                String type = txtJson.optString("type");//1消息2反馈4说例结果
                LogUtil.e("type:::" + type);
                if (type.equals("1")) {//type为1   消息
                    if (txtJson.optString("msgtype").equals("1")) {//判断是哪种类型消息 4:数据库信息  5:VIP信息
                        mIntent = new Intent(context, NewDetailAct.class);
                        mIntent.putExtra("isfrom", 1);
                        // The news id arrives in the payload's "infoid" field but is passed to the
                        // activity under the key "aid".
                        mIntent.putExtra("aid", txtJson.optString("infoid"));
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    } else if (txtJson.optString("msgtype").equals("2") || txtJson.optString("msgtype").equals("3")) {
                        mIntent = new Intent(context, MessageDetailAct.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("msgid", txtJson.optString("msgid"));
                        context.startActivity(mIntent);
                    } else if (txtJson.optString("msgtype").equals("4")) {
                        Intent intent;
                        // optString gives "" for a missing dbenname, so the switch cannot hit
                        // null. Three names go to HealthInsuranceDataBaseAct, and any other value,
                        // including "", goes to DanBiaoDataBaseAct.
                        switch (txtJson.optString("dbenname")) {
                            case "martindale"://马丁代尔
                            case "yibao"://医保目录
                            case "epyp":
                                intent = new Intent(context, HealthInsuranceDataBaseAct.class);
                                intent.putExtra("href", txtJson.optString("dbenname"));
                                // This is the outer "type" code. Inside the type "1" branch it is
                                // always "1", so the activity receives "1" here.
                                intent.putExtra("type", txtJson.optString("type").toString());//类型
                                intent.putExtra("title", txtJson.optString("dbname"));//标题
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            default:
                                intent = new Intent(context.getApplicationContext(), DanBiaoDataBaseAct.class);
                                intent.putExtra("href", txtJson.optString("dbenname"));
                                intent.putExtra("type", txtJson.optString("type").toString());//类型
                                intent.putExtra("title", txtJson.optString("dbname"));//标题
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                        }
                    } else if (txtJson.optString("msgtype").equals("5")) {
                        Intent intent;
                        intent = new Intent(context, OpenVipAct.class);
                        intent.putExtra("infoid", txtJson.optString("infoid"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else if (type.equals("2")) {//type为2   反馈
                    mIntent = new Intent(context, FeedBackAct.class);
                    // Only when getIs_admin() returns 1 is fb_id passed. Other users open
                    // FeedBackAct without that extra.
                    if (App.app.getUserInfo().getIs_admin() == 1) {
                        mIntent.putExtra("fb_id", txtJson.optString("fb_id"));
                    }
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                } else if (type.equals("4")) {//type为4    说例结果通知
                    Intent intent = new Intent(context, ResgistShuoLiChangeAct.class);
                    intent.putExtra("id", txtJson.optString("id"));
                    // The payload's "id" and "infoid" are forwarded under the keys "id" and
                    // "msg_readid".
                    intent.putExtra("msg_readid", txtJson.optString("infoid"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (type.equals("5")) {
                    Intent intent = new Intent(context, SubscribeStatusListAct.class);
                    // The subscribe status screen receives the payload's "body" text under the key
                    // "name".
                    intent.putExtra("name", txtJson.optString("body"));
                    intent.putExtra("id", txtJson.optString("id"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a log string with one line per bundle key. The notification ID is read as an int and
     * the connection-change flag as a boolean. Extras JSON is expanded to one line per inner key,
     * so extras with keys "txt" and "a" add two lines.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty extras are skipped entirely. Invalid JSON is caught below and adds no line
                // for that key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                // Every other key is printed through the generic bundle.get with the label
                // "value1:".
                sb.append("\nkey:" + key + ", value1:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
