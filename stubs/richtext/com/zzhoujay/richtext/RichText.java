// Stand-in for com.zzhoujay.richtext: renders HTML into a TextView with Html.fromHtml and reports link and image clicks.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class RichText {
    public static boolean debugMode = false;

    private RichText() {
    }

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }

    /**
     * Does nothing here, whereas the library sets up its cache folder.
     */
    public static void initCacheDir(Context context) {
    }

    /**
     * Does nothing here, whereas the library clears its caches.
     */
    public static void recycle() {
    }

    /** The builder that from() and fromHtml() hand out. */
    public static class RichTextConfig {
        private final String source;
        /**
         * Integer.MIN_VALUE marks an unset size. Since no image is loaded here, an unset size
         * gives a 1 px placeholder rather than the image's own size.
         */
        private int width = Integer.MIN_VALUE;
        private int height = Integer.MIN_VALUE;
        private OnUrlClickListener urlClick;
        private OnImageClickListener imageClick;
        private ImageFixCallback fix;

        RichTextConfig(String source) {
            this.source = source == null ? "" : source;
        }

        public RichTextConfig size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * scaleType, autoFix, cache and imageDownloader all drop their argument, whereas the
         * library uses them to fit, cache and fetch images.
         */
        public RichTextConfig scaleType(ImageHolder.ScaleType scaleType) {
            return this;
        }

        public RichTextConfig scaleType(int scaleType) {
            return this;
        }

        public RichTextConfig autoFix(boolean autoFix) {
            return this;
        }

        public RichTextConfig cache(CacheType cacheType) {
            return this;
        }

        public RichTextConfig imageDownloader(DefaultImageDownloader downloader) {
            return this;
        }

        public RichTextConfig urlClick(OnUrlClickListener listener) {
            this.urlClick = listener;
            return this;
        }

        public RichTextConfig imageClick(OnImageClickListener listener) {
            this.imageClick = listener;
            return this;
        }

        public RichTextConfig fix(ImageFixCallback callback) {
            this.fix = callback;
            return this;
        }

        public RichText into(TextView textView) {
            final List<ImageHolder> holders = new ArrayList<>();
            Html.ImageGetter getter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String src) {
                    ImageHolder holder = new ImageHolder(src, holders.size(), width, height);
                    holders.add(holder);
                    // onInit is the only callback made, because no image is ever fetched, so the
                    // later loading steps that the library reports never happen.
                    if (fix != null) fix.onInit(holder);
                    // Images are not downloaded: each one is an empty placeholder of the size asked for.
                    Drawable d = new ColorDrawable(0x00000000);
                    d.setBounds(0, 0, Math.max(holder.getWidth(), 1), Math.max(holder.getHeight(), 1));
                    return d;
                }
            };
            Spanned spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, null);
            SpannableStringBuilder text = new SpannableStringBuilder(spanned);
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                final String url = span.getURL();
                int start = text.getSpanStart(span), end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (urlClick != null) urlClick.urlClicked(url);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final List<String> imageUrls = new ArrayList<>();
            for (ImageHolder h : holders) imageUrls.add(h.getSource());
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            for (int i = 0; i < images.length; i++) {
                int index = imageUrls.indexOf(images[i].getSource());
                final int position = index >= 0 ? index : i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (imageClick != null) imageClick.imageClicked(imageUrls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return new RichText();
        }
    }
}
