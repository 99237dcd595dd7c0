/*
 * Frame that appends a shared gate layout when it is inflated and, through showTempView, turns
 * itself into a mask asking for access. onFinishInflate must run before showTempView, because
 * showTempView reads its child views from the appended layout. A logged-out user sees only the
 * mask. A logged-in user sees the message and buttons whose actions depend on type: 1 opens the
 * membership screen, and 2 offers a contact popup and a trial web page.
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

public class DataBaseCoverView extends FrameLayout {
    /**
     * Set once in onFinishInflate and reused by every showTempView call, which looks up its child
     * views again each time.
     */
    private View mTempView;

    public DataBaseCoverView(Context context) {
        super(context);
    }

    public DataBaseCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataBaseCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataBaseCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            // With attachToRoot false, the inflated view itself is returned, and addView then
            // places it after any children declared in XML.
            mTempView = LayoutInflater.from(getContext()).inflate(R.layout.data_base_temp_layout, this, false);
            addView(mTempView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTempView(final Activity activity, String des, final int type, final String commonId) {


        // The frame becomes visible on every call, even for a logged-out user, who gets only the
        // masked background.
        setVisibility(View.VISIBLE);
        mTempView.setBackgroundColor(getResources().getColor(R.color.viewfinder_mask));
        ImageView mBgImg = mTempView.findViewById(R.id.bg_img);
        mBgImg.setVisibility(View.GONE);
        LinearLayout mLinearLayout = mTempView.findViewById(R.id.alert_layout);
        TextView example = mTempView.findViewById(R.id.example);
        // A logged-out user gets the bare mask: the early return skips the message text and both
        // click listeners.
        if (!LoginUtil.isLogin()){
            mBgImg.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
            example.setVisibility(View.GONE);
            return;
        }


        mLinearLayout.setVisibility(View.VISIBLE);
        example.setVisibility(View.VISIBLE);
        TextView desTv = mTempView.findViewById(R.id.tv_content);
        desTv.setText(des);
        TextView tvCancel = mTempView.findViewById(R.id.tv_cancel);
        TextView tvSure = mTempView.findViewById(R.id.tv_sure);
        // Type 2 shows both buttons with contact and trial labels. Any other type, including 1,
        // labels the confirm button to open membership.
        if (type == 2) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText("联系客服购买");
            tvSure.setText("申请试用");
        } else {
            tvSure.setText("立即开通");
            // The cancel button is hidden here and shown again for type 2.
            tvCancel.setVisibility(View.GONE);
        }
        // Each call installs new listeners that capture this call's activity, type and commonId,
        // replacing those set by any earlier call.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    PopContractVipShow.showcall(activity);
                }
            }
        });
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than 1 and 2 leave the confirm button with no action.
                if (type == 1) {
                    Intent it = new Intent(activity, VipMembersAct.class);
                    activity.startActivity(it);
                } else if (type == 2) {
                    String url;
                    Intent intent = new Intent(activity, CommonWebAct.class);
                    // The base address depends on the database group found for commonId: pid 4
                    // selects one host and any other pid the other, and the group's href is
                    // appended after db=. For example, pid 4 with href x gives the first base
                    // ending in db=x. If no group is found, a fixed address without db is used.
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
