package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompatActivity whose fragments live in the support
 * fragment manager.
 */
public abstract class ScopedAppActivity extends AppCompatActivity {
}
