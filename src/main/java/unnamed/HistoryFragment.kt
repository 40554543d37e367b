/*
 * Shows one type of a user's public contributions in a paged list that can be pulled to refresh.
 * newInstance stores the type and username as arguments, and onViewCreated reads them and makes
 * this fragment the view model's view. It starts the first fetch only when no list is already
 * held. The view model then fills, clears and marks progress through the HistoryView callbacks.
 * Scrolling near the end asks for the next page, and a swipe asks for a reload.
 */
package unnamed

import androidx.lifecycle.ViewModelProviders
import com.squareup.otto.Bus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_history.*
import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.models.PublicContribution

class HistoryFragment : BaseFragment(), Injectable, HistoryPresenter.HistoryView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var reddit: RedditClient

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var historyViewModel: HistoryPresenter

    private lateinit var historyAdapter: ContributionListAdapter
    /**
     * These defaults are used when the arguments are missing or lack a key, so the type is
     * "overview" and the username is empty.
     */
    private var contributionType: String = "overview"
    private var username = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment survives configuration changes. Together with the check in onViewCreated,
        // history is fetched only once per instance, and a recreated view keeps the loaded list.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments

        // The factory-built instance replaces the injected one and is scoped to this fragment.
        // historyView is set again on each new view so that callbacks reach the current layout.
        historyViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(HistoryPresenter::class.java)
        historyViewModel.historyView = this

        if (args != null) {
            // The elvis fallback keeps the current value when the key is absent.
            contributionType = args.getString("public_contribution_type") ?: contributionType
            username = args.getString("username") ?: username
        }

        // A retained instance already holds the list; a new one (also after the process ended)
        // fetches it.
        val loaded = if (::historyAdapter.isInitialized) historyAdapter.contributions else null
        // This is null on a fresh instance and also when a retained adapter never received a list,
        // so both cases fetch and subscribe.
        if (loaded == null) {
            historyViewModel.fetchHistory(contributionType, username)
            historyViewModel.subscribe()
        }

        ButterKnife.bind(this, view)

        // The adapter holds the activity and is rebuilt for every view. The contributions saved
        // above are copied into it so the list is not lost.
        historyAdapter = ContributionListAdapter(activity, bus, reddit)
        loaded?.let { historyAdapter.addContributions(it) }

        history_list.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )

        history_list!!.adapter = historyAdapter
        swipe_refresh_container.isEnabled = true
        swipe_refresh_container.setOnRefreshListener {
            // A swipe calls loadHistory rather than fetchHistory plus subscribe.
            historyViewModel.loadHistory(contributionType, username)
        }

        swipe_refresh_container.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )

        setupScrollListener()

    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause, so the fragment is on the bus only while it is
        // resumed.
        bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    private fun setupScrollListener() {
        history_list!!.addOnScrollListener(object : EndlessScrollListener() {

            // If the list is null or empty, nothing is requested, so the first page must arrive
            // before paging starts.
            override fun loadNextPage() {
                // Only page further once something has been loaded
                if ((historyAdapter.contributions?.size ?: 0) > 0)
                    historyViewModel.subscribe()
            }
        })
    }

    override fun showHistory(history: List<PublicContribution>) {
        historyAdapter.addContributions(history)
    }

    override fun clearHistory() {
        historyAdapter.clearContributions()
    }

    override fun showProgress() {
        // post defers the change to the view's message queue, so it runs after the current layout
        // pass.
        swipe_refresh_container.post {
            swipe_refresh_container.isRefreshing = true
        }
    }

    override fun hideProgress() {
        swipe_refresh_container.post {
            swipe_refresh_container.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(historyType: String, username: String): HistoryFragment {
            val historyFragment = HistoryFragment()
            val args = Bundle()
            // These keys must match the ones read in onViewCreated, or the defaults are used.
            args.putString("public_contribution_type", historyType)
            args.putString("username", username)
            historyFragment.arguments = args
            return historyFragment
        }
    }


}
