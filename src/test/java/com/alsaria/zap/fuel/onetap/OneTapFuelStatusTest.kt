/*
 * Checks the message and the icon that each one-tap fuel status maps to. None carries neither,
 * while each failure status carries its own string resource and drawable.
 */
package com.alsaria.zap.fuel.onetap

import android.app.Application
import app.model.OneTapFuelSettings
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.UiText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the home tab's one-tap card shows for each status of the check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTapFuelStatusTest {

    @Test
    fun noneShowsNoErrorWhileEachFailureShowsItsOwnMessageAndIcon() {
        // None wraps default settings; only its message and icon are checked.
        val none = OneTapFuelStatus.None(OneTapFuelSettings())
        assertNull(none.message)
        assertNull(none.getIconResource())

        // The offline status carries its own pumps-offline drawable, while the expired card shows
        // the general error drawable.
        assertEquals(UiText.StringRes(R.string.system_provider_offline_message), OneTapFuelStatus.SystemProviderOffline.message)
        assertEquals(R.drawable.ic_pumps_offline, OneTapFuelStatus.SystemProviderOffline.getIconResource())
        assertEquals(UiText.StringRes(R.string.one_tap_card_payment_method_expired), OneTapFuelStatus.CardExpired.message)
        assertEquals(R.drawable.ic_error, OneTapFuelStatus.CardExpired.getIconResource())
    }

    @Test
    fun aMissingFuelTypeIsNamedInItsMessage() {
        // The fuel type's name is passed as the format argument of the string resource, so the
        // text names the type that is missing.
        assertEquals(
            UiText.StringRes(R.string.one_tap_card_sub_title_error_fuel_type_not_available, listOf("RON97")),
            OneTapFuelStatus.FuelTypeNotAvailable("RON97").message,
        )
    }
}
