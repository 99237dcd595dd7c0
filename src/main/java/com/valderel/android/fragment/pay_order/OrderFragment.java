/*
 * Shows one status's orders in a paged, pull-to-refresh list, asking OrderPresenter for pages and
 * receiving them through the OrderDate.View callbacks. The page field is the shared cursor:
 * refresh sets it to 1, load-more increments it, a failed later page decrements it, and
 * onOrderResult reads it to choose between replacing and appending rows. Row actions from the
 * adapter open detail, payment or invoice screens with request codes 16 to 19, and a RESULT_OK
 * return forces a refresh. pageStateManager switches the area between content, empty, error and
 * network-error layouts.
 */
package com.valderel.android.fragment.pay_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterOrderTypeO;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.pop.PopCancelSubscription;
import com.valderel.android.pop.PopInvoice;
import com.valderel.android.ui.order_core.creat_order.PayAct;
import com.valderel.android.ui.order_core.invoice.ApplyforInvoice;
import com.valderel.android.ui.order_core.invoice.InvoiceDetail;
import com.valderel.android.ui.order_core.order.order_detail.OrderDetailAct;
import com.valderel.android.util.NetWorkUtil;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

public  class OrderFragment extends BaseFragment<OrderPresenter> implements OrderDate.View {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    /**
     * 1-based number of the last requested page; it has to match the response being handled, since
     * onOrderResult and onShowNetError both branch on it.
     */
    int page=1;
    private AdapterOrderTypeO adapter;
    /**
     * Root view cached across onCreateView calls so the inflated layout is reused rather than
     * inflated again.
     */
    private View view;
    private String status;
    private PopWindow popWindow;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry a status string; the first page is requested here, after
        // onCreateView has bound rcylist and built pageStateManager.
        status=getArguments().getString("status");
        mvpPresenter.getOrder(status,page);
    }
    @Override
   protected OrderPresenter createPresenter() {
        return  new OrderPresenter(this,getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view==null){
            view = inflater.inflate(R.layout.layout_new_list, container,false);
        }
        // A cached view can still belong to a previous container, and adding a view that already
        // has a parent fails, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        // Binding runs on every onCreateView, including reuse of the cached view, and must come
        // before initStatus and initLRecy, which both use rcylist.
        ButterKnife.bind(this, view);
        initStatus();
        initLRecy();
        return view;
    }
    private void initStatus() {
        //网络错误 内容
        SpannableStringBuilder netErrorBuilder = new SpannableStringBuilder("网络不给力，请刷新试试");
        // The spans split the 11-character message at index 6: characters 0 to 5 get c_99 and 6 to
        // 10 get maintain_color, so editing the text means moving these indices.
        netErrorBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_99)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan clickSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.maintain_color));
        netErrorBuilder.setSpan(clickSpan, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both the error and network-error retry buttons force a list refresh rather than calling
        // the presenter directly.
        pageStateManager = StateManager.builder(getActivity())
                .setContent(rcylist)
                .setLoadingView(R.layout.pager_load_aku)
                .setEmptyView(R.layout.pager_empty_aku)
                .setEmptyText("暂无订单")
                .setErrorView(R.layout.pager_error_aku)
                .setErrorText(netErrorBuilder)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rcylist.forceToRefresh();
                    }
                })
                .setNetErrorView(R.layout.pager_net_error_aku)
                .setNetErrorText(netErrorBuilder)
                .setNetErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rcylist.forceToRefresh();
                    }
                }).build();
    }
    /**
     * 初始化Rcyview
     * */
    private void initLRecy(){
        adapter=new AdapterOrderTypeO(getContext());
        rcylist.setLayoutManager(new LinearLayoutManager(getContext()));
        rcylist.setPullRefreshEnabled(true);
        CoustomRefresh coustomRefresh =new CoustomRefresh(getContext());
        rcylist.setRefreshHeader(coustomRefresh);
        LRecyclerViewAdapter lRecyclerViewAdapter =new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(lRecyclerViewAdapter);
        CoustomLoad coustomLoad =new CoustomLoad(getActivity());
        coustomLoad.setHintBackgroundColor(R.color.c_ef_ff);
        rcylist.setLoadMoreFooter(coustomLoad,true);


        // Each callback gets a row position and reads the order from adapter.getDataList(), so
        // positions must index the adapter's own list.
        adapter.setOnDelListener(new AdapterOrderTypeO.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The row is not removed here; the presenter calls onDel with this pos only after
                // the server reports a success code.
                mvpPresenter.delOrder(adapter.getDataList().get(pos).getOrder_no(),pos);
            }

            @Override
            public void onClick(int pos) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订单", "订单详情", "1005", "我的");
                Intent intent= new Intent(getActivity(), OrderDetailAct.class);
                intent.putExtra("order_no",adapter.getDataList().get(pos).getOrder_no());
                startActivityForResult(intent,16);

            }

            @Override
            public void onContractPay(int pos) {
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订单", "我的订单_去支付", "1005", "我的");
                popshow1(getActivity(),adapter.getDataList().get(pos));
            }

            @Override
            public void onInvoice(int pos) {
                OrderModel.DataBean.ResBean  bean=adapter.getDataList().get(pos);
                // has_invoice 1 opens the application screen, 4 shows the expired popup, built
                // once and reused through popWindow, and any other value opens the invoice detail,
                // logged as detail for 2 and as in-progress otherwise.
                if (bean.getHas_invoice()==1){
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订单", "我的订单_申请发票", "1005", "我的");
                    Intent intent=new Intent(getActivity(),ApplyforInvoice.class);
                    intent.putExtra("order_no",bean.getOrder_no());
                    startActivityForResult(intent,18);
                }else if (bean.getHas_invoice()==4){//发票过期 弹框提示
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订单", "我的订单_申请发票", "1005", "我的");
                   if (popWindow!=null){
                       popWindow.show();
                   }else {
                       popWindow=new PopInvoice().showInvoicePastDue(getActivity());
                       popWindow.show();
                   }
                } else{//查看
                    if (bean.getHas_invoice()==2) {
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订单", "发票详情", "1005", "我的");
                    }else{
                        AnalyticsStaticInnerSingleton.getInstance().addAnalytics("我的订单", "我的订单_开票中", "1005", "我的");
                    }
                    Intent intent=new Intent(getActivity(), InvoiceDetail.class);
                    intent.putExtra("order_no",bean.getOrder_no());
                    startActivityForResult(intent,19);
                }

            }

            @Override
            public void onCancelSubscription(int pos) {
                PopCancelSubscription.Companion.showTips(getActivity());
            }
        });
        rcylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the request; onShowNetError steps it back if that
                // page fails.
                page++;
                mvpPresenter.getOrder(status,page);
            }
        });
        rcylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and clears the no-more state that an earlier last
                // page or empty result set.
                page=1;
                rcylist.setNoMore(false);
                mvpPresenter.getOrder(status,page);
            }
        });



    }



    @Override
    public void onShowMessage(String msg) {
        toastShow(msg);
    }

    @Override
    public void onOrderResult(OrderModel model) {
        // Only code 200 updates rows; any other code ends the pending refresh or load-more and
        // blocks further paging.
        if (model.getCode()==200){
            // An empty or missing result stops load-more; on page 1 it also clears the rows.
            if (model.getData() ==null||model.getData().getRes().size()<=0){
                if (page==1){
                    adapter.setDataList(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }
                rcylist.refreshComplete(0);
                rcylist.setNoMore(true);
                return;
            }

            // On page 1 the list is replaced, so a refresh drops rows loaded before; later pages
            // are appended.
            if (page==1){
                adapter.setDataList(model.getData().getRes());
                adapter.notifyDataSetChanged();
            }else{
                adapter.addAll(model.getData().getRes());
                adapter.notifyDataSetChanged();
            }
            // Paging stops once shown rows equal the server count: with count 25 and 10 rows a
            // page, page 3 brings the total to 25 and sets no-more, while pages 1 and 2 only
            // complete loading.
            if (adapter.getDataList().size()==model.getData().getCount()){//当前显示条数和总条数
                rcylist.refreshComplete(model.getData().getRes().size());
                rcylist.setNoMore(true);//已到最后一条
            }else{
                rcylist.refreshComplete(model.getData().getRes().size());

            }

        }else{
            rcylist.refreshComplete(0);
            rcylist.setNoMore(true);
        }
    }

    /**
     * pos is the position captured when delete was tapped; removing it shifts later rows up by
     * one.
     */
    @Override
    public void onDel(int pos) {
        adapter.remove(pos);
    }

    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {

        // For page 1 the whole area switches to the network-error layout when offline or to the
        // empty layout otherwise; for later pages the loaded rows stay, an offline toast appears,
        // and page is decremented so the next load-more asks for the same page again, so a failed
        // page 3 leaves page at 2.
        if (page==1){
            if(!NetWorkUtil.isNetworkConnected(getContext())){
                pageStateManager.showNetError();
            }else{
                pageStateManager.showEmpty();
            }
            rcylist.refreshComplete(0);

        }else{
            if(!NetWorkUtil.isNetworkConnected(getContext())) {
                toastShow("网络不给力，请刷新重试");
            }
            page--;
            rcylist.refreshComplete(0);
            pageStateManager.showContent();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK result from any screen started here forces a
        // list refresh.
        if (resultCode==Activity.RESULT_OK){
             rcylist.forceToRefresh();
        }

    }

    /**
     * Each call builds and shows a new alert; confirming opens PayAct for this order with request
     * code 17 and closes the alert, and cancelling only closes it.
     */
    public void popshow1(Activity activity, OrderModel.DataBean.ResBean  bean){
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip,null);
        PopWindow popWindows = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(contentView)
                .setIsShowCircleBackground(true)
                .show();
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_comfir = contentView.findViewById(R.id.tv_comfir);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindows.dismiss();
            }
        });
        tv_title.setText("温馨提示");
        tv_content.setText("APP VIP特权不适用于电脑端VIP\n具体权益可到对应数据库查看");
        tv_comfir.setText("继续支付");
        tv_cancel.setText("取消");
        tv_cancel.setTextColor(activity.getResources().getColor(R.color.maintain_color));
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(getActivity(),PayAct.class);
                intent1.putExtra("order_no",bean.getOrder_no());
                startActivityForResult(intent1,17);
                popWindows.dismiss();
            }
        });

    }


}
