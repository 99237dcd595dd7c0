/*
 * Builds and shows a bottom pop-up for browsing a two-level database catalogue that is parsed from
 * shared preferences under "data_guide". The title list holds the top-level entries. Tapping one
 * moves the checked mark to it and fills the second list with that entry's first group. Tapping a
 * second-level item or the search button starts MainAct with "mTag" and then a target screen as a
 * new task, passing href, title and commonId or the whole catalogue. The fields pos and model are
 * shared by all click listeners, so they must stay in step with whichever entry is checked.
 */
package com.valderel.android.pop;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataNavComment;
import com.valderel.android.adapter.AdapterTile;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.db_nav_search.DataBaseSearchAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.popwindow.PopWindow;

public class PopDataBase {

    /**
     * Index of the checked top-level entry. The title handler reads it to uncheck the old row, and
     * the second-level handler reads it for its analytics label.
     */
    private int pos = 0;
    /**
     * Starts as an empty model so the search handler has a value before parsing; it is then
     * replaced by the catalogue parsed from shared preferences.
     */
    private NavDBModel model = new NavDBModel();
    private PopWindow mPopDataBase;

    /**
     * Inflates the layout and wires both lists and buttons, but builds and shows the window only
     * when the stored catalogue has at least one entry. Otherwise the field mPopDataBase is
     * returned unchanged, which is null on this instance's first call.
     */
    public PopWindow mPopDataBase(BaseActivity context) {
        View popview = View.inflate(context, R.layout.layout_database_list, null);
        popview.findViewById(R.id.tv_home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainAct is started before the search screen in the same click, and the search
                // screen gets the current catalogue and "to_main".
                Intent intent = new Intent(context.getApplicationContext(), MainAct.class);
                intent.putExtra("mTag", true);
                context.startActivity(intent);
                Intent intent1 = new Intent(context.getApplicationContext(), DataBaseSearchAct.class);
                // Parsing can leave model null, and in that case only MainAct is opened.
                if (model != null) {
                    intent1.putExtra("data", model);
                    intent1.putExtra("to_main", true);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            }
        });
        popview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is assigned only when the window is built further down, and this
                // button can be tapped only after the window is shown.
                mPopDataBase.dismiss();
            }
        });
        LRecyclerView recy_title = (LRecyclerView) popview.findViewById(R.id.recy_title);
        LRecyclerView recy_comment = (LRecyclerView) popview.findViewById(R.id.recy_comment);
        try {
            // A JsonException thrown here skips all the setup below, so no window is created.
            model = JsonUtils.jsonToObject(SharePrenceHelper.getStringData("data_guide"), NavDBModel.class);
            if (model!= null && model.getData() != null && model.getData().size()>0) {
                // The first entry starts checked, and pos is reset to 0 so that the first title
                // tap unchecks the right row.
                model.getData().get(0).setChecked(true);
                pos = 0;
                recy_title.setLayoutManager(new LinearLayoutManager(context));
                AdapterTile adapterTile = new AdapterTile(context);
                LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapterTile);
                recy_title.setAdapter(lRecyclerViewAdapter);
                recy_title.setPullRefreshEnabled(false);
                //底部下拉加载更多
                recy_title.setLoadMoreEnabled(false);
                adapterTile.setDataList(model.getData());
                adapterTile.notifyDataSetChanged();
                AdapterDataNavComment adapterDataNavComment = new AdapterDataNavComment(context);
                lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Records the top-level label of the tapped row before the selection
                        // changes.
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("一级目录", model.getData().get(position).getLabel(), "1003", "数据库一级目录");

                        // Moves the check mark. For example, with pos 0 and a tap on row 2, row 0
                        // is unchecked and row 2 is checked. The second list then switches to row
                        // 2's first group, and pos becomes 2.
                        model.getData().get(pos).setChecked(false);
                        model.getData().get(position).setChecked(true);
                        // Only the first element of the entry's group list is shown in the second
                        // list.
                        adapterDataNavComment.setDataList(model.getData().get(position).getGroupList().get(0).getGroup());
                        pos = position;
                        adapterTile.setDataList(model.getData());
                        // Both adapters are refreshed together after the data swap, posted through
                        // runOnUiThread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapterTile.notifyDataSetChanged();
                                adapterDataNavComment.notifyDataSetChanged();
                            }
                        });
                    }
                });
                recy_comment.setLayoutManager(new LinearLayoutManager(context));
                LRecyclerViewAdapter lRecyclerViewAdapter1 = new LRecyclerViewAdapter(adapterDataNavComment);
                recy_comment.setAdapter(lRecyclerViewAdapter1);
                recy_comment.setPullRefreshEnabled(false);
                //底部下拉加载更多
                recy_comment.setLoadMoreEnabled(false);
                lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The top-level label comes from the title entry at pos, which is the
                        // entry whose group is currently listed.
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics(adapterTile.getDataList().get(pos).getLabel(), (adapterDataNavComment.getDataList().get(position).getTitle()), "1003", "数据库二级目录");

                        // A non-null, non-empty side_href routes to HealthInsuranceDataBaseAct,
                        // sending side_href as "href" and the plain href as "allhref". Any other
                        // item goes to CommonDBSearchBaseAct with href, title, type and commonId.
                        if (null != adapterDataNavComment.getDataList().get(position).getSide_href() && !adapterDataNavComment.getDataList().get(position).getSide_href().equals("")) {
                            // As with the search button, MainAct with "mTag" is started before the
                            // target screen.
                            Intent intent = new Intent(context.getApplicationContext(), MainAct.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("mTag", true);
                            context.startActivity(intent);
                            Intent intent1 = new Intent(context.getApplicationContext(), HealthInsuranceDataBaseAct.class);
                            intent1.putExtra("href", adapterDataNavComment.getDataList().get(position).getSide_href());
                            intent1.putExtra("allhref", adapterDataNavComment.getDataList().get(position).getHref());
                            intent1.putExtra("title", adapterDataNavComment.getDataList().get(position).getTitle());
                            intent1.putExtra("commonId", adapterDataNavComment.getDataList().get(position).getCommonId());
                            intent1.putExtra("to_main", true);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            Intent intent = new Intent(context.getApplicationContext(), MainAct.class);
                            intent.putExtra("mTag", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            Intent intent1 = new Intent(context.getApplicationContext(), CommonDBSearchBaseAct.class);
                            intent1.putExtra("href", adapterDataNavComment.getDataList().get(position).getHref());
                            intent1.putExtra("title", adapterDataNavComment.getDataList().get(position).getTitle());
                            // Concatenating with an empty string makes the type a String extra,
                            // whatever getType returns.
                            intent1.putExtra("type", "" + adapterDataNavComment.getDataList().get(position).getType());
                            intent1.putExtra("commonId", adapterDataNavComment.getDataList().get(position).getCommonId());
                            intent1.putExtra("to_main", true);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                    }
                });
                // Initially fills the second list from the first entry's first group, and leaves
                // it empty if that group is null.
                if (model.getData().get(0).getGroupList().get(0).getGroup() != null) {
                    adapterDataNavComment.setDataList(model.getData().get(0).getGroupList().get(0).getGroup());
                    adapterDataNavComment.notifyDataSetChanged();
                }

                // The window is created only here, after both lists are populated, and it is shown
                // at once in pop-up style.
                mPopDataBase = new PopWindow(context);
                mPopDataBase.setStyle(PopWindow.PopWindowStyle.PopUp);
                mPopDataBase.addContentView(popview);
                mPopDataBase.mIsMargin(false);
                mPopDataBase.isMatch();
                mPopDataBase.show();
            }

        } catch (JsonUtils.JsonException e) {
            // The failure is only printed, and the method then returns the field as it stands.
            e.printStackTrace();
        }
        return mPopDataBase;
    }
}
