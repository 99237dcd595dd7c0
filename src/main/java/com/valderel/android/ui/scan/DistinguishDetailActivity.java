/*
 * Builds the result screen from two intent extras: the photo path fills both image views, and the
 * result data decides which ViewStub is inflated. The stub is chosen from the name and the upc of
 * the data, and only the upc case adds a click that opens ScanDetailAct.
 */
package com.valderel.android.ui.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.ScanPictureResultModel;

import java.io.File;

/**
 * Result of a drug photo (ScanActivity, extras "data" = ScanPictureResultModel.Data, "path" = the photo):
 * nothing recognised, a drug without an instruction page, or a drug whose instruction page opens in ScanDetailAct.
 */
public class DistinguishDetailActivity extends BaseActivity {
    @BindView(R.id.ns)
    NestedScrollView nestedScrollView;
    @BindView(R.id.bg_img)
    ImageView bgImage;
    @BindView(R.id.small_img)
    ImageView smallImage;
    @BindView(R.id.normal)
    ViewStub normalView;
    @BindView(R.id.no_result)
    ViewStub noResultView;
    @BindView(R.id.drug_no_instruction)
    ViewStub drugNoInstructionView;
    @BindView(R.id.drug)
    ViewStub drugView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.container)
    LinearLayout containerView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, since the screen only reads its intent.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distinguish_detail_activity);
        // Binding runs after setContentView so that the stubs and image views are found in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("识别结果");
        showBackLable();
        String path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            // The same file is loaded twice, once for the background and once for the small image.
            // An empty or absent path leaves both images unset.
            Picasso.with(this).load(new File(path)).into(bgImage);
            Picasso.with(this).load(new File(path)).into(smallImage);
        }
        ScanPictureResultModel.Data data = (ScanPictureResultModel.Data) getIntent().getSerializableExtra("data");
        // Returning here leaves the other stubs uninflated. A ViewStub can be inflated only once,
        // so exactly one result layout is inflated.
        if (data == null || TextUtils.isEmpty(data.getName())) {
            noResultView.inflate();
            return;
        }
        // inflate returns the layout that replaced the stub, and both drug layouts must contain
        // tv_name and tv_content. For example, a set name with an empty upc gives the
        // no-instruction layout with no click.
        View drug = TextUtils.isEmpty(data.getUpc()) ? drugNoInstructionView.inflate() : drugView.inflate();
        ((TextView) drug.findViewById(R.id.tv_name)).setText(data.getName());
        ((TextView) drug.findViewById(R.id.tv_content)).setText(data.getCompany());
        if (!TextUtils.isEmpty(data.getUpc())) {
            // The lambda captures data and the activity, so a tap opens the detail for that same
            // upc.
            drug.setOnClickListener(v -> ScanDetailAct.pushToDetail(data.getUpc(), this));
        }
    }
}
