/*
 * Points-centre screen that holds two child fragments in one container, the points list and the
 * points detail, and switches between them with a radio group. Both children are added once per
 * onCreateView and then only shown or hidden, so each keeps its own state while the other is
 * visible. showConversion, showForPoint and the conversion button only check a radio button; the
 * checked-change listener then performs the actual switch. The header label opens the rules page,
 * using an id taken from the points list fragment, and getTextSorce exposes the points TextView so
 * other code can fill it in.
 */
package com.valderel.android.fragment.intergral;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.valderel.android.R;
import com.valderel.android.base.mvp.BaseFragment;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.ui.help.HelpDetail_Act;

public class IntegralFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.comm_right_lable)
    TextView commRightLable;
    @BindView(R.id.tab_rb_pointfor)
    RadioButton tabRbPointfor;
    @BindView(R.id.tab_rb_detail)
    RadioButton tabRbDetail;
    @BindView(R.id.tab_rg_menu)
    RadioGroup tabRgMenu;
    @BindView(R.id.tv_intergral_point)
    TextView tvIntergralPoint;
    /**
     * Created anew in initFragment, which runs on every onCreateView.
     */
    private IntegralListFragment mPointsFragment;
    private IntergralDetailFragment mIntergralDetailFragment;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ImmersionBar offsets the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(getActivity(),toolbar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_intergral, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        setTitle("积分中心");
        // initFragment sets a listener on tabRgMenu, so it must run after binding.
        initFragment();
        commRightLable.setVisibility(View.VISIBLE);
        commRightLable.setText("积分规则");
        Drawable drawable = getResources().getDrawable(R.drawable.qmui_icon_notify_info);
        // setCompoundDrawables draws nothing unless the drawable has bounds; here they are a
        // square of the width_15 dimension on each side.
        drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.width_15), getResources().getDimensionPixelSize(R.dimen.width_15));
        commRightLable.setCompoundDrawablePadding(10);
        commRightLable.setCompoundDrawables(drawable, null, null, null);
        return view;
    }

    private void initFragment() {
        mPointsFragment = new IntegralListFragment();
        mIntergralDetailFragment = new IntergralDetailFragment();
        // Both children share realtabcontent, and the detail fragment starts hidden, so the points
        // list is what appears first.
        getChildFragmentManager().beginTransaction()
                .add(R.id.realtabcontent, mPointsFragment)
                .add(R.id.realtabcontent, mIntergralDetailFragment)
                .hide(mIntergralDetailFragment)
                .show(mPointsFragment)
                .commit();
        tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the points tab shows the detail fragment.
                if (checkedId == R.id.tab_rb_pointfor) {
                    getChildFragmentManager().beginTransaction()
                            .hide(mIntergralDetailFragment)
                            .show(mPointsFragment)
                            .commit();
                } else {
                    getChildFragmentManager().beginTransaction()
                            .hide(mPointsFragment)
                            .show(mIntergralDetailFragment)
                            .commit();
                }
            }
        });
    }

    public void showConversion(){
        // Checking the button fires the radio group listener, which switches the fragments.
        tabRbDetail.setChecked(true);
    }
    public void showForPoint(){
        tabRbPointfor.setChecked(true);
    }

    /**
     * Returns the bound view, which is null before onCreateView has bound it.
     */
    public TextView getTextSorce() {
        return tvIntergralPoint;
    }

    @OnClick({R.id.tv_intergral_conversion, R.id.comm_right_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_intergral_conversion:
                tabRbDetail.setChecked(true);
                break;
            case R.id.comm_right_lable:
                AnalyticsStaticInnerSingleton.getInstance().addAnalytics("积分中心","积分_积分规则","1004","积分中心");
                Intent intent = new Intent(getContext(), HelpDetail_Act.class);
                // The rules article id comes from the points list fragment.
                intent.putExtra("art_id", mPointsFragment.getUrl());
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * This screen loads no data itself and builds no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
