/*
 * Activity that searches subscription conditions by keyword and lets the user cancel one from the
 * results. Each keystroke queues a delayed handler message, and the handler asks the presenter to
 * search only if the text has not changed since that message was queued; the keyboard search key
 * searches at once. Results come back through the View callbacks, which either fill the adapter or
 * switch StateManager pages. Cancelling goes from the adapter's row callback to the stored id,
 * then to the confirm popup, then to the presenter's delete call, and finally to
 * onCancleDBSubState, which sets RESULT_OK and reloads the same keyword.
 */
package com.valderel.android.ui.subscribe_condition;

import com.valderel.android.ui.subscribe_core.subscribe_condition.SubscribeConditionModel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSubscribeCondition;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.SubscriBeTitle;
import com.valderel.android.util.LogUtils;
import com.valderel.android.wight.popwindow.PopWindow;
import com.valderel.android.wight.state.StateListener;
import com.valderel.android.wight.state.StateManager;

public class SubscribeCnditionSearchAct extends BaseActivity
    implements SubscribeConditionDate.View {
  /**
   * Bound by ButterKnife.bind in onCreate, so these fields are null before that call.
   */
  @BindView(R.id.rcylist_where) LRecyclerView rcylistWhere;
  @BindView(R.id.edit_searchwords) EditText editSearchWords;
  @BindView(R.id.layout_root) LinearLayout layoutRoot;

  private AdapterSubscribeCondition adapter;
  private LRecyclerViewAdapter mLRecyclerViewAdapter;
  private PopWindow popWindow;
  /**
   * Id of the row most recently asked to be deleted; the adapter callback sets it before the popup
   * shows, and the reused confirm button reads it at click time.
   */
  private String id;

  //输入防抖：只在最后一次输入 800ms 后搜索
  private int searchWhat=1;
  /**
   * Latest text seen by onTextChanged. Typing "a" then "ab" quickly queues two messages; when "a"
   * fires, search is already "ab", so only the "ab" message triggers a search.
   */
  private String search="";

  /**
   * Both presenter hooks build a new SubscribeConditionPresenter, passing this activity as both
   * arguments.
   */
  @Override
  public BasePresenter createPresenter_2() {
    return createPresenter();
  }

  @Override
  public SubscribeConditionPresenter createPresenter() {
    return new SubscribeConditionPresenter(this, this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_subscribe_condition_search);
    // Must follow setContentView so the views exist, and must precede info, initLRecy and
    // initNullTip, which use the bound fields.
    ButterKnife.bind(this);
    setTitle("订阅条件搜索");
    info();
    showBackLable();
    initLRecy();
    initNullTip();
  }

  private void info() {
    editSearchWords.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }


      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

       search=s.toString();
        // Emptying the box only resets the hint; no search is queued, so the previous results stay
        // on screen.
        if (s.length()==0){
          editSearchWords.setHint("请输入订阅关键词");
        }else {
          Message msg =Message.obtain();
          msg.what = searchWhat;
          msg.obj=s.toString();
          // Every keystroke queues its own message and none are removed; stale ones are filtered
          // in handleMessage.
          mHandler.sendMessageDelayed(msg, 800);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    editSearchWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true to consume the search action; other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //判断是否是搜索键
          LogUtils.hideSoftInput(SubscribeCnditionSearchAct.this);
          showLoading();
          ((SubscribeConditionPresenter) mvpPresenter).onloadwRssWhere(editSearchWords.getText().toString());
          return true;
        }
        return false;
      }
    });
  }


  private void initNullTip() {
    LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
    View view_load = inflater.inflate(R.layout.pager_load_aku, null);
    View empty = inflater.inflate(R.layout.pager_empty_aku, null);
    SpannableStringBuilder netErrorText = new SpannableStringBuilder("网络不给力，请刷新试试");
    // Characters 0 to 6 get colour c_99 and the rest get maintain_color.
    netErrorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_99)), 0, 6,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    netErrorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintain_color)),
        6, "网络不给力，请刷新试试".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The empty and error pages retry the search with the current text; no retry listener is set
    // on the net-error page.
    pageStateManager = StateManager.builder(this)
        .setContent(layoutRoot)
        .setLoadingView(view_load)
        .setEmptyView(empty)
        .setEmptyText("暂无搜索结果")
        .setEmptyImage(R.drawable.icon_null_subscription)
        .setEmptyOnClickListener(new StateListener.OnClickListener() {
          @Override
          public void onClick(View v) {
            ((SubscribeConditionPresenter) mvpPresenter).onloadwRssWhere(editSearchWords.getText().toString());
          }
        })
        .setNetErrorView(R.layout.pager_net_error_aku)
        .setNetErrorText(netErrorText)
        .setErrorView(R.layout.pager_error_aku)
        .setErrorOnClickListener(new StateListener.OnClickListener() {
          @Override
          public void onClick(View v) {
            ((SubscribeConditionPresenter) mvpPresenter).onloadwRssWhere(editSearchWords.getText().toString());
          }
        })
        .setErrorImage(R.drawable.icon_null_net)
        .build();
  }

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message message) {

      if(message.what == searchWhat) {
        // 只有输入内容未再变化时才搜索
        if(message.obj.toString().equals(search)){
          ((SubscribeConditionPresenter) mvpPresenter).onloadwRssWhere(editSearchWords.getText().toString());
        }
      }

    }
  };


  private void initLRecy() {
    adapter = new AdapterSubscribeCondition(getApplicationContext(), this);
    rcylistWhere.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    DividerDecoration divider =
        new DividerDecoration.Builder(getApplicationContext()).setHeight(R.dimen.height_0_5)
            .setColorResource(R.color.c_e5)
            .build();
    rcylistWhere.addItemDecoration(divider);
    mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
    rcylistWhere.setAdapter(mLRecyclerViewAdapter);
    // Pull-to-refresh and load-more are off, so the list changes only through onLoadData.
    rcylistWhere.setPullRefreshEnabled(false);
    rcylistWhere.setLoadMoreEnabled(false);
    adapter.setOnClickDelRssWhere(new AdapterSubscribeCondition.OnClickDelRssWhere() {
      @Override
      public void delRssWhere(String id) {
        SubscribeCnditionSearchAct.this.id = id;
        // The popup is built on the first delete request and reused afterwards.
        if (popWindow == null) {
          initPop();
          popWindow.show();
        } else {
          popWindow.show();
        }
      }
    });
  }

  /**
   * Cancel only dismisses the popup; confirm sends a delete for the current id and dismisses it,
   * and the outcome arrives in onCancleDBSubState.
   */
  private void initPop() {
    View popView = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
    popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert)
        .setView(popView)
        .setIsShowCircleBackground(true)
        .create();

    TextView tvTitle = (TextView) popView.findViewById(R.id.tv_title);
    TextView tv_content = (TextView) popView.findViewById(R.id.tv_content);
    tv_content.setText("是否取消订阅");
    tv_content.setTextSize(14);

    TextView tv_cancel = (TextView) popView.findViewById(R.id.tv_cancel);
    TextView tv_comfir = (TextView) popView.findViewById(R.id.tv_comfir);
    tv_comfir.setText("确定");

    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popWindow.dismiss();
      }
    });
    tv_comfir.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((SubscribeConditionPresenter) mvpPresenter).onLoadDelRssWhere(id);
        popWindow.dismiss();
      }
    });
  }

  @Override
  public void onLoadData(SubscribeConditionModel model) {
    // A missing data object or result list is treated as no results: the list is cleared, the
    // empty page is shown and layoutRoot is hidden.
    if (model.getData() != null && model.getData().getRes() != null) {
      // The old rows are cleared first so each search replaces the results rather than appending
      // to them.
      adapter.getDataList().clear();
      adapter.notifyDataSetChanged();
      adapter.setDataList(model.getData().getRes());
      adapter.notifyDataSetChanged();
      mLRecyclerViewAdapter.notifyDataSetChanged();
      rcylistWhere.refreshComplete(model.getData().getRes().size());
      // Visibility is restored here because the empty paths set layoutRoot to GONE.
      layoutRoot.setVisibility(View.VISIBLE);
    } else {
      adapter.getDataList().clear();
      adapter.notifyDataSetChanged();
      pageStateManager.showEmpty();
      layoutRoot.setVisibility(View.GONE);
    }
  }

  @Override
  public void onLoadData02(SubscriBeTitle titles) {

  }

  @Override
  public void onCancleDBSubState(int code, String msg) {
    // Any code other than 200 is ignored, leaving the list unchanged.
    if (code == 200) {
      // Tells the caller that a subscription changed. The list is then reloaded for the same keyword.
      setResult(RESULT_OK);
      ((SubscribeConditionPresenter) mvpPresenter).onloadwRssWhere(editSearchWords.getText().toString());
    }
  }

  @Override
  public void onHideLoading() {
    // The content page is shown whenever the presenter ends loading, whatever the outcome.
    pageStateManager.showContent();
  }

  @Override
  public void onShowNull() {
    layoutRoot.setVisibility(View.GONE);
    pageStateManager.showEmpty();
  }

  @Override
  public void onShowNetError() {
    pageStateManager.showNetError();
  }

  /**
   * Wired through the binding class's debounced listener on tv_search_text.
   */
  @OnClick(R.id.tv_search_text) public void onViewClicked() {
    finish();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful child result reloads the list.
    if (resultCode == RESULT_OK) {
      ((SubscribeConditionPresenter) mvpPresenter).onloadwRssWhere(editSearchWords.getText().toString());
    }
  }
}
