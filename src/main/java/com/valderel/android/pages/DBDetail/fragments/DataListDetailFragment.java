/*
 * Shows a titled, accordion-style expandable list built from the arguments, then opens and scrolls
 * to the group that matches the record held by the host DataDetailActivity. The "data" argument is
 * a TupleTwo of a group list and a content list. initViews copies both, uses the first group's
 * title as the heading and keeps at most one group expanded. The host activity must be a
 * DataDetailActivity, because the bean is fetched by casting getActivity().
 */
package com.valderel.android.pages.DBDetail.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.DBDetailExpanableAdapter;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.UnusualInstruct;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.DBDetail.DataDetailActivity;
import com.valderel.android.utils.TupleTwo;
import com.valderel.android.view.MyExpandableListView;

import java.util.ArrayList;

public class DataListDetailFragment extends BaseFragment {

    private MyExpandableListView expandableListView;

    private TextView titleTv;

    private DBDetailExpanableAdapter adapter;
    private ScrollView scrollView;

    /**
     * Taken from the host activity; its me_uid is compared with each group's id to find the group
     * to open.
     */
    private DBListBean bean;

    @Override
    public int setLayout() {
        return R.layout.fragment_data_list_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv = ((TextView) view.findViewById(R.id.data_title));
        expandableListView = ((MyExpandableListView) view.findViewById(R.id.expandable_list));
        scrollView = ((ScrollView) view.findViewById(R.id.scrollView));
        bean = ((DataDetailActivity) getActivity()).getBean();
        Bundle bundle = getArguments();
        if (bundle != null) {
            TupleTwo<ArrayList<UnusualInstruct>, ArrayList<UnusualInstruct>> data = (TupleTwo<ArrayList<UnusualInstruct>, ArrayList<UnusualInstruct>>) bundle.getSerializable("data");
            initViews(data);
        }

    }

    private void initViews(TupleTwo<ArrayList<UnusualInstruct>, ArrayList<UnusualInstruct>> data) {
        // ArrayList.clone makes shallow copies, so removing a group here leaves the argument's
        // list unchanged while the entries themselves are shared. The group list must not be
        // empty, because element 0 supplies the title.
        final ArrayList<UnusualInstruct> group = (ArrayList<UnusualInstruct>)data.getTupleOne().clone();
        ArrayList<UnusualInstruct> content = (ArrayList<UnusualInstruct>)data.getTupleTwo().clone();
        String betterTitle = group.get(0).title;
        titleTv.setText(Html.fromHtml(betterTitle));
        // When there is exactly one more group than content entries, the first group serves only
        // as the heading and is dropped. For example, 5 groups and 4 contents leave 4 groups
        // paired with 4 contents. Any other size difference keeps every group.
        if (group.size() - content.size() == 1) {
            //去除掉与title相同的那一项
            group.remove(0);
        }
        adapter = new DBDetailExpanableAdapter(getActivity(), group, content);
        expandableListView.setAdapter(adapter);
        // Collapses every other group whenever one expands, so only one stays open.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < group.size(); i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                scroll2positon(groupPosition, v);
                // Returning false lets the list still carry out its default expand or collapse
                // after the scroll.
                return false;
            }
        });
        // Each group whose id equals the bean's me_uid is expanded and scrolled to. The freshly
        // inflated row is used only to supply a row height for the offset.
        for (int i = 0; i < group.size(); i++) {
            if (bean.getMe_uid().equals(adapter.getGroup(i).id)) {
                expandableListView.expandGroup(i, true);
                View v = getActivity().getLayoutInflater().inflate(R.layout.item_dbdetail_expanble, null);
                scroll2positon(i, v);
            }
        }

    }

    private void scroll2positon(int groupPosition, View v) {
        // The offset is the title height plus the row height times the index. For example, a 100
        // px title, 60 px rows and index 3 give 280. This assumes every row above has the same
        // height.
        int height = titleTv.getHeight() + v.getHeight() * groupPosition;
        scrollView.smoothScrollTo(0, height);
    }
}
