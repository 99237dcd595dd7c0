/*
 * Static helpers that build alert-style PopWindows from the shared pop_alert_tip layout for VIP
 * gating, customer-service calls and a profile-completion prompt. Most button handlers log an
 * analytics event named from key plus a fixed suffix, then open another screen or the call flow,
 * then dismiss. Calling goes through showcall, which checks the CALL_PHONE permission and, if it
 * is missing, routes to doCallPhonePermission; that shows a tips dialog, requests the permission
 * and on grant returns to showcall with the permission now held. Every helper but poptip shows
 * what it builds; poptip returns its window unshown.
 */
package com.valderel.android.pop;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.valderel.android.R;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.ui.set.UserDataAct;
import com.valderel.android.util.DataBaseUtil;
import com.valderel.android.util.Util;
import com.valderel.android.web.CommonWebAct;
import com.valderel.android.wight.popwindow.PopItemAction;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.List;

/**
 * Holds no state; every method is static and takes the Activity used to inflate views, launch
 * screens and check permissions.
 */
public class PopContractVipShow {



    /**
     * Contact-service prompt: cancel logs and closes, confirm logs and then starts the call flow.
     * key, commonId and dbtitle are used through new StringBuffer and toString in both handlers,
     * so a null there throws at click time rather than when the popup is built.
     */
    public static void popshow(Activity activity, String commonId, String dbtitle, String pagetitle, String key) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView content = view.findViewById(R.id.tv_content);
        TextView title = view.findViewById(R.id.tv_title);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView button = view.findViewById(R.id.tv_comfir);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The event name is key plus a fixed suffix, e.g. key "report" gives
                    // "report_查看_取消"; commonId and dbtitle go along as extra values.
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, new StringBuffer(key).append("_查看_取消").toString(), commonId.toString(), dbtitle.toString());

                    popWindow.dismiss();

                }
            });
            title.setText("温馨提示");
            content.setText("该功能需要联系客服获取，请立即联系客服");
            tv_cancel.setText("取消");
            button.setText("联系客服");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, new StringBuffer(key).append("_查看_联系客服").toString(), commonId.toString(), dbtitle.toString());


                    // showcall runs before dismiss, so a permission request or the number popup
                    // opens while this window is still up, and this window then closes.
                    showcall(activity);
                    popWindow.dismiss();
                }
            });

            popWindow.show();
    }


    /**
     * Same prompt with caller-supplied text: action 1 opens VipMembersAct, action 2 starts the
     * call flow. Any other action leaves the confirm button with its layout label, and clicking it
     * only closes the window without logging.
     */
    public static void popshow3(Activity activity, String commonId, String dbtitle, String pagetitle, String key ,String tip, int action) {

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView content = view.findViewById(R.id.tv_content);
        TextView title = view.findViewById(R.id.tv_title);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView button = view.findViewById(R.id.tv_comfir);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, new StringBuffer(key).append("_查看_取消").toString(), commonId.toString(), dbtitle.toString());

                popWindow.dismiss();

            }
        });
        title.setText("温馨提示");
        content.setText(tip);
        tv_cancel.setText("取消");


        if (action == 1) {
            button.setText("立即开通");
        } else if (action == 2) {
            button.setText("联系客服");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the label and the click behaviour are chosen from the same captured action,
                // so they always agree.
                if (action == 1) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, new StringBuffer(key).append("_查看_立即开通").toString(), commonId.toString(), dbtitle.toString());
                    Intent intent = new Intent(activity, VipMembersAct.class);
                    activity.startActivity(intent);
                } else if (action == 2) {
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, new StringBuffer(key).append("_查看_联系客服").toString(), commonId.toString(), dbtitle.toString());
                    showcall(activity);
                }

                popWindow.dismiss();
            }
        });

        popWindow.show();
    }



    /**
     * Gate for a PC-only VIP feature: confirm opens a trial web page, and the cancel button is
     * relabelled to contact sales and starts the call flow. Unlike popshow, nulls are tolerated:
     * if any of the four strings is null, confirm only closes and cancel skips logging but still
     * starts the call flow.
     */
    public static void popshow2(Activity activity, String commonId, String dbtitle, String pagetitle, String key) {

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView content = view.findViewById(R.id.tv_content);
        TextView title = view.findViewById(R.id.tv_title);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView button = view.findViewById(R.id.tv_comfir);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dbtitle != null && pagetitle != null && key != null && commonId != null) {

                    Intent intent = new Intent(activity, CommonWebAct.class);
                    // The group looked up for commonId picks the trial page: pid 4 uses one host,
                    // any other pid the other host, each with the group's href appended as db; no
                    // match uses the second host with no db parameter.
                    NavDBModel.DataBean.GroupListBean.GroupBean pid = DataBaseUtil.Companion.getPid(commonId);

                    if (pid != null) {
                            if (pid.getPid()==4){
                                intent.putExtra("url","https://qx.app.example/introducemobile?tryout=1&ga_source=APP&ga_name=APP_mobile&db=" + pid.getHref());
                            }else {
                                intent.putExtra("url", "https://vip.app.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1&db=" + pid.getHref());
                            }
                        } else {
                            intent.putExtra("url", "https://vip.app.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1");
                    }
                      intent.putExtra("title", "申请试用");
                      activity.startActivity(intent);
                      // Logged only after the web screen is started and only inside the null
                      // check, so a null argument produces no event.
                      AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, new StringBuffer(key).append("_查看_试用PC").toString(), commonId.toString(), dbtitle.toString());
                }
                popWindow.dismiss();
            }
        });
            title.setText("该功能需要更高权限");
            content.setText("该功能为电脑端VIP权限，APP会员暂无法使用");
            button.setText("申请试用");
            tv_cancel.setText("联系客服购买");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dbtitle != null && pagetitle != null && key != null && commonId != null) {
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(pagetitle, new StringBuffer(key).append("_查看_联系客服").toString(), commonId.toString(), dbtitle.toString());
                    }
                    showcall(activity);
                    popWindow.dismiss();
                }
            });
            popWindow.show();
    }

    /**
     * Returns the window unshown, so the caller decides when to call show. Confirm opens
     * UserDataAct before closing, cancel only closes, and nothing is logged.
     */
    public static PopWindow poptip(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView content =view.findViewById(R.id.tv_content);
        TextView title =view.findViewById(R.id.tv_title);
        TextView tv_cancel =view.findViewById(R.id.tv_cancel);
        TextView button =view.findViewById(R.id.tv_comfir);
        title.setText("请完善个人信息");
        content.setText("积分兑换前，请先完善个人信息，这将有助您获得更优质的示例服务！");
        button.setText("立即完善");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserDataAct.class);
                activity.startActivity(intent);
                popWindow.dismiss();
            }
        });
        tv_cancel.setText("取消");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        return popWindow;
    }


    /**
     * isDenied is read before the request, so it reflects earlier refusals: the settings prompt
     * appears only when the user had already refused permanently and this request again reports
     * never-ask. A first permanent refusal just closes the tips dialog.
     */
    public static void doCallPhonePermission(Activity activity,String phoneNum,boolean isShowAlert){

        boolean isDenied = XXPermissions.isPermanentDenied(activity, Permission.CALL_PHONE);
        PermissionTipsDialog permissionTipsDialog =  new PermissionTipsDialog(activity, PermissionTipsDialog.PermissionTipEnum.PHONE);
        // The tips dialog stays up while the system request is pending; both callbacks dismiss it
        // before doing anything else.
        permissionTipsDialog.show();

        XXPermissions.with(activity)
                // 申请单个权限
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        permissionTipsDialog.dismiss();
                       if (isShowAlert){
                           if (phoneNum != null && !phoneNum.equals("")){
                               //设置了实际电话号码 则显示确认弹出框
                               showcall(activity,phoneNum);
                           }else {
                               //未设置号码 则显示总部电话确认框
                               showcall(activity);
                           }
                       }else {
                           // Without the confirmation popup only a non-empty number is dialled;
                           // null or empty does nothing beyond closing the tips dialog.
                           if (phoneNum != null && !phoneNum.equals("")){
                               Util.call(phoneNum);
                           }
                       }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        permissionTipsDialog.dismiss();
                        if (never && isDenied) {
                            PermissionDialog permissionDialog = new PermissionDialog(activity, "您当前权限没有授予，请到手机设置内开启权限", new PermissionDialogOnclick() {
                                @Override
                                public void onClick() {
                                    // Opens the system settings page for the list of permissions
                                    // reported as denied.
                                    XXPermissions.startPermissionActivity(activity, permissions);
                                }
                            });
                            permissionDialog.show();
                        }
                    }
                });
    }

    /**
     * Without CALL_PHONE this hands off to doCallPhonePermission with no number and returns; after
     * a grant that flow calls back into this method, which then finds the permission held and
     * builds the popup.
     */
    public static void showcall(Activity activity) {

        if (!XXPermissions.isGranted(activity, Permission.CALL_PHONE)){
            doCallPhonePermission(activity,null,true);
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setView(view)
                    .setIsShowCircleBackground(true)
                    .create();
            TextView content = view.findViewById(R.id.tv_content);
            TextView title = view.findViewById(R.id.tv_title);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView button = view.findViewById(R.id.tv_comfir);
            // The displayed text and the string dialled in the click handler are separate
            // literals, so changing one leaves the other as it is.
            content.setText("400 000 0000");
        title.setVisibility(View.GONE);
            button.setTextColor(activity.getResources().getColor(R.color.maintain_color));
            content.setTextColor(activity.getResources().getColor(R.color.black));
        content.setTextSize(16);
            button.setText("呼叫");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If Util.call throws, the error is logged and a toast shown while the popup
                    // stays open, so the user can retry or cancel; dismiss is reached only after a
                    // call succeeds.
                    try {
                        Util.call("4000000000");
                        popWindow.dismiss();
                    } catch (Exception e) {

                        Log.e("PopContractVipShow", "call failed", e);
                        Toast.makeText(activity, "拨号失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            popWindow.show();
    }


    /**
     * Numbered variant of showcall: the permission detour passes phoneNum through, so after a
     * grant it returns here with the same number, and that number is both shown and dialled.
     */
    public static void showcall(Activity activity, String phoneNum) {

        if (!XXPermissions.isGranted(activity, Permission.CALL_PHONE)){
            doCallPhonePermission(activity,phoneNum,true);
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        PopWindow popWindow = new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView content =view.findViewById(R.id.tv_content);
        TextView title =view.findViewById(R.id.tv_title);

        TextView tv_cancel =view.findViewById(R.id.tv_cancel);
        TextView button =view.findViewById(R.id.tv_comfir);

        content.setText(phoneNum);
        title.setVisibility(View.GONE);
        button.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        content.setTextColor(activity.getResources().getColor(R.color.black));
        content.setTextSize(16);
        button.setText("呼叫");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                        Util.call(phoneNum);
                        popWindow.dismiss();
                } catch (Exception e) {
                    Log.e("PopContractVipShow", "call failed", e);
                    Toast.makeText(activity, "拨号失败", Toast.LENGTH_SHORT).show();
                }
            }


        });
            popWindow.show();



    }

    /**
     * PopUp-style list with two actions: the first opens AffimAct using the application context,
     * the second starts the default-number call flow through showcall, which may first request the
     * call permission.
     */
    public static void consultingServicePopShow(Activity activity){
        PopItemAction item1 = new PopItemAction("在线咨询", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                AffimAct.start(activity.getApplicationContext());
            }
        });
        PopItemAction item2 = new PopItemAction("400-000-0000", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                try {
                    showcall(activity);
                } catch (Exception e) {
                    e.toString();
                }
            }
        });
            PopWindow popWindow = new PopWindow.Builder(activity)
                    .addItemAction(item1)
                    .addItemAction(item2)
                    .setStyle(PopWindow.PopWindowStyle.PopUp)
                    .setIsShowCircleBackground(true)
                    .create();
            popWindow.show();
    }
}
