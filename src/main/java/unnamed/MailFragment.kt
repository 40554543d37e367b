/*
 * Shows one type of mailbox in a swipe-to-refresh list and opens a message's detail screen when a
 * bus event arrives. The fragment serves as MailViewModel's MailView: the view model calls
 * showLoading, showMessages, hideLoading and clearMessages. In the other direction, refresh swipes
 * and end-of-list scrolls go back to the view model. The adapter is rebuilt for each new view and
 * refilled from the view model's messages in onActivityCreated. The bus subscription and the
 * floating action button's visibility follow the resume and pause callbacks.
 */
package unnamed

import androidx.lifecycle.ViewModelProviders
import com.squareup.otto.Subscribe
import com.squareup.otto.Bus
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.MessageDetailFragment
import com.lorvevan.buddha.zlegacy.transitions.MessageDetailTransition

import javax.inject.Inject

import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.models.Message

class MailFragment : Fragment(), Injectable, MailViewModel.MailView {
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var reddit: RedditClient
    @Inject lateinit var bus: Bus
    @Inject
    lateinit var mailViewModel: MailViewModel
    private var adapter: MessageListAdapter? = null
    /**
     * Read from the arguments in onCreate. It stays empty when no arguments or no "mail_type"
     * entry were given.
     */
    private var mailType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Keeps this fragment object, and so mailType and the injected fields, across
        // configuration changes.
        retainInstance = true
        if (args != null) {
            mailType = args.getString("mail_type") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    = inflater.inflate(R.layout.fragment_mailbox, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the injected instance with the one ViewModelProviders scopes to this fragment,
        // so loaded messages outlive the view.
        mailViewModel = ViewModelProviders.of(this, viewModelFactory).get(MailViewModel::class.java)
        mailViewModel.mailView = this
        // Loading and subscribing happen only on a fresh start. A view restored from saved state
        // relies on the messages the view model already holds, which onActivityCreated copies in.
        if (savedInstanceState == null) {
            mailViewModel.loadMail(mailType)
            mailViewModel.subscribe()
        }
        if (adapter == null) {
            adapter = MessageListAdapter(activity, reddit, bus)
        }
        val mailList = requireView().findViewById<RecyclerView>(R.id.messages_list)
        mailList!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.messages_list)!!.adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)!!
                .setOnRefreshListener { mailViewModel.refresh() }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)!!
                .setColorSchemeResources(
                        android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_orange_light,
                        android.R.color.holo_red_light)
        // Reaching the end of the list subscribes the view model's observer again, but only once
        // the adapter holds at least one message, so an empty list never triggers another page.
        requireView().findViewById<RecyclerView>(R.id.messages_list)!!.addOnScrollListener(object : EndlessScrollListener() {
            override fun loadNextPage() {
                if (adapter!!.messages != null && adapter!!.messages.size > 0) {
                    mailViewModel.subscribe()
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.messages_list)!!.addOnScrollListener(object : ScrollVisibilityListener() {
            override fun hide() {
                requireView().findViewById<FloatingActionButton>(R.id.mail_fab)!!.show()
            }

            override fun show() {
                requireView().findViewById<FloatingActionButton>(R.id.mail_fab)!!.hide()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the adapter exists here. Copying only
        // into an empty adapter keeps messages that are already shown from being added twice.
        if (adapter!!.messages.isEmpty()) {
            val messages = mailViewModel.messages
            adapter!!.addMessages(messages)
        }
    }

    override fun onResume() {
        super.onResume()
        // The bus is registered only between onResume and onPause, so openMessageDetail receives
        // events only while the fragment is resumed.
        bus.register(this)
        requireView().findViewById<FloatingActionButton>(R.id.mail_fab)!!.show()
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
        requireView().findViewById<FloatingActionButton>(R.id.mail_fab)!!.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds the activity, so the next view gets a new one, which onActivityCreated
        // fills from the view model.
        adapter = null
    }

    override fun showLoading() {
        // Posting defers the change to the layout's message queue, so it still takes effect when
        // called during view setup, before the layout is attached.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)!!
                .post { requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)!!.isRefreshing = true }
    }

    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)!!
                .post { requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)!!.isRefreshing = false }
    }

    override fun showMessages(messages: List<Message>) {
        adapter!!.addMessages(messages)
    }

    override fun clearMessages() {
        adapter!!.clearMessages()
    }

    @Subscribe
    fun openMessageDetail(openMessageDetailEvent: OpenMessageDetailEvent) {
        val message = openMessageDetailEvent.message
        // The detail screen gets the message's raw data node as a string, not the Message object.
        val newFragment = MessageDetailFragment.newInstance(message.dataNode.toString())
        // Transitions are set only on API 21 and above. Older devices replace the fragment without
        // animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            newFragment.sharedElementEnterTransition = MessageDetailTransition()
            newFragment.enterTransition = Fade()
            exitTransition = Fade()
            newFragment.sharedElementReturnTransition = MessageDetailTransition()
        }
        // The safe calls make this a no-op when the fragment is no longer attached to an activity.
        activity?.supportFragmentManager
                ?.beginTransaction()
                ?.addSharedElement(openMessageDetailEvent.holder.containerView, "card_message_summary")
                ?.replace(R.id.content_frame, newFragment)
                ?.addToBackStack(null)
                ?.commit()
    }

    companion object {
        /**
         * Stores the type under "mail_type", the key onCreate reads back.
         */
        fun newInstance(mailType: String): MailFragment {
            val fragment = MailFragment()
            val args = Bundle()
            args.putString("mail_type", mailType)
            fragment.arguments = args
            return fragment
        }
    }
}
