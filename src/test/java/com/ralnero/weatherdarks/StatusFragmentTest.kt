/*
 * Checks the second page, the list of hours. hoursPage puts hand-built hours into days[0] and
 * days[1] of the sample, serves it and returns the RecyclerView on page 1. The hours are placed
 * relative to the clock at test start, so which of them count as past or upcoming stays the same
 * whatever the real date.
 */
package com.ralnero.weatherdarks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusFragmentTest {
    /**
     * This is in seconds, the same unit as datetimeEpoch.
     */
    private val now = System.currentTimeMillis() / 1000

    private fun hour(epoch: Long, icon: String) =
        JSONObject().put("datetimeEpoch", epoch).put("temp", 21.6).put("feelslike", 19.4).put("icon", icon).put("conditions", "Rain, Overcast")

    private fun hoursPage(today: List<JSONObject>, tomorrow: List<JSONObject>): RecyclerView {
        val document = App.sample()
        document.getJSONArray("days").getJSONObject(0).put("hours", JSONArray(today))
        document.getJSONArray("days").getJSONObject(1).put("hours", JSONArray(tomorrow))
        return App.show(document.toString(), 1).findViewById(R.id.recyclerView)
    }

    private fun row(rows: RecyclerView, position: Int, id: Int) =
        App.text(rows.findViewHolderForAdapterPosition(position)!!.itemView, id)

    /**
     * Expected times are built as HH:mm in Europe/London, the zone the rows are checked against.
     */
    private fun time(epoch: Long) =
        DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.of("Europe/London")).format(Instant.ofEpochSecond(epoch))

    @Test
    fun hoursPageShowsTheRestOfTodayFilledFromTomorrow() {
        // Today's hour from an hour ago is expected to be dropped. The hour one hour ahead comes
        // first, followed by tomorrow's hours at +24 h and +25 h, while the one at +26 h is not
        // listed, which gives three rows.
        val rows = hoursPage(
            listOf(hour(now - 3600, "clear-day"), hour(now + 3600, "rain")),
            listOf(hour(now + 86400, "snow"), hour(now + 90000, "fog"), hour(now + 93600, "hail")))

        assertEquals("Partly cloudy throughout the day.", App.text(rows.parent as View, R.id.textViewHourlySummary))
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals(time(now + 3600), row(rows, 0, R.id.textViewTime1))
        // 21.6 and 19.4 are shown rounded: 22 for temp, then 19 for feelslike in brackets.
        assertEquals("22 (19)", row(rows, 0, R.id.textViewDegrees1))
        assertEquals("Rain", row(rows, 0, R.id.textViewIcon1))
        assertEquals("Rain, Overcast", row(rows, 0, R.id.textViewSummeryHow1))
        assertEquals(time(now + 86400), row(rows, 1, R.id.textViewTime1))
        assertEquals(time(now + 90000), row(rows, 2, R.id.textViewTime1))
        assertEquals("Fog", row(rows, 2, R.id.textViewIcon1))
    }

    @Test
    fun hoursAreListedOnceWhenThePageViewIsCreatedAgain() {
        App.serve(App.sample().toString())
        val activity = App.start()
        App.page(activity, 1)
        val fragments = activity.supportFragmentManager
        val page = fragments.findFragmentByTag("f1")!!
        // Detaching and then attaching destroys and re-creates the page's view, so its view set-up
        // runs a second time; the 24 sample hours must not be added again to make 48.
        fragments.beginTransaction().detach(page).commitNow()
        fragments.beginTransaction().attach(page).commitNow()

        assertEquals(24, page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun missingTemperatureShowsZeroAndUnknownIconShowsPartlyCloudy() {
        val rows = hoursPage(listOf(hour(now + 3600, "meteor-shower").apply { remove("temp") }), listOf())

        // Without temp the row is expected to show 0, while feelslike still gives 19.
        assertEquals("0 (19)", row(rows, 0, R.id.textViewDegrees1))
        assertEquals("Partly cloudy", row(rows, 0, R.id.textViewIcon1))
    }
}
