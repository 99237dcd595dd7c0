/*
 * Shows the signed-in user's system messages as a paged list, ten per request, with
 * pull-to-refresh, load-more, swipe delete and a "mark all read" dialog. Requests go through the
 * presenter, and results return through the View callbacks, which update the adapter, the
 * empty/error state views and the unread count shown in the host MessageAct title. The current
 * page, the unread count held as a string and the pending delete position are shared between the
 * listeners and those callbacks. Tapping a message marks it read locally, logs analytics and opens
 * a screen chosen by its msgtype. An OutLoginEvent of type "5" reloads the list.
 */
package com.valderel.android.fragment.mine_sysmsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterInformationMessag;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.SystemMessageModel;
import com.valderel.android.receiver.DBPushListAct;
import com.valderel.android.receiver.OpenVipAct;
import com.valderel.android.ui.collect_instruction.UploadInstructionAct;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.ui.message.MessageAct;
import com.valderel.android.ui.message.MessageDetailAct;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.wight.CoustomLoad;
import com.valderel.android.wight.CoustomRefresh;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SystemInfomationFragment extends BaseFragment<SystemInfomationPresenter> implements SystemInfomationDate.View {
    @BindView(R.id.rcylist)
    LRecyclerView rcylist;
    @BindView(R.id.cb_read)
    CheckBox cb_read;
    private View view;
    private AdapterInformationMessag adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * One-based page number sent with each request; a refresh sets it to 1 and each load-more adds
     * one, so the response handler can tell a replacement from an append.
     */
    private int page = 1;
    private PopWindow popReadWindow;
    /**
     * Unread count as a decimal string, or null until a non-empty page has been received; it is
     * decremented locally on reads and deletes and shown capped at "99".
     */
    private String noread;
    private MessageAct messageAct;
    /**
     * Position of the item whose delete request is in flight, because the delete result callback
     * receives only the status.
     */
    private int dele_pos;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the first page of ten for the current access token when the view is created.
        mvpPresenter.onPublicMsg(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_information_message, container, false);
        }

        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every onCreateView, even when the cached view is reused, and the init
        // steps below then rebuild the adapter, state views and dialog each time.
        ButterKnife.bind(this, view);
        initNullTip();
        initLRecy();
        initReadPop();
        // The host must be a MessageAct, because its title shows the unread count; any other host
        // makes this cast throw.
        messageAct = (MessageAct) getActivity();
        return view;
    }

    /**
     * Wraps the list in a state manager with loading, empty and error views; tapping the empty or
     * error view retries by refreshing the list.
     */
    private void initNullTip() {
        pageStateManager = StateManager.builder(getActivity())
                .setContent(rcylist)
                .setLoadingView(R.layout.pager_load_aku)
                .setEmptyView(R.layout.pager_empty_aku)
                .setEmptyText("暂无消息内容")
                .setEmptyImage(R.drawable.icon_null_message)
                .setEmptyOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rcylist.refresh();
                    }
                })
                .setErrorView(R.layout.pager_error_aku)
                .setErrorImage(R.drawable.icon_null_net)
                .setErrorOnClickListener(new StateListener.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rcylist.refresh();
                    }
                })
                .build();
    }

    private void initLRecy() {
        adapter = new AdapterInformationMessag(getActivity());
        rcylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_e5)
                .setLeftPadding(R.dimen.between_mppd_10)
                .setRightPadding(R.dimen.between_mppd_10)
                .build();
        rcylist.addItemDecoration(divider);
        rcylist.setRefreshHeader(new CoustomRefresh(getActivity()));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        CoustomLoad loadingFooter = new CoustomLoad(getActivity());
        loadingFooter.setHintBackgroundColor(R.color.white);
        rcylist.setLoadMoreFooter(loadingFooter, true);
        // Positions passed to these callbacks are used directly as indexes into the inner
        // adapter's data list.
        adapter.setOnDelListener(new AdapterInformationMessag.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // Saved for onMessageDeleteStatus, which removes this position only after the
                // server confirms the delete.
                dele_pos = pos;
                mvpPresenter.messageDelete(String.valueOf(adapter.getDataList().get(pos).getId()));
            }

            @Override
            public void onClick(int pos) {
                //消息阅读操作
                if (adapter.getDataList().size() > pos) {
                    // Only an unread item lowers the count. For example, "5" becomes "4" and is
                    // shown as is, while "120" becomes "119" and is shown as "99".
                    if (adapter.getDataList().get(pos).getIs_read() == 0) {
                        EventBus.getDefault().post(new OutLoginEvent("4"));
                        noread = String.valueOf(Integer.valueOf(noread) - 1);
                        ((MessageAct) getActivity()).setititle(Integer.parseInt(noread) < 100 ? noread : "99", 1);
                    }
                    // Marked read locally without a request here, so the row's read state changes
                    // at once.
                    adapter.getDataList().get(pos).setIs_read(1);
                    adapter.notifyDataSetChanged();
                    //统计
                    AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics
                            (
                                    "button",
                                    "APP_我的消息_消息详情",
                                    adapter.getDataList().get(pos).getId() + ""
                            );
                    AnalyticsStaticInnerSingleton.getInstance().addAnalytics
                            (
                                    "我的消息",
                                    adapter.getDataList().get(pos).getTitle(),
                                    "1005",
                                    "我的"
                            );
                    //按消息类型跳转
                    if (adapter.getDataList().get(pos).getMsgtype() == 1) {
                        // For types 1, 4, 8 and 10 the presenter's detail call is made before the
                        // jump; types 2, 3, 7, 9, 5 and 6 skip it.
                        mvpPresenter.getMessageDetail(String.valueOf(adapter.getDataList().get(pos).getId()));
                        Intent intent = new Intent(getActivity(), NewDetailAct.class);
                        intent.putExtra("isfrom", 1);
                        intent.putExtra("aid", String.valueOf(adapter.getDataList().get(pos).getAid()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (adapter.getDataList().get(pos).getMsgtype() == 2
                            || adapter.getDataList().get(pos).getMsgtype() == 7
                            || adapter.getDataList().get(pos).getMsgtype() == 3
                            || adapter.getDataList().get(pos).getMsgtype() == 9) {
                        Intent intent = new Intent(getActivity(), MessageDetailAct.class);
                        intent.putExtra("msgid", String.valueOf(adapter.getDataList().get(pos).getId()));
                        startActivity(intent);
                    } else if (adapter.getDataList().get(pos).getMsgtype() == 4) {
                        mvpPresenter.getMessageDetail(String.valueOf(adapter.getDataList().get(pos).getId()));
                        //有side_href时打开该链接，否则按库名查询
                        if (adapter.getDataList().get(pos).getSide_href() != null
                                && !adapter.getDataList().get(pos).getSide_href().equals("")) {
                            Intent intent = new Intent(getActivity(), HealthInsuranceDataBaseAct.class);
                            intent.putExtra("href", adapter.getDataList().get(pos).getSide_href());
                            intent.putExtra("title", adapter.getDataList().get(pos).getDbchname());
                            intent.putExtra("allhref", adapter.getDataList().get(pos).getDbname());
                            intent.putExtra("type", adapter.getDataList().get(pos).getDbtype());
                            intent.putExtra("commonId", adapter.getDataList().get(pos).getCommonId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity().getApplicationContext(), CommonDBSearchBaseAct.class);
                            intent.putExtra("href", adapter.getDataList().get(pos).getDbname());
                            intent.putExtra("title", adapter.getDataList().get(pos).getDbchname());
                            intent.putExtra("type", adapter.getDataList().get(pos).getDbtype());
                            intent.putExtra("commonId", adapter.getDataList().get(pos).getCommonId());
                            startActivity(intent);
                        }
                    } else if (adapter.getDataList().get(pos).getMsgtype() != 5
                            && adapter.getDataList().get(pos).getMsgtype() != 6) {
                        if (adapter.getDataList().get(pos).getMsgtype() == 8) {
                            mvpPresenter.getMessageDetail(String.valueOf(adapter.getDataList().get(pos).getId()));
                            Intent intent = new Intent(getActivity().getApplicationContext(), DBPushListAct.class);
                            intent.putExtra("id", String.valueOf(adapter.getDataList().get(pos).getId()));
                            startActivity(intent);
                        } else if (adapter.getDataList().get(pos).getMsgtype() == 10) {//说明书上传
                            mvpPresenter.getMessageDetail(String.valueOf(adapter.getDataList().get(pos).getId()));
                            Intent intent = new Intent(getActivity(), UploadInstructionAct.class);
                            String common_parameters = adapter.getDataList().get(pos).getCommon_parameters();
                            // The upload screen opens only when common_parameters is non-empty
                            // JSON holding both keys. For example,
                            // {"upload_instruction_id":12,"upload_instruction_status":1} sends id
                            // 12 and status 1, while a missing key or bad JSON opens nothing.
                            if (common_parameters != null && !common_parameters.equals("")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(common_parameters);
                                    if (jsonObject.has("upload_instruction_id")
                                            && jsonObject.has("upload_instruction_status")
                                    ) {
                                        int upload_instruction_id = jsonObject.getInt("upload_instruction_id");
                                        int upload_instruction_status = jsonObject.getInt("upload_instruction_status");
                                        intent.putExtra("id", upload_instruction_id);
                                        intent.putExtra("status", upload_instruction_status);
                                        getActivity().startActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {//VIP
                        Intent intent = new Intent(getActivity().getApplicationContext(), OpenVipAct.class);
                        intent.putExtra("infoid", String.valueOf(adapter.getDataList().get(pos).getId()));
                        // Type 6 adds type 1 to the extras; type 5 sends only the message id.
                        if (adapter.getDataList().get(pos).getMsgtype() == 6) {
                            intent.putExtra("type", 1);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
        //监听上拉下拉加载事件
        rcylist.setOnLoadMoreListener(() -> {
            // The page is raised before the request, so the response is appended rather than
            // replacing the list.
            page++;
            mvpPresenter.onPublicMsg(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
        });
        rcylist.setOnRefreshListener(() -> {
            // Resetting to page 1 makes the response replace the list, and clearing the no-more
            // flag lets load-more run again after the end was reached.
            page = 1;
            mvpPresenter.onPublicMsg(App.app.getUserInfo().getAccesstoken(), String.valueOf(page), "10");
            rcylist.setNoMore(false);
        });
    }


    @Override
    protected SystemInfomationPresenter createPresenter() {
        return new SystemInfomationPresenter(this, getActivity());
    }

    @Override
    public void onShowMessage(BaseModel baseModel) {
        // After the mark-all-read request succeeds, the box stays checked and disabled, and the
        // list reloads so the read states are fetched again.
        if (baseModel.getCode() == 200) {
            cb_read.setChecked(true);
            cb_read.setEnabled(false);
            rcylist.refresh();
        } else {
            toastShow(baseModel.getMsg());
        }
    }

    /**
     * 消息全部为已读操作框
     */
    private void initReadPop() {
        // The dialog reuses the generic alert layout with its title hidden and fixed confirm text;
        // it is created once per onCreateView and only shown from onViewClicked.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.pop_alert_tip, null);
        popReadWindow = new PopWindow.Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setPadding(10, 0, 10, 0);
        tv_content.setText("此操作会将未读的动态提示，全部标记成已读");
        tv_content.setTextSize(14);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confrim = view.findViewById(R.id.tv_comfir);
        tv_confrim.setText("确定");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popReadWindow.dismiss();
            }
        });
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once; the outcome arrives later in onShowMessage, which on
                // failure shows only a toast.
                mvpPresenter.msgread(App.app.getUserInfo().getAccesstoken());
                popReadWindow.dismiss();
            }
        });
    }


    /**
     * Responses with a code other than 200 are ignored here; the state views are driven separately
     * by onHideLoading, onShowNull and onShowNetError.
     */
    @Override
    public void onPublicMsg(SystemMessageModel systemMessageModel) {
        if (systemMessageModel.getCode() == 200) {
            // Only a non-empty page updates the unread count; an empty page leaves noread
            // unchanged.
            if (systemMessageModel.getData().getRes() != null
                    && systemMessageModel.getData().getRes().size() > 0
            ) {
                noread = String.valueOf(systemMessageModel.getData().getNoread());
                if (noread != null) {
                    EventBus.getDefault().post(new OutLoginEvent("4"));
                    if (Integer.parseInt(noread) < 100) {
                        messageAct.setititle(noread, 1);
                    } else {
                        messageAct.setititle("99", 1);
                    }
                }
                // Stops the refresh or load-more indicator, passing the number of items this page
                // returned.
                rcylist.refreshComplete(systemMessageModel.getData().getRes().size());

                //通知Adapter有数据加载出来，否则即使有数据Adapter也感受不到
                mLRecyclerViewAdapter.notifyDataSetChanged();

                // Page 1 replaces the data, which drops rows from before a refresh; later pages
                // append.
                if (page == 1) {
                    adapter.setDataList(systemMessageModel.getData().getRes());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAll(systemMessageModel.getData().getRes());
                    adapter.notifyDataSetChanged();
                }
                // Load-more is turned off once the local list size equals the server total. For
                // example, with a total of 23, pages of 10, 10 and 3 make 23, so the third
                // response sets no-more.
                if (adapter.getDataList().size() == systemMessageModel.getData().getCount()) {
                    rcylist.refreshComplete(0);
                    rcylist.setNoMore(true);
                }
            } else {
                // An empty page stops the indicator; on page 1 it also clears the old rows, while
                // on later pages the loaded rows stay.
                rcylist.refreshComplete(0);
                if (page == 1) {
                    adapter.getDataList().clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * On success, an unread item lowers the unread count before the row at dele_pos is removed; on
     * failure the row stays and nothing is shown.
     */
    @Override
    public void onMessageDeleteStatus(BaseModel deleteModel) {
        if (deleteModel.getCode() == 200) {
            if (adapter.getDataList().get(dele_pos).getIs_read() == 0) {
                if (noread != null) {
                    noread = String.valueOf(Integer.valueOf(noread) - 1);
                    if (Integer.parseInt(noread) < 100) {
                        messageAct.setititle(noread, 1);
                    } else {
                        messageAct.setititle("99", 1);
                    }
                }
            }
            adapter.remove(dele_pos);
        }
    }

    /**
     * Switches the state manager back to showing the list.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();

    }

    /**
     * Shows the empty view, whose tap triggers a refresh.
     */
    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();

    }

    /**
     * Shows the network error view, whose tap also triggers a refresh.
     */
    @Override
    public void onShowNetError() {
        pageStateManager.showError();

    }

    @OnClick(R.id.cb_read)
    public void onViewClicked() {
        // Tapping the box unchecks it at once; it ends up checked only when the mark-all-read
        // request succeeds in onShowMessage.
        cb_read.setChecked(false);
        // With no count loaded yet, or a count of "0", only a toast is shown and the dialog stays
        // closed.
        if (noread == null || noread.equals("0")) {
            toastShow("没有未读消息");

        } else {
            popReadWindow.show();
        }
    }

    /**
     * EventBus subscriber; only type "5" reloads the list, and any other type, including the "4"
     * this fragment posts, is ignored.
     */
    @Subscriber
    private void go(OutLoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.type.equals("5")) {
            rcylist.refresh();
        }
    }
}
