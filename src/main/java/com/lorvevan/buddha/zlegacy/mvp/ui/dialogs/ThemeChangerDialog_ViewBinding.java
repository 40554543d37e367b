/*
 * Connects ThemeChangerDialog's twelve view fields to views in the layout by id, and sets them all
 * back to null on unbind. For each of the three themes there is a row container and three swatch
 * images. Every lookup uses findRequiredViewAsType, which throws if the id is absent or the view
 * has another type, and names the field in its message.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class ThemeChangerDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private ThemeChangerDialog target;

    public ThemeChangerDialog_ViewBinding(ThemeChangerDialog target, View source) {
        this.target = target;

        // Lookups are independent of one another and follow the row order: default, dark, then
        // OLED.
        target.themeDefault = Utils.findRequiredViewAsType(source, R.id.theme_default, "field 'themeDefault'", LinearLayout.class);
        target.defaultPrimary = Utils.findRequiredViewAsType(source, R.id.default_primary, "field 'defaultPrimary'", ImageView.class);
        target.defaultSecondary = Utils.findRequiredViewAsType(source, R.id.default_secondary, "field 'defaultSecondary'", ImageView.class);
        target.defaultAccent = Utils.findRequiredViewAsType(source, R.id.default_accent, "field 'defaultAccent'", ImageView.class);
        target.themeDark = Utils.findRequiredViewAsType(source, R.id.theme_dark, "field 'themeDark'", LinearLayout.class);
        target.darkPrimary = Utils.findRequiredViewAsType(source, R.id.dark_primary, "field 'darkPrimary'", ImageView.class);
        target.darkSecondary = Utils.findRequiredViewAsType(source, R.id.dark_secondary, "field 'darkSecondary'", ImageView.class);
        target.darkAccent = Utils.findRequiredViewAsType(source, R.id.dark_accent, "field 'darkAccent'", ImageView.class);
        target.themeOled = Utils.findRequiredViewAsType(source, R.id.theme_oled, "field 'themeOled'", LinearLayout.class);
        target.oledPrimary = Utils.findRequiredViewAsType(source, R.id.oled_primary, "field 'oledPrimary'", ImageView.class);
        target.oledSecondary = Utils.findRequiredViewAsType(source, R.id.oled_secondary, "field 'oledSecondary'", ImageView.class);
        target.oledAccent = Utils.findRequiredViewAsType(source, R.id.oled_accent, "field 'oledAccent'", ImageView.class);
    }

    @Override
    public void unbind() {
        ThemeChangerDialog target = this.target;
        // A second unbind is rejected, since this.target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the dialog drop its references to the old view hierarchy once
        // that view is gone.
        target.themeDefault = null;
        target.defaultPrimary = null;
        target.defaultSecondary = null;
        target.defaultAccent = null;
        target.themeDark = null;
        target.darkPrimary = null;
        target.darkSecondary = null;
        target.darkAccent = null;
        target.themeOled = null;
        target.oledPrimary = null;
        target.oledSecondary = null;
        target.oledAccent = null;
    }
}
