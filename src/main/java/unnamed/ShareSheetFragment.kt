/*
 * Shows a bottom sheet with three options for an image: download it, share its URL as text, or
 * share the image file itself. newInstance packs the image URL and the submission's JSON into the
 * arguments. onViewCreated unpacks them, sets a four-column grid and installs an adapter whose
 * fixed positions choose each option's label, color, icon and click action. Button clicks act at
 * once and dismiss the sheet, while taps on an option's label go by position to the host listener
 * found in onAttach. Image sharing downloads the file with Glide on the IO dispatcher inside the
 * fragment's coroutine scope and hands it out through a FileProvider URI.
 */
package unnamed

import com.bumptech.glide.Glide
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.zenvora.jraw.legacy.models.Submission

class ShareSheetFragment : BaseSheetFragment() {
    /**
     * Set in onAttach from the attaching context, so it is ready before any click handler logs an
     * event.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    interface ShareSheetListener {
        fun onOptionSelected(option: Int)
    }

    /**
     * The host that receives label taps; set in onAttach and cleared in onDetach.
     */
    private var listener: ShareSheetListener? = null
    /**
     * Stays null when no submission was passed or its JSON failed to parse; the share handlers
     * then fall back to an empty title or the id UNKNOWN.
     */
    private var submission: Submission? = null

    companion object Factory {
        /**
         * The values go into arguments rather than fields so they survive the system recreating
         * the fragment.
         */
        fun newInstance(imageUrl: String, submission: Submission?): ShareSheetFragment {
            val fragment = ShareSheetFragment()

            val bundle = Bundle()
            bundle.putString("image_url", imageUrl)
            // The submission is passed as the text of its JSON data node and parsed back into a
            // Submission in onViewCreated; with no submission the argument is left out.
            bundle.putString("publicContribution", submission?.getDataNode()?.toString())

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the order dagger-android expects for fragments.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.share_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.list).apply {
            // Four columns, so the three options fit on a single row.
            layoutManager = GridLayoutManager(this@ShareSheetFragment.context, 4)
        }

        // A missing image_url becomes the empty string, which every action then uses as the URL.
        val imageUrl = arguments?.getString("image_url") ?: ""
        val publicContribution = arguments?.getString("publicContribution")
        if (publicContribution != null) {
            try {
                submission = Submission(ObjectMapper().readTree(publicContribution))
            } catch (e: Exception) {
                // A parse failure is only logged; submission stays null and the sheet still opens.
                ErrorLogger.log(e)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.list).apply {
            adapter = OptionsAdapter(imageUrl)
        }
    }

    private inner class OptionsAdapter(val imageUrl: String) : RecyclerView.Adapter<OptionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return OptionViewHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            // Positions map to fixed options: 0 downloads, 1 shares the URL as text, 2 shares the
            // image file.
            when (position) {
                0 -> {
                    bindOption(
                        holder,
                        resources.getString(R.string.option_download),
                        R.color.saveColor,
                        R.drawable.ic_baseline_download_24px
                    )
                    bindDownloadAction(holder)
                }
                1 -> {
                    bindOption(
                        holder,
                        resources.getString(R.string.option_share_link),
                        R.color.linkColor,
                        R.drawable.ic_baseline_link_24px
                    )
                    bindShareLinkAction(holder)
                }
                2 -> {
                    bindOption(
                        holder,
                        resources.getString(R.string.option_share),
                        R.color.imageColor,
                        R.drawable.ic_baseline_image_24px
                    )
                    bindShareImageAction(holder)
                }
                else -> {
                    // Not reached while getItemCount returns 3, but it blanks the label if the
                    // count grows without a matching branch.
                    holder.actionDescription.text = ""
                }
            }
        }

        override fun getItemCount(): Int {
            return 3
        }

        /**
         * colorId is a color resource, turned into a ColorStateList to tint the button behind the
         * icon.
         */
        private fun bindOption(holder: OptionViewHolder, description: String, colorId: Int, iconId: Int) {
            holder.actionDescription.text = description
            holder.actionButton.setImageResource(iconId)
            holder.actionButton.backgroundTintList = resources.getColorStateList(colorId)
        }

        private fun bindDownloadAction(holder: OptionViewHolder) {
            holder.actionButton.setOnClickListener {
                // Any exception from saving is logged and shown as a toast, and the sheet is
                // dismissed either way.
                try {
                    saveSubmissionImage(activity, submission, imageUrl)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    Toast.makeText(context, R.string.failed_to_download, Toast.LENGTH_SHORT).show()
                }
                dismiss()
            }
        }

        private fun bindShareLinkAction(holder: OptionViewHolder) {
            holder.actionButton.setOnClickListener {
                // No method is passed, so the event has no METHOD parameter; the id is UNKNOWN
                // when no submission was parsed.
                AnalyticsLogger.logShare(firebaseAnalytics, "LINK_IMAGE", submission?.id ?: "UNKNOWN")
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, imageUrl)
                shareIntent.type = "text/plain"

                dismiss()
                startActivity(shareIntent)
            }
        }

        private fun bindShareImageAction(holder: OptionViewHolder) {
            holder.actionButton.setOnClickListener {
                // activity is read once; if the fragment is no longer attached, the click does
                // nothing.
                val activityContext = activity
                if (activityContext != null) {
                    // Runs in the fragment's scope, so destroying the fragment cancels the job and
                    // the download work started under it.
                    launch {
                        // Fetch the image file off the main thread before sharing it
                        async(Dispatchers.IO) {
                            try {
                                // get blocks until the download finishes, which is why this runs
                                // on the IO dispatcher; it yields the downloaded file.
                                val imageFile = Glide.with(activityContext.applicationContext)
                                    .load(imageUrl)
                                    .downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE)
                                    .get()
                                if (imageFile != null) {
                                    // The authority, the package name plus .ImageFileProvider,
                                    // must match a provider declared for the app, or getUriForFile
                                    // throws and the catch below shows the failure toast.
                                    val fileUri = FileProvider.getUriForFile(
                                        activityContext.applicationContext,
                                        activityContext.applicationContext.packageName + ".ImageFileProvider",
                                        imageFile
                                    )
                                    // Without a submission, the line after the separator is empty.
                                    val submissionTitle = submission?.title ?: ""
                                    val shareIntent = Intent()
                                    shareIntent.action = Intent.ACTION_SEND
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Look what I found!")
                                    shareIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "Shared using 'Riptide' for Reddit on Android \n" +
                                            "https://play.google.com/store/apps/details?id=com.example.imageshare \n" +
                                            "---------\n$submissionTitle"
                                    )
                                    // The file goes out as a content URI in EXTRA_STREAM with a
                                    // wildcard image type, so receivers need not know the exact
                                    // format.
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                                    shareIntent.type = "image/*"

                                    // Logged only after the URI and intent are built, so a failed
                                    // download records no share event.
                                    AnalyticsLogger.logShare(
                                        firebaseAnalytics,
                                        "IMAGE",
                                        submission?.id ?: "UNKNOWN"
                                    )
                                    dismiss()
                                    startActivity(shareIntent)
                                } else {
                                    ErrorLogger.log(
                                        NullPointerException("There was a problem retrieving the image to share.")
                                    )
                                    // This branch runs on an IO thread, so the toast is posted to
                                    // the UI thread.
                                    activityContext.runOnUiThread {
                                        Toast.makeText(context, R.string.failed_to_download, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } catch (e: Exception) {
                                // Catches download and FileProvider errors alike, logging them and
                                // showing the same toast as a null file.
                                ErrorLogger.log(e)
                                activityContext.runOnUiThread {
                                    Toast.makeText(context, R.string.failed_to_download, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private inner class OptionViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.share_sheet_option, parent, false)) {
        val actionButton: FloatingActionButton = itemView.findViewById(R.id.action_button)
        val actionDescription: TextView = itemView.findViewById(R.id.action_description)

        init {
            // Tapping the label, unlike the button, reports the adapter position to the host
            // listener and dismisses; with no listener, the tap does nothing.
            actionDescription.setOnClickListener {
                listener?.let {
                    it.onOptionSelected(adapterPosition)
                    dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // A parent fragment takes precedence over the activity; the cast throws ClassCastException
        // if the chosen host does not implement ShareSheetListener.
        if (parentFragment != null) {
            // Hosted inside another fragment, which acts as the listener
            listener = parentFragment as ShareSheetListener
        } else {
            // Otherwise the activity acts as the listener
            listener = context as ShareSheetListener
        }
    }

    override fun onDetach() {
        // Dropping the reference keeps the sheet from calling into a host it is no longer attached
        // to.
        listener = null
        super.onDetach()
    }
}
