package unnamed

import androidx.lifecycle.ViewModel
import java.net.UnknownHostException
import javax.inject.Inject

import net.zenvora.jraw.legacy.models.PublicContribution

class HistoryPresenter @Inject constructor(
        private val historyModel: ContributionRepository)
    : ViewModel() {

    lateinit var historyView: HistoryView
    private val historyObserver = object : FinishCallback<Any?>() {
        override fun onFinished() {
            historyView.hideProgress()
        }

        override fun onNext(o: Any?) {
            val list = o as List<PublicContribution>
            onHistoryLoaded(list)
        }

        fun onHistoryLoaded(history: List<PublicContribution>) {
            historyView.showHistory(history)
            historyView.hideProgress()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ErrorLogger.log(e)
            if (e.cause is UnknownHostException) {
                historyView.displayToast("No wifi/network connection", e.cause as UnknownHostException, toast = false)
            } else {
                historyView.displayToast("An error occurred. Logged a report.", e as Exception)
            }
            historyView.hideProgress()
        }
    }

    fun loadHistory(historyType: String, user: String) {
        historyView.clearHistory()
        fetchHistory(historyType, user)
        subscribe()
    }

    fun fetchHistory(historyType: String?, user: String) {
        historyView.showProgress()
        historyModel.reset(historyType ?: "overview", historyOf=user)
    }

    fun subscribe() {
        historyModel.subscribe(historyObserver)
    }

    interface HistoryView : FeedbackView {
        fun showHistory(history: List<PublicContribution>)
        fun clearHistory()
    }
}
