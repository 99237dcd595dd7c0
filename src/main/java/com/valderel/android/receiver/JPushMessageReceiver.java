package com.valderel.android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.valderel.android.base.App;
import com.valderel.android.R;
import com.valderel.android.activity.WelcomActivity;
import com.valderel.android.pages.feedback.NewFeedbackActivity;
import com.valderel.android.pages.subscribe.SubscribeManageActivity;
import com.valderel.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收 服务器_极光通知消息
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    //订阅提醒的类型
    private final String REGISTER_SUBSCRIBE_TYPE = "register_subscribe_change";
    //反馈回复的类型
    private final String FEEDBACK_REPLY = "feedback_reply";
    //常规推送的类型
    private final String NEWS_ARTICLE = "news_article";
    /**
     * Static, so screens can register without holding a receiver instance. Entries stay until
     * removeListener is called.
     */
    private static ArrayList<OnReplyListener> listeners = new ArrayList<>();
    /**
     * Told after every custom message, whatever its type.
     */
    private static ArrayList<OnNotificationReceived> notificationReceiveds = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        // A broadcast with no extras is ignored before the action is checked.
        if (bundle == null) return;
        if (action.equals("cn.jpush.android.intent.REGISTRATION")) {
            if (bundle.containsKey("cn.jpush.android.REGISTRATION_ID")) {
                String registed_id = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // The registration id is only logged and is not stored anywhere here.
                Log.i("registed_id", registed_id);
            }
        } else if (action.equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
            processMessage(context, bundle);
        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {
            processNotification(context, bundle);
        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            // Opened notifications are handled like received ones, which means they are only
            // logged.
            processNotification(context, bundle);
        } else {
            print("unhanded action", action);
        }
    }

    /**
     * 处理通知
     */
    private void processNotification(Context context, Bundle bundle) {
        String title = getString(bundle, "cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = getString(bundle, "cn.jpush.android.ALERT");
        // A missing id reads as 0 through getInt.
        int notify_id = getInt(bundle, "cn.jpush.android.NOTIFICATION_ID");
        String content_type = getString(bundle, "cn.jpush.android.CONTENT_TYPE");
        String html_path = getString(bundle, "cn.jpush.android.HTML_PATH");
        String html_res = getString(bundle, "cn.jpush.android.HTML_RES");
        String msg_id = getString(bundle, "cn.jpush.android.MSG_ID");
        //自定义信息 比如 通知的类型（订阅 关闭 打开）
        String extra = getString(bundle, "cn.jpush.android.EXTRA");
        print("process notification", "tilte:" + title, "content:" + content, "notify_id:" + notify_id, "content_type:" + content_type, "html_path" + html_path, "html_res:" + html_res, "" + msg_id, "extra:" + extra);
    }

    /**
     * 处理消息
     */
    private void processMessage(Context context, Bundle bundle) {
        String title = getString(bundle, "cn.jpush.android.TITLE");
        String content = getString(bundle, "cn.jpush.android.MESSAGE");
        String extra = getString(bundle, "cn.jpush.android.EXTRA");
        String type = getString(bundle, "cn.jpush.android.CONTENT_TYPE");
        String msg_id = getString(bundle, "cn.jpush.android.MSG_ID");
        print("process message", "tilte:" + title, "content:" + content, "content_type:" + type, "" + msg_id, "extra:" + extra);
        // Other types, such as news_article, show no notification here but still reach the
        // listeners below.
        if (FEEDBACK_REPLY.equals(type)) {
            processReply(context, title, content, type);
        } else if (REGISTER_SUBSCRIBE_TYPE.equals(type)) {
            processSubscribe(context, title, content, type, extra);
        }
        if (notificationReceiveds != null) {
            for (OnNotificationReceived notificationReceived : notificationReceiveds) {
                notificationReceived.onNotificationReceive();
            }
        }

    }

    /**
     * 处理反馈回复
     */
    private void processReply(Context context, String title, String content, String type) {
        // When any reply listener is registered, those listeners handle the reply instead. In that
        // case no reply flag is set on App and no notification is shown.
        if (listeners != null && listeners.size() > 0) {
            for (OnReplyListener onReplyListener : listeners) {
                onReplyListener.onReplyReceived();
            }
            return;
        }
        App.getInstance().setReply();
        showNotification(context, title, content, type);

    }

    /**
     * 处理关注的药品信息
     */
    private void processSubscribe(Context context, String title, String content, String type, String extra) {
        try {
            //订阅变化数量
            JSONObject json = new JSONObject(extra);
            int count = json.getInt("cnt");
            App.getInstance().setSubscribeCount(count);
            // A count of 1 uses the singular "your subscribed item changed" wording and 2 or more
            // the general one. For 0 or less the pushed content is shown unchanged.
            if (count == 1) content = "您订阅的" + content + "有变化了";
            else if (count >= 2) content = "您的" + content + "有变化了";
            showNotification(context, title, content, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示状态条通知  分5.0之前和之后判断
     */
    private void showNotification(Context context, String title, String content, String type) {
        Notification notification;
        // Before Lollipop the platform builder uses the colored icon; from Lollipop on, the compat
        // builder uses a transparent icon tinted with the brand color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            notification = getDownLollipopNotification(context, content, title, type);
        } else {
            notification = getUpLollipopNotification(context, content, title, type);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 1, so each new notification replaces the previous one instead of stacking.
        manager.notify(1, notification);
    }

    /**
     * 获取5.0版本以下的 通知展示类
     */
    private Notification getDownLollipopNotification(Context context, String content, String title, String type) {
        return new Notification.Builder(context)
                .setSmallIcon(R.drawable.icon_notification)
                .setTicker(content)
                .setContentText(content)
                .setContentTitle(title == null || title.isEmpty() ? context.getString(R.string.app_name) : title)
                .setContentIntent(getIntent(context, type))
                .setAutoCancel(true).getNotification();
    }

    /**
     * 获取5.0以上版本的通知展示类
     */
    private Notification getUpLollipopNotification(Context context, String content, String title, String type) {
        return new NotificationCompat.Builder(context)
                .setTicker(content)
                .setContentTitle(title == null || title.isEmpty() ? context.getString(R.string.app_name) : title)
                .setContentText(content)
                .setContentIntent(getIntent(context, type))
                .setSmallIcon(R.drawable.icon_notification_transparnt)
                .setColor(context.getResources().getColor(R.color.brand_color))
                .setAutoCancel(true).build();
    }

    /**
     * 获取pendingIntent对象 不同的推送消息 区分两种消息（反馈回复 和订阅的改变）跳转到不同的页面
     */
    private PendingIntent getIntent(Context context, String type) {
        Intent intent = new Intent();
        // Feedback replies open the feedback page, subscription changes open the subscription
        // manager, and any other type opens the welcome screen.
        switch (type) {
            case FEEDBACK_REPLY:
                intent.setClass(context, NewFeedbackActivity.class);
                break;
            case REGISTER_SUBSCRIBE_TYPE:
                intent.setClass(context, SubscribeManageActivity.class);
                break;
            default:
                intent.setClass(context, WelcomActivity.class);
                break;
        }
        // Every type uses request code 100 and flags 0; the intent target set above decides which
        // page a tap opens.
        return PendingIntent.getActivity(context, 100, intent, 0);
    }

    private void print(String... str) {
        LogUtil.i("message", Arrays.toString(str));
    }

    /**
     * 获取String类型的 通知信息
     */
    private String getString(Bundle bundle, String key) {
        // Returns null when the key is absent.
        return bundle.containsKey(key) ? bundle.getString(key) : null;
    }

    /**
     * 获取int类型的 通知信息
     */
    private int getInt(Bundle bundle, String key) {
        return bundle.containsKey(key) ? bundle.getInt(key) : 0;
    }

    public interface OnReplyListener {
        void onReplyReceived();
    }

    public interface OnNotificationReceived {
        void onNotificationReceive();
    }

    public static void addListener(OnReplyListener onReplyListener) {
        listeners.add(onReplyListener);
    }

    public static void removeListener(OnReplyListener onReplyListener) {
        // ArrayList.remove drops only the first match, so a listener added twice must be removed
        // twice.
        if (listeners.contains(onReplyListener)) listeners.remove(onReplyListener);
    }

    public static void addNotificationReceivedListener(OnNotificationReceived notificationReceived) {
        notificationReceiveds.add(notificationReceived);
    }

    public static void removeNotificationReceivedListener(OnNotificationReceived notificationReceived) {
        if (notificationReceiveds.contains(notificationReceived)) notificationReceiveds.remove(notificationReceived);
    }

}
