/*
 * Hosts a four-tab order list, one tab for each title. onCreate binds the views, sets up the
 * toolbar and an online-consult button, then calls initViewPage. initViewPage builds one
 * OrderFragment per tab title and attaches the fragments to the ViewPager and TabLayout. Each
 * fragment receives its tab index as a "status" string argument. A returned result either closes
 * this screen with a pay_ok result or is passed on to the fragments.
 */
package com.valderel.android.ui.order_core.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;
import com.valderel.android.adapter.ViewPFAdapter;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.fragment.mine.FeedBackListAct;
import com.valderel.android.fragment.pay_order.OrderFragment;
import com.valderel.android.ui.feedback.AffimAct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderAct extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ViewPFAdapter mAdapterVp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The order of these titles sets the status each fragment gets: index 0 is the first title and
     * 3 the last, so reordering titles changes which status a tab requests.
     */
    private String[] mTitle = {"全部", "待付款", "已完成", "已取消"};


    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, so this screen makes no MVP calls of its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order);
        ButterKnife.bind(this);

        setTitle(getResources().getText(R.string.mine_order).toString());
        showBackLable();
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText(getResources().getText(R.string.online_consultant));
        commRightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Users with is_admin == 1 open the feedback list; every other user goes to
                // AffimAct.
                if(App.app.getUserInfo().getIs_admin() == 1) {
                    Intent intent = new Intent(getApplicationContext(),
                            FeedBackListAct.class);
                    startActivity(intent);
                }else{
                    AffimAct.start(getApplicationContext());
                }
            }
        });

        initViewPage();

    }

    private void initViewPage() {

        for (int i = 0; i < mTitle.length; i++) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            // The loop index becomes the status argument; for example, the third tab gets "2".
            bundle.putString("status", String.valueOf(i));
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mAdapterVp = new ViewPFAdapter(getSupportFragmentManager(), new ArrayList<String>(
                Arrays.asList(mTitle)), mFragments);
        viewpager.setAdapter(mAdapterVp);
        // The limit equals the tab count, so the pager keeps all four fragments rather than
        // destroying distant ones.
        viewpager.setOffscreenPageLimit(mTitle.length);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK that carries pay_ok=true is passed up to this activity's caller and the list
        // closes; the request code is not checked.
        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("pay_ok", false)) {
            setResult(RESULT_OK, new Intent().putExtra("pay_ok", true));
            finish();
        } else if (resultCode == RESULT_OK) {
            // Any other RESULT_OK, including one with null data, is forwarded unchanged to each
            // non-null fragment the manager currently holds.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }


        }
    }

}
