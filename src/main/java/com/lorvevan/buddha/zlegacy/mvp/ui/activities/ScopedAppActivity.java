package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's activities: an AppCompatActivity whose fragments live in the support
 * fragment manager, the one the subclasses reach through getFragManager or
 * getActivityFragmentManager.
 */
public abstract class ScopedAppActivity extends AppCompatActivity {

    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    public FragmentManager getActivityFragmentManager() {
        return getSupportFragmentManager();
    }
}
