/*
 * Shows a full-width, bottom-aligned window of secondary filter options and returns the picked
 * values to the caller as the activity result. start puts a DataBase value and the current
 * parameters into the intent and launches this screen for a result. onCreate reads them back,
 * chooses an endpoint from the DataBase value and asks SecondFilterPresenter for the options,
 * which arrive in loadResult. Each pick is stored as a name-to-value pair in mSelectedParam. The
 * enter button returns that map under "result" with RESULT_OK, or RESULT_CANCELED if nothing was
 * picked, and tapping the root view cancels.
 */
package com.valderel.android.pages.datalist.secondfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.DataBase;
import com.valderel.android.bean.SecondFilterBean;
import com.valderel.android.utils.ScreenUtils;
import com.valderel.android.view.SingleChoiceFlowLayout.SingleChoiceFlowLayout;
import com.valderel.android.view.SingleChoiceFlowLayout.SingleChoiceFlowLayoutAdapter;

import java.util.HashMap;
import java.util.Map;

public class SecondFilterActivity extends BaseActivity
        implements View.OnClickListener, SecondFilterContract.View {

    /**
     * Parameters read from the intent, sent unchanged to the presenter both on the first load and
     * on refresh.
     */
    private HashMap<String, String> params;
    private DataBase dataBase;
    private SecondFilterPresenter mPresenter;


    private LinearLayout mContainer;

    /**
     * Stays null until the first pick; its nullness decides between RESULT_OK and RESULT_CANCELED
     * when enter is pressed.
     */
    private HashMap<String, String > mSelectedParam;

    /**
     * context must be a BaseActivity and params a HashMap, because both are cast; the HashMap cast
     * lets the map travel as a Serializable extra.
     */
    public static void start(Context context, DataBase dataBase, int requestCode, Map<String,String> params) {
        Intent intent = new Intent(context, SecondFilterActivity.class);
        intent.putExtra("database", dataBase);
        intent.putExtra("params", (HashMap) params);
        ((BaseActivity)context).startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_second_filter);
        super.onCreate(savedInstanceState);
        // The width is set to the screen width and the gravity to bottom, so the window sits full
        // width along the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.enter).setOnClickListener(this);
        findViewById(R.id.root).setOnClickListener(this);
        mContainer = (LinearLayout) findViewById(R.id.container);
        initData();
    }

    private void initData() {

        if(getIntent().hasExtra("params")) {
            params = (HashMap<String,String>)getIntent().getSerializableExtra("params");
        }
        if(getIntent().hasExtra("database")) {
            dataBase = (DataBase) getIntent().getSerializableExtra("database");
        }
        // If either extra is missing, the screen cancels, shows an error message and finishes
        // before a presenter is created.
        if(params==null || dataBase== null){
            setResult(Activity.RESULT_CANCELED);
            Snackbar.make(findViewById(R.id.enter),"参数错误",Snackbar.LENGTH_LONG).show();
            finish(null);
            return;
        }
        mPresenter = new SecondFilterPresenter(this);
        String url = getUrl();
        // getUrl gives null for DataBase values other than DRUG_BID and DRUG_REGISTER, and then no
        // request is made.
        if(url!=null){
            mPresenter.getData(url,params);
        }

    }

    @Override
    public void refresh() {
        mPresenter.getData(getUrl(),params);
    }

    private String getUrl() {
        String url = null;
        // Only two DataBase values map to an endpoint; any other value leaves url null.
        switch (dataBase){
            case DRUG_BID:
                url = "http://db.example/api/index.php/Home/index/yaopinzhongbiao_scr";
                break;

            case DRUG_REGISTER:
                url = "http://db.example/api/index.php/Home/index/zhuce_scr";
                break;
        }
        return url;
    }

    @Override
    public void onBackPressed() {
        finish(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.enter:
                // RESULT_OK is returned only after at least one option was picked; otherwise the
                // result is cancelled.
                if(mSelectedParam!=null) {
                    setResult(Activity.RESULT_OK,getResultIntent());
                }else{
                    setResult(Activity.RESULT_CANCELED);
                }
                finish(null);
                break;
            case R.id.root:
                setResult(Activity.RESULT_CANCELED);
                finish(null);
                break;
        }

    }

    private Intent getResultIntent(){
        Intent intent = new Intent();
        intent.putExtra("result", mSelectedParam);
        return intent;
    }

    @Override
    public void loadResult(SecondFilterBean data) {
        hideLoading(false);
        if(data.zhuceleixing!=null && data.zhuceleixing.value!=null){

        }
        if(data.yaopinleixing!=null && data.yaopinleixing.value!=null){

        }
        if(data.shenqingleixing!=null && data.shenqingleixing.value!=null){

        }
        if(data.shenpinjielun!=null && data.shenpinjielun.value!=null){

        }
        // Only the bean's own value list is rendered; each call adds one title and one flow layout
        // to the container.
        if(data.value!=null){
            showJixing(data);
        }
    }

    private void showJixing(final SecondFilterBean bean) {
        SingleChoiceFlowLayout singleChoiceFlowLayout = new SingleChoiceFlowLayout(getContext());
        // Each option shows item.result() as its text and item.value as its hint; selecting it
        // stores bean.name mapped to item.value.
        SingleChoiceFlowLayoutAdapter<SecondFilterBean.Item> adapter = new SingleChoiceFlowLayoutAdapter<SecondFilterBean.Item>(bean.value){

            @Override
            protected View getView(ViewGroup parent, int position, SecondFilterBean.Item item) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_second_filter,parent,false);
                tv.setText(item.result());
                tv.setHint(item.value);
                return tv;
            }

            @Override
            protected void onSelected(View view, SecondFilterBean.Item item) {
                setParams(bean.name,item.value);
            }
        };
        singleChoiceFlowLayout.setAdapter(adapter);
        TextView titleTv = new TextView(this);
        titleTv.setText(bean.title);
        mContainer.addView(titleTv);// 添加标题
        mContainer.addView(singleChoiceFlowLayout);// 添加

    }

    /**
     * The map is created on the first pick. A later pick under the same name overwrites the
     * earlier one, while different names accumulate.
     */
    private void setParams(String name, String value) {
        if(mSelectedParam ==null){
            mSelectedParam = new HashMap<String,String>();
        }
        mSelectedParam.put(name,value);
    }

    @Override
    public void showMessage(String message) {
        showTips(message);
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public Context getContext() {
        // The application context is returned, and the presenter uses it to build its
        // RequestManager.
        return getApplicationContext();
    }
}
