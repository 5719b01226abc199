/*
 * Robolectric tests of MainActivity's two tabs and of what tapping a tag starts. On the appreciate
 * tab a tap opens a detail screen. On the filter tab a tap opens the album when permission is
 * granted, or shows a dialog that leads to the settings page. The field initialisers give each
 * test a freshly set up activity, and tap lays the grid out by hand so its view holders exist.
 */
package com.branevan.audit.page_dqtx

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.branevan.audit.page_dqtx.ui.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import unnamed.bae

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The activity is created, started and resumed, so both fragments are added and the first tab
     * is shown.
     */
    private val activity = Robolectric.setupActivity(MainActivity::class.java)
    private val shadowActivity = shadowOf(activity)
    /**
     * The indexes follow the order in which MainActivity adds the fragments.
     */
    private val filter = activity.supportFragmentManager.fragments[0] as FilterFragment
    private val appreciate = activity.supportFragmentManager.fragments[1] as AppreciateFragment

    private fun grid(fragment: BaseTabFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.rcy_view)

    /** Taps a tag; returns what it started. */
    private fun tap(fragment: BaseTabFragment, position: Int): Intent? {
        // Clears earlier intents, so the return value comes from this tap alone.
        shadowActivity.clearNextStartedActivities()
        // Without a measure and a layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        grid(fragment).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs whatever the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowActivity.nextStartedActivity
    }

    /**
     * Grants through the shadow application, so later permission checks pass.
     */
    private fun grant() = shadowOf(activity.application).grantPermissions(bae.huren(""))

    /**
     * Null once the dialog is dismissed, or when it was never shown.
     */
    private fun dialog() = filter.childFragmentManager.findFragmentByTag(bae.huren("")) as PermissionRequestDialog?

    @Test
    fun showsFilterTabThenSwitchesToAppreciate() {
        assertTrue(filter.isVisible && appreciate.isHidden)
        // The filter tab must list 4 tags, and the appreciate tab 14.
        assertEquals(4, grid(filter).adapter!!.itemCount)
        activity.findViewById<View>(R.id.tab_appreciate).performClick()
        assertTrue(appreciate.isVisible && filter.isHidden)
        assertEquals(14, grid(appreciate).adapter!!.itemCount)
    }

    @Test
    fun tappingASampleOpensItsDetail() {
        activity.findViewById<View>(R.id.tab_appreciate).performClick()
        // Position 3 must be bound by the layout done in tap, or the holder lookup fails.
        val started = tap(appreciate, 3)!!
        assertEquals(AppreciateDetailActivity::class.java.name, started.component!!.className)
        // The detail screen must receive the tapped item's cover url as its extra.
        assertEquals((grid(appreciate).adapter as FilterTagAdapter).getItem(3).coverUrl, started.getStringExtra(bae.huren("")))
    }

    @Test
    fun grantedTapOpensAlbumWhosePictureOpensFilterMake() {
        grant()
        // A cancelled album result must start nothing further.
        shadowActivity.receiveResult(tap(filter, 1), Activity.RESULT_CANCELED, null)
        assertNull(shadowActivity.nextStartedActivity)

        // A real PNG on disk, whose file Uri UriUtil turns back into file.path.
        val file = pngFile(4, 4)
        val album = tap(filter, 1)!!
        // The album is the MediaStore external images collection.
        assertEquals(EXTERNAL_CONTENT_URI, album.data)
        shadowActivity.receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val started = shadowActivity.nextStartedActivity
        assertEquals(FilterMakeActivity::class.java.name, started.component!!.className)
        // FilterMakeActivity must receive the picked picture's path.
        assertEquals(file.path, started.getStringExtra(bae.huren("")))
    }

    @Test
    fun deniedTapAsksThroughSettingsPage() {
        // Runs the denial path twice on one activity: first the permission stays denied, then it
        // is granted while the settings page is open.
        for (granted in listOf(false, true)) {
            // Without the permission the tap starts nothing and shows the dialog instead.
            assertNull(tap(filter, 1))
            dialog()!!.requireView().findViewById<View>(R.id.btn_confirm).performClick()
            // XXPermissions launches the settings intent through the activity result registry,
            // which the shadow records as started for result.
            val settings = shadowActivity.nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            if (granted) grant()
            // The result code does not matter, because the callback checks the permission again
            // itself.
            shadowActivity.receiveResult(settings, Activity.RESULT_CANCELED, null)
            shadowOf(Looper.getMainLooper()).idle()
            // Both outcomes must close the dialog.
            assertNull(dialog())
            // Only the granted pass must go on to open the album.
            assertEquals(if (granted) EXTERNAL_CONTENT_URI else null, shadowActivity.nextStartedActivityForResult?.intent?.data)
        }
    }
}
