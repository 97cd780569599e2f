/*
 * Builds an hourly forecast list from weather JSON read from the shared preferences "My prefs"
 * under the key "jsonData". onViewCreated parses that JSON and shows today's description. It then
 * gathers the hours after the current time from today and tops them up from tomorrow. The results
 * go into four parallel lists (time, temperature with feels-like, icon text and conditions), which
 * are handed to CustomAdapter. getHourlyFormatedTime reads the timezone that parsing stores first,
 * and setIcon maps icon codes to string resources.
 */
package com.ralnero.weatherdarks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StatusFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Current epoch seconds, set in onViewCreated; only today's hours with a later datetimeEpoch
     * are listed.
     */
    var timeUser: Long = 0
    /**
     * Index i of timeArray, degreesArray, iconArray and sumArray describes the same hour, so
     * entries must be added to all four together.
     */
    var timeArray = ArrayList<String>()
    var degreesArray = ArrayList<String>()
    var iconArray = ArrayList<String>()
    var sumArray = ArrayList<String>()
    private lateinit var hourlySummary: TextView


    /**
     * Written by getHourlyFormatedTime on each call; both of its branches store "HH:mm".
     */
    private var timeFormatPattern: String? = null
    /**
     * Set from the JSON "timezone" field before any time is formatted; an id that TimeZone does
     * not recognise gives GMT.
     */
    private var timezone: String? = null

    /**
     * Arguments exist only when the fragment is built by newInstance; MyAdapter uses the bare
     * constructor, so both params stay null there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

    }

    /**
     * The inflated layout must contain textViewHourlySummary and recyclerView, which onViewCreated
     * looks up.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val applicationContext = requireContext().applicationContext
        hourlySummary = view.findViewById(R.id.textViewHourlySummary)


        val settings = applicationContext.getSharedPreferences("My prefs", Context.MODE_PRIVATE)
        // With nothing stored this is "default", which JSONObject rejects, so the catch runs and
        // the list stays empty.
        val dataString = settings?.getString("jsonData", "default")
        val myRecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        myRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // A view created again on this instance lists the hours afresh, not after the old ones.
        listOf(timeArray, degreesArray, iconArray, sumArray).forEach { it.clear() }
        // A JSONException stops parsing; for example, "days" with fewer than two entries throws at
        // getJSONObject(1) before any hour is added.
        try {
            // Must come before the loops, because getHourlyFormatedTime formats in this zone.
            timezone = JSONObject(dataString).optString("timezone")
            val json = JSONObject(dataString)
            val daysData = json.optJSONArray("days")
            // The first "days" entry is treated as today and the second as tomorrow.
            val todayData: JSONObject? = if (daysData != null) daysData.getJSONObject(0) else null
            val tomorrowData: JSONObject? = if (daysData != null) daysData.getJSONObject(1) else null
            if (todayData != null) {
                hourlySummary.text = todayData.optString("description")
            }
            val todayHoursData: JSONArray? = if (todayData != null) todayData.optJSONArray("hours") else null
            val tomorrowHoursData: JSONArray? = if (tomorrowData != null) tomorrowData.optJSONArray("hours") else null

            // Seconds, to match datetimeEpoch, which getHourlyFormatedTime multiplies by 1000.
            timeUser = System.currentTimeMillis() / 1000
            // Counts the hours kept from today, so that tomorrow only fills the list up to the
            // length of its hours array.
            var todayFilteredData = 0
            if (todayHoursData != null) {
                for (i in 0 until todayHoursData.length()) {
                    val data = todayHoursData.getJSONObject(i)
                    // optLong gives 0 for a missing epoch, so such hours are skipped.
                    if (data.optLong("datetimeEpoch") > timeUser) {
                        val time = data.optLong("datetimeEpoch")?.let { getHourlyFormatedTime(it) }
                        if (time != null) {
                            timeArray.add(time)
                        }

                        // optDouble gives NaN for a missing or non-numeric value; turning "NaN"
                        // into "0" keeps roundToInt from throwing. For example, temp 21.6 and
                        // feelslike 19.4 give "22 (19)".
                        degreesArray.add(data.optDouble("temp").toString().replace("NaN", "0").toDouble().roundToInt().toString()
                                + " (" + data.optDouble("feelslike").toString().replace("NaN", "0").toDouble().roundToInt().toString() +")")


                        iconArray.add( setIcon (data.optString("icon")))
                        sumArray.add(data.optString("conditions"))
                        todayFilteredData += 1
                    }
                }
            }
            if (tomorrowHoursData != null) {
                // Example: with 24 hours tomorrow and the time now 15:30, today keeps 16:00 to
                // 23:00 (8 hours) and tomorrow adds 24 - 8 = 16 hours, 00:00 to 15:00. A negative
                // result gives an empty range.
                val dataToShow: Int = tomorrowHoursData.length() - todayFilteredData
                for (i in 0 until dataToShow) {
                    val data: JSONObject? = tomorrowHoursData.getJSONObject(i)
                    if (data != null) {
                        data.optLong("datetimeEpoch")?.let { getHourlyFormatedTime(it) }
                            ?.let { timeArray.add(it) }
                    }

                    if (data != null) {
                        degreesArray.add(data.optDouble("temp").toString().replace("NaN", "0").toDouble().roundToInt().toString()
                                + " (" + data.optDouble("feelslike").toString().replace("NaN", "0").toDouble().roundToInt().toString() +")")
                    }

                    if (data != null) {
                        iconArray.add( setIcon (data.optString("icon")))
                    }

                    if (data != null) {
                        sumArray.add(data.optString("conditions"))
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Set even after a parse failure, with whatever the lists hold by then.
        myRecyclerView.adapter =
            CustomAdapter(applicationContext, timeArray,degreesArray, iconArray, sumArray)
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Turns epoch seconds into an "HH:mm" string in the forecast's timezone; the language check
     * picks the same pattern either way.
     */
    fun getHourlyFormatedTime(timeStamp: Long): String? {
        val pattern: String
        var sdf: SimpleDateFormat? = null
        var selLanguage = Locale.getDefault().language
        if (selLanguage == "en") {
            pattern = "HH:mm"
            sdf = SimpleDateFormat(pattern)

        } else {
            pattern = "HH:mm"
            sdf = SimpleDateFormat(pattern)
        }
        timeFormatPattern = pattern

        // Relies on timezone having been assigned while onViewCreated parses the JSON.
        sdf.timeZone = TimeZone.getTimeZone(timezone)
        return sdf.format(Date(timeStamp * 1000))
    }
    /**
     * Codes not listed, including a missing icon, fall back to the partly-cloudy-day string.
     * Reading resources requires the fragment to be attached.
     */
    private fun setIcon(iconCode: String) : String {
        return when(iconCode) {
            "partly-cloudy-day" -> resources.getString(R.string.weather_partly_cloudy_day)
            "clear-day" -> resources.getString(R.string.weather_sunny)
            "rain" -> resources.getString(R.string.weather_rainy)
            "thunderstorm" -> resources.getString(R.string.weather_thunder)
            "snow" -> resources.getString(R.string.weather_snowy)
            "cloudy" -> resources.getString(R.string.weather_cloudy)
            "clear-night" -> resources.getString(R.string.weather_clear_night)
            "partly-cloudy-night" -> resources.getString(R.string.weather_partly_cloudy_night)
            "fog" -> resources.getString(R.string.weather_foggy)
            "hail" -> resources.getString(R.string.weather_hail)
            "sleet" -> resources.getString(R.string.weather_sleet)
            "tornado" -> resources.getString(R.string.weather_tornado)
            else ->  resources.getString(R.string.weather_partly_cloudy_day)

        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment StatusFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            StatusFragment().apply {
                // Stores the values under the same keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
