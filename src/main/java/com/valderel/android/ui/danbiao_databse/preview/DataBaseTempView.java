/*
 * Wraps one content child and swaps it for a permission overlay when access is missing.
 * onFinishInflate takes the first XML child as the content and appends the overlay hidden.
 * showContentView and showTempView then switch between the two, so after either call exactly one
 * of them is visible. showTempView fills in a message, a background image and buttons whose
 * actions depend on type, as DataBaseCoverView does, or shows only the bare overlay to a
 * logged-out user.
 */
package com.valderel.android.ui.danbiao_databse.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.pop.PopContractVipShow;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.util.DataBaseUtil;
import com.valderel.android.web.CommonWebAct;

/**
 * 数据库权限控制
 */
public class DataBaseTempView extends FrameLayout {
    private  View mTempView;
    private  View mContent;
    public DataBaseTempView(Context context) {
        super(context);
    }

    public DataBaseTempView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataBaseTempView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataBaseTempView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            // This must run before addView, since child 0 is the first view declared in XML. The
            // layout needs at least one child, because getChildAt returns null otherwise and both
            // show methods read mContent.
            mContent = getChildAt(0);
            mTempView = LayoutInflater.from(getContext()).inflate(R.layout.data_base_temp_layout, this, false);
            // Starts hidden, so the content is shown until showTempView is called.
            mTempView.setVisibility(View.GONE);
            addView(mTempView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showContentView() {
        mContent.setVisibility(VISIBLE);
        mTempView.setVisibility(GONE);
    }

    public  void showTempView(final Activity activity, String des, final int type, int resId, final String commonId) {
        // The content is hidden before the login check, so a logged-out user also sees the overlay
        // instead of the content.
        mContent.setVisibility(View.GONE);
        mTempView.setVisibility(View.VISIBLE);
        ImageView mBgImg = mTempView.findViewById(R.id.bg_img);
        LinearLayout mLinearLayout = mTempView.findViewById(R.id.alert_layout);
        TextView example = mTempView.findViewById(R.id.example);
        if (!LoginUtil.isLogin()){
            mBgImg.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
            example.setVisibility(View.GONE);
            return;
        }
        // resId is applied only on the logged-in path, after the early return.
        mBgImg.setImageResource(resId);
        TextView desTv = mTempView.findViewById(R.id.tv_content);
        desTv.setText(des);
        TextView tvCancel = mTempView.findViewById(R.id.tv_cancel);
        TextView tvSure = mTempView.findViewById(R.id.tv_sure);
        // Type 2 relabels both buttons. Other types label the confirm button to open membership
        // and hide cancel.
        if (type == 2){
            tvCancel.setText("联系客服购买");
            tvSure.setText("申请试用");
        }else {
            tvSure.setText("立即开通");
            tvCancel.setVisibility(View.GONE);
        }
        // Each call installs new listeners that capture this call's activity, type and commonId,
        // replacing those from any earlier call.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2){
                    PopContractVipShow.showcall(activity);
                }
            }
        });
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1){
                    Intent it = new Intent(activity, VipMembersAct.class);
                    activity.startActivity(it);
                }else if (type == 2){
                    String url;
                    Intent intent = new Intent(activity, CommonWebAct.class);
                    // Same address choice as DataBaseCoverView: pid 4 picks one host and other
                    // pids the other, with the group's href appended after db=. If no group is
                    // found, a fixed address without db is used.
                    NavDBModel.DataBean.GroupListBean.GroupBean mDrugDatabase = DataBaseUtil.Companion.getPid(commonId);
                    if (mDrugDatabase != null){
                        if (mDrugDatabase.getPid() == 4){
                            url = "https://qx.medinfo.example/introducemobile?tryout=1&ga_source=APP&ga_name=APP_mobile&db=";
                        }else {
                            url = "https://vip.medinfo.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1&db=";
                        }
                        intent.putExtra("url", url + mDrugDatabase.getHref());
                    }else {
                        intent.putExtra("url", "https://vip.medinfo.example/introducemobile?tryout=1&ga_name=vip_mobile_h5&ga_source=vip&type=1");
                    }
                    intent.putExtra("title", "申请试用");
                    activity.startActivity(intent);
                }
            }
        });
    }


}
