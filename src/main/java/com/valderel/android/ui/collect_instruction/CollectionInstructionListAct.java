/*
 * Hosts the instruction-collection screen. It shows a reward banner with highlighted text, a help
 * popup, an upload button, and a two-page pager of list fragments under tabs. onCreate inflates
 * the layout, binds the views, then builds the header and the pager. The two fragment fields
 * created in initViewPager are later refreshed from onActivityResult according to the request
 * code. The upload button opens the upload screen for a result, unless the public upload_status
 * and upload_msg pair says uploading is blocked.
 */
package com.valderel.android.ui.collect_instruction;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.pop.PopInstructionTip;
import com.valderel.android.ui.collect_instruction.fragment.InstructionAcceptFragment;
import com.valderel.android.ui.collect_instruction.fragment.InstructionAllListFragment;
import com.valderel.android.ui.collect_instruction.fragment.InstructionFragmentAdapter;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionInstructionListAct extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    @BindView(R.id.des)
    TextView des;

    /**
     * Read by onClick: when this is false and upload_msg is non-null, tapping upload shows
     * upload_msg instead of opening the upload screen. This class only reads the two fields and
     * never sets them.
     */
    public boolean upload_status = false;
    public String upload_msg;

    /**
     * Kept so onActivityResult can call refresh on them; both are null until initViewPager runs in
     * onCreate.
     */
    InstructionAcceptFragment instructionAcceptFragment;
    InstructionAllListFragment instructionAllListFragment;

    /**
     * This screen uses no presenter, so it returns null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_instruction_list);
        // Binding must follow setContentView so the annotated views exist, and it must precede
        // initInfo, which writes into des.
        ButterKnife.bind(this);
        initInfo();
        initViewPager();
    }

    private void initInfo() {
        setTitle("征集药品说明书");
        showBackLable();
        SpannableString textSpanned = new SpannableString("上传说明书被采纳，\n即可得到300积分奖励");
        // Index 14 is where the digits begin in this text, so the colour runs from the digits to
        // the end of the second line. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over
        // text inserted at either edge.
        textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#F77B52")), 14,
                textSpanned.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        des.setText(textSpanned);

        setRightImg(R.drawable.instruction_tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopInstructionTip.Companion.showTips(CollectionInstructionListAct.this);
            }
        });

        // The stored flag is set before the popup shows, so the tip opens by itself only on the
        // first visit; after that it opens only from the right-hand icon.
        if (!SharePrenceHelper.getBooleanData("PopInstructionTip")) {
            SharePrenceHelper.setInfo("PopInstructionTip", true);
            PopInstructionTip.Companion.showTips(this);
        }
    }

    private void initViewPager() {
        instructionAllListFragment = InstructionAllListFragment.newInstance();
        instructionAcceptFragment = InstructionAcceptFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(instructionAllListFragment);
        fragments.add(instructionAcceptFragment);
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("已采纳");

        // Fragments and titles are paired by position: page 0 is the full list and page 1 the
        // accepted list. setupWithViewPager then creates one tab per adapter page and keeps tabs
        // and pages in step.
        InstructionFragmentAdapter adapter = new InstructionFragmentAdapter(getSupportFragmentManager(),
                this, fragments, titles);
        viewPager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.upload)
    public void onClick(View view) {
        // Example: with upload_status false and upload_msg set, a long toast shows and the method
        // stops. With upload_msg still null the check passes and the upload screen opens even
        // though upload_status is false.
        if (!upload_status && upload_msg != null) {
            ToastUtils.showLong(this, upload_msg);
            return;
        }
        Intent intent =
                new Intent(CollectionInstructionListAct.this, UploadInstructionAct.class);
        // Request code 1113 is the one onActivityResult treats as affecting both lists.
        startActivityForResult(intent, 1113);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored, so any return refreshes lists: 1111 refreshes only
        // the full list, 1112 only the accepted list, and 1113 both.
        if (requestCode == 1111) {
            instructionAllListFragment.refresh();
        } else if (requestCode == 1112) {
            instructionAcceptFragment.refresh();
        } else if (requestCode == 1113) {
            instructionAllListFragment.refresh();
            instructionAcceptFragment.refresh();
        }
    }
}
