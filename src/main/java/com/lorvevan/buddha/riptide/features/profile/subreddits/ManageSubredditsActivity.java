package com.lorvevan.buddha.mvp.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.activity.BaseActivity;
import com.lorvevan.buddha.mvp.ui.fragments.ManageSubredditsFragment;

public class ManageSubredditsActivity extends BaseActivity {
    /**
     * The same "manageSubsFrag" tag is used to find the fragment and to add it. An existing
     * fragment is therefore reused rather than stacked, and the two strings must stay equal.
     */
    private void addManageSubredditsFragment() {
        ManageSubredditsFragment savedPostsFragment = (ManageSubredditsFragment) getFragmentManager2()
                .findFragmentByTag("manageSubsFrag");
        if (savedPostsFragment == null) {
            savedPostsFragment = (ManageSubredditsFragment)ManageSubredditsFragment.newInstance();
            FragmentTransaction transaction = getFragmentManager2().beginTransaction();
            transaction.add(R.id.content_frame, savedPostsFragment, "manageSubsFrag");
            transaction.commit();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addManageSubredditsFragment();
    }
}
