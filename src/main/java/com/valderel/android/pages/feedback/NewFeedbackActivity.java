/*
 * Shows the feedback chat and lets the user send new feedback. On creation it builds a
 * FeedbackPresenter with itself as the view and asks for a local load and then a remote load;
 * results come back through loadChats, showMessage and setProgress. A sent message is drawn at
 * once and handed to the presenter, which stores it only if the server accepts it. Error text
 * passed in the launch intent is prefixed to the first message only. Pull-to-refresh, the refresh
 * menu item and pushed replies received while resumed each start a remote load.
 */
package com.valderel.android.pages.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.FeedBack;
import com.valderel.android.bean.User;
import com.valderel.android.receiver.JPushMessageReceiver;
import com.valderel.android.utils.DateUtil;
import com.valderel.android.utils.DeviceInfoManager;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.utils.VersionUtils;

import java.util.ArrayList;

public class NewFeedbackActivity extends BaseActivity
        implements FeedBackContract.View,TextWatcher,JPushMessageReceiver.OnReplyListener{
    private EditText             chatEt;
    private TextView             appendixTv;
    private Button               sendBtn;
    /**
     * Launch text to attach to the next message; set to null once it has been used.
     */
    private String               extra;
    private ChatAdapter          mAdapter;
    /**
     * The same list object the adapter holds, so adapter changes show up here too.
     */
    private ArrayList<FeedBack>  chatList;
    private FeedbackPresenter    mFeedbackPresenter;
    public static void open(Context context){
        open(context,null);
    }

    public static void open(Context context,String extra){
        // A null extra is replaced before it goes into the intent, so getStringExtra in onCreate
        // finds a non-null value.
        if(extra==null) extra = "";
        Intent intent = new Intent(context,NewFeedbackActivity.class);
        intent.putExtra("extra",extra);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the layout; the presenter's constructor only needs getContext, which
        // returns the application context.
        mFeedbackPresenter = new FeedbackPresenter(this);

        setContentView(R.layout.activity_new_feedback);
        extra = getIntent().getStringExtra("extra");
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chatEt      = (EditText)findViewById(R.id.chat_edit);
        sendBtn     = (Button) findViewById(R.id.chat_send);
        appendixTv  = (TextView)findViewById(R.id.appendix);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)findViewById(R.id.feedback_swipeRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mFeedbackPresenter.loadRemote();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatList = new ArrayList<>();
        mAdapter = new ChatAdapter(chatList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initView();
        // Stored rows are shown first; a successful remote load stores new replies and triggers
        // another local load, whose list replaces this one.
        mFeedbackPresenter.loadLocal();
        mFeedbackPresenter.loadRemote();
        setIsNeedDismissEdit(false);
        // Registered after initView, so the send button keeps the state given by the layout until
        // the user first types.
        chatEt.addTextChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pending reply state is cleared each time the screen starts.
        app.clearReply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While registered, a pushed reply triggers a remote reload.
        JPushMessageReceiver.addListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so pushed replies stop triggering reloads once the screen is
        // paused.
        JPushMessageReceiver.removeListener(this);
    }

    private void initView() {
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = chatEt.getText().toString();
                // Input that StringUtil.isEmpty rejects is ignored; otherwise the field is cleared
                // before sending.
                if(StringUtil.isEmpty(content)){
                    return;
                }
                chatEt.setText("");
                if (!StringUtil.isEmpty(extra)) {
                    content = getDataFeedback(content);
                }
                sendMessage(content);
            }
        });

        if(!StringUtil.isEmpty(extra)){
            appendixTv.setText("附加信息:\n"+extra);
            appendixTv.setVisibility(View.VISIBLE);
            chatEt.setHint("请输入错误描述");
        }
    }

    /**
     * Wraps content with the launch extra and consumes it, so later messages go out plain. For
     * example, extra "E1" and content "crash" give "错误数据: E1\n错误描述: crash". The appendix box is
     * also hidden and the hint changed.
     */
    private String getDataFeedback(String content) {
        content =  "错误数据: "+extra+"\n"+"错误描述: "+content;
        extra= null;
        chatEt.setHint("感谢反馈");
        appendixTv.setText("");
        appendixTv.setVisibility(View.GONE);
        return content;
    }
    /**
     * Builds "version:name(code) hardware"; if any of the calls throws, the initial value is
     * returned unchanged.
     */
    private String getVersionInfo() {
       //获取当前版本信息
        String versionInfo = "";
        try {
            versionInfo = "version:" + VersionUtils.getVersionName(this)
                    + "(" + VersionUtils.getVersioCode(this) + ")"
                    + " "+ DeviceInfoManager.getSimpleHardwareInfo(this);
        } catch (Exception e) {}
        return versionInfo;
    }

    /**
     * Content is trimmed first, so "//info" with surrounding spaces still matches. These two
     * commands show local details through LogUtil.dial and send nothing. A message already
     * prefixed by getDataFeedback never matches them.
     */
    private void sendMessage(String content) {
        content = content.trim();
        if(content.equals("//info")) {
            LogUtil.dial(this,DeviceInfoManager.getHardwareInfo(getContext()));
        }
        else if(content.equals("//userinfo")) {
            LogUtil.dial(this, User.currentUser().toString());
        }
        else {
            FeedBack feedBack = new FeedBack();
            feedBack.setType("send");
            feedBack.setAddTime(DateUtil.currentChinaTimeInMills());
            feedBack.setContent(content);

            mFeedbackPresenter.sendFeedback(feedBack, getVersionInfo());
            // Shown before the server answers; if the send fails, the item stays only until the
            // next loadChats replaces the list.
            mAdapter.addItem(feedBack);
            scrollRecyclerView2Bottom();
        }
    }

    @Override
    public Context getContext() {
        // The presenter keeps this context for its DAO and requests, and the application context
        // outlives this activity.
        return getApplicationContext();
    }

    @Override
    public void loadChats(ArrayList<FeedBack> dataList) {
        // Replaces the whole list rather than appending to it.
        mAdapter.addList(dataList);
        scrollRecyclerView2Bottom();
    }

    private void scrollRecyclerView2Bottom() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Guards the empty list, where the last position would be -1.
        if (mAdapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void setProgress(final boolean isShow) {
        final SwipeRefreshLayout srl = (SwipeRefreshLayout)findViewById(R.id.feedback_swipeRefresh);
        // Posting to the view lets the presenter call this from its worker threads.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(isShow);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_refresh:
                mFeedbackPresenter.loadRemote();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder>{
        private ArrayList<FeedBack> mList;
        public ChatAdapter(ArrayList<FeedBack> list){
            mList = list;
        }
        @Override
        public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = null;
            // Type 1 (received) uses the left layout and type 2 (sent) the right one; any other
            // type falls back to the left layout.
            switch(viewType){
                case 1:
                    view     = LayoutInflater.from(NewFeedbackActivity.this).inflate(R.layout.chat_item_left,parent,false);
                    break;
                case 2:
                    view     = LayoutInflater.from(NewFeedbackActivity.this).inflate(R.layout.chat_item_right,parent,false);
                    break;
            }
            if (view==null){
                view     = LayoutInflater.from(NewFeedbackActivity.this).inflate(R.layout.chat_item_left,parent,false);
            }

            return new ChatViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChatViewHolder holder, int position) {
            holder.contentTv.setText(mList.get(position).getContent());
        }

        public void addItem(FeedBack feedBack){
            mList.add(feedBack);
            notifyDataSetChanged();
        }
        public void addList(ArrayList<FeedBack> list){
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList==null || mList.size()<=0? 0:mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Maps FeedBack.getType: "receive" gives 1 and "send" gives 2. Other strings get the
            // base adapter's type, 0, which onCreateViewHolder draws on the left.
            int res =0;
            if(mList==null){
                res = 0;
            }
            else {
                FeedBack chat = mList.get(position);
                if (chat.getType().equals("receive")) {
                    res = 1;
                } else if (chat.getType().equals("send")) {
                    res = 2;
                } else {
                    res = super.getItemViewType(position);

                }
            }
            return res;
        }
    }
    class ChatViewHolder extends RecyclerView.ViewHolder{
        public TextView contentTv;
        public ChatViewHolder(View itemView) {
            super(itemView);
            contentTv  = (TextView)itemView.findViewById(R.id.chat_content);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sending is enabled only while the text has non-whitespace characters.
        if (s.toString().trim().length() <= 0) {
            sendBtn.setEnabled(false);
        } else {
            sendBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onReplyReceived() {
        mFeedbackPresenter.loadRemote();
    }
}
