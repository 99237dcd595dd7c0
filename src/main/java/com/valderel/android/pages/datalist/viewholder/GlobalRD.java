/*
 * Binds a grid tile: it sizes the image as a square from the screen width, loads the bean's
 * picture URL into it through the shared ImageLoader, and sets the display name as title.
 */
package com.valderel.android.pages.datalist.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderel.android.R;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.utils.ScreenUtils;

public class GlobalRD extends BasicHolder {

    public GlobalRD(View itemView) {
        super(itemView);
    }

    @Override
    public void setValues(DBListBean bean, DataBase dataBaseType) {
        bean.getResult(dataBaseType);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageview);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // If getScreenWidth returns 1080, this gives 1080 / 2 - 40 = 500, so the image becomes 500
        // x 500 px; the existing layout params object is changed in place.
        lp.width = ScreenUtils.getScreenWidth(rootView.getContext()) / 2 - 40;
        lp.height = lp.width;

        TextView title = (TextView) rootView.findViewById(R.id.title);
        // The logo is shown both while loading and on failure, so a recycled tile does not keep
        // showing the previous row's picture.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.full_logo) // resource or drawable
                .showImageOnFail(R.drawable.full_logo) // resource or drawable
                .build();

        ImageLoader.getInstance().displayImage(bean.getMe_pic_url(), imageView, options);

        title.setText(bean.getDisplayName());
    }
}
