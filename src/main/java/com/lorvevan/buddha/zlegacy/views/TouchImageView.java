/*
 * Draws its drawable through an image matrix built from three values: a fit scale for the padded
 * view, a zoom between 1 and 4, and a pan offset. Two gesture detectors change the shared zoom,
 * panX and panY fields. Pinching scales the zoom and keeps the pan. Dragging pans only while
 * zoomed. A double tap toggles between fit and 2x. Taps and long presses are passed on to the
 * click listeners. Every change ends in refreshImage, which clamps the pan so the image cannot
 * leave the view, then rebuilds the matrix.
 */
package com.lorvevan.buddha.zlegacy.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its image and lets the user zoom it (pinch or double tap) and pan it while
 * zoomed. Taps and long presses still reach the click listeners.
 */
public class TouchImageView extends ImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float zoom = MIN_ZOOM;
    private float panX;
    private float panY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The MATRIX scale type makes the ImageView draw with the matrix given to setImageMatrix;
        // with any other scale type, refreshImage's matrix would be ignored.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous event, so factors multiply:
                // starting at 1.0, factors of 1.5 then 1.2 give a zoom of 1.8, which is then
                // clamped to 4.
                setZoomKeepingPan(zoom * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown makes the detector keep reporting scrolls and taps
                // for the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > MIN_ZOOM) {
                    // distanceX is the last position minus the new one. A finger moving 10 px
                    // right therefore gives -10, and panX grows by 10, so the image follows the
                    // finger.
                    panX -= distanceX;
                    panY -= distanceY;
                    refreshImage();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 returns to fit, and fit jumps to 2x. Going through setZoom also
                // recentres the image.
                setZoom(zoom > MIN_ZOOM ? MIN_ZOOM : 2f);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    /** Zooms to the given factor of the fitted size, centred. */
    public void setZoom(float zoom) {
        panX = 0;
        panY = 0;
        setZoomKeepingPan(zoom);
    }

    /** Lays the image out again for the current view size, zoom and pan. */
    public void refreshImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or without a sized drawable, there is nothing to fit. The matrix is left
        // unchanged, and zoom and pan apply at the next size change or drawable change.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Fit uses the smaller ratio so the whole image shows. For a 1000x500 view and a 2000x500
        // image, min(0.5, 1.0) = 0.5, so the image is drawn 1000x250.
        float fit = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                (float) viewHeight / drawable.getIntrinsicHeight());
        float scale = fit * zoom;
        float width = drawable.getIntrinsicWidth() * scale;
        float height = drawable.getIntrinsicHeight() * scale;
        // The clamped value is stored back, so the next drag starts from the edge instead of from
        // an offset the user cannot see.
        panX = clampPan(panX, width, viewWidth);
        panY = clampPan(panY, height, viewHeight);
        drawMatrix.setScale(scale, scale);
        // This centres the scaled image and then shifts it by the pan. At zoom 2 in the example
        // above, the image is 2000 px wide in a 1000 px view, so x = -500 + panX, with panX kept
        // within -500 to 500.
        drawMatrix.postTranslate((viewWidth - width) / 2 + panX, (viewHeight - height) / 2 + panY);
        setImageMatrix(drawMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before this class's fields exist.
        if (drawMatrix != null) {
            refreshImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit scale depends on the view size, so the matrix is rebuilt on every resize.
        refreshImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always returning true keeps the whole gesture in this view. Clicks happen only through
        // the detector's performClick and performLongClick calls.
        return true;
    }

    private void setZoomKeepingPan(float zoom) {
        // Out-of-range values are pinned, not rejected: 5 becomes 4, and 0.5 becomes 1.
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        refreshImage();
    }

    /** The image may move only as far as its zoomed size exceeds the view. */
    private static float clampPan(float pan, float size, float viewSize) {
        // Half the overflow is allowed on each side because the image is centred. An image no
        // larger than the view gets 0, so its pan is reset.
        float max = Math.max(0, (size - viewSize) / 2);
        return Math.max(-max, Math.min(max, pan));
    }
}
