/*
 * Export screen that shows the account email and lets the user submit an export request. initInfo
 * reads the record count, export limit and export flag from the launching Intent. It hides the
 * commit button unless the flag is 1, and posts a popup 500 ms later that shows both counts. If
 * the cached user info has no email, it opens the email binding screen for a result, and an OK
 * result fetches the email again through the presenter. Commit adds the access token to the passed
 * field map and sends it to the passed URL; a 200 reply closes the screen after one second.
 */
package com.valderel.android.ui.regist_database.regist_database_search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.EmailModel;
import com.valderel.android.ui.accountsafe.bind_email.BindEmail_Act;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RegistDBOutFileActivity extends BaseActivity<RegistDBOutFilePresenter> implements RegistDBOutFileDate.View, BaseActivity.OnStateListener {


    @BindView(R.id.edit_email)
    TextView editEmail;

    PopWindow exportPopwindow;
    /**
     * Record count from the "num" extra, shown in the popup; it is 0 when the extra is absent.
     */
    private int allnum;
    /**
     * Maximum export count from the "outnum" extra, also shown in the popup.
     */
    private int outdata;
    /**
     * Only the value 1 keeps the commit button visible.
     */
    private int isout;

    @Override
    protected RegistDBOutFilePresenter createPresenter() {
        return new RegistDBOutFilePresenter(this, this);
    }

    @Override
    public void onLoadData(EmailModel data) {
        // A non-200 code and a null email both send the user to bind an email, the same as
        // initInfo does when the cached email is null or empty.
        if (data.getCode() == 200 && data.getData().getEmail() != null) {
            editEmail.setText(data.getData().getEmail());
        } else {

            Intent intent = new Intent(getApplicationContext(), BindEmail_Act.class);
            startActivityForResult(intent, 17);

        }

    }

    @Override
    public void onloadxprot(BaseModel data) {

        // Other codes leave the screen open; the presenter has already toasted the server message.
        if (data.getCode() == 200) {
            // The task finishes the screen after 1000 ms and then cancels its own Timer, so the
            // timer thread ends.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    finish();
                    timer.cancel();
                }
            }, 1000);

        }
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onShowNetError() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_out_edit);
        ButterKnife.bind(this);
        initInfo();


    }

    private void initInfo() {
        allnum = getIntent().getIntExtra("num", 0);
        outdata = getIntent().getIntExtra("outnum", 0);
        isout=getIntent().getIntExtra("isout",0);
        if(isout!=1){
            findViewById(R.id.tv_commit).setVisibility(View.GONE);
        }
        // Runs after this method returns; onDestroy removes it if the screen is destroyed within
        // the 500 ms.
        handler.postDelayed(runnable, 500);
        setTitle("导出");
        init_view(findViewById(R.id.layout_root));
        showBackLable();

        if (allnum > 100) {


        } else {

        }

        if (App.app.getUserInfo().getEmail() != null && !App.app.getUserInfo().getEmail().equals("")) {
            editEmail.setText(App.app.getUserInfo().getEmail());
        } else {
            Intent intent = new Intent(getApplicationContext(), BindEmail_Act.class);
            startActivityForResult(intent, 17);

        }

    }

    @Override
    public void onClickEmpty() {
        // Both page-state callbacks retry by fetching the email again with the current access
        // token.
        mvpPresenter.onEmail(App.app.getUserInfo().getAccesstoken());
    }

    @Override
    public void onClickErr() {
        mvpPresenter.onEmail(App.app.getUserInfo().getAccesstoken());

    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {


        // The launcher supplies the form fields and the target URL; the access token is added to
        // the map before the map is sent.
        HashMap<String, String> hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("hashMap");
        hashMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());
        String href = getIntent().getStringExtra("url");
        mvpPresenter.onDownLimits(href, hashMap);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any OK result, including one from the binding screen
        // started with code 17, starts a fresh email fetch whose reply goes to onLoadData.
        if (resultCode == RESULT_OK) {

            mvpPresenter.onEmail(App.app.getUserInfo().getAccesstoken());
        }

    }

    public void initLoginOutPop(final Activity context, int num, int outnum) {
        //加载布局文件

        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        //设置窗体

        exportPopwindow = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        ((TextView) view.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        // num and outnum come from allnum and outdata; for example, 250 and 100 put both numbers
        // into the message.
        tv_content.setText("当前数据量为" + num + "条，最大导出量为" + outnum + "条");
        tv_content.setTextSize(14);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("确定");
        tv_comfir.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup and leaves the export screen, while confirm only closes
                // the popup.
                exportPopwindow.dismiss();
                finish();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportPopwindow.dismiss();

            }
        });
        exportPopwindow.show();
    }

    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a pending popup from being shown after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initLoginOutPop(RegistDBOutFileActivity.this, allnum, outdata);
        }
    };
}
