/*
 * Tests EditEmailViewModel with accounts whose every update is refused with 422 and a body
 * carrying an error on the email field. The current account email is set, so a valid address and a
 * changed address can be told apart. canSubmit is read with first() after setEmail. The save test
 * collects view errors on Unconfined and idles the main looper.
 */
package com.alsaria.zap.profile.editemail

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.accounts.ReadAccountSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.accountsRefusingUpdates
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditEmailViewModelTest {

    /** The server turns the update down with an error on the email field. */
    private fun model(): EditEmailViewModel {
        return EditEmailViewModel(accountsRefusingUpdates(422, """{"message":"Invalid","errors":{"email":["Email already in use"]}}"""), quietAnalytics()).apply {
            accountState.value = ReadAccountSuccess(email = "old@mail.com", id = "user-1", phone = "60123456789")
        }
    }

    /**
     * Sets the address, then reads the first value canSubmit gives.
     */
    private fun EditEmailViewModel.submittable(email: String): Boolean {
        setEmail(email)
        return runBlocking { canSubmit.first() }
    }

    @Test
    fun onlyAValidAddressOtherThanTheCurrentOneCanBeSaved() {
        val model = model()
        // "a@b" fails validation, so both validFlow and canSubmit are false.
        assertFalse(model.submittable("a@b"))
        assertFalse(model.validFlow.value)
        // The current address is valid but cannot be submitted: validFlow is true while canSubmit
        // is false.
        assertFalse(model.submittable("old@mail.com"))
        assertTrue(model.validFlow.value)
        assertTrue(model.submittable("new@mail.com"))
    }

    @Test
    fun aServerErrorOnTheEmailFieldShowsUnderTheFieldNotAsAGeneralError() {
        val model = model()
        val errors = mutableListOf<ViewError>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }
        model.setEmail("taken@mail.com")

        // The update is refused; the email field's first message goes to errorFlow, nothing
        // reaches the view errors, and loading ends as false.
        model.saveEmail()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Email already in use", model.errorFlow.value)
        assertTrue(errors.isEmpty())
        assertFalse(model.getLoadingEvent().value)
    }
}
