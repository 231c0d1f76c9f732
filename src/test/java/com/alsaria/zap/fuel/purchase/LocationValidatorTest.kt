/*
 * Writes a LocationValidator to a Parcel and reads it back through its CREATOR, checking that all
 * three flags keep their values.
 */
package com.alsaria.zap.fuel.purchase

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationValidatorTest {
    @Test
    fun survivesAParcelRoundTripWithEachFlagInPlace() {
        val original = LocationValidator(isLocationAccuracyWeak = true, isLocationOutdated = false, isUserOnStation = true)
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts where writing began.
        parcel.setDataPosition(0)
        assertEquals(original, LocationValidator.CREATOR.createFromParcel(parcel))
        // Returns the parcel to the pool once the read is done.
        parcel.recycle()
    }
}
