/*
 * Checks the third page, which lists forecast days 1 to 7. Each test edits a copy of the sample
 * document, serves it through App.show or App.serve and App.start, and reads texts from the page
 * at position 2. The expected units depend on the locale qualifier, and a days array that is too
 * short is expected to finish the activity.
 */
package com.ralnero.weatherdarks

import com.google.android.gms.ads.AdView
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CallFragmentTest {
    @Test
    fun sevenDaysPageShowsDays1To7() {
        val document = App.sample()
        val page = App.show(document.toString(), 2)

        val dates = listOf(R.id.textViewForDate1, R.id.textViewForDate2, R.id.textViewForDate3,
            R.id.textViewForDate4, R.id.textViewForDate5, R.id.textViewForDate6, R.id.textViewForDate7)
        // Expected dates are rebuilt from each day's datetimeEpoch, with English day names in
        // Europe/London, so the test holds whatever dates the sample carries.
        val format = DateTimeFormatter.ofPattern("EEEE, dd/MM", Locale.ENGLISH).withZone(ZoneId.of("Europe/London"))
        for ((i, id) in dates.withIndex()) {
            // The index is i + 1 because the first date field holds days[1], not days[0].
            val epoch = document.getJSONArray("days").getJSONObject(i + 1).getLong("datetimeEpoch")
            assertEquals(format.format(Instant.ofEpochSecond(epoch)), App.text(page, id))
        }
        assertEquals("Rain on Friday, then snow and fog later in the week.", App.text(page, R.id.textViewDailySummary))
        assertEquals("3° / 10°", App.text(page, R.id.textViewTempMinMax1))
        assertEquals("Feels like 1° / 8°", App.text(page, R.id.textViewTempAppMinMax1))
        assertEquals("Rain in the morning, clearing later.", App.text(page, R.id.textViewSummary1))
        assertEquals("Humidity: 73%", App.text(page, R.id.textViewHumidity1))
        assertEquals("Wind: 13-29 km/h  to W", App.text(page, R.id.textViewWind1))
        assertEquals("Pressure: 1010.0 hPa", App.text(page, R.id.textViewPressure1))
        assertEquals("Rain", App.text(page, R.id.textViewForecastIcon1))
        assertEquals("Partly cloudy with a chance of rain.", App.text(page, R.id.textViewSummary7))
        assertTrue(page.findViewById<AdView>(R.id.adView2) != null)
    }

    @Test
    @Config(qualifiers = "uk")
    fun ukrainianShowsMmHgAndMetersPerSecondCollapsingEqualSpeedAndGust() {
        val document = App.sample()
        // Equal speed and gust on days[1] (18 km/h each) are expected to collapse into one figure,
        // 18 / 3.6 = 5 m/s, rather than 5-5.
        document.getJSONArray("days").getJSONObject(1).put("windspeed", 18.0).put("windgust", 18.0)
        // days[3] loses its gust and its pressure, so row 3 is expected to show 0 for each.
        document.getJSONArray("days").getJSONObject(3).apply { remove("windgust"); remove("pressure") }
        val page = App.show(document.toString(), 2)

        // days[1] keeps its 1010.0 hPa, and 1010 × 0.750 ≈ 757.6 is shown as 758.
        assertEquals("Pressure: 758 мм рт. ст.", App.text(page, R.id.textViewPressure1))
        assertEquals("Wind: 5 м/с  to W", App.text(page, R.id.textViewWind1))
        // Row 2 is untouched: its 14 km/h gives 14 / 3.6 ≈ 3.9, which is shown as 4.
        assertEquals("Wind: 4-9 м/с  to SE", App.text(page, R.id.textViewWind2))
        assertEquals("Wind: 5-0 м/с  to SW", App.text(page, R.id.textViewWind3))
        assertEquals("Pressure: 0 мм рт. ст.", App.text(page, R.id.textViewPressure3))
    }

    @Test
    fun missingGustShowsZero() {
        val document = App.sample()
        document.getJSONArray("days").getJSONObject(2).remove("windgust")

        // days[2] fills row 2, and without windgust the upper end of its range is expected to read
        // 0.
        assertEquals("Wind: 14-0 km/h  to SE", App.text(App.show(document.toString(), 2), R.id.textViewWind2))
    }

    @Test
    fun daysArrayShorterThanEightEndsTheActivity() {
        val document = App.sample()
        // Each remove(5) drops whatever entry has moved into index 5, so the three calls take out
        // three consecutive days.
        repeat(3) { document.getJSONArray("days").remove(5) }
        App.serve(document.toString())
        val activity = App.start()

        App.page(activity, 2)

        // Opening the page is expected to finish the activity instead of throwing out of the test.
        assertTrue(activity.isFinishing)
    }
}
