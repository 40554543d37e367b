/*
 * Implements CardRenderer by giving each card a ShadowRoundRectDrawable background and forwarding
 * color, radius, shadow and elevation calls to it. getBackground casts the card's current
 * background, so initialize must run before other per-card calls. initialize, refreshBackground,
 * setRadius and setMaxElevation end in updatePadding, so the card's minimum size and padding
 * follow the drawable. initStatic installs the shape painter in a static field of the drawable
 * class.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundRectCardRenderer implements CardRenderer {

    /**
     * Scratch rectangle the painter resets on each draw; it belongs to the renderer whose
     * initStatic installed that painter.
     */
    final RectF cornerRect = new RectF();

    @Override
    public void initStatic() {
        // Assigning the static field replaces any painter set earlier by any renderer.
        ShadowRoundRectDrawable.painter = new ShadowRoundRectDrawable.Painter() {
            @Override
            public void draw(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                // Fills a rounded rectangle from four pie-slice corners, top and bottom strips and
                // a center band. With bounds 0,0,100,50 and radius 4, inset is 4.5 and offset is
                // 8. The first corner centers at (4.5, 4.5), and steps of 91, 41 and 91 move it to
                // (95.5, 4.5), (95.5, 45.5) and (4.5, 45.5).
                final float inset = cornerRadius + .5f;
                final float offset = 2 * cornerRadius;
                // corner arcs, rotated around the bounds, then the top and bottom strips
                if (cornerRadius >= 1f) {
                    cornerRect.set(-inset, -inset, inset, inset);
                    int count = canvas.save();
                    canvas.translate(bounds.left + inset, bounds.top + inset);
                    canvas.drawArc(cornerRect, 180, 90, true, paint);
                    canvas.translate(bounds.width() - offset - 1, 0);
                    canvas.rotate(90f);
                    canvas.drawArc(cornerRect, 180, 90, true, paint);
                    canvas.translate(bounds.height() - offset - 1, 0);
                    canvas.rotate(90f);
                    canvas.drawArc(cornerRect, 180, 90, true, paint);
                    canvas.translate(bounds.width() - offset - 1, 0);
                    canvas.rotate(90f);
                    canvas.drawArc(cornerRect, 180, 90, true, paint);
                    canvas.restoreToCount(count);
                    // The strips extend one unit past the corner centers and overlap the wedges;
                    // in the example the top strip spans x 3.5 to 96.5 and y 0 to 4.5.
                    canvas.drawRect(bounds.left + inset - 1f, bounds.top,
                            bounds.right - inset + 1f, bounds.top + inset, paint);
                    canvas.drawRect(bounds.left + inset - 1f, bounds.bottom - inset,
                            bounds.right - inset + 1f, bounds.bottom, paint);
                }
                // center
                canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right,
                        bounds.bottom - cornerRadius, paint);
            }
        };
    }

    @Override
    public void initialize(CardViewWrapper cardView, Context context, ColorStateList backgroundColor,
                                          float radius, float elevation, float maxElevation) {
        ShadowRoundRectDrawable background = createBackground(context, backgroundColor, radius,
                elevation, maxElevation);
        background.setAddPaddingForCorners(cardView.getPreventCornerOverlap());
        cardView.setCardBackground(background);
        updatePadding(cardView);
    }

    @Override
    public void release(CardViewWrapper cardView){}

    /**
     * The minimum size is rounded up, so 12.2 becomes 13, and the drawable's shadow padding
     * becomes the card's padding.
     */
    @Override
    public void updatePadding(CardViewWrapper cardView) {
        Rect shadowPadding = new Rect();
        getBackground(cardView).getShadowPadding(shadowPadding);
        cardView.setMinWidthHeightInternal((int) Math.ceil(getMinWidth(cardView))
                , (int) Math.ceil(getMinHeight(cardView)));
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top
                , shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void refreshBackground(CardViewWrapper cardView) {
        getBackground(cardView)
                .setAddPaddingForCorners(cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    @Override
    public void setBackgroundColor(CardViewWrapper cardView, ColorStateList color) {
        getBackground(cardView).setColor(color);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewWrapper cardView) {
        return getBackground(cardView).getColor();
    }

    @Override
    public void setRadius(CardViewWrapper cardView, float radius) {
        getBackground(cardView).setRadius(radius);
        updatePadding(cardView);
    }

    @Override
    public float getRadius(CardViewWrapper cardView) {
        return getBackground(cardView).getRadius();
    }

    @Override
    public void setShadowSize(CardViewWrapper cardView, float size) {
        getBackground(cardView).setShadowSize(size);
    }

    @Override
    public float getShadowSize(CardViewWrapper cardView) {
        return getBackground(cardView).getShadowSize();
    }

    @Override
    public void setMaxElevation(CardViewWrapper cardView, float maxElevation) {
        getBackground(cardView).setMaxElevation(maxElevation);
        updatePadding(cardView);
    }

    @Override
    public float getMaxElevation(CardViewWrapper cardView) {
        return getBackground(cardView).getMaxElevation();
    }

    @Override
    public float getMinWidth(CardViewWrapper cardView) {
        return getBackground(cardView).getMinWidth();
    }

    @Override
    public float getMinHeight(CardViewWrapper cardView) {
        return getBackground(cardView).getMinHeight();
    }

    /**
     * Throws ClassCastException when the card background is any other drawable type.
     */
    private ShadowRoundRectDrawable getBackground(CardViewWrapper cardView) {
        return (ShadowRoundRectDrawable) cardView.getCardBackground();
    }

    private ShadowRoundRectDrawable createBackground(Context context, ColorStateList backgroundColor,
                                               float radius, float elevation, float maxElevation) {
        return new ShadowRoundRectDrawable(context.getResources(), backgroundColor, radius, elevation, maxElevation);
    }
}
