// Stand-in for BadgeView (q.rorbin.badgeview): draws its text in a filled circle at the top right of the bound view (an empty text makes a dot)
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float padding;
    private String text;
    private View target;
    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (text == null || target == null) {
                return;
            }
            float textWidth = textPaint.measureText(text);
            float radius = Math.max(textPaint.getTextSize() / 2, textWidth / 2) + padding;
            float x = target.getWidth() - radius;
            canvas.drawCircle(x, radius, radius, background);
            canvas.drawText(text, x - textWidth / 2, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        background.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(unit(TypedValue.COMPLEX_UNIT_SP, 11));
        padding = unit(TypedValue.COMPLEX_UNIT_DIP, 5);
    }

    private float unit(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** The text shown, or null while hidden. */
    public String getBadgeText() {
        return text;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        return refresh();
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? unit(TypedValue.COMPLEX_UNIT_SP, size) : size);
        return refresh();
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? unit(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        return refresh();
    }

    /**
     * The flag is ignored and no shadow is ever drawn in this stub, unlike BadgeView, whose badges
     * can cast a shadow.
     */
    @Override
    public Badge setShowShadow(boolean showShadow) {
        return this;
    }

    /** The badge is drawn over the target, which keeps its place in the layout. */
    @Override
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(badge);
        }
        target = targetView;
        target.getOverlay().add(badge);
        return refresh();
    }

    /**
     * The animate flag is ignored here and the badge simply disappears, whereas BadgeView can
     * animate the badge away.
     */
    @Override
    public void hide(boolean animate) {
        setBadgeText(null);
    }

    private Badge refresh() {
        if (target != null) {
            badge.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.invalidate();
        }
        return this;
    }
}
