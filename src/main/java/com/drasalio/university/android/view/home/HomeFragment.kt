/*
 * Shows a home screen with an auto-advancing image slider above a set of tiles that open listing
 * screens or external pages. initView wires everything once the binding exists: it gives the pager
 * an InformationSliderAdapter and starts a Timer whose ticks post page changes through a Handler.
 * It also registers this fragment as the click listener for every tile. onClick either calls
 * openEntityFragment, which passes a type and title bundle to SubCatFragment or MaterialFragment,
 * or starts an ACTION_VIEW intent for a social link. The timer that initView starts is cancelled
 * in onDestroyView.
 */
package com.drasalio.university.android.view.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager

import com.drasalio.university.android.base.BaseFragment
import com.drasalio.university.android.view.downloaded.DownloadStaticFragment
import com.drasalio.university.android.view.material.MaterialFragment
import com.drasalio.university.android.view.subcat.SubCatFragment
import com.drasalio.university.android.viewmodel.home.HomeVM
import com.google.android.material.tabs.TabLayout
import com.medical.exam.app.android.R
import com.medical.exam.app.android.databinding.FragmentHomeBinding

import java.util.Timer
import java.util.TimerTask

class HomeFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    private val viewModel: HomeVM by activityViewModels()

    private var viewPager: ViewPager? = null
    private var adapter: InformationSliderAdapter? = null
    private var dotsCount: Int = 0
    private var dots: Array<TextView>? = null
    /**
     * Index of the next slide to show. Only the update Runnable reads or changes it, on the main
     * thread.
     */
    private var currentPage: Int = 0
    var timer: Timer? = null
    /**
     * Holds a single drawable, so the slider has one page and each tick re-selects page 0.
     */
    internal var ImageListresults = intArrayOf(R.drawable.du)

    /**
     * Read once, when the fragment is constructed. Assigning a new array to ImageListresults later
     * would not change NUM_PAGES, and the Runnable's wrap check would then use the old size.
     */
    private var NUM_PAGES = ImageListresults.size
    val DELAY_MS: Long = 500//delay in milliseconds before task is to be executed
    val PERIOD_MS: Long = 3000// time in milliseconds between successive task executions.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowHamburgerMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated runs, so the base class's onViewCreated already sees the
        // ad view.
        mAdView = view.findViewById(R.id.adView)
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView, because initView reads views through binding, which
        // onCreateView assigns.
        initView()
    }


    private fun initView() {
        viewPager = binding.upperLayout.findViewById(R.id.pager)
        adapter = InformationSliderAdapter(mContext, ImageListresults)
        viewPager?.adapter = adapter
        // With autoRefresh set to true, the TabLayout rebuilds one tab per pager page whenever the
        // adapter's data changes.
        binding.upperLayout.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager, true)

        // The no-argument Handler binds to the Looper of the calling thread. initView runs from
        // onViewCreated on the main thread, so posted Runnables run there too.
        val handler = Handler()
        val update = Runnable {
            // currentPage is post-incremented, so it always holds the next page to show. It wraps
            // to 0 when it reaches NUM_PAGES, after the last page has shown.
            if (currentPage == NUM_PAGES) {
                currentPage = 0
            }
            // With NUM_PAGES = 1, the first tick shows page 0 and leaves currentPage at 1. The
            // next tick resets it to 0 and shows page 0 again, and this repeats.
            viewPager?.setCurrentItem(currentPage++, true)
        }

        // Timer ticks on its own background thread, so the ViewPager is only touched through
        // handler. The first tick comes after DELAY_MS (500 ms), then one every PERIOD_MS (3000
        // ms). onDestroyView cancels it, so only the shown view's timer ticks.
        timer = Timer()
        // Posts the page change to the main thread on every tick
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, DELAY_MS, PERIOD_MS)

        binding.layAipmt.setOnClickListener(this)
        binding.layDumet.setOnClickListener(this)
        binding.layEamcet.setOnClickListener(this)
        binding.layCpmt.setOnClickListener(this)
        binding.layJipmer.setOnClickListener(this)
        binding.layBooks.setOnClickListener(this)
        binding.layNotes.setOnClickListener(this)
        binding.layKeam.setOnClickListener(this)
        binding.layGamsat.setOnClickListener(this)
        binding.layMedical.setOnClickListener(this)
        binding.layAiims.setOnClickListener(this)
        binding.downloadedMaterial.setOnClickListener(this)

        binding.facebookFinalrevise.setOnClickListener(this)
        binding.instagramFinalrevise.setOnClickListener(this)
        binding.youtubeFinalrevise.setOnClickListener(this)
        binding.whatsappFinalrevise.setOnClickListener(this)

        // Tells a tap from a swipe by horizontal travel only. A down at x=100 and an up at x=103
        // move 3 px, which is under sens (5), so it counts as a tap: openDetailFragment runs and
        // the event is consumed. An up at x=160 moves 60 px, so the method returns false and the
        // pager still handles the swipe.
        viewPager?.setOnTouchListener(object : View.OnTouchListener {
            var newX = 0f
            var oldX = 0f
            var sens = 5f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        oldX = event.x
                    }
                    MotionEvent.ACTION_UP -> {
                        newX = event.x
                        if (Math.abs(oldX - newX) < sens) {
                            openDetailFragment()
                            return true
                        } else {
                            oldX = 0f//reset
                            newX = 0f
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, so no further ticks post page changes to a pager
        // that is no longer shown.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Only the Facebook branch assigns this; every other branch builds its own intent or none.
        var intent: Intent? = null
        // In each exam branch, the first string becomes the bundle's "type", the second its
        // "title". The last argument picks SubCatFragment (true) or MaterialFragment (false).
        when (v?.id) {

            R.id.lay_aipmt -> {
                openEntityFragment("aipmt-all-india-pre-medical-test-previous-year-papers", "AIPMT Previous papers", false)
            }

            R.id.lay_jipmer -> {
                openEntityFragment("jipmer-jawaharlal-institute-of-postgraduate-medical-education-and-research-previous-year-papers", "JIPMER Previous papers", false)
            }

            R.id.lay_cpmt -> {
                openEntityFragment("cpmt-up-utter-pradesh-combined-pre-medical-test--previous-year-papers", "CPMT Previous papers", false)

            }

            R.id.lay_dumet -> {
                openEntityFragment("dumet-delhi-university-medical-dental-entrance-test-previous-year-papers", "DUMET Previous papers", false)
            }

            R.id.lay_eamcet -> {
                openEntityFragment("eamcet-ap---engineering-agriculture-medical-common-entrance-test-previous-year-papers", "AP EAMCET Previous papers", false)
            }

            R.id.lay_keam -> {
                openEntityFragment("keam-kerala-engineering-architecture-medical-entrance-exam-previous-year-papers", "KEAM Previous papers", true)

            }

            R.id.lay_aiims -> {
                openEntityFragment("aiims-all-india-institute-of-medical-science-previous-year-papers", "AIIMS Previous year papers", false)
            }

            R.id.lay_medical -> {
                openEntityFragment("medical-entrance-tests-previous-year-papers", "Medical Entrance Tests", false)

            }

            R.id.lay_gamsat -> {
                openEntityFragment("gamsat-graduate-australian-medical-school-admissions-test-previous-year-papers", "Graduate Australian Medical School Admissions Test", false)
            }

            R.id.lay_books -> {
                openEntityFragment("ncert-national-council-of-educational-research-and-training-books", "NCERT TextBooks", true)
            }

            R.id.lay_notes -> {
                openEntityFragment("school-board-notes-cbse-notes", "Free Notes", true)
            }

            R.id.facebook_finalrevise -> {
                val facebookUrl = "https://www.facebook.com/examplepage"
                // The !! throws NullPointerException when mainActivity is null.
                val activity = mainActivity!!
                // newFacebookIntent needs a PackageManager to check whether the Facebook app is
                // installed.
                intent = mainActivity?.packageManager?.let { newFacebookIntent(it, facebookUrl) }
                activity.startActivity(intent)
            }
            R.id.instagram_finalrevise -> {
                val instUrl = "https://www.instagram.com/examplepage"
                context?.let { openExternalLink(it, instUrl) }
            }

            R.id.youtube_finalrevise -> {
                val youtubeUrl = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
                context?.let { openExternalLink(it, youtubeUrl) }
            }

            R.id.whatsapp_finalrevise -> {
                val whatsAppUrl = "https://wa.me/message/EXAMPLE_MESSAGE_ID"
                context?.let { openExternalLink(it, whatsAppUrl) }
            }

            R.id.downloaded_material -> {
                val fragment = DownloadStaticFragment.newInstance()
                // Replaces the content of R.id.container the same way openEntityFragment does, but
                // with no arguments bundle.
                replaceToBackStack(mainActivity!!.supportFragmentManager, R.id.container, fragment, false)
            }
        }
    }

    /**
     * Open External Link
     *
     */
    fun openExternalLink(context: Context, link: String) {
        // ACTION_VIEW throws ActivityNotFoundException when no installed app handles the URI. The
        // toast keeps the tap from crashing.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /*Returns a view intent for a facebook page, routed through the facebook app when it is enabled
     * */
    fun newFacebookIntent(pm: PackageManager, url: String): Intent {
        val uri = try {
            val applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                "fb://facewebmodal/f?href=$url"
            } else {
                url
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            url
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    /**
     * Both branches put the same bundle into the new fragment and replace R.id.container in the
     * same way; only the fragment class differs. A null mainActivity throws NullPointerException
     * before any transaction starts.
     */
    private fun openEntityFragment(type: String, title: String, isChild: Boolean) {
        val bundle = Bundle().apply {
            putString("type", type)
            putString("title", title)
        }
        val nextFrag: BaseFragment
        if (isChild) {
            nextFrag = SubCatFragment.newInstance()
            nextFrag.arguments = bundle
            replaceToBackStack(
                    mainActivity?.supportFragmentManager ?: throw NullPointerException(),
                    R.id.container,
                    nextFrag,
                    false
            )
        } else {
            nextFrag = MaterialFragment.newInstance()
            nextFrag.arguments = bundle
            replaceToBackStack(
                    mainActivity?.supportFragmentManager ?: throw NullPointerException(),
                    R.id.container,
                    nextFrag,
                    false
            )
        }
    }

    companion object {
        /**
         * Takes no arguments, because the home screen reads nothing from a bundle.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getToolbarMenu() = 0
}
