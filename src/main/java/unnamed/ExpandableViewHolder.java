/*
 * View holder for an expandable drawer section that runs the base expansion and rotates its arrow
 * on expand or collapse. Both happen only after setAnimated(true), and the arrow view must be set
 * before then.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableViewHolder extends BaseExpandableViewHolder {

    /**
     * Computed once, when the class loads, from the running platform's API level.
     */
    private static final boolean supportsAnimation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    private LinearLayout container;
    private TextView titleView;
    private ImageView iconView;
    private ImageView arrowView;
    private Context context;
    private boolean animated;

    public ExpandableViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressLint("NewApi")
    @Override
    public void animateExpansion(boolean expanded) {
        // Returns before the base call, so while animated is false (its default) neither the base
        // behavior nor the arrow rotation runs.
        if (!animated) return;
        super.animateExpansion(expanded);

        // On older API levels the base expansion still runs, but the arrow is not rotated.
        if (!supportsAnimation) return;
        Animation animation;
        if (expanded) {
            animation = AnimationUtils.loadAnimation(context, R.anim.anim_180_cw);
            // These fill settings keep the arrow at its end rotation after the animation finishes
            // instead of snapping back.
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            arrowView.startAnimation(animation);
        } else {
            animation = AnimationUtils.loadAnimation(context, R.anim.anim_180_ccw);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            arrowView.startAnimation(animation);
        }
    }

    public LinearLayout getContainer() {
        return container;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }
}
