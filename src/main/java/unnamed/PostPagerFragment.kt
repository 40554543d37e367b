/*
 * Shows one post as a tabbed pager. The submission, its link type and subtype, and the starting
 * tab travel as strings in the fragment arguments written by newInstance. onCreateView reads them
 * back, fills a PostPagerAdapter with a link page chosen by link type followed by a comments page,
 * attaches it to the pager and tab layout, and selects the starting tab. Pages go in before the
 * adapter is attached, and addPage sends no change notification, so the page order fixed there is
 * what the pager shows.
 */
package unnamed

import androidx.fragment.app.FragmentPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvevan.buddha.riptide.features.comments.CommentsFragment
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.WebViewLegacyRiptideFragment
import com.lorvevan.buddha.zlegacy.views.ImagePostPager
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.models.Submission

class PostPagerFragment : Fragment(), Injectable {

    @Inject lateinit var appContext: Context
    @Inject lateinit var client: RedditClient
    @Inject lateinit var analytics: FirebaseAnalytics

    private lateinit var post: Submission
    private var tabLayout: TabLayout? = null
    private var linkType: String? = null
    private var linkSubType: String? = null
    private var initialPage: Int = 0

    private var cachedViews: HashMap<Int, View>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_pager, container, false)
        val pager = rootView.findViewById<ImagePostPager>(R.id.viewPager)

        // The arguments must be present: post is lateinit and addCommentsPage reads it
        // unconditionally.
        arguments?.let { bundle ->

            post = JsonUtils.parseSubmission(bundle.getString("publicContribution"))
            linkType = bundle.getString("linkType")
            linkSubType = bundle.getString("subType")

            try {
                // A missing value falls back to "0"; a non-numeric one such as "abc" throws and is
                // caught below, so the start page is then 0 as well.
                initialPage = Integer.valueOf(bundle.getString("preference_action") ?: "0")
            } catch (e: NumberFormatException) {
                //Could not parse string
                initialPage = 0
            }
        }

        // The adapter has to exist before the two add calls, since addCommentsPage dereferences it
        // with !!.
        pagerAdapter = PostPagerAdapter(childFragmentManager)
        addLinkPage()
        addCommentsPage()
        pager.adapter = pagerAdapter
        tabLayout = rootView.findViewById(R.id.tabLayout)
        tabLayout?.setupWithViewPager(pager)
        pager.currentItem = initialPage
        return rootView
    }

    private var pagerAdapter: PostPagerAdapter? = null

    fun addLinkPage() {
        // With linkType "IMGUR" and subtype "ALBUM", for example, the pages become Album then
        // Comments; an unrecognised type or subtype adds no link page, leaving Comments alone at
        // index 0.
        when (linkType) {
            "WEB_LINK" -> pagerAdapter?.let { adapter ->
                adapter.addPage(WebViewLegacyRiptideFragment.newInstance(post), webPageTitle)
            }

            "IMAGE" -> pagerAdapter!!.addPage(ImgurGifFragment.newInstance(post), imageTitle)

            "IMGUR" -> linkSubType?.let {
                when (it) {
                    "IMAGE" -> pagerAdapter?.addPage(ImgurGifFragment.newInstance(post), imageTitle)
                    "ALBUM" -> {
                        // A post without a URL passes an empty string to the album id extraction.
                        val imgurUrl = post.url ?: ""
                        val imgurId = ImgurUrls.extractAlbumId(imgurUrl)
                        pagerAdapter?.addPage(AlbumFragment.newInstance(post, imgurId), albumTitle)
                    }
                    else -> {}
                }
            }

            "STREAMABLE" -> pagerAdapter?.addPage(StreamableVideoFragment.newInstance(), videoTitle)
        }
    }

    fun addCommentsPage() {
        pagerAdapter!!.addPage(CommentsFragment.newInstance(post), commentsTitle)
    }

    /**
     * fragments and titles are parallel lists: addPage appends to both, so index i of one matches
     * index i of the other.
     */
    inner class PostPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        fun addPage(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }


    fun clearCachedViews() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }


    companion object {

        /**
         * The shorter overloads fill the subtype with "" and the action preference with "0".
         */
        fun newInstance(submission: Submission?, linkType: String): PostPagerFragment =
            newInstance(submission, linkType, "", "0")

        fun newInstance(submission: Submission?, linkType: String, linkSubType: String): PostPagerFragment =
            newInstance(submission, linkType, linkSubType, "0")

        fun newInstance(submission: Submission?, linkType: String, linkSubType: String = "", actionPreference: String = "0"): PostPagerFragment {
            val fragment = PostPagerFragment()
            val args = Bundle()
            args.putString("linkType", linkType)
            args.putString("subType", linkSubType)
            // A null submission becomes the text "null" here, since toString on a null receiver
            // yields that string.
            args.putString("publicContribution", submission?.getDataNode().toString())
            // Stored as text and parsed back into the start page index in onCreateView.
            args.putString("preference_action", actionPreference)
            fragment.arguments = args
            return fragment
        }

        /**
         * Tab titles live in the companion, so every instance of the fragment shares them.
         */
        private var imageTitle = "Image"
        private var albumTitle = "Album"
        private var videoTitle = "Video"
        private var webPageTitle = "Web Page"
        private var commentsTitle = "Comments"
    }
}
