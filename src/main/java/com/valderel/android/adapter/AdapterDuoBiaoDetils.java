/*
 * Binds one key/value row of an item's detail and picks one of four layouts for it. A value is
 * rendered as HTML through RichText when rxtext is "1". A row with a non-null imgurl becomes an
 * image row. A row with isneed set shows a members-only prompt. Every other row shows a plain or
 * linked value chosen by the url code. Links open PdfAct for listed document and image extensions
 * and CommonWebAct for the rest. A long press on an image offers to save it: a worker thread
 * downloads and writes a JPEG, then posts begin, success or failure codes to mHandler, which shows
 * the toasts.
 */
package com.valderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.base.CommonWebAct;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.ImagViewBigActivity;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.popwindow.PopWindow;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AdapterDuoBiaoDetils extends ListBaseAdapter<InstrumentDataBaseDetilsModel02> {
    /**
     * Message codes for mHandler. SAVE_SUCCESS is 0, SAVE_FAILURE is 1 and SAVE_BEGIN is 2, and
     * they only need to be distinct.
     */
    private static final int SAVE_SUCCESS = 0;
    /**
     * Hosts the member prompt and the save dialog, so the constructor must be given a usable
     * Activity.
     */
    private Activity activity;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;

    public AdapterDuoBiaoDetils(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_duobiao_detils;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_vaule = holder.getView(R.id.tv_vaule);
        TextView tv_content = holder.getView(R.id.tv_content);
        RelativeLayout relat01 = holder.getView(R.id.relate_01);
        RelativeLayout relate_02 = holder.getView(R.id.relate_02);
        ImageView imageView = holder.getView(R.id.img_structpicture);
        TextView tv_name02 = holder.getView(R.id.tv_name02);
        final InstrumentDataBaseDetilsModel02 item = mDataList.get(position);
        tv_name.setText(item.getKey());
        // The text layout is restored as the default on every bind because a recycled holder may
        // still have the image layout showing.
        relat01.setVisibility(View.VISIBLE);
        relate_02.setVisibility(View.GONE);

        // rxtext "1" means the value holds HTML. It goes into the rich-text view and the plain
        // value view is hidden.
        if (item.getRxtext() != null && item.getRxtext().equals("1")) {
            tv_content.setVisibility(View.VISIBLE);
            tv_vaule.setVisibility(View.GONE);
            // HTML escaping is turned off so that <, > and & pass through unchanged. The value is
            // stringified and stripped of double quotes, carriage returns, tabs and newlines.
            // toJson then wraps the result as a quoted JSON string, and substring drops those two
            // outer quotes. For example, <p>a, newline, b</p> becomes <p>ab</p>, then "<p>ab</p>",
            // then <p>ab</p>.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String json = gson.toJson(item.getVaule()
                    .toString().replaceAll("\\\"", "")
                    .replaceAll("\\r", "")
                    .replaceAll("\\t", "")
                    .replaceAll("\\n", ""));
            // Sets the RichText cache directory from the adapter's context before the value is
            // rendered.
            RichText.initCacheDir(mContext);
            LogUtil.e("holder--->" + json.substring(1, json.length() - 1));
            RichText.from(json.substring(1, json.length() - 1))
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            Intent intent = null;
                            // Extensions are matched case-sensitively, so "a.pdf" opens PdfAct
                            // while "a.PDF" or "page.html" opens CommonWebAct. Returning true
                            // tells RichText the click has been handled.
                            if (url.endsWith(".word") || url.endsWith(".doc") || url.endsWith(".excel") || url.endsWith(".xls") || url.endsWith(".jpg") || url.endsWith(".bmp") || url.endsWith(".ppt") || url.endsWith(".pps") || url.endsWith(".gif") || url.endsWith(".jpeg") || url.endsWith(".pdf") || url.endsWith(".rar") || url.endsWith(".zip")) {
                                intent = new Intent(mContext, PdfAct.class);
                            } else {
                                intent = new Intent(mContext, CommonWebAct.class);
                            }
                            // Removes any \" sequences left in the link before passing it on as
                            // the "url" extra.
                            intent.putExtra("url", url.replace("\\\"", ""));
                            // NEW_TASK is needed when an activity is started from a context that
                            // is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            return true;
                        }
                    })
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            // RichText passes every image URL in the HTML together with the index
                            // of the tapped one, and only that single URL is sent to the viewer.
                            Intent intent = new Intent(mContext.getApplicationContext(), ImagViewBigActivity.class);
                            intent.putExtra("img", imageUrls.get(position));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    })
                    .fix(new ImageFixCallback() {
                        @Override
                        public void onInit(ImageHolder holder) {

                        }

                        @Override
                        public void onLoading(ImageHolder holder) {

                        }

                        // Each inline image is sized to its own reported width and height. The
                        // other callbacks leave the defaults in place.
                        @Override
                        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                            holder.setWidth(imageWidth);
                            holder.setHeight(imageHeight);
                        }

                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {

                        }

                        @Override
                        public void onFailure(ImageHolder holder, Exception e) {

                        }
                    })
                    .scaleType(3)//图片缩放模式
                    .into(tv_content);
        } else if (item.getImgurl() != null) {
            relat01.setVisibility(View.GONE);
            relate_02.setVisibility(View.VISIBLE);
            tv_name02.setText(item.getKey());
            // A URL longer than one character loads the remote image stretched to fit. An empty or
            // one-character value such as "a" shows the default icon centred instead.
            if (!item.getImgurl().equals("") && item.getImgurl().length() > 1) {
                imageView.setEnabled(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Picasso.with(mContext).load(item.getImgurl())
                        .error(R.drawable.icon_default_whit)
                        .into(imageView);
            } else {
                // A disabled view does not fire its click or long-click listeners, so the
                // placeholder neither opens the viewer nor offers to save.
                imageView.setEnabled(false);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Picasso.with(mContext).load(R.drawable.icon_default)
                        .error(R.drawable.icon_default_whit)
                        .into(imageView);
            }
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press offers to save the image to the album. Returning true consumes
                    // the event.
                    popshow(item.getImgurl());
                    return true;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImagViewBigActivity.class);
                    intent.putExtra("img", item.getImgurl());
                    mContext.startActivity(intent);
                }
            });


        } else if (item.isIsneed()) {
            tv_vaule.setText("会员查看");
            tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
            tv_vaule.setEnabled(true);
            tv_vaule.setVisibility(View.VISIBLE);
            onviewclistenr(tv_vaule);
        } else {
            // The url code picks how the value is shown. "1" is a link to the value itself, "3" is
            // a PDF link built from uri plus the value, "2" and "4" leave tv_vaule untouched, and
            // any other code shows plain text.
            if (!item.getUrl().equals("")) {
                switch (item.getUrl()) {
                    case "1":
                        // An empty value shows blank text and is disabled, so there is nothing to
                        // tap.
                        if (item.getVaule() == null || item.getVaule().equals("")) {
                            tv_vaule.setText("");
                            tv_vaule.setEnabled(false);
                            tv_vaule.setVisibility(View.VISIBLE);
                        } else {
                            tv_vaule.setVisibility(View.VISIBLE);
                            tv_vaule.setText(item.getUrlname());
                            tv_vaule.setEnabled(true);
                            tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                            tv_vaule.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = null;
                                    // This list does not include .rar or .zip, unlike the
                                    // rich-text link list, so archive links open in CommonWebAct
                                    // here. Both targets receive time_type "db".
                                    if (item.getVaule().endsWith(".word") || item.getVaule().endsWith(".doc") || item.getVaule().endsWith(".excel") || item.getVaule().endsWith(".xls") || item.getVaule().endsWith(".jpg") || item.getVaule().endsWith(".bmp") || item.getVaule().endsWith(".ppt") || item.getVaule().endsWith(".pps") || item.getVaule().endsWith(".gif") || item.getVaule().endsWith(".jpeg") || item.getVaule().endsWith(".pdf")) {
                                        intent = new Intent(mContext, PdfAct.class);
                                        intent.putExtra("time_type", "db");
                                    } else {
                                        intent = new Intent(mContext, CommonWebAct.class);
                                        intent.putExtra("time_type", "db");
                                    }
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", item.getVaule());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                        break;
                    case "4":
                    case "2":
                        break;
                    case "3":
                        // A missing uri or an empty value shows blank, disabled text. Otherwise
                        // the target is the uri with the value appended, so "dir/" and "a.pdf"
                        // give "dir/a.pdf", and it always opens in PdfAct whatever the extension.
                        if (item.getUri() == null || item.getUri().equals("") || item.getVaule().equals("")) {
                            tv_vaule.setText("");
                            tv_vaule.setEnabled(false);
                            tv_vaule.setVisibility(View.VISIBLE);
                        } else {
                            tv_vaule.setText(item.getUrlname());
                            tv_vaule.setEnabled(true);
                            tv_vaule.setVisibility(View.VISIBLE);
                            tv_vaule.setTextColor(mContext.getResources().getColor(R.color.maintain_color));
                            tv_vaule.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, PdfAct.class);
                                    intent.putExtra("url", item.getUri() + item.getVaule());
                                    LogUtil.i("pdflog", "pdfurl=" + item.getUri() + item.getVaule());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                        break;
                    default:
                        // Clears any click handler left over from a recycled link row. Only the
                        // exact spellings <br> and <Br> are removed, so "a<br>b" shows "ab" but
                        // "<BR>" stays in the text.
                        tv_vaule.setOnClickListener(null);
                        tv_vaule.setText(item.getVaule().replaceAll("<br>", "").replaceAll("<Br>", ""));
                        tv_vaule.setVisibility(View.VISIBLE);
                        tv_vaule.setEnabled(true);
                        tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
                        tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
                        break;
                }
            } else {
                // With no url code the value is shown as plain text and made focusable and
                // selectable so it can be copied.
                tv_vaule.setOnClickListener(null);
                tv_vaule.setText(item.getVaule().replaceAll("<br>", "").replaceAll("<Br>", ""));
                tv_vaule.setVisibility(View.VISIBLE);
                tv_vaule.setEnabled(true);
                tv_vaule.setFocusable(true);
                tv_vaule.requestFocus();
                tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_33));
                tv_vaule.setTextIsSelectable(true);
            }
        }
    }


    /**
     * Any view passed in opens the member popup, hosted by the adapter's activity, when tapped.
     */
    private void onviewclistenr(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopVipShow.popshow(activity);
            }
        });
    }

    /**
     * Turns the status codes posted by the save thread into toasts, so that thread never touches
     * the UI itself. Unknown codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_BEGIN:
                    ToastUtils.showShort(mContext, "开始保存图片..." + ",请勿继续点击！");
                    break;
                case SAVE_SUCCESS:
                    ToastUtils.showShort(mContext, "图片保存成功" + ",请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastUtils.showShort(mContext, "图片保存失败" + ",请稍后再试...");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows a save confirmation dialog for one image URL. Cancel only closes it.
     */
    private void popshow(final String url) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true).create();
        TextView view1 = (TextView) view.findViewById(R.id.tv_title);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        content.setText("是否保存图片到相册！");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("保存");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download and the file write run on a new thread. The dialog closes at once,
                // and the outcome arrives later as a toast.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                        Bitmap bp = LogUtils.returnBitMap(url);
                        saveImageToPhotos(activity, bp);
                    }
                }).start();
                popWindow.dismiss();
            }
        });
        popWindow.show();
    }

    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // Download failed: report it instead of crashing the worker thread
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // Images go into a fixed folder under the external storage root. mkdir creates only that
        // one level, and if the folder cannot be made, opening the stream fails and a failure is
        // posted.
        File appDir = new File(Environment.getExternalStorageDirectory(), "示例数据APP");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Files are named by millisecond timestamp, so saves made in different milliseconds never
        // overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting and asks for the least lossy output.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // The media-scanner broadcast lets the gallery index the new file. Success is posted only
        // after the file is written and the broadcast is sent.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }
}
