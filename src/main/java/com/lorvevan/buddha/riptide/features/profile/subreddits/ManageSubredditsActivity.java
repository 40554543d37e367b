/*
 * Hosts a ManageSubredditsFragment in the content frame under the fixed tag "manageSubsFrag".
 * onCreate selects the layout resource before the base class creates the activity, then adds the
 * fragment only when none already exists under that tag.
 */
package com.lorvevan.buddha.riptide.features.profile.subreddits;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity;

import unnamed.ManageSubredditsFragment;

public class ManageSubredditsActivity extends BaseActivity {
    /**
     * The same literal tag is used for the lookup and the add, so the two must stay identical or
     * duplicates will be added on recreation.
     */
    private void addManageSubredditsFragment() {
        ManageSubredditsFragment manageSubredditsFragment = (ManageSubredditsFragment) getSupportFragmentManager()
                .findFragmentByTag("manageSubsFrag");
        if (manageSubredditsFragment == null) {
            manageSubredditsFragment = (ManageSubredditsFragment)ManageSubredditsFragment.Companion.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, manageSubredditsFragment, "manageSubsFrag");
            transaction.commit();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class already sees this layout when its
        // onCreate runs.
        layoutResId = R.layout.activity_user_history;
        super.onCreate(savedInstanceState);
        addManageSubredditsFragment();
    }
}
