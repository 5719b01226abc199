/*
 * Robolectric tests of the detail and filter screens, each started directly with one string extra,
 * plus DataManager's product list and filter lookup. Glide decodes pictures off the main thread,
 * so shownBitmap polls the main looper until the drawable appears. pngFile writes a real PNG into
 * the app's files for those loads, and MainActivityTest uses it as well.
 */
package com.branevan.audit.page_dqtx

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.branevan.audit.page_dqtx.data.*
import com.branevan.audit.page_dqtx.ui.*
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import unnamed.bae

/**
 * Writes a blank ARGB_8888 bitmap of the given size as a PNG, overwriting picture.png on each
 * call. The size lets a test check what Glide decoded.
 */
fun pngFile(width: Int, height: Int) = File(RuntimeEnvironment.getApplication().filesDir, "picture.png").apply {
    outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * The six value TextViews on the detail screen, which are checked together.
     */
    private val valueIds = listOf(R.id.tv_bao_guang, R.id.tv_dui_bi_du, R.id.tv_bao_he_du, R.id.tv_rui_hua, R.id.tv_se_wen, R.id.tv_se_diao)

    /**
     * The activity is only built, not created, so each test chooses how far to take its lifecycle.
     */
    private fun <T : Activity> start(type: Class<T>, extra: String) =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra(bae.huren(""), extra))

    /** Glide decodes on its own threads: runs the main looper until the picture arrives. */
    private fun shownBitmap(picture: ImageFilterView): Bitmap {
        // Gives up after 5 seconds, and the cast below then fails on a null drawable instead of
        // hanging.
        val end = System.currentTimeMillis() + 5000
        while (picture.drawable == null && System.currentTimeMillis() < end) {
            // Sleeping lets Glide's background threads post their result before the looper is
            // idled.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return (picture.drawable as BitmapDrawable).bitmap
    }

    @Test
    fun detailShowsThePictureAndSixValuesAndCloses() {
        val activity = start(AppreciateDetailActivity::class.java, pngFile(40, 30).path).setup().get()
        val bitmap = shownBitmap(activity.findViewById(R.id.iv_picture))
        // The detail screen must show the picture at its full 40x30 size.
        assertEquals(listOf(40, 30), listOf(bitmap.width, bitmap.height))
        for (id in valueIds) {
            val text = activity.findViewById<TextView>(id).text.toString()
            val value = text.removePrefix(bae.huren("")).toInt()
            // Each value must lie in -100..99. The text is a prefix, then a marker added only for
            // values of 0 or more, then the number: 5 gives prefix, marker, "5", and -3 gives
            // prefix, "-3".
            assertTrue(value in -100..99)
            assertEquals(bae.huren("") + (if (value >= 0) bae.huren("") else "") + value, text)
        }
        activity.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailWithBlankPictureLoadsNothing() {
        // A blank path must leave the picture empty and all six texts empty.
        val activity = start(AppreciateDetailActivity::class.java, " ").setup().get()
        assertNull(activity.findViewById<ImageFilterView>(R.id.iv_picture).drawable)
        for (id in valueIds) assertEquals("", activity.findViewById<TextView>(id).text.toString())
    }

    @Test
    fun filterMakeShowsThePicture() {
        // For example, a picture shown at 1080x810 passes, since 1080*30 and 810*40 both equal
        // 32400.
        val bitmap = shownBitmap(start(FilterMakeActivity::class.java, pngFile(40, 30).path).setup().get().findViewById(R.id.iv_picture))
        // Glide fits the picture to the view: the same picture keeps its 4:3 shape
        assertEquals(bitmap.width * 30, bitmap.height * 40)
    }

    @Test
    fun tappingAFilterAppliesIt() {
        // Created but not laid out, so no selected row is bound (its colour is hidden)
        val activity = start(FilterMakeActivity::class.java, bae.huren("")).create().get()
        val picture = activity.findViewById<ImageFilterView>(R.id.iv_picture)
        val adapter = activity.findViewById<RecyclerView>(R.id.rcy_view).adapter as FilterAdapter
        assertTrue(adapter.itemCount > 1)
        // Walking down from the last filter means each tap moves selectPosition to a new position.
        for (position in adapter.itemCount - 1 downTo 0) {
            // Calls the listener directly, bypassing the unbound rows; FilterMakeActivity's
            // listener ignores the view argument.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), position)
            val filter = adapter.getItem(position)
            assertEquals(position, adapter.selectPosition)
            // The picture must carry exactly the tapped filter's four factors.
            assertEquals(listOf(filter.brightness, filter.contrast, filter.saturation, filter.warmth),
                listOf(picture.brightness, picture.contrast, picture.saturation, picture.warmth))
        }
    }

    @Test
    fun productsAreKeptInOrder() {
        // The product list must start empty and then keep insertion order.
        assertEquals(emptyList<ProductBean>(), DataManager.getProductData())
        // warm sets only warmth to 1.2 and bright only brightness to 1.1; every other factor stays
        // 1.
        val products = listOf(ProductBean("a.png", FilterBean("warm", "", warmth = 1.2f)), ProductBean("b.png", FilterBean("bright", "", 1.1f)))
        products.forEach(DataManager::addProduct)
        assertEquals(products, DataManager.getProductData())
    }

    /**
     * An unknown tag name must give an empty filter list, not an error.
     */
    @Test
    fun unknownTagHasNoFilters() = assertEquals(emptyList<FilterBean>(), DataManager.getFilterList("unknown"))
}
