/*
 * Shows the user's subscription screen from the extras it was started with. A "count" extra drives
 * a badge, and an "addwhere" extra decides whether a stub panel with two actions is inflated. The
 * same addwhere value is passed on to every screen this activity opens from its click handler, so
 * it travels through the subscription flow unchanged. A presenter is created and bound, but the
 * view callbacks it could call do nothing here.
 */
package com.valderel.android.ui.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.ui.subscribe_condition.SubscribeConditionAct;
import com.valderel.android.ui.subscribe_status.SubscribeStatusAct;
import com.valderel.android.ui.subscribeconfirmation.SubscribeConfirmationAct;

public class SubscribeAct extends BaseActivity<SubscribePresenter> implements SubscribeDate.View
{


    @BindView(R.id.comments_num)
    TextView commentsNum;
    @BindView(R.id.mess_ralete)
    RelativeLayout messRalete;
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;

    /**
     * Read from the intent in onCreate, and null when the extra is absent; it is forwarded as is
     * to each launched screen.
     */
    private String addwhere;

    @Override
    protected SubscribePresenter createPresenter() {
        return new SubscribePresenter(this);
    }

    /**
     * The view callbacks are empty, so results from the presenter change nothing on this screen.
     */
    @Override
    public void onLoadData(UserInfoModel model) {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onShowNetError() {

    }

    //    初始化布局.
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_subscribe);
        // Binding must follow setContentView so the @BindView fields resolve; commentsNum is used
        // just below.
        ButterKnife.bind(this);
        initInfo();
        addwhere = getIntent().getStringExtra("addwhere");

        // The null check comes first so equals never runs on a missing extra. For example, "3"
        // shows a badge reading 3, while "0" or no extra hides it.
        if (getIntent().getStringExtra("count") != null && !getIntent().getStringExtra("count").equals("0")) {
            commentsNum.setVisibility(View.VISIBLE);
            commentsNum.setText(getIntent().getStringExtra("count"));
        }else{
            commentsNum.setVisibility(View.GONE);
        }

        // Runs when addwhere is missing or "0": the shadow is hidden and the stub panel is
        // inflated and wired. Any exception from this is caught, and the stub is still made
        // visible.
        if(addwhere==null||addwhere.equals("0")){
            findViewById(R.id.shadow_layout).setVisibility(View.GONE);//去掉阴影
            try{
                final View view = viewstubTest.inflate();
                TextView tv_nopression_state02 = (TextView) view.findViewById(R.id.tv_nopression_state02);
                TextView tv_nopression_state03 = (TextView) view.findViewById(R.id.tv_nopression_state03);
                tv_nopression_state02.setText("立即联系客服");
                tv_nopression_state02.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                            PopVipShow.showcall(SubscribeAct.this);
                    }
                });

                tv_nopression_state03.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                            Intent intent = new Intent(getApplicationContext(), ApplyForActivity.class);
                            startActivity(intent);
                    }
                });
                viewstubTest.setVisibility(View.VISIBLE);
            }catch (Exception e){
                viewstubTest.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initInfo() {
        setTitle("我的订阅");
        showBackLable();
    }
//    点击事件.
    @OnClick({R.id.tv_subscribe_condition, R.id.tv_subscribe, R.id.mess_ralete})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.mess_ralete:
                Intent intent = new Intent(getApplicationContext(), SubscribeStatusAct.class);
                intent.putExtra("addwhere",addwhere);
                startActivity(intent);
                break;
            case R.id.tv_subscribe:
                Intent intent1 = new Intent(getApplicationContext(), SubscribeConfirmationAct.class);
                intent1.putExtra("name","药品注册与受理数据库");
                intent1.putExtra("db_name","zhuce");
                intent1.putExtra("addwhere",addwhere);
                startActivity(intent1);
                break;
            case R.id.tv_subscribe_condition:
                Intent intent2 = new Intent(getApplicationContext(), SubscribeConditionAct.class);
                intent2.putExtra("addwhere",addwhere);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

//    返回请求.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only delegates; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
