/*
 * Screen where the user writes a comment for the item named by the "cid" intent extra and submits
 * it through the presenter. A submit starts from the title-bar label or the keyboard's send
 * action. Both reject empty text and disable the label until the result comes back. onShowMessage
 * handles the result. On code 200 it shows either the points popup or the server's message, then
 * finishes with RESULT_OK after 4 s. Any other code shows a failure message and re-enables the
 * label. showIntegral runs in onCreate, so popWindow exists before any result can arrive.
 */
package com.valderel.android.ui.edit_comments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.modle.CommentSuFaBean;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.popwindow.PopWindow;

/**
 * <p>描述：评论<p>
 */
public class EditComments_Act extends BaseActivity<EditCommentsPresenter> implements EditCommentsDate.View {


    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.edit_comment)
    EditText editComment;
    /**
     * Read once in initInfo and sent as the aid of the comment request. It is null if the intent
     * has no "cid" extra.
     */
    private String cid;
    private PopWindow popWindow;


    @Override
    protected EditCommentsPresenter createPresenter() {
        // Passes the activity's tipLoadDialog, so the presenter and this screen share one dialog
        // instance.
        return new EditCommentsPresenter(this,tipLoadDialog);
    }

    @Override
    public void onShowMessage(CommentSuFaBean model) {
        // 200 is the only code treated as success here.
        if(model.getCode() == 200){
            if(model.getData().getIsadd_point() == 1){
                popWindow.show();
                // The popup closes 3000 ms after it is shown. The 4000 ms finish posted below
                // therefore runs about 1 s after it closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.dismiss();
                    }
                },3000);
            }else {
                tipLoadDialog.setNoShadowTheme()
                        .setMsgAndType(model.getMsg(),2).show();
            }

            // On success the label stays disabled, so no second submit can start in the 4 s before
            // the screen closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            },4000);
        }else {
            tipLoadDialog.setNoShadowTheme().setMsgAndType("评论失败",2).show();
            // Re-enabled so the user can retry after a non-200 reply.
            commRightLable.setEnabled(true);
        }
    }
    private void showIntegral(){
        // Inflated with a null parent, so the layout's root gets no parent-specific layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_integral,null);
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .create();
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onShowNetError() {
        // The presenter has already dismissed the dialog by now. Re-enabling the label lets the
        // user submit again.
        commRightLable.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity builds the presenter before tipLoadDialog: build it again now that the dialog exists
        mvpPresenter = createPresenter();
        // The layout must be set before ButterKnife.bind, which looks the ids up in the window.
        // initInfo uses the bound views, so it must come after the bind.
        setContentView(R.layout.act_edit_comment);
        ButterKnife.bind(this);
        initInfo();
        showIntegral();
    }

    private void initInfo() {
        setTitle("评论");
        cid = getIntent().getStringExtra("cid");
        setRightLabe("提交");
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, and puts the cursor after the last
                // character.
                editComment.setSelection(editComment.length());
            }
        });
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the length is exactly 200, for example right after the 200th
                // character is typed. This listener does not block any further input.
                if (s.length() == 200) {
                    ToastUtils.showShort(EditComments_Act.this, "输入最大长度不超过200个字符！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action. Actions other than send return false, so
                // default handling still runs.
                boolean b = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Only a truly empty string is rejected here; text made only of spaces is
                    // submitted.
                    if (editComment.getText().toString().equals("")) {
                        toastShow("评论内容不能为空");
                        b = true;
                    } else if (commRightLable.isEnabled()) {
                        LogUtils.hideSoftInput(EditComments_Act.this);
                        // This is the same submit as the title-bar label. Once that label is
                        // disabled, this send key no longer submits either.
                        mvpPresenter.onCommentArticle(cid, App.app.getUserInfo().getAccesstoken(), editComment.getText().toString());
                        commRightLable.setEnabled(false);
                        b = true;
                    } else {
                        // A disabled label means a submission is already in flight. The send key
                        // is still consumed so nothing else acts on it.
                        b = true;
                    }
                }
                return b;
            }
        });
    }

    @OnClick(R.id.comm_right_lable)
    public void onViewClicked() {
        // Same empty-text check as the send action, but with different toast wording.
        if(editComment.getText().toString().equals("")){
            toastShow("评论不能为空!");
        }else {
            mvpPresenter.onCommentArticle(cid,App.app.getUserInfo().getAccesstoken(),editComment.getText().toString());
            commRightLable.setEnabled(false);
        }
    }
}
