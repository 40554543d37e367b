/*
 * Shows mail by hosting one MailFragment in the content frame. onCreate reads the requested mail
 * type from the launching intent before adding the fragment. The fragment is added only when none
 * already exists under its class-name tag. The activity stays registered on the event bus between
 * onResume and onPause.
 */
package com.lorvevan.buddha.mvp.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.activity.BaseActivity;
import com.lorvevan.buddha.mvp.ui.fragments.MailFragment;

public class MailActivity extends BaseActivity {

    /**
     * Starts as "inbox", but onCreate overwrites it with the "mail_type" intent extra, which is
     * null when the intent has no such extra.
     */
    private String mailType = "inbox";

    /**
     * Adds a new MailFragment to the content frame, tagged with its class name, unless the
     * fragment manager already restored one under that tag.
     */
    private void addMailFragment() {
        MailFragment mailFragment = (MailFragment) getSupportFragmentManager()
                .findFragmentByTag(MailFragment.class.getName());
        if (mailFragment == null) {
            mailFragment = (MailFragment) MailFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, mailFragment, MailFragment.class.getName());
            transaction.commit();
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before addMailFragment, so the value is already set when the fragment is created
        // and attached.
        mailType = getIntent().getStringExtra("mail_type");
        addMailFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBus().register(this);
    }
}
