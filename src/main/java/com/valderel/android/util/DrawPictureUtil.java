/*
 * Builds a shareable picture of a chart. The constructor decodes a base64 image, scales it to the
 * screen width, and fills a three-section layout with a title and today's date. The layout is
 * never attached to a window, so each section is measured and laid out by hand. startDraw then
 * stacks the three sections over a tiled watermark on one white bitmap. Each canvasBitmap overload
 * asks a chart web view for its image through a script, builds this view from the result, and
 * passes the drawn bitmap to PhotoUtils for saving.
 */
package com.valderel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.web.EChartsWebView;
import com.valderel.android.web.EChartsWebView02;
import com.valderel.android.web.EChartsWebView03;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 使用java代码画水印<br>
 */
public class DrawPictureUtil extends LinearLayout {

    private final String TAG = "DrawPictureUtil";
    private Context mContext;

    /**
     * Pixel width from DensityUtil. Every section is measured at exactly this width, and the
     * output bitmap and the watermark grid use it too.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Decoded chart image. It stays null when the input has no comma or BitmapFactory cannot
     * decode the bytes, and startDraw then returns null.
     */
    private Bitmap analysis_bitmap;
    /**
     * Inflated with attachToRoot false and never added to this view, so it gets no normal layout
     * pass; layoutView does that work instead.
     */
    private LinearLayout rootView;
    private LinearLayout llTopView;
    private LinearLayout llContent;
    private LinearLayout llBottomView;
    private TextView tv_title, tv_time;
    private ImageView imageView;

    /**
     * Leaves every field unset, so startDraw on an instance built this way returns null because no
     * image was decoded.
     */
    public DrawPictureUtil(Context context) {
        super(context);
    }

    /**
     * The image is decoded before the layout pass at the end, because the scaled image decides the
     * content section's measured height.
     */
    public DrawPictureUtil(final Context context, String title, String base64Img) {
        super(context);
        if (base64Img != null && base64Img.contains(",")) {
            // Only the segment after the first comma is decoded, so a data-URL prefix such as
            // "data:image/png;base64," is dropped; a value without a comma leaves no image.
            byte[] bytes = Base64.decode(base64Img.split(",")[1], Base64.DEFAULT);
            Bitmap b2 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            analysis_bitmap = b2;
        }
        mContext = context;
        screenHeight = DensityUtil.getDensityHeight(context);
        screenWidth = DensityUtil.getDensityWidth(context);
        rootView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.water_img_visualization, this, false);
        llTopView = (LinearLayout) rootView.findViewById(R.id.top_view);
        llContent = (LinearLayout) rootView.findViewById(R.id.content);
        llBottomView = (LinearLayout) rootView.findViewById(R.id.bottom_view);
        tv_title = (TextView) rootView.findViewById(R.id.title);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        imageView = (ImageView) rootView.findViewById(R.id.img);

        tv_title.setText(title);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date is read once, when the picture is built, and shown as year-month-day.
        tv_time.setText(sdf.format(new Date(System.currentTimeMillis())));

        if (analysis_bitmap != null) {
            // The target width leaves 30dp of side room. If dp2px gives 90px on a 1080px screen,
            // the width is 990; a 600x400 image then gets height 990*400/600 = 660, keeping its
            // aspect ratio, with integer division truncating.
            int conentImgWidth = screenWidth - DensityUtil.dp2px(context, 30);
            int conentImgHeight = (conentImgWidth * analysis_bitmap.getHeight()) / analysis_bitmap.getWidth();
            //压缩
            Bitmap resizeImg = resizeImage(analysis_bitmap, conentImgWidth, conentImgHeight);
            imageView.setImageBitmap(resizeImg);
        }
        // Each section is measured and laid out at the origin on its own; startDraw places them
        // one below another using these measured heights.
        layoutView(llTopView);
        layoutView(llContent);
        layoutView(llBottomView);
    }

    /**
     * 布局
     */
    private void layoutView(View v) {
        // measure 之后 可以获取宽高
        v.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));

        // 调用layout 为View 分配空间
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 开始绘制
     */
    public Bitmap startDraw() {
        // Without a chart image the content section has no height and cannot be drawn, so there
        // is nothing to save.
        if (analysis_bitmap == null) {
            return null;
        }
        // These heights come from the measure pass in the constructor. The sections are stacked in
        // this order, so the content starts at topHeight and the bottom section at topHeight +
        // contentHeight.
        int topHeight = llTopView.getMeasuredHeight();
        int contentHeight = llContent.getMeasuredHeight();
        int bottomHeight = llBottomView.getMeasuredHeight();
        // Example: sections 200, 660 and 150px tall give a 1010px output. At 1080px width and 4
        // bytes per pixel for ARGB_8888, that is about 4.4 MB.
        int totalHeight = topHeight + contentHeight + bottomHeight;

        // 通过Bitmap 创建output
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(screenWidth, totalHeight, Bitmap.Config.ARGB_8888); // 可能OOM
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            // Reached if the first call throws, including running out of memory. RGB_565 takes 2 bytes per pixel,
            // half the memory, and has no alpha.
            output = Bitmap.createBitmap(screenWidth, totalHeight, Bitmap.Config.RGB_565);
        }

        // 把 output 作为 Canvas
        Canvas mCanvas = new Canvas(output);
        // Any area that neither a section nor a tile covers stays white.
        mCanvas.drawColor(Color.WHITE);

        // 设置画笔
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);
        drawPaint.setFilterBitmap(true);

        // The watermark tile is decoded again on every startDraw call.
        Bitmap markBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.water);

        // 平铺水印图片
        for (int i = 0; i < screenWidth / markBitmap.getWidth() + 1; i++) {
            for (int j = 0; j < contentHeight / markBitmap.getHeight() + topHeight; j++) {
                mCanvas.drawBitmap(markBitmap, i * markBitmap.getWidth(), j * markBitmap.getHeight(), drawPaint);
            }
        }


        // Sections are drawn after the tiles so they paint over them. Each is first rendered to
        // its own bitmap at its measured size, then placed at its running vertical offset.
        Bitmap topBitmap = getLinearLayoutBitmap(llTopView, screenWidth, topHeight);
        mCanvas.drawBitmap(topBitmap, 0, 0, drawPaint);
        Bitmap contentBitmap = getLinearLayoutBitmap(llContent, screenWidth, contentHeight);
        mCanvas.drawBitmap(contentBitmap, 0, topHeight, drawPaint);
        Bitmap bottomBitmap = getLinearLayoutBitmap(llBottomView, screenWidth, bottomHeight);
        mCanvas.drawBitmap(bottomBitmap, 0, topHeight + contentHeight, drawPaint);

        return output;
    }

    /**
     * Renders a layout that has already been measured and laid out into a new ARGB_8888 bitmap of
     * the given size. Bitmap.createBitmap throws IllegalArgumentException for a zero or negative
     * width or height, so every section must have a positive measured size.
     */
    private Bitmap getLinearLayoutBitmap(LinearLayout layoutView, int linearLayoutWidth, int linearLayoutHeight) {
        Bitmap bitmap = Bitmap.createBitmap(linearLayoutWidth, linearLayoutHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layoutView.draw(canvas);
        return bitmap;
    }

    /**
     * 图片缩放
     */
    public Bitmap resizeImage(Bitmap image, int newWidth, int newHeight) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is kept only when the caller
        // passes matching sizes. Scaling 600x400 to 990x660 gives 1.65 for both.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter flag is false, so pixels are sampled without bilinear smoothing.
        Bitmap resizeBitmap = Bitmap.createBitmap(image, 0, 0,
                width, height, matrix, false);
        // The source is recycled here, so callers must not use the bitmap they passed in again.
        if (!image.isRecycled()) {
            image.recycle();
        }
        return resizeBitmap;
    }

    /**
     * 倾斜式平铺画水印
     */
    public static void drawTextToBitmap(Context context, Canvas canvas, int screenWidth, int screenHeight) {
        //画笔
        Paint paint = new Paint();
        // setAlpha after setColor overrides the parsed colour's alpha; 80 of 255 makes the text
        // about 31% opaque.
        paint.setColor(Color.parseColor("#6b99b9"));
        paint.setAlpha(80);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtil.dp2px(context, 30));

        //此处两个方法设置倾斜水印
        canvas.save();
        // Rotation is about the canvas origin and tilts the rows up to the right. The restore at
        // the end undoes it, so later drawing on the same canvas is not rotated.
        canvas.rotate(-30);//设置画布旋转

        String text = "test";

        // In rotated coordinates, rows start 10dp above the origin and step down 20dp until they
        // pass screenHeight.
        int d = -DensityUtil.dp2px(context, 10);
        int index = 0;
        float textWidth = paint.measureText(text);
        while (d <= screenHeight) {
            // Every row restarts at the same negative x, left of the origin.
            float start = -0.58f * screenHeight;
            // 奇数行错开一个文字宽度
            float step = (index++ % 2) * textWidth;
            // The step is added before each draw. With textWidth 100, row 0 adds 0 first, so words
            // fall at start, start+200 and so on. Row 1 adds 100 first, then 200 each time, so
            // neighbouring rows are staggered by one word width.
            while ((start += step) < screenWidth) {
                canvas.drawText(text, start, d, paint);
                step = 2 * textWidth;
            }
            d += DensityUtil.dp2px(context, 20);
        }

        canvas.restore();
    }

    /**
     * evaluateJavascript returns at once, and the callback later runs on the main thread, so
     * decoding, drawing and saving all happen there. The try covers only sending the script. A
     * null from startDraw is passed to savaImage unchanged.
     */
    public static void canvasBitmap(final Context context, EChartsWebView03 chartWebView, final String title) {
        try {
            chartWebView.evaluateJavascript("javascript:getImg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    DrawPictureUtil drawPictureUtil = new DrawPictureUtil(context, title, value);
                    Bitmap waterImage = drawPictureUtil.startDraw();
                    PhotoUtils.savaImage(context, waterImage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same steps as the EChartsWebView03 overload, for this web view type.
     */
    public static void canvasBitmap(final Context context, EChartsWebView02 chartWebView, final String title) {
        try {
            chartWebView.evaluateJavascript("javascript:getImg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    DrawPictureUtil drawPictureUtil = new DrawPictureUtil(context, title, value);
                    Bitmap waterImage = drawPictureUtil.startDraw();
                    PhotoUtils.savaImage(context, waterImage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the EChartsWebView03 overload, for this web view type.
     */
    public static void canvasBitmap(final Context context, EChartsWebView chartWebView, final String title) {
        try {
            chartWebView.evaluateJavascript("javascript:getImg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    DrawPictureUtil drawPictureUtil = new DrawPictureUtil(context, title, value);
                    Bitmap waterImage = drawPictureUtil.startDraw();
                    PhotoUtils.savaImage(context, waterImage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
