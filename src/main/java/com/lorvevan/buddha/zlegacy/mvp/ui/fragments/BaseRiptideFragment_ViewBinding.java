/*
 * Binds BaseRiptideFragment's coordinatorLayout when constructed and clears it on unbind, with the
 * same one-time unbind rule as the other bindings.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class BaseRiptideFragment_ViewBinding implements Unbinder {
    private BaseRiptideFragment target;

    public BaseRiptideFragment_ViewBinding(BaseRiptideFragment target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null instead of throwing when the id is absent, but still
        // checks the type when the view exists.
        target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        BaseRiptideFragment target = this.target;
        // Rejects a second unbind, since the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
    }
}
