/*
 * Wires LinkOptionsHelper's view fields and click handlers to views under the source view. The
 * share, copy and open-in-browser rows are each found once, cast to LinearLayout, stored in the
 * helper and in a reference here, and given a listener that calls the matching handler. Each row's
 * icon is then looked up as an ImageView, and unbind drops the target reference.
 */
package com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LinkOptionsHelper_ViewBinding implements Unbinder {
    private LinkOptionsHelper target;
    private View shareLinkViewRef;
    private View copyLinkViewRef;
    private View openInBrowserViewRef;

    public LinkOptionsHelper_ViewBinding(LinkOptionsHelper target, View source) {
        this.target = target;

        // The description names both the field and the method, and it appears in the exception
        // findRequiredView throws when the id is absent.
        View shareLinkViewView = Utils.findRequiredView(source, R.id.dcomm_share_link, "field 'shareLinkView' and method 'shareLink'");
        target.shareLinkView = Utils.castView(shareLinkViewView, R.id.dcomm_share_link, "field 'shareLinkView'", LinearLayout.class);
        shareLinkViewRef = shareLinkViewView;
        // Clicks pass through a DebouncingOnClickListener. The clicked view is cast to LinearLayout
        // to fit shareLink's parameter.
        shareLinkViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareLink(Utils.castParam(v, "doClick", 0, "shareLink", 0, LinearLayout.class));
            }
        });

        // Each icon is bound right after its row; a missing or non-ImageView id throws and leaves
        // the fields after it unset.
        target.shareLinkIcon = Utils.findRequiredViewAsType(source, R.id.dcomm_share_link_icon, "field 'shareLinkIcon'", ImageView.class);

        View copyLinkViewView = Utils.findRequiredView(source, R.id.dcomm_copy_link, "field 'copyLinkView' and method 'copyLink'");
        target.copyLinkView = Utils.castView(copyLinkViewView, R.id.dcomm_copy_link, "field 'copyLinkView'", LinearLayout.class);
        copyLinkViewRef = copyLinkViewView;
        // Same pattern as sharing: clicks on the copy row call copyLink with that row.
        copyLinkViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyLink(Utils.castParam(v, "doClick", 0, "copyLink", 0, LinearLayout.class));
            }
        });

        target.copyLinkIcon = Utils.findRequiredViewAsType(source, R.id.dcomm_copy_link_icon, "field 'copyLinkIcon'", ImageView.class);

        View openInBrowserViewView = Utils.findRequiredView(source, R.id.dcomm_open_in_browser, "field 'openInBrowserView' and method 'openInBrowser'");
        target.openInBrowserView = Utils.castView(openInBrowserViewView, R.id.dcomm_open_in_browser, "field 'openInBrowserView'", LinearLayout.class);
        openInBrowserViewRef = openInBrowserViewView;
        // Clicks on this row call openInBrowser, which does not dismiss the dialog.
        openInBrowserViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openInBrowser(Utils.castParam(v, "doClick", 0, "openInBrowser", 0, LinearLayout.class));
            }
        });

        target.openInBrowserIcon = Utils.findRequiredViewAsType(source, R.id.dcomm_open_in_browser_icon, "field 'openInBrowserIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Only the first call succeeds; a later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
