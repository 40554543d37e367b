/*
 * Wires GeneralOptionsHelper's view fields and click handlers to views found under the source
 * view. Each of the two clickable rows is looked up once, stored in the helper's field and kept in
 * a reference here, then given a listener that forwards to the helper's handler. The icons and the
 * title are plain typed lookups, and unbind drops the target reference.
 */
package com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeneralOptionsHelper_ViewBinding implements Unbinder {
    private GeneralOptionsHelper target;
    private View subredditViewRef;
    private View userProfileViewRef;

    public GeneralOptionsHelper_ViewBinding(GeneralOptionsHelper target, View source) {
        this.target = target;

        target.viewSubredditIcon = Utils.findRequiredViewAsType(source, R.id.dcomm_subreddit_icon, "field 'viewSubredditIcon'", ImageView.class);
        // findRequiredView throws with this description if the id is absent; the text names both
        // the field and the method because the one view serves both.
        View viewSubredditViewView = Utils.findRequiredView(source, R.id.dcomm_subreddit, "field 'viewSubredditView' and method 'viewSubreddit'");
        // castView throws if the found view is not a LinearLayout.
        target.viewSubredditView = Utils.castView(viewSubredditViewView, R.id.dcomm_subreddit, "field 'viewSubredditView'", LinearLayout.class);
        subredditViewRef = viewSubredditViewView;
        // Clicks pass through a DebouncingOnClickListener. The clicked view is cast to LinearLayout
        // to match the handler's parameter, and the strings identify the method and argument for
        // that cast.
        subredditViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewSubreddit(Utils.castParam(v, "doClick", 0, "viewSubreddit", 0, LinearLayout.class));
            }
        });

        // Must resolve to a TextView, since appendSubredditName reads and rewrites its text.
        target.viewSubredditTitle = Utils.findRequiredViewAsType(source, R.id.dcomm_view_subreddit_title, "field 'viewSubredditTitle'", TextView.class);
        View viewUserProfileViewView = Utils.findRequiredView(source, R.id.dcomm_user_profile, "field 'viewUserProfileView' and method 'viewUserProfile'");
        target.viewUserProfileView = Utils.castView(viewUserProfileViewView, R.id.dcomm_user_profile, "field 'viewUserProfileView'", LinearLayout.class);
        userProfileViewRef = viewUserProfileViewView;
        // DebouncingOnClickListener ignores a click that arrives before the previous one's
        // re-enable has run on the main thread, so a quick double tap calls the handler once.
        userProfileViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewUserProfile(Utils.castParam(v, "doClick", 0, "viewUserProfile", 0, LinearLayout.class));
            }
        });

        target.viewUserProfileIcon = Utils.findRequiredViewAsType(source, R.id.dcomm_user_profile_icon, "field 'viewUserProfileIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Only the first call succeeds; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
