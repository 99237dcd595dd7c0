/*
 * Binds subscription-condition rows that show a title and keywords, and opens a detail popup when
 * a row's detail view is tapped. The popup lists six label/value rows through an
 * AdapterFDADataBaseDetail inside an LRecyclerView. It offers two actions. Delete passes the row's
 * id to the registered OnClickDelRssWhere callback. Change starts SubscribeConfirmationAct for a
 * result, with the row's fields as extras. Both actions dismiss the popup, and every tap on a
 * detail view builds a new popup from scratch.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.FDADataBase_DetailModel;
import com.valderel.android.ui.subscribe_core.subscribe_condition.SubscribeConditionModel;
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeChooseConditionModel;
import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationAct;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

public class AdapterSubscribeCondition extends ListBaseAdapter<SubscribeConditionModel.DataBean.ResBean> {
    /**
     * Receives the id of the condition the user chose to delete. It must be set before the popup's
     * delete action is tapped, because that click calls it without a check.
     */
    private OnClickDelRssWhere onClickDelRssWhere;

    public void setOnClickDelRssWhere(OnClickDelRssWhere onClickDelRssWhere) {
        this.onClickDelRssWhere = onClickDelRssWhere;
    }

    public interface OnClickDelRssWhere{
        void delRssWhere(String id);
    }

    /**
     * Host activity. It is used for the popup, for the list's layout manager and for
     * startActivityForResult, so the result of the change screen comes back to this activity.
     */
    private Activity activity;
    public AdapterSubscribeCondition(Context context,Activity activity) {
        super(context);
        this.activity=activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subsrcibe_condition;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final SubscribeConditionModel.DataBean.ResBean resBean = getDataList().get(position);
        TextView tvHeadTitle=holder.getView(R.id.tv_head_title);
        TextView tvKeywords=holder.getView(R.id.tv_keywords);
        TextView tvDeatil=holder.getView(R.id.tv_deatil);
        tvHeadTitle.setText(resBean.getHead_title());
        tvKeywords.setText(resBean.getKeywords());

        // Field snapshot in a fixed order that showPop reads by index: 0 head title, 1 category, 2
        // keywords, 3 subscribe title, 4 send title, 5 add time, 6 database name, 7 send email.
        // The values are taken from the getters at bind time.
        final String[] strings={resBean.getHead_title(),resBean.getCategory(),resBean.getKeywords(),resBean.getSubscribe_title(),resBean.getSend_title(),resBean.getAddtime(),resBean.getDbname(),resBean.getSend_email()};
        tvDeatil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(strings,String.valueOf(resBean.getId()),resBean);
            }
        });
    }
    /**
     * Builds and shows a new popup on every call. strings must hold at least six entries, because
     * indexes 0 to 5 are read. ids is the value handed to the delete callback, and resBean
     * supplies the extras for the change screen.
     */
    public void showPop(final String[] strings, final String ids, final SubscribeConditionModel.DataBean.ResBean resBean){
        List<SubscribeChooseConditionModel> list=new ArrayList<>();
        final View view=View.inflate(mContext, R.layout.layout_subscribe_list,null);
        TextView tvVaule=view.findViewById(R.id.tv_vaule);
        TextView tvChange=view.findViewById(R.id.tv_change);
        LRecyclerView recyclerView=view.findViewById(R.id.rcylist);
        AdapterFDADataBaseDetail adapterFDADataBaseDetail=new AdapterFDADataBaseDetail(recyclerView.getContext(),1);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SubscribeChooseConditionModel subscribeChooseConditionModel=new SubscribeChooseConditionModel();
        subscribeChooseConditionModel.setKey(strings[1]);
        subscribeChooseConditionModel.setVaule(strings[2]);
        list.add(subscribeChooseConditionModel);

        // Each of the six rows pairs a fixed label with one strings entry, in array order 0 to 5.
        // They are added straight to the data list before the adapter is attached, so no change
        // notification is needed.
        FDADataBase_DetailModel.DataBean dataBean=new FDADataBase_DetailModel.DataBean();
        dataBean.setCname("订阅的数据库");
        dataBean.setDrup(strings[0]);
        adapterFDADataBaseDetail.getDataList().add(dataBean);

        FDADataBase_DetailModel.DataBean dataBean1=new FDADataBase_DetailModel.DataBean();
        dataBean1.setCname("订阅分类");
        dataBean1.setDrup(strings[1]);
        adapterFDADataBaseDetail.getDataList().add(dataBean1);

        FDADataBase_DetailModel.DataBean dataBean2=new FDADataBase_DetailModel.DataBean();
        dataBean2.setCname("关键字");
        dataBean2.setDrup(strings[2]);
        adapterFDADataBaseDetail.getDataList().add(dataBean2);

        FDADataBase_DetailModel.DataBean dataBean3=new FDADataBase_DetailModel.DataBean();
        dataBean3.setCname("接收频率");
        dataBean3.setDrup(strings[3]);
        adapterFDADataBaseDetail.getDataList().add(dataBean3);

        FDADataBase_DetailModel.DataBean dataBean4=new FDADataBase_DetailModel.DataBean();
        dataBean4.setCname("接收方式");
        dataBean4.setDrup(strings[4]);
        adapterFDADataBaseDetail.getDataList().add(dataBean4);

        FDADataBase_DetailModel.DataBean dataBean5=new FDADataBase_DetailModel.DataBean();
        dataBean5.setCname("订阅时间");
        dataBean5.setDrup(strings[5]);
        adapterFDADataBaseDetail.getDataList().add(dataBean5);

        // LRecyclerViewAdapter wraps the detail adapter for the LRecyclerView. Pull-refresh and
        // load-more are then switched off, since this list is fixed and never pages.
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapterFDADataBaseDetail));

        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        // Created after the content view is filled. The two click handlers below close over this
        // instance so they can dismiss it once their action has run.
        final PopWindow popWindow=new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setIsShowCircleBackground(true)
                .addContentView(view)
                .setIsShowLine(true)
                .create();

        tvVaule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDelRssWhere.delRssWhere(ids);
                popWindow.dismiss();
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field the confirmation screen needs travels as a named extra. Request code
                // 17 identifies this launch when the result reaches the activity's
                // onActivityResult.
                Intent intent=new Intent(activity, SubscribeConfirmationAct.class);
                intent.putExtra("condition_name",resBean.getHead_title());
                intent.putExtra("condition_category",resBean.getCategory());
                intent.putExtra("condition_keywords",resBean.getKeywords());
                intent.putExtra("condition_frequency",resBean.getSubscribe_title());
                intent.putExtra("condition_way",resBean.getSend_title());
                intent.putExtra("condition_email",resBean.getSend_email());
                intent.putExtra("condition_id",resBean.getId());
                intent.putExtra("condition_dbname",resBean.getDbname());
                intent.putExtra("condition_send_notice",resBean.getSend_notice());
                activity.startActivityForResult(intent,17);
                popWindow.dismiss();
            }
        });

        popWindow.show();
    }
}
