/*
 * Sends feedback requests through apiStores and hands each result to the FeedBackDate.View:
 * OnFeedBack loads the feedback list, OnSendFeedback posts a text message, and OnFeedbackImg
 * uploads image files as multipart parts. Each request is registered with addSubscription and
 * answered by an ApiCallback. Its onStart posts a delayed runnable on the inherited handler, and
 * its onSuccess or onFailure removes that runnable and hides the loading UI. A loading indicator
 * therefore appears only when a request outlasts the delay.
 */
package com.valderel.android.ui.feedback;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.load.TipLoadDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackPresenter extends BasePresenter<FeedBackModel> implements
		FeedBackDate.Presenter {

	private FeedBackDate.View mainView;
	private final TipLoadDialog tipLoadDialog;

	/**
	 * attachView runs after mainView is set; the TipLoadDialog is bound to the given activity and
	 * reused by both send methods.
	 */
	public FeedBackPresenter(FeedBackDate.View mainView, Activity activity) {
		this.mainView = mainView;
		attachView();
		tipLoadDialog = new TipLoadDialog(activity);
	}

	@Override
	public void OnFeedBack(Map<String , String> map) {
		addSubscription(apiStores.OnFeedBack(map), new ApiCallback<FeedBackModel>() {

			@Override
			public void onSuccess(FeedBackModel model) {
				// is_into gates the first-load indicator: only while it is set does a response
				// cancel the pending runnable and hide the loading view, and clearing it here
				// keeps later pages from doing so again.
				if (is_into){
					is_into = false;
					handler.removeCallbacks(runnable);
					mainView.onHideLoading();
				}
				// An empty page still reaches the view, so its refresh or load-more can end. If
				// the data is missing or the first item has a null chat, the view is left unchanged.
				if (model.getData()==null|| model.getData().size()==0||model.getData().get(0).getChat() ==null){
					if (model.getData() != null && model.getData().size() == 0) {
						mainView.onLoadData(model);
					}
					return;
				}
				mainView.onLoadData(model);
			}

			@Override
			protected void onStart() {
				super.onStart();
				// With a 50 ms delay, a response that arrives sooner removes the runnable before
				// it ever runs.
				if (is_into){
					handler.postDelayed(runnable, 50);
				}
			}

			@Override
			public void onFailure(String msg) {
				if (is_into){
					is_into = false;
					handler.removeCallbacks(runnable);
					mainView.onHideLoading();
				}
				// A freshly built FeedBackModel is passed on failure, so the view is called back
				// for every request, whether it succeeded or not.
				mainView.onLoadData(new FeedBackModel());
			}

		});
	}

	@Override
	public void OnSendFeedback(Map<String , String > options) {
		addSubscription(apiStores.OnSendFeedback(options),
				new ApiCallback<JsonObject>() {
					// Each text-send callback keeps its own runnable here, separate from the
					// presenter's runnable2 field, so a response removes only the dialog runnable
					// its own request posted.
					private Runnable runnable2;

					@Override
					public void onSuccess(JsonObject model) {
						handler.removeCallbacks(runnable2);
						if (tipLoadDialog !=null){
							tipLoadDialog.dismiss();
						}

						try {
							// The Gson object is reparsed with org.json to read the integer code;
							// a missing or non-integer code throws JSONException, which is only
							// printed, and the view is not called.
							JSONObject jsonObject = new JSONObject(model.toString());
							int code = jsonObject.getInt("code");
							// A code rejected by resultCodeStatus ends here without notifying the
							// view; an accepted one passes back the content value taken from the
							// request map.
							if (resultCodeStatus(code)==false){
								return;
							}
							mainView.onSendSuc(options.get("content"));

						} catch (JSONException e) {
							e.printStackTrace();
						}



					}

					@Override
					public void onFailure(String msg) {
						handler.removeCallbacks(runnable2);
						if (tipLoadDialog !=null){
							tipLoadDialog.dismiss();
						}
						ToastUtils.showLong(App.app,msg);
					}
					@Override
					protected void onStart() {
						super.onStart();
						runnable2 = new Runnable() {
							@Override
							public void run() {
								tipLoadDialog.setMsgAndType("正在发送中",5).show();
							}
						};
						// The sending dialog appears only if no response arrives within 300 ms,
						// and both outcomes remove the runnable before dismissing.
						handler.postDelayed(runnable2,300);
					}
				});




	}

	/**
	 * Used by image uploads: each upload's onStart overwrites it, so removeCallbacks in a response
	 * removes whichever runnable the latest upload posted.
	 */
	private Runnable runnable2;

	@Override
	public void OnFeedbackImg(String s, ArrayList<String> files) {
		List<MultipartBody.Part> fileParts = new ArrayList<>();
		// Files become parts upfile0, upfile1 and so on in list order, each with its file name
		// URL-encoded as UTF-8; an empty list sends only the text body.
		for(int i=0;i<files.size();i++){
			String path = files.get(i);
			File file = new File(path);
			//创建RequestBody，用于封装构建RequestBody
			RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			try {
				MultipartBody.Part body = MultipartBody.Part.createFormData(new StringBuffer("upfile").append(i).toString(), URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
				fileParts.add(body);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		RequestBody bodyo;
		// A null s is sent as the text 0.
		if (s != null) {
			bodyo = RequestBody.create(MediaType.parse("text/plain"), s);
		} else {
			bodyo = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
		}

		addSubscription(apiStores.sendFeedbackimg(fileParts,bodyo),
				new ApiCallback<BaseModel>() {
					@Override
					public void onSuccess(BaseModel model) {
						handler.removeCallbacks(runnable2);
						if (tipLoadDialog !=null){
							tipLoadDialog.dismiss();
						}
						mainView.onSendPic(model);

					}

					@Override
					public void onFailure(String msg) {
						handler.removeCallbacks(runnable2);
						if (tipLoadDialog !=null){
							tipLoadDialog.dismiss();
						}
						ToastUtils.showLong(App.app,msg);
					}
					@Override
					protected void onStart() {
						super.onStart();
						runnable2 = new Runnable() {
							@Override
							public void run() {
								tipLoadDialog.setMsgAndType("正在发送中",5).show();
							}
						};
						handler.postDelayed(runnable2,300);
					}
				});


	}
}
