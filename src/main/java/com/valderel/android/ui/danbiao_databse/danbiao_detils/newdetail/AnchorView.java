/*
 * A horizontal row that shows one key/value entry. The key appears in brackets in tvName, and the
 * value is rendered as rich text into tvContent. Link taps are routed by file suffix: document,
 * archive and some image types open PdfAct, .png and .jpg open the full-size image viewer, and
 * anything else goes to WebFileOpenTypeChoose. Image taps always open the image viewer. Only the
 * constructor that takes a data item fills the row. The XML constructors inflate the layout and
 * leave both text views empty.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils.newdetail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.valderel.android.R;
import com.valderel.android.base.WebFileOpenTypeChoose;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.ImagViewBigActivity;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.List;

public class AnchorView extends LinearLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Stays null when the view is built from XML, which makes init stop right after inflating.
   */
  private InstrumentDataBaseDetilsModel02 dataItem;
  private TextView tvName;//名称
  private TextView tvContent;//内容


  public AnchorView(Context context, InstrumentDataBaseDetilsModel02 dataItem) {
    super(context);
    this.dataItem = dataItem;
    // dataItem must be assigned before init runs, because init reads it.
    init(context);
  }

  public AnchorView(Context context, @Nullable AttributeSet attrs) {
    // Delegates with defStyleAttr 0. The three-argument constructor never sets dataItem.
    this(context, attrs, 0);

  }

  public AnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2972, new Class[]{Context.class}, Void.TYPE).isSupported) {
      return;
    }
    // Passing true for attachToRoot adds the inflated children to this layout and returns this
    // view, so the lookups below search this row.
    View view = LayoutInflater.from(context).inflate(R.layout.item_direction, this, true);
    this.tvName = (TextView) view.findViewById(R.id.tv_name);
    this.tvContent = (TextView) view.findViewById(R.id.tv_content);
    if (dataItem == null) {
      return;
    }
    RichText.from(dataItem.getVaule())
        .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
        .urlClick(new OnUrlClickListener() {
          @Override
          public boolean urlClicked(String url) {
            // When a patch handles the call, its returned boolean becomes the click result.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 2975, new Class[]{String.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
              return (boolean) proxyResult.result;
            }
            Intent intent;
            // Suffix matching is case-sensitive and ignores query strings. A URL ending in ".PDF"
            // or "a.pdf?x=1" falls through to the final else. Because this branch is tested first,
            // .gif, .jpeg and .bmp links open PdfAct, not the image viewer.
            if (url.endsWith(".word") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".excel") || url.endsWith(".xls")
                    || url.endsWith(".bmp") || url.endsWith(".ppt") || url.endsWith(".pps") || url.endsWith(".gif") || url.endsWith(".jpeg")
                    || url.endsWith(".pdf") || url.endsWith(".rar") || url.endsWith(".zip")) {
              intent = new Intent(context, PdfAct.class);
              intent.putExtra("url", url);
              intent.putExtra("title", "说明书数据库");
              // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
              // Activity.
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(intent);

            } else if (url.endsWith(".png") || url.endsWith(".jpg")) {
              intent = new Intent(context, ImagViewBigActivity.class);
              intent.putExtra("img", url);
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(intent);
            } else {
              WebFileOpenTypeChoose.showchoice(url, null, null, context);
            }
            // Returning true marks the link click as handled by this listener for every URL.
            return true;
          }
        })
        .imageClick(new OnImageClickListener() {
          @Override
          public void imageClicked(List<String> imageUrls, int position) {
            if (PatchProxy.proxy(new Object[]{imageUrls, new Integer(position)}, this, changeQuickRedirect, false, 2974, new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
              return;
            }
            // The intent is built on the application context, but it is started through the view's
            // context. The NEW_TASK flag covers both cases.
            Intent intent = new Intent(context.getApplicationContext(), ImagViewBigActivity.class);
            // position indexes the list the library supplies, so the tapped image's URL is opened.
            intent.putExtra("img", imageUrls.get(position));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          }
        })
        .fix(new ImageFixCallback() {
          @Override
          public void onInit(ImageHolder holder) {

          }

          @Override
          public void onLoading(ImageHolder holder) {

          }

          @Override
          public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(imageWidth), new Integer(imageHeight), sizeHolder}, this, changeQuickRedirect, false, 2973, new Class[]{ImageHolder.class, Integer.TYPE, Integer.TYPE, ImageHolder.SizeHolder.class}, Void.TYPE).isSupported) {
              return;
            }
            // Keeps each image at its reported width and height. The fit_center scale type set
            // below then applies to the sized holder.
            holder.setWidth(imageWidth);
            holder.setHeight(imageHeight);
          }

          @Override
          public void onImageReady(ImageHolder holder, int width, int height) {

          }

          @Override
          public void onFailure(ImageHolder holder, Exception e) {

          }
        }).scaleType(ImageHolder.ScaleType.fit_center)
        .into(tvContent);
    // Example: a key of "Dosage" is shown as "【Dosage】". This line is reached only when dataItem
    // is non-null.
    this.tvName.setText(new StringBuffer("【").append(dataItem.getKey()).append("】"));

  }
}
