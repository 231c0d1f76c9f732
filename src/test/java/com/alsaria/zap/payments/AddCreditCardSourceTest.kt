/*
 * Checks two things about AddCreditCardSource: that it survives a Bundle round trip as a
 * Parcelable, and how isUpdateCard and isFromTopupV2 answer for several of its values.
 */
package com.alsaria.zap.payments

import android.app.Application
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCreditCardSourceTest {

    /**
     * The typed getParcelable(String) overload is deprecated on newer Android levels, which is why
     * the warning is suppressed; it still reads the enum back.
     */
    @Suppress("DEPRECATION")
    @Test
    fun sourceInAResultBundleReadsBackAsParcelable() {
        val bundle = bundleOf("card_source" to AddCreditCardSource.UPDATE_CARD)

        assertEquals(AddCreditCardSource.UPDATE_CARD, bundle.getParcelable<AddCreditCardSource>("card_source"))
    }

    @Test
    fun onlyTheUpdateSourcesEditACardAndOnlyTheTopupV2SourcesComeFromTopupV2() {
        // TOPUP_V2_UPDATE_CARD counts both as an update and as a V2 source, TOPUP_V2_ADD_CARD only
        // as V2, UPDATE_CARD only as an update, and REVALIDATE_CARD is not an update.
        assertTrue(AddCreditCardSource.UPDATE_CARD.isUpdateCard())
        assertTrue(AddCreditCardSource.TOPUP_V2_UPDATE_CARD.isUpdateCard())
        assertFalse(AddCreditCardSource.TOPUP_V2_ADD_CARD.isUpdateCard())
        assertFalse(AddCreditCardSource.REVALIDATE_CARD.isUpdateCard())

        assertTrue(AddCreditCardSource.TOPUP_V2_ADD_CARD.isFromTopupV2())
        assertTrue(AddCreditCardSource.TOPUP_V2_UPDATE_CARD.isFromTopupV2())
        assertFalse(AddCreditCardSource.UPDATE_CARD.isFromTopupV2())
    }
}
