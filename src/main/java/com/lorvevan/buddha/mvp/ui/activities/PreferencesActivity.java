/*
 * Settings screen built on the framework PreferenceActivity. It gives the main screen and each
 * nested PreferenceScreen dialog an AppBarLayout toolbar by inflating activity_settings. The view
 * rearranging differs below and from Jelly Bean. In onPostCreate, the installed version name is
 * read into a static field before the preferences XML is loaded, so the "application_version"
 * entry can show it as its summary. Below Lollipop, onCreateView substitutes AppCompat widgets for
 * plain ones that the framework did not create.
 */
package com.lorvevan.buddha.mvp.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorvevan.buddha.R;

public class PreferencesActivity extends PreferenceActivity {

    /**
     * Set in onPostCreate just before initPreferences reads it. It holds "unknown" when the
     * package lookup fails.
     */
    private static String appVersion;

    /**
     * Must run after appVersion is assigned; otherwise the version preference's summary would
     * receive the field's earlier value.
     */
    private void initPreferences() {
        addPreferencesFromResource(R.xml.preferences);
        Preference version = findPreference("application_version");
        setSummaryText(version, appVersion);
    }

    private static void setSummaryText(Preference preference, String text) {
        preference.setSummary(text);
    }

    /**
     * Mirrors a new value into the preference summary. For a ListPreference with values ["a","b"]
     * and entries ["Alpha","Beta"], the value "b" gives index 1 and the summary "Beta". A value
     * not in the list gives index -1 and a null summary. Returning true lets the change be stored.
     */
    private static Preference.OnPreferenceChangeListener summaryChangeListener = new Preference.OnPreferenceChangeListener() {

        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            String stringValue = value.toString();

            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = listPreference.findIndexOfValue(stringValue);
                preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
            } else {
                preference.setSummary(stringValue);
            }

            return true;
        }
    };


    /**
     * A nested PreferenceScreen opens in its own Dialog. From Jelly Bean on, the list's parent is
     * cast to LinearLayout and the bar is inserted at index 0, above the list. Earlier, the
     * content root's first child is taken as the ListView and rewrapped in a new vertical
     * LinearLayout with the bar first. The title comes from the screen, and the navigation button
     * dismisses the dialog.
     */
    @SuppressWarnings("deprecation")
    public void applyScreenToolbar(PreferenceScreen preferenceScreen) {

        // The caller only reaches this after checking that getDialog() is not null.
        final Dialog dialog = preferenceScreen.getDialog();

        View view = dialog.findViewById(android.R.id.list);
        ViewGroup contentRoot = (ViewGroup) dialog.findViewById(android.R.id.content);
        AppBarLayout bar;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            LinearLayout rootView = (LinearLayout) dialog.findViewById(android.R.id.list).getParent();
            bar = (AppBarLayout) LayoutInflater.from(PreferencesActivity.this).inflate(R.layout.activity_settings, rootView, false);
            rootView.addView(bar, 0);
        } else {
            ListView content = (ListView) contentRoot.getChildAt(0);

            // The ListView must lose its parent before it is added to rootView, because Android
            // throws IllegalStateException when a view that already has a parent is added
            // elsewhere.
            contentRoot.removeAllViews();

            LinearLayout rootView = new LinearLayout(PreferencesActivity.this);
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            bar = (AppBarLayout) LayoutInflater.from(PreferencesActivity.this).inflate(R.layout.activity_settings, contentRoot, false);

            rootView.addView(bar);
            rootView.addView(content);

            contentRoot.addView(rootView);
        }
        // Zeroes only the left and right padding of the list and keeps its top and bottom padding.
        if (view != null)
            view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
        // Assumes the Toolbar is the first child of the root AppBarLayout in activity_settings.
        Toolbar toolbar = (Toolbar) bar.getChildAt(0);
        toolbar.setTitle(preferenceScreen.getTitle());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The framework's own view is returned whenever it produced one. Only when it returned null
     * and the API level is below 21 are these five widget names mapped to AppCompat versions. Any
     * other case returns null, leaving creation to the default inflater.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(name, context, attrs);
        if (view != null) return view;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            switch (name) {
                case "EditText":
                    return new AppCompatEditText(this, attrs);
                case "Spinner":
                    return new AppCompatSpinner(this, attrs);
                case "CheckBox":
                    return new AppCompatCheckBox(this, attrs);
                case "RadioButton":
                    return new AppCompatRadioButton(this, attrs);
                case "CheckedTextView":
                    return new AppCompatCheckedTextView(this, attrs);
            }
        }
        return null;
    }

    /**
     * Runs once the content view exists. From Jelly Bean on, it climbs three parents from the list
     * to a LinearLayout and inserts the bar at the top. Earlier, the list and the bar are re-added
     * directly to the content root, and the list gets top padding equal to the action bar size so
     * the bar does not hide its first rows.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ViewGroup rootView;
        AppBarLayout bar;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootView = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
            bar = (AppBarLayout) LayoutInflater.from(this)
                    .inflate(R.layout.activity_settings, rootView, false);
            rootView.addView(bar, 0);
        } else {
            rootView = (ViewGroup) findViewById(android.R.id.content);
            ListView content = (ListView) rootView.getChildAt(0);

            rootView.removeAllViews();

            bar = (AppBarLayout) LayoutInflater.from(this)
                    .inflate(R.layout.activity_settings, rootView, false);

            int height;
            TypedValue tv = new TypedValue();
            // Uses the theme's actionBarSize converted to pixels, and falls back to the bar's
            // measured height when the attribute does not resolve.
            if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            } else {
                height = bar.getHeight();
            }

            content.setPadding(0, height, 0, 0);

            // The bar is added after the list, so it is the later child and is drawn over the
            // padded top of the list.
            rootView.addView(content);
            rootView.addView(bar);
        }
        Toolbar toolbar = (Toolbar) bar.getChildAt(0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must finish before initPreferences, which copies appVersion into the version
        // preference's summary.
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "unknown";
        }

        initPreferences();
    }

    /**
     * After super handles the click and opens any nested screen's dialog, the dialog gets a new
     * Drawable made from the activity window background's constant state, followed by the toolbar.
     * The result of super is discarded and false is always returned.
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen rootPreference, Preference currentPreference) {
        super.onPreferenceTreeClick(rootPreference, currentPreference);
        if (currentPreference != null && currentPreference instanceof PreferenceScreen) {
            if (((PreferenceScreen) currentPreference).getDialog() != null) {
                Drawable background = getWindow().getDecorView().getBackground();
                ((PreferenceScreen) currentPreference).getDialog().getWindow().getDecorView().setBackgroundDrawable(
                  background.getConstantState().newDrawable());
                applyScreenToolbar((PreferenceScreen) currentPreference);
            }
        }
        return false;
    }
}
