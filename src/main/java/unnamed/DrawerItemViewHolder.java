/*
 * View holder for a drawer row that keeps references to the row's container, title, icon and arrow
 * views, each set from outside after construction. The icon view has a setter but no getter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DrawerItemViewHolder extends BaseViewHolder {

    private LinearLayout container;
    private TextView titleView;
    private ImageView iconView;
    private ImageView arrowView;

    /**
     * Each view reference stays null until its setter is called.
     */
    public DrawerItemViewHolder(View itemView) {
        super(itemView);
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

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }
}
