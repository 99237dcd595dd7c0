/*
 * Supplies the picture selector's image loading through Glide. Most methods load a URL straight
 * into an ImageView; grid and folder thumbnails are center-cropped to fixed sizes and show a
 * default placeholder. The long-image variant first downloads the file, then swaps from the plain
 * ImageView to a subsampling view. It reports loading state to an optional callback.
 */
package com.valderel.android.ui.collect_instruction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.valderel.android.R;

import java.io.File;

public final class InstructionImageEngine implements ImageEngine {
  @Override public void loadImage(Context context, String url, final ImageView imageView) {
    Glide.with(context)
        .load(url)
        .into(imageView);
  }

  @Override public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
    // Both views are reset first, so the long view from an earlier call stays hidden and the
    // default image shows until the new file is ready.
    longImageView.setVisibility(View.GONE);
    imageView.setVisibility(View.VISIBLE);
    imageView.setImageResource(R.drawable.icon_default);
    // downloadOnly fetches the image as a file instead of decoding it, because the subsampling
    // view reads from a file path and decodes regions itself.
    Glide.with(context)
        .downloadOnly()
        .load(url)
        .into(new CustomTarget<File>(){
          @Override public void onLoadStarted(@Nullable Drawable placeholder) {
            super.onLoadStarted(placeholder);
            if (callback != null) {
              callback.onShowLoading();
            }
          }

          @Override public void onResourceReady(File resource,
              Transition<? super File> transition) {
            // The long view becomes visible only here; on failure the plain ImageView keeps the
            // default placeholder.
            longImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            longImageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
            if (callback != null) {
              callback.onHideLoading();
            }
          }

          @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            if (callback != null) {
              callback.onHideLoading();
            }
          }

          // When Glide clears the request, the long view's decoded image is released and any
          // loading indicator is hidden.
          @Override public void onLoadCleared(@Nullable Drawable placeholder) {
            longImageView.recycle();
            if (callback != null) {
              callback.onHideLoading();
            }
          }
        });
  }

  @Override public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
    // Passing null as the callback is allowed, since every use of callback in the five-argument
    // method is null-checked.
    loadImage(context, url, imageView, longImageView, null);
  }

  @Override public void loadFolderImage(Context context, String url, ImageView imageView) {
    // Folder covers are decoded at 180 by 180 and center-cropped; grid cells below use 200 by 200.
    Glide.with(context)
        .load(url)
        .override(180,180)
        .centerCrop()
        .placeholder(R.drawable.icon_default)
        .into(imageView);
  }

  @Override public void loadAsGifImage(Context context, String url, ImageView imageView) {
    Glide.with(context)
        .asGif()
        .load(url)
        .into(imageView);
  }

  @Override public void loadGridImage(Context context, String url, ImageView imageView) {
    Glide.with(context)
        .load(url)
        .override(200, 200)
        .centerCrop()
        .placeholder(R.drawable.icon_default)
        .into(imageView);
  }
}
