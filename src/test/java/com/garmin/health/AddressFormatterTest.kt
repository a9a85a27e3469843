package com.garmin.health

import android.location.Address
import com.garmin.android.framework.util.location.Place
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressFormatterTest {

    private fun place(code: String) = Place().apply {
        PlaceAddressHelper.setAddress(this, Address(Locale.US).apply {
            thoroughfare = "Hauptstrasse 5"
            locality = "Berlin"
            adminArea = "BE"
            postalCode = "10115"
            countryCode = code
            countryName = "Germany"
        })
    }

    @Test
    fun fullAddressAndFilledLinesFollowTheTemplate() {
        val place = place("XX")
        assertEquals("Hauptstrasse 5\nBerlin, BE 10115\nGermany", AddressFormatter.formatFullAddress(place))
        AddressFormatter.fillAddress(place)
        assertEquals("Berlin, BE 10115", PlaceAddressHelper.getAddress(place).getAddressLine(1))
        assertEquals("Berlin, BE", AddressFormatter.formatCityRegion(place))
    }

    @Test
    fun unitsFormatterWithoutUnitsGivesTheNumberAlone() {
        assertEquals("22", UnitsFormatter().formatSpeedShort(10f))
    }

    @Test
    fun unitsFormatterShowsTheDistance() {
        assertEquals("300", UnitsFormatter().formatDistanceShort(100f))
        assertEquals("1.2", UnitsFormatter().formatDistanceLong(2000L))
    }
}
