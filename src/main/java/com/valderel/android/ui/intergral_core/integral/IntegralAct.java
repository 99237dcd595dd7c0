/*
 * Hosts the points-centre screen: it binds its views, sets the title and a right-hand "rules"
 * label with an icon, and stacks two fragments in one container with the points list shown first.
 * Checking a radio button switches fragments by hiding one and showing the other, so neither is
 * recreated and each keeps its state. The rules label opens a help page whose art_id comes from
 * the list fragment's getUrl(). Public methods let other code switch tabs or reach the score text
 * view.
 */
package com.valderel.android.ui.intergral_core.integral;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.fragment.intergral.IntegralListFragment;
import com.valderel.android.fragment.intergral.IntergralDetailFragment;
import com.valderel.android.ui.help.HelpDetail_Act;

/**
 * 我的积分主界面
 */
public class IntegralAct extends BaseActivity {

    @BindView(R.id.tv_intergral_point)
    TextView tvIntergralPoint;
    @BindView(R.id.tab_rg_menu)
    RadioGroup tabRgMenu;
    @BindView(R.id.tab_rb_detail)
    RadioButton tabRbDetail;
    @BindView(R.id.tab_rb_pointfor)
    RadioButton tabRbPointfor;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;

    /**
     * Both fragments are created once in initFragment and reused for the activity's lifetime; tab
     * changes only toggle their visibility.
     */
    private IntegralListFragment mPointsFragment;
    private IntergralDetailFragment mIntergralDetailFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intergral);
        ButterKnife.bind(this);
        setTitle("积分中心");
        showBackLable();
        // initFragment must run after ButterKnife.bind, because it registers a listener on
        // tabRgMenu, which is still null before binding.
        initFragment();
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText("积分规则");
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
        // to a width_15 by width_15 pixel square before it is attached.
        Drawable nav_up = getResources().getDrawable(R.drawable.qmui_icon_notify_info);
        nav_up.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.width_15)
                , getResources().getDimensionPixelSize(R.dimen.width_15));
        commRightLable.setCompoundDrawablePadding(10);

//使用setCompoundDrawables (Drawable left, Drawable top, Drawable right, Drawable bottom)

        commRightLable.setCompoundDrawables(nav_up, null, null, null);

    }

    private void initFragment() {
        mPointsFragment = new IntegralListFragment();
        mIntergralDetailFragment = new IntergralDetailFragment();
        // Both fragments are added to the same container in one transaction, with the detail
        // fragment hidden, so only the points list is visible at start.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.realtabcontent, mPointsFragment)
                .add(R.id.realtabcontent, mIntergralDetailFragment)
                .hide(mIntergralDetailFragment)
                .show(mPointsFragment)
                .commit();

        tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only tab_rb_pointfor shows the list; any other id, including tab_rb_detail,
                // shows the detail fragment, and a cleared group reports -1, which also takes the
                // else branch.
                if (checkedId == R.id.tab_rb_pointfor) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(mIntergralDetailFragment)
                            .show(mPointsFragment)
                            .commit();

                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(mPointsFragment)
                            .show(mIntergralDetailFragment)
                            .commit();
                }
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter of its own.
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @OnClick({R.id.tv_intergral_conversion, R.id.comm_right_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_intergral_conversion://立即兑换
                // Checking the detail tab fires the radio group listener, so the button reuses the
                // same hide/show transaction as a tab tap.
                tabRbDetail.setChecked(true);
                AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("button", "APP_积分中心_立即兑换", "");
                break;
            case R.id.comm_right_lable://积分规则
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心", "积分_积分规则", "1004", "积分中心");
                Intent intent = new Intent(this, HelpDetail_Act.class);
                // mPointsFragment is assigned in onCreate before any click can arrive, so it is
                // set here.
                intent.putExtra("art_id", mPointsFragment.getUrl());
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
        }
    }

    /**
     * Goes through the radio group rather than the fragment manager, so the listener runs exactly
     * as for a user tap; showForPoint does the same for the list tab.
     */
    public void showConversion() {
        tabRbDetail.setChecked(true);

    }

    public void showForPoint() {
        tabRbPointfor.setChecked(true);
    }

    /**
     * Returns the bound score view so other code can set its text; it is null after unbind.
     */
    public TextView getTextSorce() {
        return tvIntergralPoint;
    }


}
