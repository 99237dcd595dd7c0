/*
 * Shows job positions from a signed GET request in a 3-column grid, lets the user pick one, and
 * passes the picked label to MainAct. onCreate binds the views, sets up the adapter and its
 * selection listener, then sends the request. The response is decrypted and parsed, and each
 * position string becomes a PositionModel that starts selected if it equals the stored user's
 * position. Skip opens MainAct with no label, and confirm reads the selected item's text from the
 * adapter list. Parse failures also fall back to MainAct.
 */
package com.valderel.android.ui.position_choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.adapter.PositionChooseAdapter;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.modle.PositionModel;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职位选择
 */
public class PositionChooseAct extends BaseActivity {

    @BindView(R.id.rec_list)
    RecyclerView rec_list;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Owns the PositionModel list that the selection listener changes and the confirm handler
     * reads.
     */
    private PositionChooseAdapter positionChooseAdapter;

    /**
     * No presenter is used; the request is made directly in initData.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_position_choose);
        // Must run after setContentView so the ids can be found, and before init_view, which would
        // otherwise receive a null ll_layout.
        ButterKnife.bind(this);
        init_view(ll_layout);
        initRec();
        initData();
    }

    /**
     * The listener clears the previously chosen item and marks the new one, redrawing only those
     * two cells. Example: tapping cell 4 after cell 1 unchecks 1 and checks 4.
     */
    private void initRec() {
        positionChooseAdapter = new PositionChooseAdapter(getApplicationContext());
        rec_list.setAdapter(positionChooseAdapter);
        rec_list.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        positionChooseAdapter.setChooseListener(new PositionChooseAdapter.OnItemChooseListener() {
            @Override
            public void choose(int lastPosition, int position) {
                // -1 means there is no earlier choice to clear.
                if (lastPosition != -1) {
                    positionChooseAdapter.getDataList().get(lastPosition).setIs_choose(false);
                    positionChooseAdapter.notifyItemChanged(lastPosition);
                }
                positionChooseAdapter.getDataList().get(position).setIs_choose(true);
                positionChooseAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * The query carries the millisecond timestamp, a random string, and a signature computed from
     * both by SHA.arithmetic, plus client and app version.
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        String randomString = SHA.getRandomString();
        long timeStamp = System.currentTimeMillis();
        String SHAKey = SHA.arithmetic(String.valueOf(timeStamp), randomString);
        params.put("timeStamp", String.valueOf(timeStamp));
        //生成随机字符串
        params.put("randStr", randomString);
        //生成SHA数
        params.put("signature", SHAKey);
        params.put("client", "Android");
        params.put("version", RxDeviceTool.getAppVersionName(App.app));
        OkHttpUtils.get().url(new StringBuffer("https://api.example/").append("user/getposition").toString())
                .params(StringUtils.transform(params)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // On network failure the "choosepostion_ed" flag is stored as false and the page
                // shows its network-error state.
                SharePrenceHelper.setInfo("choosepostion_ed", false);
                pageStateManager.showNetError();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("respone:" + response);
                try {
                    // The body is decrypted before any parsing, and BaseModel is read only for its
                    // code.
                    String responses = SHA.decrypt(response);
                    BaseModel baseModel = JsonUtils.jsonToObject(responses, BaseModel.class);
                    // Only code 200 is handled; any other code leaves the grid empty with no
                    // message.
                    switch (baseModel.getCode()) {
                        case 200:
                            List<PositionModel> positionModels = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(responses);
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                // The null checks guard a missing user or position. Example: a
                                // stored "Designer" with data ["Engineer","Designer"] marks only
                                // the second item as chosen.
                                if (App.app.getUserInfo() != null && App.app.getUserInfo().getPosition()!=null&& App.app.getUserInfo().getPosition().equals(data.getString(i))) {
                                    positionModels.add(new PositionModel(data.getString(i), true));
                                } else {
                                    positionModels.add(new PositionModel(data.getString(i), false));
                                }

                            }
                            // Replaces the adapter's list with the freshly built one.
                            positionChooseAdapter.setDataList(positionModels);
                            break;
                    }


                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                    Intent intent = new Intent(getApplicationContext(), MainAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Intent intent = new Intent(getApplicationContext(), MainAct.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Both buttons reach this method through the debouncing listeners set in the view binding.
     */
    @OnClick({R.id.tv_skip, R.id.tv_comfir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                //跳过
                startActivity(new Intent(this, MainAct.class));
                finish();
                break;
            case R.id.tv_comfir:
                String has_chose_label = null;
                // The loop scans every item, so if several are marked, the last one wins; j caches
                // the size.
                for (int i = 0, j = positionChooseAdapter.getDataList().size(); i < j; i++) {
                    if (positionChooseAdapter.getDataList().get(i).isIs_choose()) {
                        has_chose_label = positionChooseAdapter.getDataList().get(i).getTxt();
                    }
                }
                // Null means nothing is selected; the user gets a toast and stays on this screen.
                if (has_chose_label == null) {
                    toastShow("请选择一个的职位");
                    return;
                }
                Intent intent = new Intent(this, MainAct.class);
                intent.putExtra("position_labels", has_chose_label);
                startActivity(intent);
                finish();
                break;
        }
    }
}
