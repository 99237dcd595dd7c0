/*
 * Looks up PdfAct's views under a given root and clears them on unbind; the one-argument
 * constructor takes the window's decor view as that root.
 */
package com.valderel.android.ui.danbiao_databse.preview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderel.android.R;

/**
 * Binds PdfAct's web view, its progress bar and the image view used for pictures.
 */
public class PdfAct_ViewBinding implements Unbinder {
  private PdfAct target;

  public PdfAct_ViewBinding(PdfAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfAct_ViewBinding(PdfAct target, View source) {
    this.target = target;

    // An optional lookup returns null for an absent id, so a layout lacking one of these views
    // leaves that field null rather than failing.
    target.web = Utils.findOptionalViewAsType(source, R.id.web_view, "field 'web'", WebView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imgView = Utils.findOptionalViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PdfAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.web = null;
    target.progressBar = null;
    target.imgView = null;
  }
}
