/*
 * Hosts one mail list fragment whose kind comes from the "mail_type" extra. That extra is read on
 * first creation and again on each new intent, and every read replaces the fragment in the
 * container. While resumed, the activity is registered on the bus, and its only handler shows
 * ErrorInfo events as toasts.
 */
package com.lorvevan.buddha.riptide.features.profile.mail

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lorvevan.buddha.R
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity

import dagger.android.support.HasSupportFragmentInjector

import unnamed.ErrorInfo
import unnamed.MailFragment
import com.squareup.otto.Subscribe

class MailActivity : BaseActivity(), HasSupportFragmentInjector {

    /**
     * Used only until the first intent's extra is read.
     */
    private var mailType = "inbox"

    override fun onCreate(savedInstanceState: Bundle?) {
        layoutResId = R.layout.activity_user_history
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            mailType = intent.getStringExtra("mail_type")
            showMailFragment()
            logViewItemList(javaClass.simpleName);
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mailType = intent.getStringExtra("mail_type")
        showMailFragment()
    }

    private fun showMailFragment() {
        val mailFragment = MailFragment.newInstance(mailType)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container,
            mailFragment, MailFragment::class.java.name)
        fragmentTransaction.commit()
        // Runs the just-committed replace synchronously, so the new fragment is attached before
        // this method returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    @Subscribe
    fun showToast(toastEvent: ErrorInfo) {
        Toast.makeText(this, toastEvent.message, toastEvent.duration).show()
    }

    companion object
}
