/*
 * Shows a seven-day forecast screen, with an ad view below it, built from a JSON string cached in
 * the activity's SharedPreferences. onViewCreated binds the views and reads the cached string. It
 * turns entries 1 to 7 of the string's "days" array into ForecastWeather objects through
 * getForecastDetails, then calls updateDisplay, which writes every row. The parsed days sit in
 * seven fields shared by these steps, so updateDisplay depends on all seven being filled first.
 * The default locale picks the units: for "ru" and "uk" pressure becomes mmHg and wind becomes
 * m/s, and small helpers build the wind range, unit label and compass text.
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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * A Fragment with one TextView field per cell of the forecast grid and one ForecastWeather per
 * day. The fields are filled in onViewCreated, not at construction, so all of them are null until
 * the view exists. Create it through newInstance so that its arguments bundle is set.
 */
class CallFragment : Fragment() {
    /**
     * Shows the overall forecast description. updateDisplay takes it from the first day's object,
     * because getForecastDetails copies the same top-level text into every day.
     */
    var tvDailySummary: TextView? = null
    /**
     * The row fields come in groups of seven. The suffix n matches mForecastWeatherN, so cell 1
     * shows entry 1 of the days array and cell 7 shows entry 7. Each field is null until
     * onViewCreated binds it.
     */
    var tvForDate1: TextView? = null
    var tvForDate2: TextView? = null
    var tvForDate3: TextView? = null
    var tvForDate4: TextView? = null
    var tvForDate5: TextView? = null
    var tvForDate6: TextView? = null
    var tvForDate7: TextView? = null
    /**
     * Actual minimum and maximum for each day. updateDisplay also sets the text size of these
     * views before writing them.
     */
    var tvTempMinMax1: TextView? = null
    var tvTempMinMax2:  TextView? = null
    var tvTempMinMax3: TextView? = null
    var tvTempMinMax4: TextView? = null
    var tvTempMinMax5:  TextView? = null
    var tvTempMinMax6: TextView? = null
    var tvTempMinMax7: TextView? = null
    /**
     * The "feels like" minimum and maximum for each day, filled from the feelslikemin and
     * feelslikemax fields.
     */
    var tvAppTempMinMax1: TextView? = null
    var tvAppTempMinMax2: TextView? = null
    var tvAppTempMinMax3: TextView? = null
    var tvAppTempMinMax4: TextView? = null
    var tvAppTempMinMax5: TextView? = null
    var tvAppTempMinMax6: TextView? = null
    var tvAppTempMinMax7: TextView? = null
    /**
     * Per-day description text, with any literal "NaN" removed during parsing.
     */
    var tvSummaryForecast1: TextView? = null
    var tvSummaryForecast2: TextView? = null
    var tvSummaryForecast3:  TextView? = null
    var tvSummaryForecast4: TextView? = null
    var tvSummaryForecast5:  TextView? = null
    var tvSummaryForecast6: TextView? = null
    var tvSummaryForecast7: TextView? = null
    /**
     * Per-day humidity, rounded to a whole percent in updateDisplay.
     */
    var tvHumidityForecast1: TextView? = null
    var tvHumidityForecast2: TextView? = null
    var tvHumidityForecast3: TextView? = null
    var tvHumidityForecast4: TextView? = null
    var tvHumidityForecast5: TextView? = null
    var tvHumidityForecast6: TextView? = null
    var tvHumidityForecast7: TextView? = null
    /**
     * Per-day wind text: the speed range, the unit label and the compass direction.
     */
    var tvWindForecast1: TextView? = null
    var tvWindForecast2: TextView? = null
    var tvWindForecast3: TextView? = null
    var tvWindForecast4: TextView? = null
    var tvWindForecast5: TextView? = null
    var tvWindForecast6: TextView? = null
    var tvWindForecast7: TextView? = null
    /**
     * Per-day pressure: mmHg for "ru" and "uk", the raw parsed value otherwise.
     */
    var tvPressureForecast1: TextView? = null
    var tvPressureForecast2: TextView? = null
    var tvPressureForecast3: TextView? = null
    var tvPressureForecast4: TextView? = null
    var tvPressureForecast5: TextView? = null
    var tvPressureForecast6:  TextView? = null
    var tvPressureForecast7: TextView? = null
    /**
     * Per-day weather symbol. It is a string resource chosen from the icon field and coloured
     * yellow for clear-day and light gray for everything else.
     */
    var tvForecastIcon1: TextView? = null
    var tvForecastIcon2: TextView? = null
    var tvForecastIcon3: TextView? = null
    var tvForecastIcon4: TextView? = null
    var tvForecastIcon5: TextView? = null
    var tvForecastIcon6: TextView? = null
    var tvForecastIcon7: TextView? = null
    /**
     * Compared with "?units=us" in setWindUnits. Any other value, including the initial null,
     * selects the km label.
     */
    var mUnits: String? = null
    /**
     * The default locale's language, captured at the start of onViewCreated. updateDisplay and
     * convertToMetersPerSecond both branch on "ru" and "uk", so it must be set before either of
     * them runs.
     */
    var systemLanguage: String? = null
    /**
     * Parsed days 1 to 7. They stay null when the first getForecastDetails call throws.
     * updateDisplay dereferences all seven with !!, so it may run only after every one is set.
     */
    private var mForecastWeather1: ForecastWeather? = null
    private var mForecastWeather2: ForecastWeather? = null
    private var mForecastWeather3: ForecastWeather? = null
    private var mForecastWeather4: ForecastWeather? = null
    private var mForecastWeather5: ForecastWeather? = null
    private var mForecastWeather6: ForecastWeather? = null
    private var mForecastWeather7: ForecastWeather? = null
    /**
     * The strings that newInstance put into the arguments bundle, read back in onCreate.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was made with the plain constructor instead of
        // newInstance. requireArguments would throw in that case, so this check guards both reads.
        if (arguments != null) {
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // by itself.
        return inflater.inflate(R.layout.fragment_third, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read each time the view is created, before parsing and display, so both language checks
        // see the locale current at that moment.
        systemLanguage = Locale.getDefault().language
        // All bindings must finish before updateDisplay, which dereferences the row fields with
        // !!. An id missing from fragment_third leaves its field null, and the matching !! would
        // throw.
        tvDailySummary = view.findViewById(R.id.textViewDailySummary)
        tvForDate1 = view.findViewById(R.id.textViewForDate1)
        tvForDate2 = view.findViewById(R.id.textViewForDate2)
        tvForDate3 = view.findViewById(R.id.textViewForDate3)
        tvForDate4 = view.findViewById(R.id.textViewForDate4)
        tvForDate5 = view.findViewById(R.id.textViewForDate5)
        tvForDate6 = view.findViewById(R.id.textViewForDate6)
        tvForDate7 = view.findViewById(R.id.textViewForDate7)
        tvTempMinMax1 = view.findViewById(R.id.textViewTempMinMax1)
        tvTempMinMax2 = view.findViewById(R.id.textViewTempMinMax2)
        tvTempMinMax3 = view.findViewById(R.id.textViewTempMinMax3)
        tvTempMinMax4 = view.findViewById(R.id.textViewTempMinMax4)
        tvTempMinMax5 = view.findViewById(R.id.textViewTempMinMax5)
        tvTempMinMax6 = view.findViewById(R.id.textViewTempMinMax6)
        tvTempMinMax7 = view.findViewById(R.id.textViewTempMinMax7)
        tvAppTempMinMax1 = view.findViewById(R.id.textViewTempAppMinMax1)
        tvAppTempMinMax2 = view.findViewById(R.id.textViewTempAppMinMax2)
        tvAppTempMinMax3 = view.findViewById(R.id.textViewTempAppMinMax3)
        tvAppTempMinMax4 = view.findViewById(R.id.textViewTempAppMinMax4)
        tvAppTempMinMax5 = view.findViewById(R.id.textViewTempAppMinMax5)
        tvAppTempMinMax6 = view.findViewById(R.id.textViewTempAppMinMax6)
        tvAppTempMinMax7 = view.findViewById(R.id.textViewTempAppMinMax7)
        tvSummaryForecast1 = view.findViewById(R.id.textViewSummary1)
        tvSummaryForecast2 = view.findViewById(R.id.textViewSummary2)
        tvSummaryForecast3 = view.findViewById(R.id.textViewSummary3)
        tvSummaryForecast4 = view.findViewById(R.id.textViewSummary4)
        tvSummaryForecast5 = view.findViewById(R.id.textViewSummary5)
        tvSummaryForecast6 = view.findViewById(R.id.textViewSummary6)
        tvSummaryForecast7 = view.findViewById(R.id.textViewSummary7)
        tvHumidityForecast1 = view.findViewById(R.id.textViewHumidity1)
        tvHumidityForecast2 = view.findViewById(R.id.textViewHumidity2)
        tvHumidityForecast3 = view.findViewById(R.id.textViewHumidity3)
        tvHumidityForecast4 = view.findViewById(R.id.textViewHumidity4)
        tvHumidityForecast5 = view.findViewById(R.id.textViewHumidity5)
        tvHumidityForecast6 = view.findViewById(R.id.textViewHumidity6)
        tvHumidityForecast7 = view.findViewById(R.id.textViewHumidity7)
        tvWindForecast1 = view.findViewById(R.id.textViewWind1)
        tvWindForecast2 = view.findViewById(R.id.textViewWind2)
        tvWindForecast3 = view.findViewById(R.id.textViewWind3)
        tvWindForecast4 = view.findViewById(R.id.textViewWind4)
        tvWindForecast5 = view.findViewById(R.id.textViewWind5)
        tvWindForecast6 = view.findViewById(R.id.textViewWind6)
        tvWindForecast7 = view.findViewById(R.id.textViewWind7)
        tvPressureForecast1 = view.findViewById(R.id.textViewPressure1)
        tvPressureForecast2 = view.findViewById(R.id.textViewPressure2)
        tvPressureForecast3 = view.findViewById(R.id.textViewPressure3)
        tvPressureForecast4 = view.findViewById(R.id.textViewPressure4)
        tvPressureForecast5 = view.findViewById(R.id.textViewPressure5)
        tvPressureForecast6 = view.findViewById(R.id.textViewPressure6)
        tvPressureForecast7 = view.findViewById(R.id.textViewPressure7)
        tvForecastIcon1 = view.findViewById(R.id.textViewForecastIcon1)
        tvForecastIcon2 = view.findViewById(R.id.textViewForecastIcon2)
        tvForecastIcon3 = view.findViewById(R.id.textViewForecastIcon3)
        tvForecastIcon4 = view.findViewById(R.id.textViewForecastIcon4)
        tvForecastIcon5 = view.findViewById(R.id.textViewForecastIcon5)
        tvForecastIcon6 = view.findViewById(R.id.textViewForecastIcon6)
        tvForecastIcon7 = view.findViewById(R.id.textViewForecastIcon7)

        // sp is null if the fragment has no activity, and jsonData is then null too. When nothing
        // is stored under "jsonData", the literal "default" comes back, and that literal is the
        // marker tested below.
        val sp = activity?.getSharedPreferences("My prefs", Context.MODE_PRIVATE)
        val jsonData = sp?.getString("jsonData", "default")
        Log.d("JsonBody3", jsonData.toString())

        // Each call parses the whole string again. "default" is not valid JSON, so the first call
        // throws JSONException and the remaining calls are skipped, leaving all seven fields null.
        // The exception is only printed.
        try {
            mForecastWeather1 = getForecastDetails(jsonData, 1)
            mForecastWeather2 = getForecastDetails(jsonData, 2)
            mForecastWeather3 = getForecastDetails(jsonData, 3)
            mForecastWeather4 = getForecastDetails(jsonData, 4)
            mForecastWeather5 = getForecastDetails(jsonData, 5)
            mForecastWeather6 = getForecastDetails(jsonData, 6)
            mForecastWeather7 = getForecastDetails(jsonData, 7)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Skipping on the marker keeps the !! reads in updateDisplay away from the null fields
        // left by the failed parse.
        if (!jsonData.equals("default")) updateDisplay()

        // Runs on every view creation. The banner below then gets a single fresh AdRequest.
        MobileAds.initialize(requireContext())

        mAdView = view.findViewById(R.id.adView2)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds one day's ForecastWeather from the whole forecast JSON. The top-level "timezone" and
     * "description" go into every day. day indexes the "days" array directly, so day 1 reads the
     * second entry and entry 0 is not read here. A malformed string throws JSONException from the
     * JSONObject constructor, and the caller catches it. A missing "days" array, or an index past
     * its end, makes a later member call throw NullPointerException. That exception is caught
     * below, the host activity is finished, and the object is returned with only the fields set
     * before the failure.
     */
    @Throws(JSONException::class)
    private fun getForecastDetails(jsonData: String?, day: Int): ForecastWeather {
        val timeZoneForecast = JSONObject(jsonData).optString("timezone")
        val forecastWeather = ForecastWeather()
        val mForecast = JSONObject(jsonData)
        // optString returns an empty string for an absent key, so a missing description or
        // timezone gives blank text instead of an exception.
        forecastWeather.fSummaryDaily= mForecast.optString("description")
        forecastWeather.timeZone = timeZoneForecast

        try {
            // optJSONArray and optJSONObject return null instead of throwing. The null only
            // surfaces on the next member call, as the NullPointerException handled by the catch.
            val mDays = mForecast.optJSONArray("days")
            val mDaysText = mDays.optJSONObject(day)
            // Removes every literal "NaN" from the description text, so "Cloudy NaN" becomes
            // "Cloudy ".
            forecastWeather.fSummary = mDaysText.optString("description").replace("NaN", "")
            // optLong returns 0 when datetimeEpoch is absent.
            forecastWeather.fTime = mDaysText.optLong("datetimeEpoch")
            // optDouble gives NaN for a missing or non-numeric field. Turning that into "0" makes
            // a missing tempmax display as 0 instead of NaN. For example, a missing field goes
            // NaN → "NaN" → "0" → 0.0.
            forecastWeather.setFTemperatureMax(mDaysText.optDouble("tempmax").toString().replace("NaN", "0").replace("null", "0").toDouble())
            forecastWeather.setFApparTemperatureMax(mDaysText.optDouble("feelslikemax").toString().replace("NaN", "0").replace("null", "0").toDouble())
            // Unlike the temperatures, these fields keep NaN when missing. Math.round in
            // updateDisplay and the helpers then shows 0, while raw pressure outside "ru" and "uk"
            // is printed as "NaN".
            forecastWeather.fHumidity = mDaysText.optDouble("humidity")
            forecastWeather.fWindSpeed = mDaysText.optDouble("windspeed")
            forecastWeather.fPressure = mDaysText.optDouble("pressure")
            forecastWeather.windDirection = mDaysText.optDouble("winddir")
            forecastWeather.fIcon = mDaysText.optString("icon")
            forecastWeather.setFTemperatureMin(mDaysText.optDouble("tempmin").toString().replace("NaN", "0").replace("null", "0").toDouble())
            forecastWeather.setFApparTemperatureMin(mDaysText.optDouble("feelslikemin").toString().replace("NaN", "0").replace("null", "0").toDouble())
            // windgust becomes the upper end of the range that convertToMetersPerSecond builds.
            forecastWeather.windSpeedMax = mDaysText.optDouble("windgust")
        } catch (e: NullPointerException) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            // finish only asks the activity to close, so this method still returns the partly
            // filled object.
            requireActivity().finish()
        }
        return forecastWeather
    }

    /**
     * Writes all seven days into the bound views. Every mForecastWeatherN, and every row field
     * except the icon views, is read with !!, so this must run after onViewCreated has bound the
     * views and parsed all seven days. The icon views use ?. and are skipped when absent. Pressure
     * and wind strings are prepared first. The rows are then filled in this order: date,
     * temperature, feels like, summary, humidity, wind, pressure and icon.
     */
    private fun updateDisplay() {
        var for_pres1: String
        var for_pres2: String
        var for_pres3: String
        var for_pres4: String
        var for_pres5: String
        var for_pres6: String
        var for_pres7: String
        var for_wind1: String
        var for_wind2: String
        var for_wind3: String
        var for_wind4: String
        var for_wind5: String
        var for_wind6: String
        var for_wind7: String
        // Only pressure differs between the branches. "ru" and "uk" get mmHg through convertToMrt,
        // while other languages get the Double's own text, so 1013.2 shows as "1013.2". The wind
        // calls are the same in both branches because convertToMetersPerSecond checks the language
        // itself.
        if (systemLanguage == "ru" || systemLanguage == "uk"){
            for_pres1 = convertToMrt(mForecastWeather1!!.fPressure)
            for_pres2 = convertToMrt(mForecastWeather2!!.fPressure)
            for_pres3 = convertToMrt(mForecastWeather3!!.fPressure)
            for_pres4 = convertToMrt(mForecastWeather4!!.fPressure)
            for_pres5 = convertToMrt(mForecastWeather5!!.fPressure)
            for_pres6 = convertToMrt(mForecastWeather6!!.fPressure)
            for_pres7 = convertToMrt(mForecastWeather7!!.fPressure)
            for_wind1 = convertToMetersPerSecond(mForecastWeather1!!.fWindSpeed, mForecastWeather1!!.windSpeedMax)
            for_wind2 = convertToMetersPerSecond(mForecastWeather2!!.fWindSpeed, mForecastWeather2!!.windSpeedMax)
            for_wind3 = convertToMetersPerSecond(mForecastWeather3!!.fWindSpeed, mForecastWeather3!!.windSpeedMax)
            for_wind4 = convertToMetersPerSecond(mForecastWeather4!!.fWindSpeed, mForecastWeather4!!.windSpeedMax)
            for_wind5 = convertToMetersPerSecond(mForecastWeather5!!.fWindSpeed, mForecastWeather5!!.windSpeedMax)
            for_wind6 = convertToMetersPerSecond(mForecastWeather6!!.fWindSpeed, mForecastWeather6!!.windSpeedMax)
            for_wind7 = convertToMetersPerSecond(mForecastWeather7!!.fWindSpeed, mForecastWeather7!!.windSpeedMax)
        }else{
            for_pres1 = mForecastWeather1!!.fPressure.toString()
            for_pres2 = mForecastWeather2!!.fPressure.toString()
            for_pres3 = mForecastWeather3!!.fPressure.toString()
            for_pres4 = mForecastWeather4!!.fPressure.toString()
            for_pres5 = mForecastWeather5!!.fPressure.toString()
            for_pres6 = mForecastWeather6!!.fPressure.toString()
            for_pres7 = mForecastWeather7!!.fPressure.toString()
            for_wind1 = convertToMetersPerSecond(mForecastWeather1!!.fWindSpeed, mForecastWeather1!!.windSpeedMax)
            for_wind2 = convertToMetersPerSecond(mForecastWeather2!!.fWindSpeed, mForecastWeather2!!.windSpeedMax)
            for_wind3 = convertToMetersPerSecond(mForecastWeather3!!.fWindSpeed, mForecastWeather3!!.windSpeedMax)
            for_wind4 = convertToMetersPerSecond(mForecastWeather4!!.fWindSpeed, mForecastWeather4!!.windSpeedMax)
            for_wind5 = convertToMetersPerSecond(mForecastWeather5!!.fWindSpeed, mForecastWeather5!!.windSpeedMax)
            for_wind6 = convertToMetersPerSecond(mForecastWeather6!!.fWindSpeed, mForecastWeather6!!.windSpeedMax)
            for_wind7 = convertToMetersPerSecond(mForecastWeather7!!.fWindSpeed, mForecastWeather7!!.windSpeedMax)
        }

        // Every day object carries the same overall description, so the first one serves.
        tvDailySummary!!.text = mForecastWeather1!!.fSummaryDaily
        tvForDate1!!.text = mForecastWeather1!!.formatedTime
        tvForDate2!!.text = mForecastWeather2!!.formatedTime
        tvForDate3!!.text = mForecastWeather3!!.formatedTime
        tvForDate4!!.text = mForecastWeather4!!.formatedTime
        tvForDate5!!.text = mForecastWeather5!!.formatedTime
        tvForDate6!!.text = mForecastWeather6!!.formatedTime
        tvForDate7!!.text = mForecastWeather7!!.formatedTime
        // setTextSize with a plain float uses scaled pixels, so 20f means 20sp.
        tvTempMinMax1!!.textSize = 20f
        tvTempMinMax2!!.textSize = 20f
        tvTempMinMax3!!.textSize = 20f
        tvTempMinMax4!!.textSize = 20f
        tvTempMinMax5!!.textSize = 20f
        tvTempMinMax6!!.textSize = 20f
        tvTempMinMax7!!.textSize = 20f
        // ForecastWeather rounds the values when they are read. For example, min 3.0 and max 8.5
        // give "3° / 9°".
        tvTempMinMax1!!.text = mForecastWeather1!!.fTemperatureMin.toString() + "°" + " / " + mForecastWeather1!!.fTemperatureMax + "°"
        tvTempMinMax2!!.text = mForecastWeather2!!.fTemperatureMin.toString() + "°" + " / " + mForecastWeather2!!.fTemperatureMax + "°"
        tvTempMinMax3!!.text = mForecastWeather3!!.fTemperatureMin.toString() + "°" + " / " + mForecastWeather3!!.fTemperatureMax + "°"
        tvTempMinMax4!!.text = mForecastWeather4!!.fTemperatureMin.toString() + "°" + " / " + mForecastWeather4!!.fTemperatureMax + "°"
        tvTempMinMax5!!.text = mForecastWeather5!!.fTemperatureMin.toString() + "°" + " / " + mForecastWeather5!!.fTemperatureMax + "°"
        tvTempMinMax6!!.text = mForecastWeather6!!.fTemperatureMin.toString() + "°" + " / " + mForecastWeather6!!.fTemperatureMax + "°"
        tvTempMinMax7!!.text = mForecastWeather7!!.fTemperatureMin.toString() + "°" + " / " + mForecastWeather7!!.fTemperatureMax + "°"
        // The "feels like" row shows the minimum first and then the maximum.
        tvAppTempMinMax1!!.text = getString(R.string.feels_forecast) + mForecastWeather1!!.fApparTemperatureMin + "°" + " / " + mForecastWeather1!!.fApparTemperatureMax + "°"
        tvAppTempMinMax2!!.text = getString(R.string.feels_forecast) + mForecastWeather2!!.fApparTemperatureMin + "°" + " / " + mForecastWeather2!!.fApparTemperatureMax + "°"
        tvAppTempMinMax3!!.text = getString(R.string.feels_forecast) + mForecastWeather3!!.fApparTemperatureMin + "°" + " / " + mForecastWeather3!!.fApparTemperatureMax + "°"
        tvAppTempMinMax4!!.text = getString(R.string.feels_forecast) + mForecastWeather4!!.fApparTemperatureMin + "°" + " / " + mForecastWeather4!!.fApparTemperatureMax + "°"
        tvAppTempMinMax5!!.text = getString(R.string.feels_forecast) + mForecastWeather5!!.fApparTemperatureMin + "°" + " / " + mForecastWeather5!!.fApparTemperatureMax + "°"
        tvAppTempMinMax6!!.text = getString(R.string.feels_forecast) + mForecastWeather6!!.fApparTemperatureMin + "°" + " / " + mForecastWeather6!!.fApparTemperatureMax + "°"
        tvAppTempMinMax7!!.text = getString(R.string.feels_forecast) + mForecastWeather7!!.fApparTemperatureMin + "°" + " / " + mForecastWeather7!!.fApparTemperatureMax + "°"
        tvSummaryForecast1!!.text = mForecastWeather1!!.fSummary
        tvSummaryForecast2!!.text = mForecastWeather2!!.fSummary
        tvSummaryForecast3!!.text = mForecastWeather3!!.fSummary
        tvSummaryForecast4!!.text = mForecastWeather4!!.fSummary
        tvSummaryForecast5!!.text = mForecastWeather5!!.fSummary
        tvSummaryForecast6!!.text = mForecastWeather6!!.fSummary
        tvSummaryForecast7!!.text = mForecastWeather7!!.fSummary
        // Math.round turns the Double into a Long. For example, 67.5 becomes 68 and the line ends
        // in "68%". A missing humidity (NaN) shows 0.
        tvHumidityForecast1!!.text = getString(R.string.humidity_forecast) + Math.round(mForecastWeather1!!.fHumidity) + "%"
        tvHumidityForecast2!!.text = getString(R.string.humidity_forecast) + Math.round(mForecastWeather2!!.fHumidity) + "%"
        tvHumidityForecast3!!.text = getString(R.string.humidity_forecast) + Math.round(mForecastWeather3!!.fHumidity) + "%"
        tvHumidityForecast4!!.text = getString(R.string.humidity_forecast) + Math.round(mForecastWeather4!!.fHumidity) + "%"
        tvHumidityForecast5!!.text = getString(R.string.humidity_forecast) + Math.round(mForecastWeather5!!.fHumidity) + "%"
        tvHumidityForecast6!!.text = getString(R.string.humidity_forecast) + Math.round(mForecastWeather6!!.fHumidity) + "%"
        tvHumidityForecast7!!.text = getString(R.string.humidity_forecast) + Math.round(mForecastWeather7!!.fHumidity) + "%"
        // Each wind line is built as label, speed text, unit label, two spaces and compass text.
        // For example, "5-10" and a 180° direction give the label, "5-10", the unit, two spaces
        // and the wind_n text. The unit comes from mUnits alone and does not depend on the
        // language.
        tvWindForecast1!!.text = getString(R.string.wind_speed_forecast) + for_wind1 + setWindUnits() + "  " + setIconWindDirection(mForecastWeather1!!.windDirection)
        tvWindForecast2!!.text = getString(R.string.wind_speed_forecast) + for_wind2 + setWindUnits() + "  " + setIconWindDirection(mForecastWeather2!!.windDirection)
        tvWindForecast3!!.text = getString(R.string.wind_speed_forecast) + for_wind3 + setWindUnits() + "  " + setIconWindDirection(mForecastWeather3!!.windDirection)
        tvWindForecast4!!.text = getString(R.string.wind_speed_forecast) + for_wind4 + setWindUnits() + "  " + setIconWindDirection(mForecastWeather4!!.windDirection)
        tvWindForecast5!!.text = getString(R.string.wind_speed_forecast) + for_wind5 + setWindUnits() + "  " + setIconWindDirection(mForecastWeather5!!.windDirection)
        tvWindForecast6!!.text = getString(R.string.wind_speed_forecast) + for_wind6 + setWindUnits() + "  " + setIconWindDirection(mForecastWeather6!!.windDirection)
        tvWindForecast7!!.text = getString(R.string.wind_speed_forecast) + for_wind7 + setWindUnits() + "  " + setIconWindDirection(mForecastWeather7!!.windDirection)
        // The unit text always comes from pressure_now_units, whichever branch above produced the
        // number.
        tvPressureForecast1!!.text = getString(R.string.pressure_forecast) + for_pres1 + getString(R.string.pressure_now_units)
        tvPressureForecast2!!.text = getString(R.string.pressure_forecast) + for_pres2 + getString(R.string.pressure_now_units)
        tvPressureForecast3!!.text = getString(R.string.pressure_forecast) + for_pres3 + getString(R.string.pressure_now_units)
        tvPressureForecast4!!.text = getString(R.string.pressure_forecast) + for_pres4 + getString(R.string.pressure_now_units)
        tvPressureForecast5!!.text = getString(R.string.pressure_forecast) + for_pres5 + getString(R.string.pressure_now_units)
        tvPressureForecast6!!.text = getString(R.string.pressure_forecast) + for_pres6 + getString(R.string.pressure_now_units)
        tvPressureForecast7!!.text = getString(R.string.pressure_forecast) + for_pres7 + getString(R.string.pressure_now_units)


        // The icon name must match exactly, including case. Twelve known names each get their own
        // symbol, and only clear-day is yellow. Any other value, including the empty string from a
        // missing icon, falls back to the partly-cloudy-day symbol in light gray. The same chain
        // repeats unchanged for days 2 to 7.
        if (mForecastWeather1!!.fIcon == "clear-day") {
            tvForecastIcon1?.setText(R.string.weather_sunny)
            tvForecastIcon1?.setTextColor(Color.YELLOW)
        }else if (mForecastWeather1!!.fIcon == "clear-night") {
            tvForecastIcon1?.setText(R.string.weather_clear_night)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "rain") {
            tvForecastIcon1?.setText(R.string.weather_rainy)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "snow") {
            tvForecastIcon1?.setText(R.string.weather_snowy)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "fog") {
            tvForecastIcon1?.setText(R.string.weather_foggy)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        } else if (mForecastWeather1!!.fIcon == "cloudy") {
            tvForecastIcon1?.setText(R.string.weather_cloudy)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "thunderstorm") {
            tvForecastIcon1?.setText(R.string.weather_thunder)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "sleet") {
            tvForecastIcon1?.setText(R.string.weather_sleet)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "hail") {
            tvForecastIcon1?.setText(R.string.weather_hail)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "partly-cloudy-day") {
            tvForecastIcon1?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "partly-cloudy-night") {
            tvForecastIcon1?.setText(R.string.weather_partly_cloudy_night)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather1!!.fIcon == "tornado") {
            tvForecastIcon1?.setText(R.string.weather_tornado)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }else{
            // The fallback reuses the resource of the explicit partly-cloudy-day branch, so an
            // unknown icon looks the same as that one.
            tvForecastIcon1?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon1?.setTextColor(Color.LTGRAY)
        }
        if (mForecastWeather2!!.fIcon == "clear-day") {
            tvForecastIcon2?.setText(R.string.weather_sunny)
            tvForecastIcon2?.setTextColor(Color.YELLOW)
        }else if (mForecastWeather2!!.fIcon == "clear-night") {
            tvForecastIcon2?.setText(R.string.weather_clear_night)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "rain") {
            tvForecastIcon2?.setText(R.string.weather_rainy)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "snow") {
            tvForecastIcon2?.setText(R.string.weather_snowy)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "fog") {
            tvForecastIcon2?.setText(R.string.weather_foggy)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        } else if (mForecastWeather2!!.fIcon == "cloudy") {
            tvForecastIcon2?.setText(R.string.weather_cloudy)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "thunderstorm") {
            tvForecastIcon2?.setText(R.string.weather_thunder)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "sleet") {
            tvForecastIcon2?.setText(R.string.weather_sleet)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "hail") {
            tvForecastIcon2?.setText(R.string.weather_hail)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "partly-cloudy-day") {
            tvForecastIcon2?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "partly-cloudy-night") {
            tvForecastIcon2?.setText(R.string.weather_partly_cloudy_night)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather2!!.fIcon == "tornado") {
            tvForecastIcon2?.setText(R.string.weather_tornado)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }else{
            tvForecastIcon2?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon2?.setTextColor(Color.LTGRAY)
        }
        if (mForecastWeather3!!.fIcon == "clear-day") {
            tvForecastIcon3?.setText(R.string.weather_sunny)
            tvForecastIcon3?.setTextColor(Color.YELLOW)
        }else if (mForecastWeather3!!.fIcon == "clear-night") {
            tvForecastIcon3?.setText(R.string.weather_clear_night)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "rain") {
            tvForecastIcon3?.setText(R.string.weather_rainy)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "snow") {
            tvForecastIcon3?.setText(R.string.weather_snowy)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "fog") {
            tvForecastIcon3?.setText(R.string.weather_foggy)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        } else if (mForecastWeather3!!.fIcon == "cloudy") {
            tvForecastIcon3?.setText(R.string.weather_cloudy)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "thunderstorm") {
            tvForecastIcon3?.setText(R.string.weather_thunder)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "sleet") {
            tvForecastIcon3?.setText(R.string.weather_sleet)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "hail") {
            tvForecastIcon3?.setText(R.string.weather_hail)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "partly-cloudy-day") {
            tvForecastIcon3?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "partly-cloudy-night") {
            tvForecastIcon3?.setText(R.string.weather_partly_cloudy_night)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather3!!.fIcon == "tornado") {
            tvForecastIcon3?.setText(R.string.weather_tornado)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }else{
            tvForecastIcon3?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon3?.setTextColor(Color.LTGRAY)
        }
        if (mForecastWeather4!!.fIcon == "clear-day") {
            tvForecastIcon4?.setText(R.string.weather_sunny)
            tvForecastIcon4?.setTextColor(Color.YELLOW)
        }else if (mForecastWeather4!!.fIcon == "clear-night") {
            tvForecastIcon4?.setText(R.string.weather_clear_night)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "rain") {
            tvForecastIcon4?.setText(R.string.weather_rainy)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "snow") {
            tvForecastIcon4?.setText(R.string.weather_snowy)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "fog") {
            tvForecastIcon4?.setText(R.string.weather_foggy)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        } else if (mForecastWeather4!!.fIcon == "cloudy") {
            tvForecastIcon4?.setText(R.string.weather_cloudy)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "thunderstorm") {
            tvForecastIcon4?.setText(R.string.weather_thunder)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "sleet") {
            tvForecastIcon4?.setText(R.string.weather_sleet)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "hail") {
            tvForecastIcon4?.setText(R.string.weather_hail)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "partly-cloudy-day") {
            tvForecastIcon4?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "partly-cloudy-night") {
            tvForecastIcon4?.setText(R.string.weather_partly_cloudy_night)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather4!!.fIcon == "tornado") {
            tvForecastIcon4?.setText(R.string.weather_tornado)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }else{
            tvForecastIcon4?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon4?.setTextColor(Color.LTGRAY)
        }
        if (mForecastWeather5!!.fIcon == "clear-day") {
            tvForecastIcon5?.setText(R.string.weather_sunny)
            tvForecastIcon5?.setTextColor(Color.YELLOW)
        }else if (mForecastWeather5!!.fIcon == "clear-night") {
            tvForecastIcon5?.setText(R.string.weather_clear_night)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "rain") {
            tvForecastIcon5?.setText(R.string.weather_rainy)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "snow") {
            tvForecastIcon5?.setText(R.string.weather_snowy)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "fog") {
            tvForecastIcon5?.setText(R.string.weather_foggy)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        } else if (mForecastWeather5!!.fIcon == "cloudy") {
            tvForecastIcon5?.setText(R.string.weather_cloudy)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "thunderstorm") {
            tvForecastIcon5?.setText(R.string.weather_thunder)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "sleet") {
            tvForecastIcon5?.setText(R.string.weather_sleet)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "hail") {
            tvForecastIcon5?.setText(R.string.weather_hail)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "partly-cloudy-day") {
            tvForecastIcon5?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "partly-cloudy-night") {
            tvForecastIcon5?.setText(R.string.weather_partly_cloudy_night)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather5!!.fIcon == "tornado") {
            tvForecastIcon5?.setText(R.string.weather_tornado)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }else{
            tvForecastIcon5?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon5?.setTextColor(Color.LTGRAY)
        }
        if (mForecastWeather6!!.fIcon == "clear-day") {
            tvForecastIcon6?.setText(R.string.weather_sunny)
            tvForecastIcon6?.setTextColor(Color.YELLOW)
        }else if (mForecastWeather6!!.fIcon == "clear-night") {
            tvForecastIcon6?.setText(R.string.weather_clear_night)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "rain") {
            tvForecastIcon6?.setText(R.string.weather_rainy)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "snow") {
            tvForecastIcon6?.setText(R.string.weather_snowy)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "fog") {
            tvForecastIcon6?.setText(R.string.weather_foggy)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        } else if (mForecastWeather6!!.fIcon == "cloudy") {
            tvForecastIcon6?.setText(R.string.weather_cloudy)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "thunderstorm") {
            tvForecastIcon6?.setText(R.string.weather_thunder)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "sleet") {
            tvForecastIcon6?.setText(R.string.weather_sleet)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "hail") {
            tvForecastIcon6?.setText(R.string.weather_hail)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "partly-cloudy-day") {
            tvForecastIcon6?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "partly-cloudy-night") {
            tvForecastIcon6?.setText(R.string.weather_partly_cloudy_night)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather6!!.fIcon == "tornado") {
            tvForecastIcon6?.setText(R.string.weather_tornado)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }else{
            tvForecastIcon6?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon6?.setTextColor(Color.LTGRAY)
        }
        if (mForecastWeather7!!.fIcon == "clear-day") {
            tvForecastIcon7?.setText(R.string.weather_sunny)
            tvForecastIcon7?.setTextColor(Color.YELLOW)
        }else if (mForecastWeather7!!.fIcon == "clear-night") {
            tvForecastIcon7?.setText(R.string.weather_clear_night)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "rain") {
            tvForecastIcon7?.setText(R.string.weather_rainy)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "snow") {
            tvForecastIcon7?.setText(R.string.weather_snowy)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "fog") {
            tvForecastIcon7?.setText(R.string.weather_foggy)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        } else if (mForecastWeather7!!.fIcon == "cloudy") {
            tvForecastIcon7?.setText(R.string.weather_cloudy)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "thunderstorm") {
            tvForecastIcon7?.setText(R.string.weather_thunder)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "sleet") {
            tvForecastIcon7?.setText(R.string.weather_sleet)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "hail") {
            tvForecastIcon7?.setText(R.string.weather_hail)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "partly-cloudy-day") {
            tvForecastIcon7?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "partly-cloudy-night") {
            tvForecastIcon7?.setText(R.string.weather_partly_cloudy_night)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else if (mForecastWeather7!!.fIcon == "tornado") {
            tvForecastIcon7?.setText(R.string.weather_tornado)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }else{
            tvForecastIcon7?.setText(R.string.weather_partly_cloudy_day)
            tvForecastIcon7?.setTextColor(Color.LTGRAY)
        }
    }

    // hPa to mmHg
    private fun convertToMrt(mForPres: Double): String {
        // The factor 100 turns hPa into Pa, and 133.3224 Pa make one mmHg. For example, 1013 hPa →
        // 101300 / 133.3224 ≈ 759.8 → "760". Math.round gives 0 for a missing pressure (NaN).
        return Math.round(100 * mForPres / 133.3224).toString()
    }

    /**
     * Returns the wind as display text. For "ru" and "uk" it converts km/h to m/s and collapses
     * equal values to one number. For other languages it keeps the input units and always prints a
     * "min-max" range. Math.round gives 0 for a missing value (NaN).
     */
    private fun convertToMetersPerSecond( mForWind : Double,  mForWindMax : Double): String {
        val for_wind: String
        // Multiplying by 1000 and dividing by 3600 turns km/h into m/s. Equality is tested before
        // rounding. For example, 18 and 18 km/h give 5.0 and 5.0 and print "5", while 18 and 19
        // give 5.0 and 5.28 and print "5-5". A missing gust is NaN, which never equals anything,
        // so 18 km/h with no gust prints "5-0".
        if (systemLanguage == "ru" || systemLanguage == "uk"){
            val windRounded = 1000 * mForWind / 3600
            val windRoundedMax = 1000 * mForWindMax / 3600
            for_wind = if (windRounded == windRoundedMax) {
                Math.round(windRounded).toString()
            } else {
                Math.round(windRounded).toString() + "-" + Math.round(windRoundedMax).toString()
            }
        }else{
            // No conversion happens here, and the range is printed even when both ends round
            // alike. For example, 12.4 and 20.6 print "12-21", and 10.2 and 9.8 print "10-10".
            val windRounded = Math.round(mForWind)
            val windRoundedMax = Math.round(mForWindMax)
            for_wind = windRounded.toString() + "-" + windRoundedMax.toString()
        }
        return for_wind
    }

    /**
     * Picks the unit label from mUnits only. The exact string "?units=us" selects the miles
     * resource, and any other value, including null, gets the km resource.
     */
    private fun setWindUnits(): String {
        val speedUnits: String
        if (mUnits == "?units=us") {
            speedUnits = getString(R.string.wind_speed_forecast_unitsMi)
        } else {
            speedUnits = getString(R.string.wind_speed_forecast_unitsKm)
        }
        return speedUnits
    }

    /**
     * Maps a direction in degrees to a compass string resource. Each band runs from its whole
     * degree up to the next band's start: 30° wide around the four cardinal angles and 60° wide in
     * between. For example, 180° gives wind_n and 90° gives wind_w.
     */
    private fun setIconWindDirection(windDirection: Double): String {
        // Stays empty for any angle outside 0 up to but not including 360. So 360 itself, or a
        // negative angle, also returns "".
        var windIconDirection = ""
        // A fraction such as 74.5 stays in the band below the next whole limit. A missing
        // direction (NaN) matches none and returns "".
        if (windDirection in 15.0..<75.0) {
            // resources is looked up through the fragment's context, which throws
            // IllegalStateException if the fragment is not attached at that moment.
            windIconDirection = resources.getString(R.string.wind_sw)
        }
        else if (windDirection in 75.0..<105.0) {
            windIconDirection = resources.getString(R.string.wind_w)
        }
        else if (windDirection in 105.0..<165.0) {
            windIconDirection = resources.getString(R.string.wind_nw)
        }
        else if (windDirection in 165.0..<195.0) {
            windIconDirection = resources.getString(R.string.wind_n)
        }
        else if (windDirection in 195.0..<255.0) {
            windIconDirection = resources.getString(R.string.wind_ne)
        }
        else if (windDirection in 255.0..<285.0) {
            windIconDirection = resources.getString(R.string.wind_e)
        }
        else if (windDirection in 285.0..<345.0) {
            windIconDirection = resources.getString(R.string.wind_es)
        }
        else if (windDirection in 345.0..<360.0 || windDirection in 0.0..<15.0) {
            windIconDirection = resources.getString(R.string.wind_s)
        }
        return windIconDirection
    }

    /**
     * newInstance stores both strings under the same keys that onCreate reads back. Passing them
     * through the arguments bundle lets the framework hand them back after the fragment is
     * recreated, which constructor parameters would not survive.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        @JvmStatic
        fun newInstance(param1: String, param2: String): CallFragment {
            val fragment = CallFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
