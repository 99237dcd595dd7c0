/*
 * Connects AuthorityIntroduced_Act's fields and click handler to the views of its layout, the way
 * ButterKnife does when bind is called on the activity. The constructor finds each view by id
 * under a root view and stores it in the matching activity field. It also attaches debounced
 * listeners to the three clickable views, and all of them call onViewClicked. unbind reverses this
 * by clearing the fields and listeners, and it may run only once.
 */
package com.valderel.android.ui.order_core.vip_combo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.valderel.android.R;

public class AuthorityIntroduced_Act_ViewBinding implements Unbinder {
    private AuthorityIntroduced_Act target;

    /**
     * These hold the three clickable views only so that unbind can remove their listeners.
     */
    private View view7f0900d9;
    private View view7f0903d9;
    private View view7f0905d2;

    public AuthorityIntroduced_Act_ViewBinding(AuthorityIntroduced_Act target) {
        // With no root given, the window's decor view becomes the search root, so the layout must
        // already be set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public AuthorityIntroduced_Act_ViewBinding(final AuthorityIntroduced_Act target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw when the id is absent or the view has the wrong
        // type, and the description string names the field in that error.
        target.recAuthorityIntroduced = Utils.findRequiredViewAsType(source, R.id.rec_authority_introduced, "field 'recAuthorityIntroduced'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.comm_right_lable, "field 'commRightLable' and method 'onViewClicked'");
        target.commRightLable = Utils.castView(view, R.id.comm_right_lable, "field 'commRightLable'", TextView.class);
        view7f0900d9 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", BGAImageView.class);
        target.tvVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'tvVipGrade'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvPayOn = Utils.findRequiredViewAsType(source, R.id.tv_pay_on, "field 'tvPayOn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
        target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        view7f0903d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_pay has no field in the activity; only its listener is attached and its view kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        view7f0905d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AuthorityIntroduced_Act target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recAuthorityIntroduced = null;
        target.commRightLable = null;
        target.ivHead = null;
        target.tvVipGrade = null;
        target.tvNickName = null;
        target.tvVipDate = null;
        target.tvHot = null;
        target.ivVip = null;
        target.tvPayOn = null;
        target.rl = null;

        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
        view7f0903d9.setOnClickListener(null);
        view7f0903d9 = null;
        view7f0905d2.setOnClickListener(null);
        view7f0905d2 = null;
    }
}
