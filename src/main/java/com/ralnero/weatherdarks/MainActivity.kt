package com.ralnero.weatherdarks

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the forecast document, stores it as it came under "My prefs"/"jsonData", then gives
 * the pager its pages, which read it. The address is the "forecastUrl" setting in "My prefs".
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val sharedPreferences = getSharedPreferences("My prefs", Context.MODE_PRIVATE)
        val forecastUrl = sharedPreferences.getString("forecastUrl", DEFAULT_FORECAST_URL)

        Thread {
            try {
                val connection = URL(forecastUrl).openConnection() as HttpURLConnection
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                sharedPreferences.edit().putString("jsonData", body).commit()
            } catch (e: Exception) {
                // Nothing is stored, so the pages show what was stored before.
                e.printStackTrace()
            }
            runOnUiThread {
                findViewById<ViewPager2>(R.id.viewPager22).adapter = MyAdapter(supportFragmentManager, lifecycle)
            }
        }.start()
    }

    companion object {
        /**
         * The weather service stand-in on this machine (stubs/WeatherServer.java).
         */
        const val DEFAULT_FORECAST_URL = "http://localhost:8765/forecast"
    }
}
