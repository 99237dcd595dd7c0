/*
 * Shows the user's points screen: a header score, a rules link, and two fragments stacked in
 * realtabcontent that a radio group switches between. onCreate binds the views and then calls
 * initInfo, which sets the title and a first score and keeps the rules url. It then calls
 * initView, which creates or recovers the fragments, picks the one that starts visible from the
 * "fragment" extra, and wires the tab listener. The rules label opens HelpDetail_Act with that
 * url, and the conversion view closes the screen. The presenter's loading callbacks switch
 * pageStateManager between content, empty and error.
 */
package com.valderel.android.ui.points_for;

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
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.fragment.intergral.MinePointsFragment;
import com.valderel.android.fragment.intergral.PointForFragment;
import com.valderel.android.ui.help.HelpDetail_Act;
import com.valderel.android.ui.login_regist.login.UserInfoModel;

public class PointsForAct extends BaseActivity<PointsForPresenter> implements PointsForDate.View{



    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.tab_rb_detail)
    RadioButton tabRbDetail;
    @BindView(R.id.tab_rg_menu)
    RadioGroup tabRgMenu;
    @BindView(R.id.tv_intergral_point)
    TextView tvIntergralPoint;


    private PointForFragment mPointForFragment;
    private MinePointsFragment minePointFragment;

    /**
     * Rules article id read from the "url" extra in initInfo and passed on as "art_id" when the
     * rules label is clicked.
     */
    private String url;

    @Override
    protected PointsForPresenter createPresenter() {
        // The presenter keeps this activity as its view.
        return new PointsForPresenter(this);
    }

    @Override
    public void onLoadData(UserInfoModel model) {

    }

    /**
     * Loading callbacks map one-to-one onto pageStateManager states.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_points_for);
        ButterKnife.bind(this);
        // initInfo runs before initView so that a "score" extra, applied in initView, replaces the
        // score taken from the user info.
        initInfo();
        initView();

        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText("积分规则");

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a width_15
        // square first; without this the icon would have empty bounds.
        Drawable d1=getResources().getDrawable(R.drawable.qmui_icon_notify_info);
        d1.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.width_15), getResources().getDimensionPixelSize(R.dimen.width_15));
        commRightLable.setCompoundDrawablePadding(10);
        commRightLable.setCompoundDrawables(d1, null, null, null);
    }



    private void initView() {
        mPointForFragment = (PointForFragment) getSupportFragmentManager().findFragmentByTag("pointFor");
        minePointFragment = (MinePointsFragment) getSupportFragmentManager().findFragmentByTag("minePoint");
        // Fragments are reused only when both tagged fragments are still held by the fragment
        // manager, as after recreation; otherwise new instances are made and added below.
        boolean restored = mPointForFragment != null && minePointFragment != null;
        if (!restored) {
            mPointForFragment = new PointForFragment();
            minePointFragment = new MinePointsFragment();
        }

        // A non-null "score" extra wins; otherwise the user info score is shown if it is not null,
        // else the text set in initInfo stays.
        if (getIntent().getStringExtra("score") != null) {
            tvIntergralPoint.setText(getIntent().getStringExtra("score"));

        }else if (App.app.getUserInfo().getScore() != null){
            tvIntergralPoint.setText(App.app.getUserInfo().getScore());
        }

        // Extra "detail" starts with pointFor visible; any other value starts with minePoint
        // visible. Neither branch runs on restore, because the fragment manager already holds both
        // fragments.
        if (!restored && getIntent().getStringExtra("fragment").equals("detail")){
            getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent,mPointForFragment,"pointFor")
                    .add(R.id.realtabcontent,minePointFragment,"minePoint").hide(minePointFragment)
                    .show(mPointForFragment).commit();

        }else if (!restored){
            getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent,mPointForFragment,"pointFor")
                    .add(R.id.realtabcontent,minePointFragment,"minePoint").hide(mPointForFragment)
                    .show(minePointFragment).commit();
            // Checked before the listener below is set, so this does not trigger a second
            // transaction.
            tabRbDetail.setChecked(true);
        }

        tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // tab_rb_pointfor shows pointFor; any other checked id shows minePoint.
                if (checkedId == R.id.tab_rb_pointfor){
                    getSupportFragmentManager().beginTransaction().hide(minePointFragment).show(mPointForFragment).commit();
                }else{
                    getSupportFragmentManager().beginTransaction().hide(mPointForFragment).show(minePointFragment).commit();
                }
            }
        });
    }


    private void initInfo() {
        setTitle("积分中心");
        showBackLable();
        tvIntergralPoint.setText(App.app.getUserInfo().getScore());

        url = getIntent().getStringExtra("url");
    }


    public void onViewClicked() {
    }

    @OnClick({R.id.comm_right_lable, R.id.tv_intergral_conversion})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //积分规则
            case R.id.comm_right_lable: {
                Intent intent = new Intent(getApplicationContext(), HelpDetail_Act.class);
                intent.putExtra("art_id", url);
                intent.putExtra("type", "0");

                startActivity(intent);

                break;
            }

            //积分兑换
            case R.id.tv_intergral_conversion:


                // Conversion simply closes this screen.
                finish();
                break;
        }
    }


    /**
     * Gives callers the score view so they can change the displayed score.
     */
    public TextView getTextSorce() {
        return tvIntergralPoint;
    }


}
