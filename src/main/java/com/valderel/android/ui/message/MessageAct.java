// Written from its callers (MineFragment, SystemInfomationFragment, InformationMessagFragment, MessageAct_ViewBinding): the message centre.
package com.valderel.android.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.fragment.mine_newsmsg.InformationMessagFragment;
import com.valderel.android.fragment.mine_sysmsg.SystemInfomationFragment;

/**
 * Two tabs: system messages (type 1) and news replies (type 2). Each fragment writes its unread
 * count into its tab through setititle.
 */
public class MessageAct extends BaseActivity {

    @BindView(R.id.main_unread_msg_number)
    TextView mainUnreadMsgNumber;
    @BindView(R.id.main_unread_msg_number_02)
    TextView mainUnreadMsgNumber02;
    @BindView(R.id.mess_realte_01)
    RelativeLayout messRealte01;
    @BindView(R.id.mess_realte_02)
    RelativeLayout messRealte02;
    private Fragment systemFragment = new SystemInfomationFragment();
    private Fragment newsFragment = new InformationMessagFragment();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_act);
        ButterKnife.bind(this);
        setTitle("消息中心");
        showBackLable();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.message_content, systemFragment)
                .add(R.id.message_content, newsFragment)
                .hide(newsFragment)
                .commit();
        messRealte01.setOnClickListener(v -> show(systemFragment, newsFragment));
        messRealte02.setOnClickListener(v -> show(newsFragment, systemFragment));
    }

    private void show(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }

    /** The unread count of tab type (1 system, 2 news); "0" or empty hides it. */
    public void setititle(String number, int type) {
        TextView count = type == 1 ? mainUnreadMsgNumber : mainUnreadMsgNumber02;
        count.setText(number);
        count.setVisibility(number == null || number.isEmpty() || "0".equals(number) ? View.GONE : View.VISIBLE);
    }
}
