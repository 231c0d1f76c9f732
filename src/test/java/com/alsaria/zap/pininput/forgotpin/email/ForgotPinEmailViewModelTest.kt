/*
 * Checks how ForgotPinEmailViewModel masks the address it reads from the "email" saved-state key.
 */
package com.alsaria.zap.pininput.forgotpin.email

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.repo.AccountRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPinEmailViewModelTest {

    /**
     * Builds a fresh model for each address; only the saved-state email differs between calls.
     */
    private fun masked(email: String) =
        ForgotPinEmailViewModel(blank(AccountRepository::class.java), SavedStateHandle(mapOf("email" to email))).getMaskedEmail()

    @Test
    fun theCodeSentNoticeKeepsThreeLettersOfTheAddressUnlessThatWouldShowItAll() {
        // The eight-character local part keeps its first three characters and stars the other
        // five. The three-character part would be shown whole, so it is all stars. The
        // two-character part gives two stars. The domain is kept as is, and the number of stars
        // equals the local part's length in every case.
        assertEquals("ali*****@mail.com", masked("alice.ng@mail.com"))
        assertEquals("***@mail.com", masked("bob@mail.com"))
        assertEquals("**@mail.com", masked("jo@mail.com"))
    }
}
