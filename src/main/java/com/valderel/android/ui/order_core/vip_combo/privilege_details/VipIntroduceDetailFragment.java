// Written from its callers (VipIntroduceDetailAdapter, VipIntroduceDetailFragment_ViewBinding): one privilege page of VipIntroduceActivity.
package com.valderel.android.ui.order_core.vip_combo.privilege_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;
import com.valderel.android.modle.VipIntroduceInfoModel;

/**
 * Shows the title of the privilege item it is given ("infoModel", with "index" and "postion").
 */
public class VipIntroduceDetailFragment extends Fragment {

    /**
     * Bound by ButterKnife.bind in onCreateView. The inflated layout has to contain all four ids,
     * or binding throws.
     */
    @BindView(R.id.rl_content_sjktq)
    RelativeLayout rl_content_sjktq;
    @BindView(R.id.left_container)
    LinearLayout left_container;
    @BindView(R.id.right_container)
    LinearLayout right_container;
    @BindView(R.id.introduce_container)
    LinearLayout introduce_container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.vip_introduce_detail_fragment, container, false);
        // Binding has to come after inflation, because it looks the ids up inside the inflated
        // view.
        ButterKnife.bind(this, view);
        // With no arguments, or no infoModel entry, item is null and the page stays as inflated. A
        // value of another type under that key throws ClassCastException.
        VipIntroduceInfoModel.Data.Lists item = getArguments() == null ? null
                : (VipIntroduceInfoModel.Data.Lists) getArguments().getSerializable("infoModel");
        if (item != null) {
            // Adds one new TextView per created view, so a recreated view gets its own single
            // title instead of a duplicate.
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            introduce_container.addView(title);
        }
        return view;
    }
}
