package com.ralnero.weatherdarks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Not a test: the app's start here, where Robolectric is its host. Starts MainActivity with its
 * own forecast setting (the weather stand-in on this machine) and prints what each page shows.
 * mvn -q test -Dtest=WeatherApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WeatherApp {
    @Test
    fun run() {
        val activity = App.start()
        for ((position, title) in listOf("Now", "24 hours", "7 days").withIndex()) {
            println("===== $title =====")
            show(App.page(activity, position))
        }
    }

    private fun show(view: View) {
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
