/*
 * Shows secondary filter options in a bottom sheet and passes the picked values to a Callback when
 * the floating button is tapped. newInstance stores the DataBase value and the parameters in the
 * arguments, and keeps the callback only in a field. onCreateView inflates the layout, wires retry
 * on the state layout and the button, then calls initData. The presenter delivers each filter
 * group to loadResult, which builds a SingleChoiceLayout, caches it in layouts and adds it to the
 * container; loadComplete then tells the state layout that loading has finished. Once layouts is
 * filled, initData re-adds the cached rows instead of requesting them again.
 */
package com.valderel.android.pages.datalist.secondfilter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.DataBase;
import com.valderel.android.bean.SecondFilterBean;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.view.SingleChoiceFlowLayout.SingleChoiceFlowLayoutAdapter;
import com.valderel.android.view.SingleChoiceFlowLayout.SingleChoiceLayout;
import com.valderel.android.view.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SecondFilterFragment extends BottomSheetDialogFragment
        implements SecondFilterContract.View {

    private HashMap<String, String> params;
    private DataBase dataBase;
    private SecondFilterPresenter mPresenter;

    private LinearLayout mContainer;

    /**
     * Stays null until the first pick; the button passes it to the callback only when it is
     * non-null.
     */
    private HashMap<String, String > mSelectedParam;
    private StateLayout mStatelayout;
    private FloatingActionButton fab;
    private Callback mCallback;
    /**
     * Rows from an earlier load, kept so that initData can restore them without another request.
     */
    private ArrayList<SingleChoiceLayout> layouts;

    /**
     * params must be a HashMap because of the cast; the callback is not stored in the arguments.
     */
    public static SecondFilterFragment newInstance(DataBase dataBase, Map<String,String> params,Callback callback){
        SecondFilterFragment f = new SecondFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("database",dataBase);
        args.putSerializable("params",(HashMap<String,String>)params);
        f.setArguments(args);
        f.setCallback(callback);
        return f;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("container",container==null?"":container.toString());
        // Inflating with a null parent means the layout parameters declared on the root view of
        // the layout are not applied.
        View v = View.inflate(getContext(),R.layout.activity_second_filter,null);
        mContainer = (LinearLayout) v.findViewById(R.id.container);
        fab = (FloatingActionButton) v.findViewById(R.id.fab);
        mStatelayout = (StateLayout) v.findViewById(R.id.state_layout);
        // Retry runs initData again; if rows are already cached they are re-added instead of
        // fetched.
        mStatelayout.setCallBack(new StateLayout.CallBack() {
            @Override
            public void retry() {
                initData();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback fires only when one is set and at least one option was picked. The
                // sheet is dismissed either way.
                if(mSelectedParam!=null && mCallback!=null) {
                    mCallback.onSelected(mSelectedParam);
                }
                dismiss();
            }
        });
        initData();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching all rows leaves the cached layouts without a parent, so a later initData can
        // add them again; addView throws IllegalStateException for a view that still has a parent.
        mContainer.removeAllViews();
        mStatelayout.destroyDrawingCache();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void initData() {
        // Cached path: each stored row is added back and loading is marked complete, with no
        // network call.
        if(layouts!=null){
            for (SingleChoiceLayout layout : layouts) {
                mContainer.addView(layout);
            }
            loadComplete();
        }else {
            Bundle args = getArguments();
            // Without arguments nothing is loaded.
            if(args == null)return;
            if (args.containsKey("params")) {
                params = (HashMap<String, String>) args.getSerializable("params");
            }
            if (args.containsKey("database")) {
                dataBase = (DataBase) args.getSerializable("database");
            }

            mPresenter = new SecondFilterPresenter(this);
            String url = getUrl();
            if (url != null) {
                mPresenter.getData(url, params);
            }
        }

    }

    private String getUrl(){
        String url = null;
        // dataBase must be non-null here, so the "database" argument is required. For DRUG_BID
        // this writes into the params map read from the arguments before the request is made.
        switch (dataBase){
            case DRUG_BID:
                // 清空 jixing 和 shengfen 参数
                params.put("jixing","");
                params.put("shengfen","");
                url = "http://db.example/api/index.php/Home/index/yaopinzhongbiao_scr";
                break;
            case DRUG_REGISTER:
                url = "http://db.example/api/index.php/Home/index/zhuce_scr";
                break;
        }
        return url;
    }

    private void displayResult(final SecondFilterBean bean) {
        // row_view
        final SingleChoiceLayout singleChoiceLayout = new SingleChoiceLayout(getContext());
        // Each option shows item.result() as its text and item.name as its hint.
        SingleChoiceFlowLayoutAdapter<SecondFilterBean.Item> adapter = new SingleChoiceFlowLayoutAdapter<SecondFilterBean.Item>(bean.value){

            @Override
            protected View getView(ViewGroup parent, int position, SecondFilterBean.Item item) {
                View itemView = LayoutInflater.from(SecondFilterFragment.this.getContext()).inflate(R.layout.item_second_filter,parent,false);
                TextView tv = (TextView) itemView.findViewById(R.id.text);
                tv.setText(item.result());
                tv.setHint(item.name);
                return itemView;
            }

            @Override
            protected void onSelected(View view, SecondFilterBean.Item item) {
                // A null item records an empty value. The row then displays the item's name, or
                // its value when the name is null; for example, name null and value "X" gives
                // setChoice("X").
                String name="",value = "";
                if(item!=null)value = item.value;
                if(item!=null)name = item.name;
                setParams(bean.name,value);
                if(name==null) name = value;
                singleChoiceLayout.setChoice(name);
            }
        };

        // Rows are cached in the order they arrive, which is the order of the list handed over by
        // the presenter.
        if(layouts == null)layouts = new ArrayList<>();
        layouts.add(singleChoiceLayout);

        singleChoiceLayout.setAdapter(adapter);
        singleChoiceLayout.setTitle(bean.title);

        mContainer.addView(singleChoiceLayout);

    }

    /**
     * The map is created on the first pick, and a later pick under the same group name replaces
     * the earlier value.
     */
    private void setParams(String name, String value) {
        if(mSelectedParam ==null){
            mSelectedParam = new HashMap<String,String>();
        }
        mSelectedParam.put(name,value);
    }

    @Override
    public void loadResult(SecondFilterBean data) {
        // A null group is ignored.
        if(data!=null)
            displayResult(data);
    }

    @Override
    public void showMessage(String message) {
        // On this error path loadComplete is not called; the state layout only receives the
        // message.
        mStatelayout.setMessage(message);
        LogUtil.i("stateview_message",mStatelayout.toString());
    }

    @Override
    public void loadComplete() {
        LogUtil.i("stateview",mStatelayout.toString());
        mStatelayout.loadComplete();
    }

    public interface Callback{
        void onSelected(HashMap<String, String> params);
    }
}
