/*
 * Lets the user choose an app-wide font scale with a slider, previewing it live on two fragment
 * pages, and saves it only after a restart is confirmed. The stored "scale" preference is read
 * into `index` and `oldindex` at start. Slider changes update `index` and resize the text in both
 * fragments. On confirm, an unchanged or negative `index` just closes the screen. Otherwise a
 * non-cancelable dialog appears; its confirm button saves the scale, starts `GuideActivity` in a
 * new task and kills the current process. Swiping between pages keeps the radio group in step.
 */
package com.valderel.android.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.adapter.ViewPFAdapter;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.base.mvp.BasePresenter;
import com.valderel.android.fragment.textsize.TextSizeDetailFragment;
import com.valderel.android.fragment.textsize.TextSizeListFragment;
import com.valderel.android.ui.guide.GuideActivity;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.FontResizeView;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;

/**
 * `createPresenter` returns null, so all screen state lives in `index`, `oldindex` and the two
 * fragments.
 */
public class TextSizeSet extends BaseActivity {
    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TextSizeListFragment fragment;
    private TextSizeDetailFragment fragment1;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();
    @BindView(R.id.font_resize_view)
    FontResizeView fontResizeView;
    @BindView(R.id.gr_position)
    RadioGroup group;
    @BindView(R.id.comm_back_lable)
    ImageView commBackLable;
    /**
     * Built lazily on the first confirm that changes the scale, then reused for later confirms.
     */
    private PopWindow mPopLoginRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_textsize);
        ButterKnife.bind(this);
        // `initInfo` installs a listener that uses `fragment` and `fragment1`, which `initLayout`
        // creates afterwards. This order relies on no font change arriving before `onCreate`
        // finishes.
        initInfo();
        initLayout();
    }

    /**
     * `index` holds the currently chosen scale; `oldindex` holds the value loaded at start, and
     * comparing the two decides whether a restart is offered.
     */
    private int index;
    private int oldindex;

    private void initInfo() {
        commTitle.setText("字体大小");
        commTitle.setTextSize(DensityUtil.px2sp(getApplicationContext(), 50));
        commBackLable.setVisibility(View.VISIBLE);
        index = SharePrenceHelper.getIntData("scale");
        // The slider grade is set one above the stored value: a stored scale of 2 gives grade 3.
        fontResizeView.setSliderGrade(index + 1);
        // This snapshot is taken before any slider movement and is the baseline used in
        // `onViewClicked`.
        oldindex = index;
        fontResizeView.setOnFontChangeListener(new FontResizeView.OnFontChangeListener() {
            @Override
            public void onFontChange(int fontResize) {
                // Both previews change together, whichever page is showing; the new value is kept
                // only in `index` until the dialog's confirm saves it.
                fragment1.setTextSize(fontResize);
                fragment.setTextSize(fontResize);
                index = fontResize;
            }
        });
    }

    private void initLayout() {
        fragment = new TextSizeListFragment();
        // One `Bundle` is shared by both fragments, so both start at the scale loaded from
        // preferences.
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        mFragments.add(fragment);
        fragment1 = new TextSizeDetailFragment();
        fragment1.setArguments(bundle);
        mFragments.add(fragment1);
        // One empty title per fragment keeps `mTitle` the same length as `mFragments`.
        mTitle.add("");
        mTitle.add("");
        ViewPFAdapter mViewPFAdapter = new ViewPFAdapter(getSupportFragmentManager(), mTitle, mFragments);
        // A limit of 2 keeps both pages alive, so `setTextSize` also reaches the page that is not
        // visible.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(mViewPFAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 checks `radio1`; any other page checks `radio2`.
                if (i == 0) {
                    group.check(R.id.radio1);
                } else {
                    group.check(R.id.radio2);

                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Builds but does not show the restart dialog; the caller shows it. Its cancel button finishes
     * the whole activity, not just the dialog, so the chosen scale is dropped.
     */
    public PopWindow showIntegral(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_tip, null);
        PopWindow mPopLoginRestart = new PopWindow.Builder(context).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setPadding(10, 60, 10, 60);
        tvContent.setText("app字体大小生效，需要重新启动APP,\n您是否重新启动");
        tvContent.setTextSize(14);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvComfir = (TextView) view.findViewById(R.id.tv_comfir);
        tvComfir.setText("确定");
        tvComfir.setTextColor(context.getResources().getColor(R.color.maintain_color));
        tvCancel.setVisibility(View.VISIBLE);
        tvComfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save the new scale and restart the app so it takes effect
                SharePrenceHelper.setInfo("scale", index);
                Intent mainIntent = new Intent(getApplicationContext(), GuideActivity.class);
                // The new-task flag starts `GuideActivity` as a fresh task. The process is then
                // killed right after the launch request, so the app comes back up and reads the
                // newly saved scale.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Back press and outside taps cannot dismiss it; only its two buttons close it.
        mPopLoginRestart.setCancelable(false);
        return mPopLoginRestart;
    }

    @OnClick({R.id.comm_back_lable, R.id.tv_comfir, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_back_lable:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_comfir:
                // Example: with a stored scale of 2 and the slider left alone, `index` equals
                // `oldindex` and the screen closes. Moving the slider to 3 shows the restart
                // dialog instead.
                if (index < 0 || index == oldindex) {
                    finish();
                } else {
                    if (mPopLoginRestart == null) {
                        mPopLoginRestart = showIntegral(TextSizeSet.this);
                    }
                    mPopLoginRestart.show();
                }

                break;
        }
    }
}
