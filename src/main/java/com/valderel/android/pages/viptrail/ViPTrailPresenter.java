/*
 * Submits the trial form and keeps a one-submission-per-24-hours limit on the device. commit adds
 * fixed source and type fields to the view's map and posts it; parseResult reads the JSON "type"
 * field, storing the submit time in preferences on status 1 and reporting the server message on
 * status 2. checkCommitExpire compares that stored time with the current clock.
 */
package com.valderel.android.pages.viptrail;

import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.utils.RequestManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ViPTrailPresenter implements VIPTrailContract.Action{


    /**
     * Preference key holding the millisecond time of the last accepted submission.
     */
    private static final String VTP_TRAIL_PREF = "vip_trail_commit";
    private VIPTrailContract.View mView;

    public ViPTrailPresenter(VIPTrailContract.View view) {
        mView = view;
    }

    @Override
    public void commit(final Map<String, String> params) {
        // These go into the caller's own map, so the view's params gain these keys too.
        params.put("source","db");
        params.put("type","1");
        RequestManager requestManager = new RequestManager(mView.getContext(),null);
        requestManager.plainRequest("https://db.pharmainfo.example/api/index.php/User/user/viptrial", params,
                new RequestManager.StateRequestListener<String>() {
                    @Override
                    public void onSuccess(String data, String extra) {
                        parseResult(data);
                    }
                    @Override
                    public void onError(String error) {
                        mView.showToast(error+",请稍微再试");
                    }
                }
        );
    }

    @Override
    public void checkCommitExpire(){
        //检测今天是否提交过申请,如果提交过,不再进行请求
        long commitTime = PreferenceUtils.i().getLong(VTP_TRAIL_PREF);
        // A difference up to 86,400,000 ms shows the message, e.g. a submission 23 hours ago
        // blocks the form, one 25 hours ago does not.
        if(System.currentTimeMillis()-commitTime<=1000L*60*60*24){
            mView.showMessage("你今天已经提交过试用申请,请等待客服人员联系",false);
        }
    }


    private void parseResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            int status = object.getInt("type");
            if (status == 2) {
                String msg = object.getString("msg");
                // A server message about an earlier submission gets the same message as the local
                // check; other status-2 messages become toasts.
                if (msg.contains("您已提交过一次试用申请")) {
                    mView.showMessage("你今天已经提交过试用申请,请等待客服人员联系",false);
                }else {
                    mView.showToast(msg);
                }
            } else if (status == 1) {
                // Only status 1 records the time that checkCommitExpire reads.
                PreferenceUtils.i().setLong(VTP_TRAIL_PREF, System.currentTimeMillis());
                mView.showMessage("提交成功,请等待客服人员联系\n在客服人员跟您确认开通VIP试用后,需要重新登陆账号",false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mView.showToast("提交失败,请稍后再试");
        }
    }
}
