/*
 * Checks MainActivity's start-up against a loopback server. A good download must be stored exactly
 * as served and fill the three pages, while a failed one must leave the stored document, and so
 * what the pages show, unchanged.
 */
package com.ralnero.weatherdarks

import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startStoresTheDownloadedDocumentAndShowsItsPages() {
        val body = App.sample().toString()
        App.serve(body)
        val activity = App.start()

        assertEquals(body, App.prefs().getString("jsonData", null))
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPager22).adapter!!.itemCount)
        assertEquals("9", App.text(App.page(activity, 0), R.id.currentTemp))
    }

    @Test
    fun failedDownloadKeepsWhatWasStoredBefore() {
        // The sample's temperature is set to 21.4, so a "21" below can only come from the document
        // stored before the failed download.
        val before = App.sample().apply { getJSONObject("currentConditions").put("temp", 21.4) }.toString()
        App.prefs().edit().putString("jsonData", before).commit()
        App.serveNothing()

        val now = App.page(App.start(), 0)

        assertEquals(before, App.prefs().getString("jsonData", null))
        assertEquals("21", App.text(now, R.id.currentTemp))
    }
}
