/*
 * Chat-style feedback screen that loads a conversation through the presenter using a shared
 * parameter map (limits plus an optional fb_id), shows the messages in a pull-refreshable list,
 * and sends text or picked photos. Pull-refresh raises limits by 10 and reloads. A successful text
 * or photo send resets limits to 10 and reloads. The presenter replies through the
 * FeedBackDate.View callbacks, and onLoadData uses is_fresh to choose where to scroll. An
 * OutLoginEvent of type "5" also triggers a refresh.
 */
package com.valderel.android.ui.feedback;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterSendFeedback;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.util.FileUtil;
import com.valderel.android.util.NavigationBarUtil;
import com.valderel.android.wight.CoustomRefresh;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedBackAct extends BaseActivity<FeedBackPresenter> implements FeedBackDate.View, BaseActivity.OnStateListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.rec_list)
    LRecyclerView recList;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @BindView(R.id.feed_rl)
    RelativeLayout feed_rl;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    private AdapterSendFeedback adapter;
    /**
     * Thread id from the launching Intent; when absent, loads and sends go without it.
     */
    private String fb_id;

    /**
     * Parameters reused by every load; the text send in onViewClicked builds its own map.
     */
    private HashMap<String, String> map;
    /**
     * Number of messages requested: it starts at 10, and each pull-refresh adds 10, so after two
     * pulls it is 30.
     */
    private int limits = 10;
    /**
     * Set to true on pull-refresh and back to false after a send; while false, a load scrolls to
     * the end of the list.
     */
    private boolean is_fresh = false;
    @Subscriber
    private void handleOutLogin(OutLoginEvent outLoginEvent) {

        if (outLoginEvent == null) {
            return;
        }
        // Only type "5" refreshes the list; other event types are ignored.
        if (outLoginEvent.type.equals("5")) {
            recList.refresh();
        }
    }
    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this, this);
    }

    @Override
    public void onHideLoading() {
        // The three state callbacks map presenter outcomes onto pageStateManager's content, empty
        // and error views.
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback);
        ButterKnife.bind(this);
        initInfo();
        initRecResult();
        init_view(recList);
        setOnStateListener(this);
        setIs_show(false);
        map = new HashMap<>();
        map.put("limits", String.valueOf(limits));
        if (getIntent().getStringExtra("fb_id") != null) {
            fb_id = getIntent().getStringExtra("fb_id");
            map.put("fb_id", fb_id);
        }
        // First load, issued only after limits and any fb_id are in the map.
        mvpPresenter.OnFeedBack(map);
    }
    private void initInfo(){
        setTitle("在线咨询");
        // A nickname extra replaces the default title.
        if (getIntent().getStringExtra("nickname")!=null){
            setTitle(getIntent().getStringExtra("nickname"));
        }
        showBackLable();
        NavigationBarUtil.initActivity(feed_rl,this);

        ivAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhoto();
            }
        });
    }
    private static final int PRC_PHOTO_PICKER = 1;
    private ArrayList<String> arraylis;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * EasyPermissions calls this method again once the PRC_PHOTO_PICKER permissions are granted,
     * so the picker opens without a second tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    public void choosePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(FileUtil.getCacheFile(this), "feedback");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(6)  // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false)// 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, 17);

        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }
    private void initRecResult() {
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.height_10)
                .setColorResource(R.color.white)
                .build();
        recList.addItemDecoration(divider);
        recList.setRefreshHeader(new CoustomRefresh(this));
        adapter = new AdapterSendFeedback(this);
        recList.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recList.setAdapter(mLRecyclerViewAdapter);
        // Load-more is off; older messages come from pull-refresh, which widens limits.
        recList.setLoadMoreEnabled(false);
        recList.setPullRefreshEnabled(true);
        recList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                limits = limits + 10;
                map.put("limits", String.valueOf(limits));
                mvpPresenter.OnFeedBack(map);
                is_fresh = true;
            }
        });
    }

    @Override
    public void onLoadData(FeedBackModel data) {
        // num holds the item count before the list is replaced, so a refresh can keep the reading
        // position.
        int num=0;
        if(adapter.getDataList()!=null){
            num=adapter.getDataList().size();
        }
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            for (FeedBackModel.DataBean.ChatBean chatBean : data.getData().get(0).getChat()) {
                // For an admin, is_member is flipped on each message so the two sides swap: 1
                // becomes 0, and any other value becomes 1.
                if (App.app.getUserInfo().getIs_admin() == 1) {

                    if (chatBean.getIs_member()==1){
                        chatBean.setIs_member(0);
                    }else{
                        chatBean.setIs_member(1);
                    }
                }
            }
            if (data.getData() != null && data.getData().size() > 0) {
                adapter.setDataList(data.getData().get(0).getChat());
            }
            adapter.notifyDataSetChanged();
            // The list is told how many items this load returned.
            recList.refreshComplete(data.getData().get(0).getChat().size());

        } else {
            adapter.notifyDataSetChanged();
            recList.refreshComplete(0);

        }
        if (!is_fresh) {
            // First load or after a send: jump to the newest message at the end of the list.
            recList.scrollToPosition(mLRecyclerViewAdapter.getItemCount() - 1);
        } else {
            // After a pull, with 10 old items and 20 new ones, the list scrolls to 20 - 10/2 = 15.
            if (num != 0) {
                //滚动
                recList.scrollToPosition(adapter.getItemCount() - num / 2);
            }
        }
    }

    @Override
    public void onSendSuc(String data) {
        // Resets to the newest 10 messages and clears is_fresh so the reload scrolls to the
        // bottom.
        limits = 10;
        map.put("limits", String.valueOf(10));
        is_fresh = false;
        mvpPresenter.OnFeedBack(map);
        editComment.setText("");
    }

    @Override
    public void onSendPic(BaseModel baseModel) {
        // Only code 200 reloads the list and clears the input; any other code toasts the server
        // message.
        if (baseModel.getCode() == 200) {
            limits = 10;
            map.put("limits", String.valueOf(10));
            is_fresh = false;
            mvpPresenter.OnFeedBack(map);
            editComment.setText("");


        } else {
            toastShow(baseModel.getMsg());
        }
    }

    @OnClick(R.id.tv_commit_comment)
    public void onViewClicked() {
        // Input made only of spaces counts as empty; other whitespace is not stripped.
        if (editComment.getText().toString().replaceAll(" ", "").isEmpty()) {
            toastShow("反馈消息不能为空");
            return;
        }
        // This local map shadows the field, so the load parameters stay unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("accesstoken", App.app.getUserInfo().getAccesstoken());
        if (fb_id != null) {
            map.put("fb_id", fb_id);
        }

        try {
            // The text is URL-encoded as UTF-8, so "a b" is sent as "a+b".
            map.put("content", URLEncoder.encode(editComment.getText().toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mvpPresenter.OnSendFeedback(map);
    }

    @Override
    public void onClickEmpty() {
        // Both retry callbacks reload from a window of 10 but leave is_fresh as it is.
        limits = 10;
        map.put("limits", String.valueOf(10));
        mvpPresenter.OnFeedBack(map);
    }

    @Override
    public void onClickErr() {
        limits = 10;
        map.put("limits", String.valueOf(10));
        mvpPresenter.OnFeedBack(map);
    }



    /**
     * 处理选择返回的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a photo-picker result, whatever its request code, and the
        // picked paths are uploaded under fb_id.
        if (resultCode == RESULT_OK) {
            //图片选择回调
            arraylis = new ArrayList<>();
            arraylis.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
            mvpPresenter.OnFeedbackImg(fb_id, arraylis);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding to EasyPermissions is what lets it run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @androidx.annotation.NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @androidx.annotation.NonNull List<String> list) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
