/*
 * Does the data work for the feedback screen. Local loads, remote loads and sends each run on a
 * new background thread and report back by posting codes to a Handler, which applies results to
 * the view on the thread that built the presenter. A remote load splits each server reply into
 * chat items and stores them in the local database as "receive" rows. It then triggers a local
 * load, so the view's list is only ever filled from the database. A successful send stores the
 * sent item locally.
 */
package com.valderel.android.pages.feedback;

import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.valderel.android.bean.BaseListBean;
import com.valderel.android.bean.FeedBack;
import com.valderel.android.db.FeedBackDAO;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.RequestManager;
import com.valderel.android.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 反馈页面 的具体实现类
 */
public class FeedbackPresenter implements FeedBackContract.Action {
    /**
     * Held strongly for the worker threads, which need its context; the handler keeps its own weak
     * reference.
     */
    private FeedBackContract.View mView;
    private FeedBackDAO mDAO;
    /**
     * Created in the constructor, so it is bound to the constructing thread's Looper, which is the
     * activity's main thread when built from onCreate.
     */
    private FeedbackHandler mHandler;
    /**
     * Message codes for FeedbackHandler: SEND_* come from sendFeedback, LOAD_SUCESS from
     * loadLocal, and LOAD_REMOTE_* from loadRemote.
     */
    public final static int SEND_SUCESS = 1001;
    public final static int SEND_ERROR = 1002;
    public final static int LOAD_SUCESS = 1003;
    public final static int LOAD_REMOTE_SUCESS = 1004;
    public final static int LOAD_REMOTE_ERROR = 1005;

    public FeedbackPresenter(FeedBackContract.View view) {
        mView = view;
        mHandler = new FeedbackHandler(view);
        mDAO = new FeedBackDAO(view.getContext());
    }

    @Override
    public void loadLocal() {
        // The query runs off the caller's thread, and the result reaches the view only through
        // LOAD_SUCESS.
        new Thread() {
            @Override
            public void run() {
                ArrayList<FeedBack> dataList = mDAO.queryAll();
                // With no rows nothing is posted, so the shown list and the refresh indicator keep
                // their current state.
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                mHandler.obtainMessage(LOAD_SUCESS, dataList).sendToTarget();
            }
        }.start();

    }

    @Override
    public void loadRemote() {
        // Shown before the request starts; it is cleared by LOAD_REMOTE_ERROR, or after a success
        // by the LOAD_SUCESS of the follow-up local load.
        mView.setProgress(true);
        new Thread() {
            @Override
            public void run() {
                String url = "http://api.example/api/index.php/Home/help/AlppayList";
                Map<String,String> params = new HashMap<>();
                RequestManager requestManager = new RequestManager(mView.getContext(), null);
                requestManager.plainRequest(url, params,
                        new RequestManager.StateRequestListener<String>() {
                            @Override
                            public void onSuccess(String data,String extra) {
                                // The TypeToken keeps the generic element type, so the JSON list
                                // parses into FeedBack items.
                                Type type = new TypeToken<BaseListBean<FeedBack>>() {}.getType();
                                BaseListBean<FeedBack> baseListBean = null;
                                // A parse failure is only logged and leaves the bean null, which
                                // the check below treats like an empty answer.
                                try {
                                    baseListBean = (BaseListBean<FeedBack>) new GsonUtil().toJavaBean(data, type);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                if (baseListBean == null || baseListBean.data == null || baseListBean.data.size() == 0) {
                                    mHandler.obtainMessage(LOAD_REMOTE_ERROR).sendToTarget();
                                    return;
                                }
                                // One entry's reply may hold several replies; each non-empty piece
                                // becomes its own "receive" row, timed from the piece or from the
                                // entry.
                                for(FeedBack temp : baseListBean.data){
                                    if(StringUtil.isEmpty(temp.getReply())){
                                        continue;
                                    }
                                    for(FeedBack replayItem : processFeedback(temp)){
                                        if(replayItem != null && replayItem.getReply() != null && !replayItem.getReply().isEmpty()) {
                                            mDAO.insert(replayItem.getReply(), "receive", replayItem.getAddTime());
                                        }
                                    }
                                }

                                mHandler.sendEmptyMessage(LOAD_REMOTE_SUCESS);
                            }
                            // Fills feedBack from one reply piece. The first match of the
                            // timestamp pattern gives addTime in milliseconds, parsed in the
                            // device's default time zone, and the reply keeps the rest of the
                            // text. Without a match nothing is set on feedBack.
                            private FeedBack getFeedback(String reply,FeedBack feedBack) throws ParseException {
                                Pattern p = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})");
                                Matcher m = p.matcher(reply);
                                if (m.find( )) {
                                    String dateString = m.group(0);
                                    // replaceAll takes dateString as a regex, but digits, '-', ':'
                                    // and space match literally. Every copy of the timestamp, "Q:"
                                    // and "&nbsp;&nbsp;" is removed.
                                    String temp = reply.replaceAll(dateString,"").replaceAll("Q:","").replaceAll("&nbsp;&nbsp;","");
                                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString);
                                    feedBack.setReply(temp);
                                    feedBack.setAddTime(date.getTime());
                                }
                                return feedBack;
                            }
                            // Splits a reply on ";;;". Pieces holding two escaped or two
                            // non-breaking spaces go through getFeedback for their own time;
                            // others lose "Q:" and take the entry's add time; empty pieces are
                            // dropped. For "Q:hi;;;;;;ok" the split gives "Q:hi", "", "ok", and
                            // the result holds "hi" and "ok", both with the entry's time.
                            private List<FeedBack> processFeedback(FeedBack feedBack){
                                List<FeedBack> result = new ArrayList<FeedBack>();
                                String[] splitReplies = feedBack.getReply().split(";;;");
                                for(String temp : splitReplies){
                                    FeedBack feedBackResult =  new FeedBack();
                                    if(temp.contains("&nbsp;&nbsp;") || temp.contains("\u00a0\u00a0")){
                                        try {
                                            feedBackResult = getFeedback(temp, feedBackResult);
                                            result.add(feedBackResult);
                                            LogUtil.i("reply", feedBackResult.getReply()+"=="+feedBackResult.getAddTime());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    else{
                                        if(!temp.isEmpty()) {
                                            feedBackResult.setReply(temp.replaceAll("Q:",""));
                                            feedBackResult.setAddTime(feedBack.getAddTime());
                                            result.add(feedBackResult);
                                        }
                                    }
                                }
                                return result;
                            }

                            @Override
                            public void onError(String error) {
                                // A request error carries its text, so the handler can show it.
                                mHandler.obtainMessage(LOAD_REMOTE_ERROR,error).sendToTarget();
                            }
                        });
            }
        }.start();


    }

    @Override
    public void addFeedback2DB(FeedBack feedBack) {
        // Persists an item the user sent; its type string decides which side the chat adapter
        // draws it on.
        mDAO.insert(feedBack.getContent(),feedBack.getType(),feedBack.getAddTime());
    }

    @Override
    public void sendFeedback(final FeedBack feedBack,final String versionInfo) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                String url = "http://api.example/api/index.php/Home/Help/Alppay";
                Map<String,String> params = new HashMap<String, String>();
                params.put("title", "Android app  feedback");
                // Version and device details go on a new line after the text the user typed.
                params.put("content", feedBack.getContent()+"\n" + versionInfo);
                RequestManager requestManager = new RequestManager(mView.getContext(), null);
                requestManager.plainRequest(url, params, new RequestManager.StateRequestListener<String>() {
                    @Override
                    public void onSuccess(String data,String extra) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(data);
                            int status  = jsonObject.getInt("status");
                            if (status==1) {
                                mHandler.obtainMessage(SEND_SUCESS,feedBack).sendToTarget();

                            } else {
                                mHandler.obtainMessage(SEND_ERROR,jsonObject.getString("msg")).sendToTarget();

                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks status or msg, ends here and
                            // is reported as a send error.
                            e.printStackTrace();
                            mHandler.obtainMessage(SEND_ERROR,e.getMessage()).sendToTarget();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mHandler.obtainMessage(SEND_ERROR,error).sendToTarget();

                    }
                });
            }
        }.start();


    }
    /**
     * Runs on the Looper the presenter was built on, so the view calls made here happen on that
     * thread. It holds the view weakly and reads it once per message.
     */
    class FeedbackHandler extends Handler {
        WeakReference<FeedBackContract.View> mViewWR;

        public FeedbackHandler(FeedBackContract.View view) {
            mViewWR = new WeakReference<FeedBackContract.View>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            FeedBackContract.View mView = mViewWR.get();
            switch (msg.what) {
                case SEND_SUCESS:
                    // Only the DAO is used in this case; the item is already on screen.
                    addFeedback2DB((FeedBack) msg.obj);
                    break;
                case SEND_ERROR:
                    if (msg.obj!=null) {
                        mView.showMessage(((String) msg.obj));
                    }
                    break;
                case LOAD_SUCESS:
                    mView.setProgress(false);
                    mView.loadChats((ArrayList<FeedBack>) msg.obj);
                    break;
                case LOAD_REMOTE_SUCESS:
                    // A remote success does not touch the view directly; the reload reads back the
                    // stored rows and posts LOAD_SUCESS.
                    loadLocal();
                    break;
                case LOAD_REMOTE_ERROR:
                    mView.setProgress(false);
                    if (msg.obj!=null) {
                        mView.showMessage(((String) msg.obj));
                    }

                    break;
            }
        }
    }
}
