package com.valderel.android.wight;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: the picture as it is (no rounded corners), the default icon when it has none.
 */
public class FrescoImageLoaderNoTran extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (path != null && !path.toString().isEmpty()) {
            Picasso.with(context).load(path.toString()).error(R.drawable.icon_default_whit).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icon_default_whit);
        }
    }
}
