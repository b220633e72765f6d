/*
 * Drives MainActivity under Robolectric and checks the home screen from outside: slider and tabs,
 * tap versus swipe, where each tile leads, the Up arrow, the downloads list and the social links.
 * Each test clicks views or dispatches touches, then idles the main looper so posted fragment
 * transactions run before asserting on what R.id.container holds.
 */
package com.drasalio.university.android.view.home

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.drasalio.university.android.view.detail.DetailFragment
import com.drasalio.university.android.view.downloaded.DownloadStaticFragment
import com.drasalio.university.android.view.main.MainActivity
import com.drasalio.university.android.view.material.MaterialFragment
import com.drasalio.university.android.view.subcat.SubCatFragment
import com.google.android.material.tabs.TabLayout
import com.medical.exam.app.android.R

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.util.TimerTask

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * setup() runs create through resume and visible, so home is already in the container when
     * each test body starts.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun finish() {
        controller.pause().stop().destroy()
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * commit() only schedules the transaction a click triggers, so the looper is idled before the
     * caller inspects the container.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Material, sub-category and downloads screens all use a bare TextView root; for any other
     * screen the cast throws.
     */
    private fun shownText() = (shown()!!.view as TextView).text.toString()

    /**
     * Reads the flag BaseFragment sets in onViewCreated from setShowHamburgerMenu.
     */
    private fun upShown() = activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    /**
     * A down and an up ten milliseconds apart at the same height, differing only in x: 100 to 160
     * moves 60 pixels, 100 to 103 moves 3.
     */
    private fun touchPager(downX: Float, upX: Float) {
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX, 50f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, upX, 50f, 0))
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun startShowsHomeWithSliderAndNoUpArrow() {
        val home = shown() as HomeFragment
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        assertEquals(home.ImageListresults.size, pager.adapter!!.count)
        val image = pager.getChildAt(0).findViewById<ImageView>(R.id.ivzoom)
        assertEquals(home.ImageListresults[0], shadowOf(image.background).createdFromResId)
        assertEquals(pager.adapter!!.count, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertEquals(false, upShown())
    }

    /**
     * java.util.Timer runs its tasks on its own thread, so real time passes, up to five seconds,
     * until a tick posts work onto the main looper.
     */
    @Test
    fun sliderAdvancesUntilItsViewIsDestroyed() {
        val home = shown() as HomeFragment
        val looper = shadowOf(getMainLooper())
        val deadline = System.currentTimeMillis() + 5000
        while (looper.isIdle && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("a tick posts the next page", false, looper.isIdle)
        looper.idle()
        assertEquals(0, activity.findViewById<ViewPager>(R.id.pager).currentItem)

        // Opening another screen destroys home's view; Timer.schedule throws IllegalStateException
        // once the timer is cancelled.
        click(R.id.lay_aipmt)
        assertThrows(IllegalStateException::class.java) {
            home.timer!!.schedule(object : TimerTask() { override fun run() {} }, 0)
        }
    }

    /**
     * The 60-pixel move must count as a swipe and leave home; the 3-pixel one as a tap that opens
     * the detail screen with Up shown.
     */
    @Test
    fun tapOnSliderOpensDetailAndSwipeDoesNot() {
        touchPager(100f, 160f)
        assertTrue(shown() is HomeFragment)
        touchPager(100f, 103f)
        assertTrue(shown() is DetailFragment)
        assertTrue(upShown())
    }

    @Test
    fun paperTileOpensMaterialWithSlugAndTitleAndUpReturnsHome() {
        click(R.id.lay_aipmt)
        assertTrue(shown() is MaterialFragment)
        // Title and slug on two lines, so this pins both for the AIPMT tile.
        assertEquals("AIPMT Previous papers\naipmt-all-india-pre-medical-test-previous-year-papers", shownText())
        assertTrue(upShown())
        activity.onSupportNavigateUp()
        shadowOf(getMainLooper()).idle()
        assertTrue(shown() is HomeFragment)
        assertEquals(false, upShown())
    }

    @Test
    fun listTileOpensSubCatAndBackReturnsHome() {
        click(R.id.lay_keam)
        assertTrue(shown() is SubCatFragment)
        assertTrue(shownText().startsWith("KEAM Previous papers\nkeam-"))
        // The tile's screen was added with addToBackStack, so Back pops it and restores home.
        activity.onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertTrue(shown() is HomeFragment)
    }

    /**
     * With an empty folder the fallback text shows; after going back and writing b.pdf then a.pdf,
     * a fresh screen lists them sorted, not in write order.
     */
    @Test
    fun downloadedMaterialListsTheDownloadsFolder() {
        click(R.id.downloaded_material)
        assertTrue(shown() is DownloadStaticFragment)
        assertEquals("No downloaded material", shownText())

        activity.onBackPressed()
        shadowOf(getMainLooper()).idle()
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        File(folder, "b.pdf").writeText("b")
        File(folder, "a.pdf").writeText("a")
        click(R.id.downloaded_material)
        assertEquals("a.pdf\nb.pdf", shownText())
    }

    /**
     * nextStartedActivity consumes the recorded intent, so each call sees only the intent from its
     * own click.
     */
    private fun facebookOpens(): String {
        click(R.id.facebook_finalrevise)
        return shadowOf(activity).nextStartedActivity.data.toString()
    }

    @Test
    fun facebookOpensInItsAppOnlyWhenInstalledAndEnabled() {
        val page = "https://www.facebook.com/examplepage"
        assertEquals(page, facebookOpens())

        val app = ApplicationInfo().apply { packageName = "com.facebook.katana" }
        val packageManager = shadowOf(activity.packageManager)
        packageManager.installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
        assertEquals("fb://facewebmodal/f?href=$page", facebookOpens())

        app.enabled = false
        // Installing the same package name again replaces the entry, now with enabled cleared.
        packageManager.installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
        assertEquals(page, facebookOpens())
    }

    @Test
    fun otherLinksOpenOrToastWhenNothingHandlesThem() {
        click(R.id.instagram_finalrevise)
        assertEquals("https://www.instagram.com/examplepage", shadowOf(activity).nextStartedActivity.data.toString())

        // From here startActivity throws ActivityNotFoundException for unresolved intents; home
        // must catch it, toast, and stay shown.
        shadowOf(activity.application).checkActivities(true)
        click(R.id.whatsapp_finalrevise)
        assertEquals("No application can handle this request. Please install a webbrowser", ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is HomeFragment)
    }
}
