/*
 * Decides when to offer an app-rating popup and records the user's answer in SharedPreferences and
 * on the server. showPopScoringShow reads the stored status and answer time. Only when brand_en is
 * set and enough time has passed for that status does it build and show the popup. Each button
 * reports a status code through savedialog: 3 for close, 2 for the feedback button, 1 for confirm.
 * The static isShow flag stops a second popup from opening while one is up.
 */
package com.valderel.android.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.android.ui.feedback.AffimAct;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.TimeUtil;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.popwindow.PopWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PopScoringShow {

    /**
     * Set after a popup is shown and cleared by the close and feedback buttons; while true,
     * showPopScoringShow returns at once.
     */
    public static boolean isShow;

    public static void showPopScoringShow(Activity activity){
        int status = SharePrenceHelper.getIntData("srcoing_status");
        long time = SharePrenceHelper.getLongData("srcoing_time");
        long curtime = System.currentTimeMillis() / 1000;
        if(isShow){
            //正在显示
            return;
        }
        if(activity==null){
            return;
        }
        if(SharePrenceHelper.getBooleanData("brand_en")){
            // Status 0 means never answered and always qualifies. Any other status needs
            // TimeUtil.getDistanceTime(time, curtime) to exceed a limit chosen by that status:
            // 43200 after 1, 21600 after 2 and 10080 after 3. Example: if it returns 30000, status
            // 2 qualifies (30000 > 21600) but status 1 does not (30000 < 43200). Both times are
            // seconds since the epoch.
            if(status == 0 || (status==1 && TimeUtil.getDistanceTime(time,curtime)>12*60*60) ||
                    (status==3 && TimeUtil.getDistanceTime(time,curtime)>7*24*60) ||
                    (status==2 && TimeUtil.getDistanceTime(time,curtime)>6*60*60)){
                PopScoringShow popScoringShow = new PopScoringShow();
                popScoringShow.popshow(activity);
                // popshow skips show() for a finishing activity, so the flag is set only when the
                // popup can have appeared.
                isShow = !activity.isFinishing();
            }
        }
    }

    public void popshow(final Activity activity){
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_sroring, null);
        final PopWindow popWindow = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setCancel(false)
                .setIsShowCircleBackground(true)
                .create();

        TextView cancle_iv = (TextView) view.findViewById(R.id.tv_cancel);
        TextView comfir_iv = (TextView) view.findViewById(R.id.tv_comfir);
        ImageView close_iv = (ImageView) view.findViewById(R.id.iv_close);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close stores status 3 and the current time before reporting, so the next check
                // waits out the status-3 limit whatever the server answers.
                isShow =false;
                SharePrenceHelper.setInfo("srcoing_time",System.currentTimeMillis()/1000);
                SharePrenceHelper.setInfo("srcoing_status",3);
                popWindow.dismiss();
                savedialog(3,activity);
            }
        });

        cancle_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isShow =false;
                // Users with getIs_admin() == 1 go to FeedBackListAct and all others to AffimAct,
                // so getUserInfo() must be non-null here. Status 2 is also stored locally without
                // waiting for the server.
                if(App.app.getUserInfo().getIs_admin() == 1){
                    Intent intent = new Intent(activity,FeedBackListAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }else {
                    AffimAct.start(App.app);
                }
                popWindow.dismiss();
                savedialog(2,activity);
                SharePrenceHelper.setInfo("srcoing_time",System.currentTimeMillis()/1000);
                SharePrenceHelper.setInfo("srcoing_status",2);
            }
        });
        comfir_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm writes nothing locally here. Status 1 is stored only after the server
                // answers 200, together with the current srcoing_time.
                popWindow.dismiss();
                savedialog(1,activity);
            }
        });
        if(!activity.isFinishing()){
            popWindow.show();
        }

    }

    /**
     * Sends the chosen status to news/savedialog as a GET signed by SHA.arithmetic over a seconds
     * timestamp and a fresh random string, both sent alongside. The access token is read without a
     * null check, so a user must be signed in; uid is added only when present.
     */
    private  void savedialog(final int status,final Activity activity){
        Map<String, String> paras = new HashMap<String, String>();
        String randStr = SHA.getRandomString();
        String timeStamp = String.valueOf(System.currentTimeMillis()/1000);
        String sign = SHA.arithmetic(timeStamp, randStr);

        paras.put("timeStamp", timeStamp);
        paras.put("randStr", randStr);
        paras.put("signature", sign);
        paras.put("accesstoken", App.app.getUserInfo().getAccesstoken());
        paras.put("status", String.valueOf(status));
        paras.put("version", RxDeviceTool.getAppVersionName(App.app));
        if(App.app.getUserInfo() != null&&App.app.getUserInfo().getUid()!=null){
            paras.put("uid",App.app.getUserInfo().getUid());
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://appapi.example/").append("news/savedialog");
        OkHttpUtils
                .get()
                .url(stringBuffer.toString())
                .params(paras)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                    }
                    // The body goes through SHA.decrypt before JSON parsing. Only code 200 with
                    // status 1 has an effect: it stores status 1 with the current time and opens
                    // the store page by market URI. If no app handles that URI, startActivity
                    // throws and a toast reports that no app market is installed.
                    @Override
                    public void onResponse(String response, int id) {
                            try {
                                String data = SHA.decrypt(response);
                                JSONObject json = new JSONObject(data);
                                int code = json.getInt("code");
                                if(code ==200){
                                    if(status==1){
                                        SharePrenceHelper.setInfo("srcoing_status",1);
                                        SharePrenceHelper.setInfo("srcoing_time",System.currentTimeMillis()/1000);
                                        try {
                                            Uri uri = Uri.parse("market://details?id=com.valderel.android");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        } catch (Exception e) {
                                            ToastUtils.show(activity,"您的手机未安装应用市场",1);
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                });
    }
}
