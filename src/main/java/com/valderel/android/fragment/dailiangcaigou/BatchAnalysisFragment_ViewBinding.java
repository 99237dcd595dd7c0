/*
 * Binds a fragment's layout views to its fields, wires click handling, and releases both on
 * demand. The constructor looks up each required view by resource id under the given root and
 * casts it to the field's type. For clickable views it installs a debouncing listener that
 * forwards to the fragment's single onViewClicked handler. Every view with a listener is also kept
 * in a private field so unbind can detach it. unbind may run at most once after construction; it
 * nulls every injected fragment field and clears each stored listener.
 */
package com.valderel.android.fragment.dailiangcaigou;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderel.android.R;
import com.valderel.android.ui.danbiao_databse.preview.DataBaseCoverView;
import com.valderel.android.web.EChartsWebView03;

/**
 * Implements Butter Knife's Unbinder so the fragment holds one handle for teardown; the fragment
 * reference lives here only between construction and the first unbind call.
 */
public class BatchAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private BatchAnalysisFragment target;

    /**
     * Raw views with listeners attached, held only so unbind can call setOnClickListener(null) on
     * each. tvLbpzLook and the img views also reach the fragment as typed fields, while the text
     * bar, pie and save views reach it only through their click events.
     */
    private View tvLbpzLookClickView;
    private View img00ClickView;
    private View img01ClickView;
    private View img02ClickView;
    private View img03ClickView;
    private View img04ClickView;
    private View img05ClickView;
    private View img06ClickView;
    private View text06BarClickView;
    private View text06PeiClickView;
    private View text05BarClickView;
    private View text05PeiClickView;
    private View text00SaveClickView;
    private View text01SaveClickView;
    private View text02SaveClickView;
    private View text03SaveClickView;
    private View text04SaveClickView;
    private View text05SaveClickView;
    private View text06SaveClickView;

    /**
     * source is the root whose descendants are searched, and target receives the views, so its
     * view fields must not be private. An id absent from source, or a view of the wrong class,
     * makes Butter Knife throw with the quoted description naming the field, so the layout and the
     * fields must stay in step.
     */
    public BatchAnalysisFragment_ViewBinding(final BatchAnalysisFragment target, View source) {
        this.target = target;

        // Reused scratch reference: each clickable view is found once, kept as a plain View for
        // its listener and its ClickView field, then cast for the fragment field where one exists.
        View view;
        // The field name and the resource id differ here (slide_indicator_point into seekBar);
        // renaming either side means updating this lookup.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'seekBar'", SeekBar.class);
        target.h_scroll_view = Utils.findRequiredViewAsType(source, R.id.h_scroll_view, "field 'h_scroll_view'", HorizontalScrollView.class);
        target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
        target.tv_cgpz_count = Utils.findRequiredViewAsType(source, R.id.tv_cgpz_count, "field 'tv_cgpz_count'", TextView.class);
        target.tv_zxpz_count = Utils.findRequiredViewAsType(source, R.id.tv_zxpz_count, "field 'tv_zxpz_count'", TextView.class);
        target.tv_zxpz_zxl = Utils.findRequiredViewAsType(source, R.id.tv_zxpz_zxl, "field 'tv_zxpz_zxl'", TextView.class);
        target.tv_lbpz_count = Utils.findRequiredViewAsType(source, R.id.tv_lbpz_count, "field 'tv_lbpz_count'", TextView.class);
        target.tv_lbpz_lbl = Utils.findRequiredViewAsType(source, R.id.tv_lbpz_lbl, "field 'tv_lbpz_lbl'", TextView.class);
        // Found untyped first because the same view both gets the click listener and is cast into
        // a field; the description names both roles, so a missing id reports them together.
        view = Utils.findRequiredView(source, R.id.tv_lbpz_look, "field 'tv_lbpz_look' and method 'onViewClicked'");
        target.tv_lbpz_look = Utils.castView(view, R.id.tv_lbpz_look, "field 'tv_lbpz_look'", TextView.class);
        tvLbpzLookClickView = view;
        // DebouncingOnClickListener ignores further clicks on any view bound this way until the
        // main thread has handled the pending one, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same method with the clicked view, so
                // onViewClicked must tell the sources apart by v. A new clickable id needs
                // handling there as well as a binding here.
                target.onViewClicked(v);
            }
        });
        target.tv_zxqy_count = Utils.findRequiredViewAsType(source, R.id.tv_zxqy_count, "field 'tv_zxqy_count'", TextView.class);
        target.tv_zxqy_company = Utils.findRequiredViewAsType(source, R.id.tv_zxqy_company, "field 'tv_zxqy_company'", TextView.class);
        target.tv_pjjf_count = Utils.findRequiredViewAsType(source, R.id.tv_pjjf_count, "field 'tv_pjjf_count'", TextView.class);
        target.tv_pjjf_compare = Utils.findRequiredViewAsType(source, R.id.tv_pjjf_compare, "field 'tv_pjjf_compare'", TextView.class);
        target.tv_zgjfpz_name = Utils.findRequiredViewAsType(source, R.id.tv_zgjfpz_name, "field 'tv_zgjfpz_name'", TextView.class);
        target.tv_zgjfpz_company = Utils.findRequiredViewAsType(source, R.id.tv_zgjfpz_company, "field 'tv_zgjfpz_company'", TextView.class);
        target.tv_zgjfpz_price = Utils.findRequiredViewAsType(source, R.id.tv_zgjfpz_price, "field 'tv_zgjfpz_price'", TextView.class);
        target.tv_zgjfpz_jf = Utils.findRequiredViewAsType(source, R.id.tv_zgjfpz_jf, "field 'tv_zgjfpz_jf'", TextView.class);
        target.tv_zdjfpz_name = Utils.findRequiredViewAsType(source, R.id.tv_zdjfpz_name, "field 'tv_zdjfpz_name'", TextView.class);
        target.tv_zdjfpz_company = Utils.findRequiredViewAsType(source, R.id.tv_zdjfpz_company, "field 'tv_zdjfpz_company'", TextView.class);
        target.tv_zdjfpz_price = Utils.findRequiredViewAsType(source, R.id.tv_zdjfpz_price, "field 'tv_zdjfpz_price'", TextView.class);
        target.tv_zdjfpz_jf = Utils.findRequiredViewAsType(source, R.id.tv_zdjfpz_jf, "field 'tv_zdjfpz_jf'", TextView.class);
        // Seven chart web views, web_00 to web_06, plus pie variants for slots 05 and 06; each
        // must be an EChartsWebView03 in the layout or the cast fails.
        target.web0 = Utils.findRequiredViewAsType(source, R.id.web_00, "field 'web0'", EChartsWebView03.class);
        target.web1 = Utils.findRequiredViewAsType(source, R.id.web_01, "field 'web1'", EChartsWebView03.class);
        target.web2 = Utils.findRequiredViewAsType(source, R.id.web_02, "field 'web2'", EChartsWebView03.class);
        target.web3 = Utils.findRequiredViewAsType(source, R.id.web_03, "field 'web3'", EChartsWebView03.class);
        target.web4 = Utils.findRequiredViewAsType(source, R.id.web_04, "field 'web4'", EChartsWebView03.class);
        target.web5 = Utils.findRequiredViewAsType(source, R.id.web_05, "field 'web5'", EChartsWebView03.class);
        target.web_05_pie = Utils.findRequiredViewAsType(source, R.id.web_05_pie, "field 'web_05_pie'", EChartsWebView03.class);
        target.web6 = Utils.findRequiredViewAsType(source, R.id.web_06, "field 'web6'", EChartsWebView03.class);
        target.web_06_pie = Utils.findRequiredViewAsType(source, R.id.web_06_pie, "field 'web_06_pie'", EChartsWebView03.class);
        // liner_00 through liner_06 map to ll0 through ll6 with matching digits.
        target.ll0 = Utils.findRequiredViewAsType(source, R.id.liner_00, "field 'll0'", LinearLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.liner_01, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.liner_02, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.liner_03, "field 'll3'", LinearLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.liner_04, "field 'll4'", LinearLayout.class);
        target.ll5 = Utils.findRequiredViewAsType(source, R.id.liner_05, "field 'll5'", LinearLayout.class);
        target.ll6 = Utils.findRequiredViewAsType(source, R.id.liner_06, "field 'll6'", LinearLayout.class);
        // line0 to line6 are bound as plain View with no cast, so any view class at view00 to
        // view06 is accepted.
        target.line0 = Utils.findRequiredView(source, R.id.view00, "field 'line0'");
        target.line1 = Utils.findRequiredView(source, R.id.view01, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.view02, "field 'line2'");
        target.line3 = Utils.findRequiredView(source, R.id.view03, "field 'line3'");
        target.line4 = Utils.findRequiredView(source, R.id.view04, "field 'line4'");
        target.line5 = Utils.findRequiredView(source, R.id.view05, "field 'line5'");
        target.line6 = Utils.findRequiredView(source, R.id.view06, "field 'line6'");
        // img00 to img06 follow the tv_lbpz_look pattern: a typed ImageView field plus a click
        // listener routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.img00, "field 'img00' and method 'onViewClicked'");
        target.img00 = Utils.castView(view, R.id.img00, "field 'img00'", ImageView.class);
        img00ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img01, "field 'img01' and method 'onViewClicked'");
        target.img01 = Utils.castView(view, R.id.img01, "field 'img01'", ImageView.class);
        img01ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img02, "field 'img02' and method 'onViewClicked'");
        target.img02 = Utils.castView(view, R.id.img02, "field 'img02'", ImageView.class);
        img02ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img03, "field 'img03' and method 'onViewClicked'");
        target.img03 = Utils.castView(view, R.id.img03, "field 'img03'", ImageView.class);
        img03ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img04, "field 'img04' and method 'onViewClicked'");
        target.img04 = Utils.castView(view, R.id.img04, "field 'img04'", ImageView.class);
        img04ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img05, "field 'img05' and method 'onViewClicked'");
        target.img05 = Utils.castView(view, R.id.img05, "field 'img05'", ImageView.class);
        img05ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img06, "field 'img06' and method 'onViewClicked'");
        target.img06 = Utils.castView(view, R.id.img06, "field 'img06'", ImageView.class);
        img06ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // R.id.content is bound to contentView; tempView requires the layout to hold a
        // DataBaseCoverView at temp_view.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", LinearLayout.class);
        target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", DataBaseCoverView.class);
        // From here on, views are bound only for clicks. The description names just the method and
        // no fragment field receives them, so the fragment can reach them only through the v
        // passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.text06_bar, "method 'onViewClicked'");
        text06BarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text06_pei, "method 'onViewClicked'");
        text06PeiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text05_bar, "method 'onViewClicked'");
        text05BarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text05_pei, "method 'onViewClicked'");
        text05PeiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The seven save views, text00_save to text06_save, are registered in ascending order; the
        // order has no effect on which handler runs, since all of them go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.text00_save, "method 'onViewClicked'");
        text00SaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text01_save, "method 'onViewClicked'");
        text01SaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text02_save, "method 'onViewClicked'");
        text02SaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text03_save, "method 'onViewClicked'");
        text03SaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text04_save, "method 'onViewClicked'");
        text04SaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text05_save, "method 'onViewClicked'");
        text05SaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding: once the constructor returns, all nineteen ClickView fields are non-null,
        // which unbind relies on when it dereferences them without checks.
        view = Utils.findRequiredView(source, R.id.text06_save, "method 'onViewClicked'");
        text06SaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor so that neither the fragment nor the listeners keep the bound views
     * reachable through this binder.
     */
    @Override
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second call finds
        // null and throws instead of nulling the fields twice.
        BatchAnalysisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, including those bound through castView; a
        // fragment field added to the constructor needs a matching line here.
        target.seekBar = null;
        target.h_scroll_view = null;
        target.tvBatch = null;
        target.tv_cgpz_count = null;
        target.tv_zxpz_count = null;
        target.tv_zxpz_zxl = null;
        target.tv_lbpz_count = null;
        target.tv_lbpz_lbl = null;
        target.tv_lbpz_look = null;
        target.tv_zxqy_count = null;
        target.tv_zxqy_company = null;
        target.tv_pjjf_count = null;
        target.tv_pjjf_compare = null;
        target.tv_zgjfpz_name = null;
        target.tv_zgjfpz_company = null;
        target.tv_zgjfpz_price = null;
        target.tv_zgjfpz_jf = null;
        target.tv_zdjfpz_name = null;
        target.tv_zdjfpz_company = null;
        target.tv_zdjfpz_price = null;
        target.tv_zdjfpz_jf = null;
        target.web0 = null;
        target.web1 = null;
        target.web2 = null;
        target.web3 = null;
        target.web4 = null;
        target.web5 = null;
        target.web_05_pie = null;
        target.web6 = null;
        target.web_06_pie = null;
        target.ll0 = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll4 = null;
        target.ll5 = null;
        target.ll6 = null;
        target.line0 = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        target.line4 = null;
        target.line5 = null;
        target.line6 = null;
        target.img00 = null;
        target.img01 = null;
        target.img02 = null;
        target.img03 = null;
        target.img04 = null;
        target.img05 = null;
        target.img06 = null;
        target.contentView = null;
        target.tempView = null;

        // Detaching each listener removes the anonymous DebouncingOnClickListener, which captures
        // target, from the view. The ClickView field is then nulled so this binder also releases
        // the view.
        tvLbpzLookClickView.setOnClickListener(null);
        tvLbpzLookClickView = null;
        img00ClickView.setOnClickListener(null);
        img00ClickView = null;
        img01ClickView.setOnClickListener(null);
        img01ClickView = null;
        img02ClickView.setOnClickListener(null);
        img02ClickView = null;
        img03ClickView.setOnClickListener(null);
        img03ClickView = null;
        img04ClickView.setOnClickListener(null);
        img04ClickView = null;
        img05ClickView.setOnClickListener(null);
        img05ClickView = null;
        img06ClickView.setOnClickListener(null);
        img06ClickView = null;
        // The order of these pairs does not matter; what matters is that every stored view is
        // cleared exactly once.
        text06BarClickView.setOnClickListener(null);
        text06BarClickView = null;
        text06PeiClickView.setOnClickListener(null);
        text06PeiClickView = null;
        text05BarClickView.setOnClickListener(null);
        text05BarClickView = null;
        text05PeiClickView.setOnClickListener(null);
        text05PeiClickView = null;
        text00SaveClickView.setOnClickListener(null);
        text00SaveClickView = null;
        text01SaveClickView.setOnClickListener(null);
        text01SaveClickView = null;
        text02SaveClickView.setOnClickListener(null);
        text02SaveClickView = null;
        text03SaveClickView.setOnClickListener(null);
        text03SaveClickView = null;
        text04SaveClickView.setOnClickListener(null);
        text04SaveClickView = null;
        text05SaveClickView.setOnClickListener(null);
        text05SaveClickView = null;
        // Last listener cleared: after this the binder holds no views and no target, and a further
        // unbind call throws IllegalStateException.
        text06SaveClickView.setOnClickListener(null);
        text06SaveClickView = null;
    }
}
