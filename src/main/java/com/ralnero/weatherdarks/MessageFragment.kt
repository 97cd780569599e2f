/*
 * Shows the current weather from a JSON response cached in shared preferences under "jsonData", or
 * a network-unavailable message when that cache holds nothing usable. onCreate copies the fragment
 * arguments, onCreateView inflates the layout, and onViewCreated binds every TextView, parses the
 * "currentConditions" object and writes the formatted values into the views. Pressure and wind
 * speed are recalculated when the device language is "ru" or "uk" and shown as received otherwise.
 * The helpers map a wind bearing or an icon code to a string resource and format epoch seconds as
 * a clock time. setWeatherIcon also recolors currentIcon, so the views must be bound before it
 * runs.
 */
package com.ralnero.weatherdarks

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.json.JSONObject

class MessageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Device time in epoch seconds, refreshed on each onViewCreated and shown as the update time.
     */
    var timeUser: Long = 0

    private lateinit var currentWeatherSum : TextView
    private lateinit var currentTemp : TextView
    private lateinit var currentTempFeels : TextView
    private lateinit var currentUpdateTime : TextView
    private lateinit var currentHumidity : TextView
    private lateinit var currentPressure : TextView
    private lateinit var currentWind : TextView
    private lateinit var currentUv : TextView
    private lateinit var currentIcon : TextView
    private lateinit var windBearer : TextView
    /**
     * A field rather than a local, so it is not reset between onViewCreated calls on the same
     * instance and can keep an earlier humidity if a later response has none.
     */
    private var humidityFormatted : String = ""
    /**
     * Two-letter language code of the default locale; "ru" and "uk" select the converted pressure
     * and wind display.
     */
    var systemLanguage = ""


    /**
     * Reads the same keys that newInstance writes into the arguments bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key "jsonData" is read with the default "default", so an absent cache falls into the
        // network-unavailable branch below.
        val sharedPreferences = requireContext().applicationContext.getSharedPreferences("My prefs", Context.MODE_PRIVATE)
        val receivedJsonData = sharedPreferences?.getString("jsonData", "default")

        // Kept in seconds to match datetimeEpoch; unixToDate multiplies back to milliseconds.
        timeUser = (System.currentTimeMillis()) / 1000

        currentUpdateTime = view.findViewById(R.id.currentUpdatedAt)
        currentWeatherSum = view.findViewById(R.id.currentDetails)
        currentTemp = view.findViewById(R.id.currentTemp)
        currentTempFeels = view.findViewById(R.id.currentTempFeelLike)
        currentHumidity = view.findViewById(R.id.currentHumidity)
        currentPressure = view.findViewById(R.id.currentPressure)
        currentWind = view.findViewById(R.id.currentWind)
        currentUv = view.findViewById(R.id.currentUV)
        currentIcon = view.findViewById(R.id.currentIcon)
        windBearer = view.findViewById(R.id.currentWindBearer)

        systemLanguage = Locale.getDefault().language

        if (receivedJsonData != null) {
            // A stored HTML page rather than JSON is treated the same as no data.
            if (receivedJsonData == "default" || receivedJsonData.contains("<!DOCTYPE")) {
                currentWeatherSum.text = getString(R.string.network_unavailable_message)
            } else {
                // optString returns an empty string for a missing key and optJSONObject returns
                // null, so absent fields become "" or null instead of throwing here.
                val jsonObject = JSONObject(receivedJsonData)
                val timeZoneUser = jsonObject.optString("timezone")
                val currentConditions = jsonObject.optJSONObject("currentConditions")
                val descriptionsWeather = currentConditions?.optString("conditions")
                val windDirection = currentConditions?.optString("winddir")
                val currentUnix = currentConditions?.optString("datetimeEpoch")
                // Empty when currentConditions is absent, as when temp is, so parsing it below
                // fails inside the try.
                val currentTemperature = currentConditions?.optString("temp").orEmpty()
                val currentTemperatureFeel = currentConditions?.optString("feelslike")
                val currentTime = currentUnix?.toLong()?.let { unixToDate(it, timeZoneUser) }
                val pressureCurrent = currentConditions?.optString("pressure")
                val windSpeedCurrent = currentConditions?.optString("windspeed")
                val currentUvIndex = currentConditions?.optString("uvindex")
                val currentIconVal = currentConditions?.optString("icon")
                val humidityCurrent = currentConditions?.optString("humidity")
                Log.d("currentWeatherHumidity out:", humidityCurrent.toString())
                // For example, "67.6" becomes 68 after roundToInt; a blank value leaves
                // humidityFormatted as it was.
                if (humidityCurrent != null && humidityCurrent.trim() != "") {
                    val formattedHumidity =
                        humidityCurrent.replace("null", "50").toDouble().roundToInt()
                    humidityFormatted = formattedHumidity.toString()
                }

                //convert pressure and windspeed for russian and ukrainian speaking users
                if (systemLanguage == "ru" || systemLanguage == "uk") {
                    // Pressure is set before wind, so a value that fails to parse stops the block
                    // and also leaves the wind text unchanged.
                    try {
                        if (pressureCurrent != null) {
                            // Worked example: "1013" gives 1013 * 100 / 133.3224 ≈ 759.8, which
                            // toInt truncates to 759.
                            val pressureCurrentFormatted =
                                (pressureCurrent.replace("null", "1002").toDouble() * 100 / 133.3224).toInt()
                            currentPressure.text =
                                getString(R.string.pressure_now_rus, pressureCurrentFormatted.toString())
                        }
                        if (windSpeedCurrent != null) {
                            // Worked example: "12.6" gives 12600 / 3600 = 3.5, which roundToInt
                            // turns into 4.
                            val windSpeedFormatted =
                                (windSpeedCurrent.replace("null", "16").toDouble() * 1000 / 3600).roundToInt()
                            currentWind.text =
                                getString(R.string.wind_speed_now_rus, windSpeedFormatted.toString())
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    //keep pressure and wind as is for global users
                    currentPressure.text = getString(R.string.pressure_now, pressureCurrent)
                    currentWind.text = getString(R.string.wind_speed_now, windSpeedCurrent)
                }

                // Steps run in order and the first exception ends the block, so an unparseable
                // temperature leaves feels-like, humidity, UV, icon and wind bearing unset while
                // the summary and update time are already shown.
                try {
                    currentWeatherSum.text = descriptionsWeather
                    // Shows the device time from timeUser in the response's time zone, not the
                    // observation time from datetimeEpoch.
                    currentUpdateTime.text =
                        getString(R.string.updated_now, unixToDate(timeUser, timeZoneUser))
                    // roundToInt rounds halves up, so "21.5" shows as 22.
                    val formattedTemperatureCurrent =
                        currentTemperature.replace("null", "1").toDouble().roundToInt()
                    currentTemp.text = formattedTemperatureCurrent.toString()
                    if (currentTemperatureFeel != null) {
                        val formattedTemperatureCurrentFeel =
                            currentTemperatureFeel.replace("null", "1").toDouble().roundToInt()
                        currentTempFeels.text =
                            getString(R.string.feels_now, formattedTemperatureCurrentFeel.toString())
                    }
                    // Empty when the humidity check above skipped the assignment.
                    currentHumidity.text = getString(R.string.humidity_now, "$humidityFormatted %")
                    currentUv.text = getString(R.string.uvIndex, currentUvIndex)
                    currentIcon.text =
                        currentIconVal?.let { setWeatherIcon(it) }
                    if (windDirection != null) {
                        windBearer.text =
                            setIconWindDirection(windDirection.replace("null", "180").toDouble())
                    }

                } catch (e: Exception) {

                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each range runs from its whole degree up to the next range's start, so 74.5 is still in the
     * first; a value outside 0..<360 matches nothing and yields "".
     */
    private fun setIconWindDirection(windDirection : Double): String {
        var windBearing : String = ""

        if (windDirection in 15.0..<75.0) {
            windBearing = resources.getString(R.string.wind_sw)

        } else if (windDirection in 75.0..<105.0) {
            windBearing = resources.getString(R.string.wind_w)

        } else if (windDirection in 105.0..<165.0) {
            windBearing = resources.getString(R.string.wind_nw)

        } else if (windDirection in 165.0..<195.0) {
            windBearing = resources.getString(R.string.wind_n)

        } else if (windDirection in 195.0..<255.0) {
            windBearing = resources.getString(R.string.wind_ne)

        } else if (windDirection in 255.0..<285.0) {
            windBearing = resources.getString(R.string.wind_e)

        } else if (windDirection in 285.0..<345.0) {
            windBearing = resources.getString(R.string.wind_es)

        } else if (windDirection in 345.0..<360.0 || windDirection in 0.0..<15.0) {
            windBearing = resources.getString(R.string.wind_s)
        }

        return windBearing
    }

    /**
     * Returns the glyph string for the icon code and, as a side effect, sets the text color of
     * currentIcon, which must already be bound.
     */
    private fun setWeatherIcon(iconCode : String) : String {
        val iconFont : String
        when (iconCode) {
            "partly-cloudy-day" -> {
                iconFont = getString(R.string.weather_partly_cloudy_day)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "partly-cloudy-night" -> {
                iconFont = getString(R.string.weather_partly_cloudy_night)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "cloudy" -> {
                iconFont = getString(R.string.weather_cloudy)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "clear-day" -> {
                iconFont = getString(R.string.weather_sunny)
                currentIcon.setTextColor(Color.parseColor("#FFD800"))

            }
            "clear-night" -> {
                iconFont = getString(R.string.weather_clear_night)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "tornado" -> {
                iconFont = getString(R.string.weather_tornado)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "fog" -> {
                iconFont = getString(R.string.weather_foggy)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "hail" -> {
                iconFont = getString(R.string.weather_hail)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "sleet" -> {
                iconFont = getString(R.string.weather_sleet)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "rain" -> {
                iconFont = getString(R.string.weather_rainy)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "thunderstorm" -> {
                iconFont = getString(R.string.weather_thunder)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            "snow" -> {
                iconFont = getString(R.string.weather_snowy)
                currentIcon.setTextColor(Color.parseColor("#CCCCCC"))

            }
            else -> {
                // Any code not listed, including an empty one, shows the clear-day glyph and
                // color.
                iconFont = getString(R.string.weather_sunny)
                currentIcon.setTextColor(Color.parseColor("#FFD800"))
            }
        }

        return iconFont

    }

    //format unix time as HH:mm in the given time zone
    private fun unixToDate(timeStamp: Long, userTimeZone : String) : String {
        // The stored values are epoch seconds, while Date expects milliseconds.
        val simpleDate = Date(timeStamp * 1000)

        // Uses 24-hour hours with the default locale; for example, timestamp 0 in "UTC" formats as
        // "00:00".
        val dateFormat = SimpleDateFormat("HH:mm")
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize, including the empty
        // string optString gives when "timezone" is missing.
        val timeZone = TimeZone.getTimeZone(userTimeZone)
        dateFormat.timeZone = timeZone

        return dateFormat.format(simpleDate)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MessageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MessageFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
