/*
 * Edits a single text value and returns it to the caller as the "name" extra with RESULT_OK. The
 * "type" extra picks the mode. If it is present, the title comes from "title", the field is
 * prefilled from "edit", and the type picks a left icon. If it is absent, the activity works in
 * nickname mode: a rule popup opens at once, and input must be 6–20 weighted units with no spaces.
 * The popup mPop exists only in nickname mode.
 */
package com.valderel.android.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.wight.popwindow.PopWindow;

public class EditAct extends BaseActivity {


    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.iv_tip)
    ImageView ivTip;
    /**
     * A null value means nickname mode, which enables length validation and the popup. Otherwise
     * the value only picks the icon.
     */
    private String type;
    /**
     * Built only by initInfo, so it is non-null only when type is null. The tip icon and the
     * nickname checks in onCommit both depend on this.
     */
    private PopWindow mPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit);
        ButterKnife.bind(this);
        setTitle("用户昵称");
        type = getIntent().getStringExtra("type");
        if (type != null) {
            String text = getIntent().getStringExtra("title");
            String edit = getIntent().getStringExtra("edit");
            setTitle(text);
            // The hint is a fixed prefix plus the title. onCommit also shows it as a toast when
            // the field is submitted empty.
            editName.setHint(new StringBuffer("请输入").append(text).toString());
            ivTip.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            if (edit != null && !edit.equals("")) {
                editName.setText(edit);
                // Moves the cursor to the end of the prefilled text.
                editName.setSelection(edit.length());

            }
            // Any type other than the three named ones gets the address icon.
            if (type.equals("comname")) {
                Drawable dr = getResources().getDrawable(R.drawable.icon_company);
                // setCompoundDrawables uses the drawable's current bounds, so they must be set
                // first or the icon takes no space.
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                editName.setCompoundDrawables(dr, null, null, null);
            } else if (type.equals("department")) {
                Drawable dr = getResources().getDrawable(R.drawable.icon_department);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                editName.setCompoundDrawables(dr, null, null, null);
            } else if (type.equals("position")) {
                Drawable dr = getResources().getDrawable(R.drawable.icon_professional);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                editName.setCompoundDrawables(dr, null, null, null);
            } else {
                Drawable dr = getResources().getDrawable(R.drawable.icon_address);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                editName.setCompoundDrawables(dr, null, null, null);
            }
        } else {
            initInfo();
        }
        showBackLable();

    }

    /**
     * The confirm button only dismisses the popup, so the same instance can be shown again by the
     * tip icon or a failed submit.
     */
    private void initInfo() {
        View popView = View.inflate(this, R.layout.layout_edit, null);
        mPop = new PopWindow.Builder(EditAct.this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(popView)
                .setIsShowCircleBackground(true)//是否显示背景色
                .create();
        mPop.show();
        popView.findViewById(R.id.tv_comfir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_submit, R.id.iv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                onCommit();
                break;
            case R.id.iv_tip:
                mPop.show();
                break;
        }
    }

    /**
     * An empty field opens the rule popup in nickname mode and shows the hint as a toast
     * otherwise. The launching intent is reused for the result, so its original extras go back to
     * the caller along with "name".
     */
    public void onCommit() {
        if (editName.getText() == null || editName.getText().toString().isEmpty()) {
            if (type == null && mPop != null) {
                mPop.show();
            } else {
                toastShow(editName.getHint().toString());
            }
            return;
        }
        if (type == null) {
            // For example, "abc" weighs 3 and is rejected, while three CJK characters weigh 6 and
            // pass. A space anywhere also fails.
            if ((getTextLength(editName.getText().toString()) < 6 ||
                    getTextLength(editName.getText().toString()) > 20) ||
                    editName.getText().toString().indexOf(" ") != -1) {
                mPop.show();
                return;
            }
        }
        Intent intent = getIntent();
        intent.putExtra("name", editName.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Counts characters above code 255 as 2 and all others as 1. For example, "ab" plus one CJK
     * character gives 1+1+2 = 4.
     */
    public int getTextLength(String text) {
        int textLength = 0;
        for (int i = 0; i < text.length(); i++) {
            if ((int) text.charAt(i) > 255)
                textLength += 2;
            else
                textLength++;
        }
        return textLength;
    }
}
