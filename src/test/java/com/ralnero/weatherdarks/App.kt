package com.ralnero.weatherdarks

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app as its user does: starts MainActivity, lets its download finish and its pages be
 * set, and opens the page at a position.
 */
object App {
    private var server: HttpServer? = null

    /** The sample forecast that the weather stand-in serves. */
    fun sample() = JSONObject(File("stubs/forecast.json").readText())

    /** Serves [body] on a free loopback port and points the app's forecast setting at it. */
    fun serve(body: String) {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        setForecastUrl("http://localhost:${server!!.address.port}/forecast")
    }

    /** Points the app's forecast setting at a loopback port where nothing listens. */
    fun serveNothing() = setForecastUrl("http://localhost:${ServerSocket(0).use { it.localPort }}/forecast")

    private fun setForecastUrl(url: String) {
        prefs().edit().putString("forecastUrl", url).commit()
    }

    fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("My prefs", Context.MODE_PRIVATE)

    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager22)
        val deadline = System.currentTimeMillis() + 10_000
        while (pager.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server?.stop(0)
        check(pager.adapter != null) { "the pages were not set" }
        return activity
    }

    /** Serves [body], starts the app and gives the view of the page at [position]. */
    fun show(body: String, position: Int): View {
        serve(body)
        return page(start(), position)
    }

    /** Swipes to [position] and gives the view that page shows. */
    fun page(activity: MainActivity, position: Int): View {
        activity.findViewById<ViewPager2>(R.id.viewPager22).setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
