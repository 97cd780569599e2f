/*
 * Holds one day's forecast. Maximum and minimum temperatures, actual and apparent, are stored as
 * raw Double through the set methods and read back rounded to Int. fTime, in Unix seconds, is
 * shown as a weekday and date in the zone named by timeZone.
 */
package com.ralnero.weatherdarks

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt

class ForecastWeather {
    var fTime: Long = 0

    var fSummary: String? = null

    var fIcon: String? = null

    var timeZone: String? = null

    var fHumidity = 0.0

    var fPressure = 0.0

    var fWindSpeed = 0.0

    var windSpeedMax = 0.0

    var windDirection = 0.0

    var fSummaryDaily: String? = null

    val formatedTime : String
        get() {
            // The pattern uses the default locale, so the weekday name is localized; 6 May shows
            // as Monday, 06/05 in English when it falls on a Monday.
            val formatter = SimpleDateFormat("EEEE, dd/MM")
            formatter.timeZone = TimeZone.getTimeZone(timeZone)
            // fTime is in seconds, and Date needs milliseconds.
            val dateTime = Date(fTime * 1000)
            return formatter.format(dateTime)
        }

    private var mFTemperatureMax:Double = 0.toDouble()

    private var mFApparTemperatureMax:Double = 0.toDouble()

    private var mFApparTemperatureMin:Double = 0.toDouble()

    private var mFTemperatureMin:Double = 0.toDouble()

    /**
     * Rounds halves up, so 29.5 reads as 30.
     */
    val fTemperatureMax: Int
        get() {
            return mFTemperatureMax.roundToInt()
        }
    val fApparTemperatureMax: Int
        get() {
            return mFApparTemperatureMax.roundToInt()
        }
    val fApparTemperatureMin: Int
        get() {
            return mFApparTemperatureMin.roundToInt()
        }
    val fTemperatureMin: Int
        get() {
            return mFTemperatureMin.roundToInt()
        }

    fun setFTemperatureMax(mFTemperatureMax: Double) {
        this.mFTemperatureMax = mFTemperatureMax
    }

    fun setFApparTemperatureMax(mFApparTemperatureMax: Double) {
        this.mFApparTemperatureMax = mFApparTemperatureMax
    }

    fun setFApparTemperatureMin(mFApparTemperatureMin: Double) {
        this.mFApparTemperatureMin = mFApparTemperatureMin
    }

    fun setFTemperatureMin(mFTemperatureMin: Double) {
        this.mFTemperatureMin = mFTemperatureMin
    }
}
