package com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.DebouncedClickListener;
import unnamed.ViewBindingUtils;

/**
 * Binds a GeneralOptionsHelper's fields to views under source and routes row clicks to its
 * handlers.
 */
public class GeneralOptionsHelper_ViewBinding implements Unbinder {
    private GeneralOptionsHelper target;
    private View subredditViewRef;
    private View userProfileViewRef;

    public GeneralOptionsHelper_ViewBinding(GeneralOptionsHelper target, View source) {
        this.target = target;

        target.viewSubredditIcon = ViewBindingUtils.findRequiredViewAsType(source, R.id.dcomm_subreddit_icon, "field 'viewSubredditIcon'", ImageView.class);
        // This row view fills both a field and a click target, so its description names the field
        // and the method.
        View viewSubredditViewView = ViewBindingUtils.findRequiredView(source, R.id.dcomm_subreddit, "field 'viewSubredditView' and method 'viewSubreddit'");
        target.viewSubredditView = ViewBindingUtils.castView(viewSubredditViewView, R.id.dcomm_subreddit, "field 'viewSubredditView'", LinearLayout.class);
        subredditViewRef = viewSubredditViewView;
        // Clicks pass through a DebouncedClickListener. The clicked view is cast to LinearLayout
        // to match the handler's parameter, and the strings identify the method and argument for
        // that cast.
        subredditViewRef.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.viewSubreddit(ViewBindingUtils.castParam(v, "doClick", 0, "viewSubreddit", 0, LinearLayout.class));
            }
        });

        target.viewSubredditTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.dcomm_view_subreddit_title, "field 'viewSubredditTitle'", TextView.class);
        View viewUserProfileViewView = ViewBindingUtils.findRequiredView(source, R.id.dcomm_user_profile, "field 'viewUserProfileView' and method 'viewUserProfile'");
        target.viewUserProfileView = ViewBindingUtils.castView(viewUserProfileViewView, R.id.dcomm_user_profile, "field 'viewUserProfileView'", LinearLayout.class);
        userProfileViewRef = viewUserProfileViewView;
        userProfileViewRef.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.viewUserProfile(ViewBindingUtils.castParam(v, "doClick", 0, "viewUserProfile", 0, LinearLayout.class));
            }
        });

        // Icon views are bound as fields only and get no listener.
        target.viewUserProfileIcon = ViewBindingUtils.findRequiredViewAsType(source, R.id.dcomm_user_profile_icon, "field 'viewUserProfileIcon'", ImageView.class);
    }
}
