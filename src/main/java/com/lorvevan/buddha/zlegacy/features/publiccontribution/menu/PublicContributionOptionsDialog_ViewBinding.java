/*
 * Binds the dialog's wrapper, tab layout and pager fields to their views by id; ButterKnife.bind
 * builds it with the dialog and its root view.
 */
package com.lorvevan.buddha.zlegacy.features.publiccontribution.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PublicContributionOptionsDialog_ViewBinding implements Unbinder {
    private PublicContributionOptionsDialog target;

    public PublicContributionOptionsDialog_ViewBinding(PublicContributionOptionsDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view is not of the given class,
        // so the layout must hold all three.
        target.wrapper = Utils.findRequiredViewAsType(source, R.id.dcomm_wrapper, "field 'wrapper'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.comment_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.optionsPager = Utils.findRequiredViewAsType(source, R.id.comment_view_pager, "field 'optionsPager'", ViewPager.class);
    }


    @Override
    public void unbind() {
        // The first call clears target; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
