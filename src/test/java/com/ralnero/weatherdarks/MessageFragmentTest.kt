/*
 * Checks the first page, which shows the current conditions. The now helper edits
 * currentConditions in a copy of the sample, serves it and returns the page at position 0. The
 * tests cover the readings, the message shown when there is no usable document, a document without
 * currentConditions, units under a Russian locale, wind bearing edges, and the icon's glyph and
 * colour.
 */
package com.ralnero.weatherdarks

import android.graphics.Color
import android.widget.TextView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    /**
     * The block runs with the currentConditions object as its receiver, so put and remove inside
     * it change only that object.
     */
    private fun now(change: JSONObject.() -> Unit) =
        App.show(App.sample().apply { getJSONObject("currentConditions").change() }.toString(), 0)

    @Test
    fun nowPageShowsTheCurrentReadings() {
        val now = now {}

        assertEquals("9", App.text(now, R.id.currentTemp))
        assertEquals("Feels like 6°", App.text(now, R.id.currentTempFeelLike))
        assertEquals("Partially cloudy", App.text(now, R.id.currentDetails))
        assertTrue(App.text(now, R.id.currentUpdatedAt).matches(Regex("Updated at \\d\\d:\\d\\d")))
        assertEquals("Humidity: 76 %", App.text(now, R.id.currentHumidity))
        assertEquals("Pressure: 1012 hPa", App.text(now, R.id.currentPressure))
        assertEquals("Wind: 18 km/h", App.text(now, R.id.currentWind))
        assertEquals("UV index: 2", App.text(now, R.id.currentUV))
        assertEquals("Partly cloudy", App.text(now, R.id.currentIcon))
        assertEquals("to NE", App.text(now, R.id.currentWindBearer))
    }

    @Test
    fun nothingStoredOrAnHtmlBodyShowsTheNetworkMessage() {
        val message = "No forecast: check the network connection and start again."
        App.serveNothing()
        // The closed port makes the download fail, so the page has only an earlier stored document
        // to use; the network message is expected.
        assertEquals(message, App.text(App.page(App.start(), 0), R.id.currentDetails))

        // MainActivity stores an HTML body as it came, so the page gets text that is not JSON and
        // is expected to show the same message.
        assertEquals(message, App.text(App.show("<!DOCTYPE html><html></html>", 0), R.id.currentDetails))
    }

    @Test
    fun documentWithoutCurrentConditionsStillOpens() {
        val now = App.show(App.sample().apply { remove("currentConditions") }.toString(), 0)

        assertTrue(App.text(now, R.id.currentUpdatedAt).matches(Regex("Updated at \\d\\d:\\d\\d")))
        assertEquals("", App.text(now, R.id.currentTemp))
    }

    @Test
    @Config(qualifiers = "ru")
    fun russianShowsPressureInMmHgAndWindInMetersPerSecond() {
        val now = now {}

        // 1012 hPa × 0.750 ≈ 759 mmHg, and 18 km/h / 3.6 = 5 m/s.
        assertEquals("Pressure: 759 mmHg", App.text(now, R.id.currentPressure))
        assertEquals("Wind: 5 m/s", App.text(now, R.id.currentWind))
    }

    @Test
    fun windBearingBands() {
        // 74 and 74.5 both give SW while 75 gives W, so the band edge lies above 74.5 and at or
        // below 75; a fraction is not rounded up before the compare.
        assertEquals("to SW", App.text(now { put("winddir", 74.0) }, R.id.currentWindBearer))
        assertEquals("to W", App.text(now { put("winddir", 75.0) }, R.id.currentWindBearer))
        assertEquals("to SW", App.text(now { put("winddir", 74.5) }, R.id.currentWindBearer))
    }

    @Test
    fun iconGlyphAndColour() {
        for ((code, glyph, colour) in listOf(
            Triple("clear-day", "Sunny", "#FFD800"),
            Triple("rain", "Rain", "#CCCCCC"),
            Triple("meteor-shower", "Sunny", "#FFD800"))) {
            // meteor-shower has no glyph of its own and is expected to get the clear-day glyph and
            // colour.
            val icon = now { put("icon", code) }.findViewById<TextView>(R.id.currentIcon)
            assertEquals(glyph, icon.text.toString())
            assertEquals(Color.parseColor(colour), icon.currentTextColor)
        }
    }
}
