/*
 * Links SearchDialog's tabLayout and searchPager fields to views in the inflated layout on
 * construction, and clears them in unbind. findRequiredViewAsType throws if a view is missing or
 * of the wrong type. unbind works once: a second call throws IllegalStateException because target
 * has been nulled.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.dialogs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class SearchDialog_ViewBinding implements Unbinder {
    private SearchDialog target;

    public SearchDialog_ViewBinding(SearchDialog target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.search_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.searchPager = Utils.findRequiredViewAsType(source, R.id.search_pager, "field 'searchPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.searchPager = null;
    }
}
