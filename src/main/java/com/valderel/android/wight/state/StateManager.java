/*
 * Wraps a screen's content view in a StateLayout so the caller can switch among loading, empty,
 * error, network-error, permission-denied and content displays. Builder collects, per state, a
 * layout id or a ready view, plus an image, a text and a click listener. build() either splices a
 * new StateLayout into the view hierarchy where the content view was, or adopts a StateLayout the
 * caller passes in. Both paths end in initStateLayout, which pushes every builder setting into the
 * layout and stores it. The show methods then only delegate to that stored layout.
 */
package com.valderel.android.wight.state;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valderel.android.R;

public class StateManager {
    private static final String TAG = "StateManager";

    /**
     * Assigned by initStateLayout or setStateLayout. Every show method calls through it.
     */
    private StateLayout mStateLayout;

    /**
     * Finds the container and the view to wrap from builder.content. It then detaches that view,
     * wraps it, and reinserts the wrapper at the same child index with the same layout params, so
     * siblings and layout rules see no change.
     */
    private StateManager(Builder builder) {
        ViewGroup container;
        View contentView;
        int indexPosition = 0;
        Context context;

        if (builder.content instanceof Activity) {
            Activity act = (Activity) builder.content;
            context = act;
            container = act.findViewById(android.R.id.content);
        } else if (builder.content instanceof Fragment) {
            Fragment fgt = (Fragment) builder.content;
            context = fgt.getActivity();
            container = (ViewGroup) fgt.getView().getParent();
        } else if (builder.content instanceof View) {
            contentView = (View) builder.content;
            container = (ViewGroup) contentView.getParent();
            // A view with no parent has no slot into which the wrapper could be spliced.
            if (container == null) {
                throw new IllegalArgumentException("the view must already has a parent ");
            }
            context = contentView.getContext();
        } else {
            // null also ends up here, because instanceof is false for null.
            throw new IllegalArgumentException("the container's type must be Fragment or Activity or a view ");
        }

        // Only the View case reads this count, to scan the children for the given view.
        int childCount = container.getChildCount();
        if (builder.content instanceof View) {
            contentView = (View)builder.content;
            // find the specified view
            for (int i = 0; i < childCount; i++) {
                // Compares by identity. If nothing matched, indexPosition would stay 0, but the
                // view's own parent always contains it.
                if (container.getChildAt(i) == contentView) {
                    indexPosition = i;
                    break;
                }
            }
        } else {
            contentView = container.getChildAt(0);
        }

        // The view must be detached before it goes into the StateLayout, because an Android view
        // can have only one parent.
        container.removeView(contentView);
        StateLayout stateLayout = new StateLayout(context);
        // The content's params are reused for the wrapper. For example, content at index 2 of a
        // LinearLayout with weight 1 becomes a StateLayout at index 2 with weight 1.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        stateLayout.setContentView(contentView);

        container.addView(stateLayout, indexPosition, params);
        initStateLayout(stateLayout, builder);
    }

    /**
     * Leaves the view hierarchy untouched and does not set any content view. Builder.content is
     * ignored here.
     */
    private StateManager(StateLayout stateLayout,Builder builder) {
        initStateLayout(stateLayout, builder);
    }

    /**
     * For each state, the layout id and the view are both passed. Builder setters keep them
     * exclusive: setting a view zeroes the id, and setting an id nulls the view. Unset images
     * arrive as 0, and unset texts and listeners arrive as null.
     */
    private void initStateLayout(StateLayout stateLayout, Builder builder) {
        stateLayout.setLoadingView(builder.loadingLayoutId)
                .setLoadingView(builder.loadingView)
                .setLoadingText(builder.loadingText);

        stateLayout.setEmptyView(builder.emptyLayoutId)
                .setEmptyView(builder.emptyView)
                .setEmptyImage(builder.emptyImageId)
                .setEmptyText(builder.emptyText);
        stateLayout.setErrorView(builder.errorLayoutId)
                .setErrorView(builder.errorView)
                .setErrorImage(builder.errorImageId)
                .setErrorText(builder.errorText);
        stateLayout.setPermissDeniedView(builder.permissDeniedLayoutId)
                .setPermissDeniedView(builder.permissDeniedView)
                .setPermissDeniedImage(builder.permissImageId)
                .setPermissDeniedText(builder.permissText);
        stateLayout.setNetErrorView(builder.netErrorLayoutId)
                .setNetErrorView(builder.netErrorView)
                .setNetErrorImage(builder.netErrorImageId)
                .setNetErrorText(builder.netErrorText);

        stateLayout.setEmptyOnClickListener(builder.emptyListener)
                .setPermissDeniedClickListener(builder.permissDeniedListener)
                .setErrorOnClickListener(builder.errorListener)
                .setNetErrorOnClickListener(builder.netErrorListener)
                .setConvertListener(builder.convertListener);

        // Stored last, after all configuration has been applied to the layout.
        mStateLayout = stateLayout;
    }

    /**
     * Each show method forwards to the current StateLayout, so they all depend on mStateLayout
     * being non-null.
     */
    public void showLoading() {
        mStateLayout.showLoading();
    }

    public void showError() {
        mStateLayout.showError();
    }
    public void showNetError() {
        mStateLayout.showNetError();
    }

    public void showContent() {
        mStateLayout.showContent();
    }

    public void showEmpty() {
        mStateLayout.showEmpty();
    }

    public void showPermissionDenied() {
        mStateLayout.showPermissDenied();
    }

    /**
     * Swaps the layout the show methods drive, without applying any builder settings to it.
     */
    public void setStateLayout(StateLayout stateLayout) {
        this.mStateLayout = stateLayout;
    }

    public StateLayout getStateLayout() {
        return this.mStateLayout;
    }


    /**
     * The context only resolves text resource ids. The target still has to be given through
     * setContent before calling build().
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        /**
         * Each state starts with a bundled layout. Calling a view setter replaces that layout by
         * zeroing the id.
         */
        private int loadingLayoutId = R.layout.pager_load;
        private int emptyLayoutId = R.layout.pager_empty_aku;
        private int errorLayoutId = R.layout.pager_error_aku;
        private int netErrorLayoutId = R.layout.pager_net_error_aku;
        private int permissDeniedLayoutId = R.layout.pager_permiss_aku;

        private View loadingView;
        private View emptyView;
        private View errorView;
        private View netErrorView;
        private View permissDeniedView;

        /**
         * Image ids stay 0 and texts stay null unless they are set. They are still passed to the
         * StateLayout either way.
         */
        private int permissImageId;
        private int emptyImageId;
        private int errorImageId;
        private int netErrorImageId;

        private CharSequence permissText;
        private CharSequence emptyText;
        private CharSequence errorText;
        private CharSequence netErrorText;
        private CharSequence loadingText;

        private StateListener.ConvertListener convertListener;

        private StateListener.OnClickListener errorListener;
        private StateListener.OnClickListener emptyListener;
        private StateListener.OnClickListener permissDeniedListener;
        private StateListener.OnClickListener netErrorListener;

        private Object content;
        private Context context;

        /**
         * Used by the int overloads of the text setters, which resolve the resource immediately
         * with getText.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Picks a layout resource for the loading state and clears any loading view set earlier,
         * so the last call wins.
         */
        public Builder setLoadingView(int loadingLayoutId) {
            this.loadingLayoutId = loadingLayoutId;
            this.loadingView = null;
            return this;
        }

        public Builder setLoadingView(View view) {
            // Zeroing the id leaves only the given view in effect for loading.
            this.loadingLayoutId = 0;
            this.loadingView = view;
            return this;
        }

        public Builder setErrorView(int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            this.errorView = null;
            return this;
        }

        public Builder setErrorView(View errorView) {
            this.errorLayoutId = 0;
            this.errorView = errorView;
            return this;
        }

        public Builder setPermissDeniedView(int permissDeniedLayoutId) {
            this.permissDeniedLayoutId = permissDeniedLayoutId;
            this.permissDeniedView = null;
            return this;
        }

        public Builder setPermissDeniedView(View permissDeniedView) {
            this.permissDeniedLayoutId = 0;
            this.permissDeniedView = permissDeniedView;
            return this;
        }

        public Builder setPermissDeniedText(CharSequence text) {
            this.permissText = text;
            return this;
        }

        /**
         * Resolved at call time, so the stored CharSequence is fixed for this builder.
         */
        public Builder setPermissDeniedText(int resId) {
            this.permissText = context.getText(resId);
            return this;
        }

        /**
         * Stored as permissImageId, which initStateLayout hands to setPermissDeniedImage.
         */
        public Builder setPermissImageImage(int resId) {
            this.permissImageId = resId;
            return this;
        }

        public Builder setEmptyView(int emptyLayoutId) {
            this.emptyLayoutId = emptyLayoutId;
            this.emptyView = null;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyLayoutId = 0;
            this.emptyView = emptyView;
            return this;
        }

        public Builder setNetErrorView(int netErrorLayoutId) {
            this.netErrorLayoutId = netErrorLayoutId;
            this.netErrorView = null;
            return this;
        }

        public Builder setNetErrorView(View netErrorView) {
            this.netErrorLayoutId = 0;
            this.netErrorView = netErrorView;
            return this;
        }

        /**
         * Accepts any Object. Only the constructor used by build() checks that it is an Activity,
         * a Fragment or a View.
         */
        public Builder setContent(Object content) {
            this.content = content;
            return this;
        }

        public Builder setEmptyText(CharSequence text) {
            this.emptyText = text;
            return this;
        }

        public Builder setEmptyText(int resId) {
            this.emptyText = context.getText(resId);
            return this;
        }

        public Builder setEmptyImage(int resId) {
            this.emptyImageId = resId;
            return this;
        }

        public Builder setErrorImage(int resId) {
            this.errorImageId = resId;
            return this;
        }

        public Builder setErrorText(CharSequence text) {
            this.errorText = text;
            return this;
        }

        public Builder setErrorText(int resId) {
            this.errorText = context.getText(resId);
            return this;
        }

        public Builder setNetErrorImage(int resId) {
            this.netErrorImageId = resId;
            return this;
        }

        public Builder setNetErrorText(CharSequence text) {
            this.netErrorText = text;
            return this;
        }

        public Builder setNetErrorText(int resId) {
            this.netErrorText = context.getText(resId);
            return this;
        }

        public Builder setLoadingText(CharSequence text) {
            this.loadingText = text;
            return this;
        }

        public Builder setLoadingText(int resId) {
            this.loadingText = context.getText(resId);
            return this;
        }

        public Builder setNetErrorOnClickListener(StateListener.OnClickListener netErrorListener) {
            this.netErrorListener = netErrorListener;
            return this;
        }

        public Builder setErrorOnClickListener(StateListener.OnClickListener clickListener) {
            this.errorListener = clickListener;
            return this;
        }

        public Builder setEmptyOnClickListener(StateListener.OnClickListener clickListener) {
            this.emptyListener = clickListener;
            return this;
        }

        /**
         * Stored as permissDeniedListener, which is passed on to setPermissDeniedClickListener.
         */
        public Builder setPermissDeniedListener(StateListener.OnClickListener clickListener) {
            this.permissDeniedListener = clickListener;
            return this;
        }

        /**
         * Handed unchanged to StateLayout.setConvertListener in initStateLayout.
         */
        public Builder setConvertListener(StateListener.ConvertListener l) {
            this.convertListener = l;
            return this;
        }


        /**
         * Changes the view hierarchy. It throws IllegalArgumentException when content is missing
         * or of an unsupported type, or is a View without a parent.
         */
        public StateManager build() {
            return new StateManager(this);
        }

        /**
         * Configures the given layout only. Any content set on the builder is ignored.
         */
        public StateManager build(StateLayout stateLayout) {
            return new StateManager(stateLayout,this);
        }

    }

}
