/*
 * Checks that CurrentWeather.formatedTime takes its clock style from the default locale and its
 * hour from the zone that is set.
 */
package com.ralnero.weatherdarks

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrentWeatherTest {
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun formatedTime(language: Locale) = CurrentWeather().apply {
        Locale.setDefault(language)
        // 50400 s after the epoch is 14:00 UTC, which is 23:00 in Tokyo (UTC+9).
        time = 50400
        timeZone = "Asia/Tokyo"
    }.formatedTime

    @Test
    fun englishGivesTwelveHourTimeWithItsMarkerInTheGivenZone() {
        assertEquals("11:00 PM", formatedTime(Locale.ENGLISH))
    }

    @Test
    fun otherLanguagesGiveTwentyFourHourTime() {
        assertEquals("23:00", formatedTime(Locale.GERMAN))
    }
}
