/*
 * Holds one set of current and hourly weather readings. Temperatures are stored raw as Double
 * through the set methods and read back rounded to Int. The two time fields are Unix seconds,
 * shown as clock strings in the zone named by timeZone, so timeZone should be set before either
 * formatted time is read.
 */
package com.ralnero.weatherdarks

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class CurrentWeather {
    /**
     * Unix time in seconds; formatedTime multiplies it by 1000 because Date expects milliseconds.
     */
    var time:Long = 0

    private var mTemperature: Double = 0.toDouble()

    private var mFeelsLike: Double = 0.toDouble()

    /**
     * roundToInt rounds to the nearest value with halves going up, so 21.5 gives 22 and -2.5 gives
     * -2; a NaN reading throws.
     */
    val temperature:Int
        get() {return mTemperature.roundToInt()}

    val feelsLike:Int
        get() {return mFeelsLike.roundToInt()}

    var hourlyIcon: String? = null

    var hourlySummery: String? = null

    var nowSummery: String? = null

    var icon: String? = null

    var timeZone: String? = null

    private var hourlyTemperatureRaw: Double = 0.toDouble()

    private var hourlyAppTemperatureRaw: Double = 0.toDouble()

    val hourlyAppTemperature:Int
        get() {return hourlyAppTemperatureRaw.roundToInt()}

    val hourlyTemperature:Int
        get() {return hourlyTemperatureRaw.roundToInt()}

    var precipChance = 0.0

    var humidity = 0.0

    var summary: String? = null

    var visibility = 0.0

    var pressure = 0.0

    var windSpeed = 0.0

    var windSpeedMax = 0.0

    var windDirection = 0

    var cloudCover = 0.0

    var dewPoint = 0.0

    var UVIndex = 0

    var ozone = 0.0

    var temperatureMin = 0.0

    var hourlyDetails: String? = null

    var hourlyTime: Long = 0

    /**
     * Both formatted-time getters overwrite this on every read, so it only reflects the pattern
     * used last.
     */
    private var timeFormatPattern: String? = null

    val formatedTime:String
        get() {

            // English locales get a 12-hour clock with an am/pm marker, so 13:05 shows as 01:05
            // PM; all other locales get the 24-hour 13:05.
            timeFormatPattern = if (Locale.getDefault().language == "en"){
                "hh:mm aaa"
            }else "HH:mm"
            //HH-24 hh-12
            val formatter = SimpleDateFormat(timeFormatPattern)
            // If the zone ID is not recognized, TimeZone falls back to GMT.
            formatter.timeZone = TimeZone.getTimeZone(timeZone)
            val dateTime = Date(time * 1000)
            return formatter.format(dateTime)
        }
    val hourlyFormatedTime:String
        get() {
            // Hourly times use the 24-hour HH:mm pattern whatever the locale.
            timeFormatPattern = if (Locale.getDefault().language == "en"){
                "HH:mm"
            }else "HH:mm"
            val formatter = SimpleDateFormat(timeFormatPattern)
            formatter.timeZone = TimeZone.getTimeZone(timeZone)
            val dateTime = Date(hourlyTime * 1000)
            return formatter.format(dateTime)
        }

    fun setTemperature(temperature: Double){
        mTemperature = temperature
    }


    fun setFeelsLike(feelsLike: Double){
        mFeelsLike = feelsLike
    }


    fun setHourlyTemperature(hourlyTemperature: Double){
        hourlyTemperatureRaw = hourlyTemperature
    }


    fun setHourlyAppTemperature(hourlyAppTemperature: Double){
        hourlyAppTemperatureRaw = hourlyAppTemperature
    }
}
