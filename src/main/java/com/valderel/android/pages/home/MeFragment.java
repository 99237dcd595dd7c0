/*
 * Shows the signed-in user's profile page. onViewCreated binds the views, routes most taps to this
 * fragment's own onClick, and fills in the avatar and name from User.currentUser(). The
 * subscription entry has its own AuthorityCheckClick listener, which opens the subscription screen
 * only when its check passes. Badges are refreshed on every onResume from counters held by app, so
 * values changed on other screens appear when the user comes back.
 */
package com.valderel.android.pages.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderel.android.R;
import com.valderel.android.activity.SettingActivity;
import com.valderel.android.bean.User;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.bindemail.BindEmailActivity;
import com.valderel.android.pages.bindphone.BindPhoneActivity;
import com.valderel.android.pages.collection.MyCollectActivity;
import com.valderel.android.pages.feedback.NewFeedbackActivity;
import com.valderel.android.pages.resetpass.ModifyPassActivity;
import com.valderel.android.pages.subscribe.SubscribeManageActivity;
import com.valderel.android.utils.AuthorityCheckClick;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.view.BadgeView;
import com.valderel.android.view.CircleImageView;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    private TextView mPassTv, mPhoneTv, mEmailTv, usernameTv, settingTv, countTv;
    private FrameLayout collectFl, feedbackFl;

    private RelativeLayout subscribeFl;


    /**
     * mBadageView shows the subscription count as a number, while countTv only signals a pending
     * reply through its visibility.
     */
    private BadgeView mBadageView;
    private CircleImageView userCV;

    /**
     * Both values are copied from the current user once, when the view is created, and are not
     * read again, so profile changes made elsewhere appear only when the view is rebuilt.
     */
    private String username;
    private String headPic;

    @Override
    public int setLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        collectFl = view.findViewById(R.id.fl_collect_me);
        mPassTv = view.findViewById(R.id.tv_me_modify_pass);
        mEmailTv = view.findViewById(R.id.tv_me_modify_email);
        mPhoneTv = view.findViewById(R.id.tv_me_modify_phone);
        usernameTv = view.findViewById(R.id.tv_username_me_fragment);
        feedbackFl = view.findViewById(R.id.fl_feedback_me);
        subscribeFl = view.findViewById(R.id.fl_subscribe);

        settingTv = view.findViewById(R.id.tv_me_setting);

        userCV = view.findViewById(R.id.cv_user_head);

        countTv = view.findViewById(R.id.badge);
        mBadageView = view.findViewById(R.id.subscribe_badge);

        collectFl.setOnClickListener(this);
        mPassTv.setOnClickListener(this);
        mEmailTv.setOnClickListener(this);
        mPhoneTv.setOnClickListener(this);
        feedbackFl.setOnClickListener(this);
        // This row gets a dedicated listener instead of this, so taps on it go through
        // super.check(v) and the screen opens only when that check returns true.
        subscribeFl.setOnClickListener(new AuthorityCheckClick() {
            @Override
            public void onClick(View v) {
                if (super.check(v)) {
                    SubscribeManageActivity.start(v.getContext());
                }
            }
        });
        settingTv.setOnClickListener(this);

        username = User.currentUser().username;
        LogUtil.e("User:" + username);
        headPic = User.currentUser().picture;
        // A null or empty picture skips loading, so the image set by the layout stays in place.
        if (headPic != null && !headPic.equals("")) {
            ImageLoader.getInstance().displayImage(headPic, userCV);
        }
        usernameTv.setText("用户名:" + username);
    }

    /**
     * Reads the subscription count and reply flag from app. countTv uses INVISIBLE rather than
     * GONE so its space in the layout is kept. The method is public so other code can refresh the
     * badges without waiting for onResume.
     */
    public void setBadge() {
        mBadageView.setBadgeCount(app.getSubscribeCount());
        if (app.getReply()) {
            countTv.setVisibility(View.VISIBLE);
        } else {
            countTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setBadge();
    }

    @Override
    public void onClick(View v) {
        // One Intent is built up front. Cases that only set its class fall through to the launch
        // check at the end, while cases that call static start or open helpers leave it without a
        // component.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fl_subscribe:
                SubscribeManageActivity.start(v.getContext());
                break;
            case R.id.fl_feedback_me:
                NewFeedbackActivity.open(getActivity());
                break;
            case R.id.fl_collect_me:
                intent.setClass(getActivity(), MyCollectActivity.class);
                break;
            case R.id.tv_me_modify_pass:
                intent.setClass(getActivity(), ModifyPassActivity.class);
                break;
            case R.id.tv_me_modify_phone:
                intent.setClass(getActivity(), BindPhoneActivity.class);
                break;
            case R.id.tv_me_modify_email:
                intent.setClass(getActivity(), BindEmailActivity.class);
                break;
            case R.id.tv_me_setting:
                SettingActivity.start(getActivity());
                break;
        }
        // Launches only when a case set a target class, so ids handled by helper methods, or ids
        // that match no case, start nothing here.
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
    }
}
