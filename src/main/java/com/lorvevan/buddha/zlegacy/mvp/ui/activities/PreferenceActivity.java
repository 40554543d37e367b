/*
 * Shows the app's preference screen inside a plain activity and reports each change to Firebase
 * Analytics. The activity only swaps PrefsFragment into its content view. The fragment loads the
 * preferences XML in onCreate and registers a shared-preferences listener each time it resumes.
 * That listener turns every changed key into a set_preference event carrying the key and, for
 * checkbox or list preferences, the new value.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.R;

public class PreferenceActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getFragmentManager().beginTransaction().replace(android.R.id.content, new PrefsFragment()).commit();
	}

	public static class PrefsFragment extends PreferenceFragment
	{
		FirebaseAnalytics analytics;

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			analytics = FirebaseAnalytics.getInstance(getActivity());

			addPreferencesFromResource(R.xml.preferences);
		}

		@Override
		public void onResume()
		{
			super.onResume();
			getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);
		}

		SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = (sharedPreferences, key) ->
		{
			logPreferenceChange(sharedPreferences, key);
		};

		private void logPreferenceChange(SharedPreferences sharedPreferences, String key)
		{
			Bundle bundle = new Bundle();
			// The key is looked up on this screen; for any other preference type, or a key with no
			// preference here, only the key is logged.
			Preference preference = findPreference(key);
			bundle.putString("pref", key);
			if (preference instanceof CheckBoxPreference)
			{
				bundle.putBoolean(FirebaseAnalytics.Param.VALUE, ((CheckBoxPreference) preference).isChecked());
			} else if (preference instanceof ListPreference)
			{
				ListPreference lp = (ListPreference) preference;
				bundle.putString(FirebaseAnalytics.Param.VALUE, lp.getEntry().toString());
			}
			analytics.logEvent("set_preference", bundle);

		}
	}

}
