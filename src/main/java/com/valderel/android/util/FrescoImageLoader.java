/*
 * Loads a banner image into an ImageView with Picasso, rounding its corners and first showing a
 * default icon. A remote URL is loaded only when there is no user info, the user's is_autoload
 * flag is not 1, or Wi-Fi is connected. Otherwise, or when the path is null or empty, the bundled
 * default icon is loaded instead.
 */
package com.valderel.android.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.youth.banner.loader.ImageLoader;

public class FrescoImageLoader extends ImageLoader {
    @Override
    public void displayImage(final Context context, Object path, final ImageView imageView) {

        // Built on each call: a corner radius of 10, no visible border and no oval clip, applied
        // to both remote and default images.
        RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
        Transformation transformation = builder.borderColor(Color.TRANSPARENT).cornerRadius(10).borderWidthDp(0).oval(false).build();
        // Starting state before any load: the default icon, centred on a c_ef background, stays
        // until a load finishes.
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_default_whit));
        imageView.setBackgroundColor(context.getResources().getColor(R.color.c_ef));
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        if (App.app.getUserInfo() == null || App.app.getUserInfo().getIs_autoload() != 1 || NetWorkUtil.isWifiConnected(context)) {
            // The shared Picasso instance is used below, and a per-load callback resets this
            // view's scale type on failure.
            if (path != null && !path.toString().equals("")) {
                // Set before the load so the loaded image fills the view; the callback switches it
                // back to CENTER on failure.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Picasso picasso = Picasso.with(context);
                // On failure Picasso shows the error drawable, and onError sets the scale type
                // back to CENTER so that icon is not stretched by FIT_XY.
                picasso.load(path.toString()).transform(transformation).error(R.drawable.icon_default_whit).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        //加载失败
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                    }
                });

            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Picasso.with(context).load(R.drawable.icon_default_whit).placeholder(R.drawable.icon_default_whit).transform(transformation).error(R.drawable.icon_default_whit).into(imageView);

            }


        } else {
            // Reached when is_autoload is 1 and Wi-Fi is off; no network request is made, and only
            // the bundled icon is shown.
            Picasso.with(context).load(R.drawable.icon_default_whit).placeholder(R.drawable.icon_default_whit).transform(transformation).error(R.drawable.icon_default_whit).into(imageView);
        }


    }
}
