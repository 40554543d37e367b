package unnamed

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(), FeedbackView {



    override fun displayToast(message: String, exception: Exception, report: Boolean, duration: Int) {
        Toast.makeText(activity, message, duration).show()

        // The toast is shown whether or not the exception is reported.
        if (report) ErrorReporter.report(exception)
    }

    /** Cache of IDs to view  */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Finds the view with the given ID in this fragment's view hierarchy.
     * The result is cached so subsequent calls do not need to search the view hierarchy.
     */
    fun findViewCached(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }

        // Only found views are cached, so a missing ID is searched again on each call. This
        // returns null once the fragment has no view.
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    /**
     * Clears this view's element cache.
     *
     * @see findViewCached
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy, and a recreated view would otherwise
        // get them.
        clearViewCache()
    }
}
