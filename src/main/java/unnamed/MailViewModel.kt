/*
 * Drives the mail screen: it asks InboxLoader to load a mailbox type and hands each emitted list
 * to the attached MailView. loadMail remembers the type, so refresh can clear both the view and
 * the loader, reload the same type and subscribe again. mailView must be assigned before any call,
 * as MailFragment does in onViewCreated.
 */
package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject

import net.zenvora.jraw.legacy.models.Message

class MailViewModel @Inject constructor(private val mailModel: InboxLoader) : ViewModel() {

    lateinit var mailView: MailView

    private var mailType: String? = null
    val messages: List<Message>
        get() = mailModel.messages
    private val mailObserver = object : FinishCallback<Any?>() {
        // Nothing is done on finish, because loading is already hidden in onMessagesLoaded.
        override fun onFinished() {

        }

        override fun onNext(o: Any?) {
            val list = o as List<Message>
            onMessagesLoaded(list)
        }

        fun onMessagesLoaded(messages: List<Message>) {
            mailView.showMessages(messages)
            mailView.hideLoading()
        }
    }

    fun loadMail(mailType: String) {
        this.mailType = mailType
        mailView.showLoading()
        mailModel.loadInbox(mailType)
    }

    fun subscribe() {
        mailModel.subscribe(mailObserver)
    }

    fun refresh() {
        mailView.showLoading()
        mailView.clearMessages()
        mailModel.clearMessages()
        mailModel.loadInbox(mailType)
        resubscribe()
    }

    fun resubscribe() {
        mailModel.subscribe(mailObserver)
    }

    interface MailView {
        fun showMessages(messages: List<Message>)
        fun showLoading()
        fun hideLoading()
        fun clearMessages()
    }
}
