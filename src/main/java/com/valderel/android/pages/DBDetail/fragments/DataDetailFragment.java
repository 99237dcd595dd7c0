/*
 * Shows one record's HTML detail text in a scrollable TextView and adds a floating action button
 * whose role depends on the kind of database. onViewCreated reads the text tuple, the database
 * kind and the DBDetail from the arguments. initView then picks the button action: for
 * DRUG_REGISTER it opens SubscribeActivity after an authority check, and for DRUG_TRANSFORM it
 * places a phone call, asking for CALL_PHONE first if needed. The text size starts from a stored
 * preference and can be changed through the popup listener. The button hides while the user drags
 * the text.
 */
package com.valderel.android.pages.DBDetail.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.DBDetail;
import com.valderel.android.bean.DataBase;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.DBDetail.SubscribeActivity;
import com.valderel.android.pop.TextSizePickPopupWindow;
import com.valderel.android.utils.AuthorityCheckClick;
import com.valderel.android.utils.IntentUtils;
import com.valderel.android.utils.PermissionUtils;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.utils.TupleTwo;

public class DataDetailFragment extends BaseFragment implements TextSizePickPopupWindow.OnTextSizeChangeListener {
    private TextView detailTv;
    private NestedScrollView scrollView;
    /**
     * Set only from the "database" argument; initView switches on it to choose the button action.
     */
    private DataBase mDataBase;
    /**
     * Request code sent with the CALL_PHONE permission request.
     */
    public final int CALL_PHONE_P_REQ = 100;
    private FloatingActionButton fab;
    /**
     * Set to true by either action setter and read after initView. The scroll touch listener is
     * therefore attached only when a button action was installed.
     */
    private boolean needFab;
    /**
     * 通过参数传进来的DB详情，用于跳转订阅页面
     */
    private DBDetail dbDetail;

    @Override
    public int setLayout() {
        return R.layout.fragment_data_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // detailTv is looked up first because initTextSize and setDatas both write to it.
        detailTv = ((TextView) getView().findViewById(R.id.data_detail_content));
        scrollView = ((NestedScrollView) getView().findViewById(R.id.scrollView));
        initTextSize();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The second element of the "data" tuple holds the HTML body; the first element is not
            // read here.
            TupleTwo<String, String> tuples = ((TupleTwo<String, String>) bundle.getSerializable("data"));
            if (bundle.containsKey("database")) {
                mDataBase = (DataBase) bundle.getSerializable("database");
            }
            if (bundle.containsKey("db_detail")) {
                dbDetail = (DBDetail) bundle.getSerializable("db_detail");
            }
            setDatas(tuples, bundle.getString("name"));
        }
        // Must run before the needFab check, because initView is what sets that flag.
        initView(view);
        if (needFab) {
            initScrollView();
        }
    }

    private void initView(View view) {
        fab = ((FloatingActionButton) view.findViewById(R.id.fab));
        switch (mDataBase) {
            case DRUG_REGISTER:
                setRegiterFabAction();
                break;
            case DRUG_TRANSFORM:
                setDrugTransformFabAction();
                break;
            default:
                fab.setVisibility(View.INVISIBLE);
        }
    }

    private void setRegiterFabAction() {
        needFab = true;
        fab.setImageResource(R.drawable.ic_subscribe);
        fab.setOnClickListener(new AuthorityCheckClick() {
            @Override
            public void onClick(View v) {
                // Opens SubscribeActivity only when AuthorityCheckClick's check passes, passing
                // the DBDetail taken from the arguments.
                if (super.check(v))
                    //如果满足权限要求，则使用跳转
                    SubscribeActivity.start(getActivity(), dbDetail);
            }
        });
    }

    private void setDrugTransformFabAction() {
        needFab = true;
        fab.setImageResource(R.drawable.ic_phone_call);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is already granted, the call starts at once. Otherwise a
                // request is made, and a grant in onRequestPermissionsResult places the call.
                if (PermissionUtils.isPermissionGranted(v.getContext(), Manifest.permission.CALL_PHONE)) {
                    callPhone();
                } else {
                    requestPermission();
                }
            }
        });
    }

    private void callPhone() {
        startActivity(IntentUtils.getPhoneCallIntent("400-000-0000"));
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_P_REQ);
    }

    public void initScrollView() {
        // A MOVE event hides a visible button, and an UP or CANCEL event shows it again. Returning
        // false leaves the touch to the scroll view, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (fab != null && fab.isShown()) {
                        fab.hide();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (fab != null) {
                        fab.show();
                    }
                }
                return false;
            }
        });
    }

    public void back2top() {
        // Does nothing if the view has not been created yet.
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    public void setDatas(TupleTwo<String, String> tupleTwo, String name) {
        // LinkMovementMethod makes links in the rendered HTML clickable. setTextViewSpanns then
        // adds further spans, based on the raw HTML and the name.
        detailTv.setMovementMethod(LinkMovementMethod.getInstance());
        detailTv.setText(Html.fromHtml(tupleTwo.getTupleTwo()));
        StringUtil.setTextViewSpanns(detailTv, tupleTwo.getTupleTwo(), name);
    }

    private void initTextSize() {
        float size = PreferenceUtils.i().getFloat("DB_DETAIL_TEXT_SIZE");
        // A stored value of 0 is treated as unset and replaced by 14 sp.
        if (size == 0) size = 14;
        detailTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void onTextSizeChange(float sizeSp, int index) {
        // The index is ignored and the size is not saved here, so a newly created view starts
        // again from the stored preference.
        detailTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as a denial. A denial shows a Snackbar on the button whose
        // action asks for the permission again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            //拒绝了授权
            Snackbar.make(getView().findViewById(R.id.fab), "你拒绝了权限", Snackbar.LENGTH_LONG).setAction("重新授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPermission();
                }
            }).show();
        }
    }
}
