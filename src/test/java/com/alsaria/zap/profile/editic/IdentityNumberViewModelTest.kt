/*
 * Tests IdentityNumberViewModel's submit gating and how a failed update is routed. Each model
 * starts from an account with a stored number and the IC_NUMBER type, and accountsRefusingUpdates
 * makes every update fail with the given status and body. submitCollecting subscribes to both
 * field error events and general view errors, enters a changed number, submits, idles, and returns
 * both lists, so each test sees which channel carried the failure.
 */
package com.alsaria.zap.profile.editic

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.accounts.ReadAccountSuccess
import my.setel.client.model.accounts.UpdateAccountInput.IdentityTypeEnum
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
class IdentityNumberViewModelTest {

    /** The server turns every update down with [status] and [body]. */
    private fun model(status: Int = 422, body: String = "{}"): IdentityNumberViewModel {
        return IdentityNumberViewModel(accountsRefusingUpdates(status, body), quietAnalytics()).apply {
            accountState.value = ReadAccountSuccess(id = "user-1", phone = "60123456789", identityNumber = "900101015555")
            setIdentityType(IdentityTypeEnum.IC_NUMBER)
        }
    }

    /**
     * Sets the number (which may be null), then reads the first value getSubmitEnabled gives.
     */
    private fun IdentityNumberViewModel.submittable(number: String?): Boolean {
        setIdentityNumber(number)
        return runBlocking { getSubmitEnabled().first() }
    }

    private fun IdentityNumberViewModel.submitCollecting(): Pair<List<String>, List<ViewError>> {
        val fieldErrors = mutableListOf<String>()
        val viewErrors = mutableListOf<ViewError>()
        // Both collectors subscribe on Unconfined before submit, so anything emitted during the
        // submit is caught.
        CoroutineScope(Dispatchers.Unconfined).launch { getErrorEvents().collect { fieldErrors += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { getViewErrors().collect { viewErrors += it } }
        setIdentityNumber("900101016666")
        submit()
        shadowOf(Looper.getMainLooper()).idle()
        return fieldErrors to viewErrors
    }

    @Test
    fun onlyAChangedNumberCanBeSubmittedAndNotWhileLoading() {
        val model = model()
        // A changed number is submittable; the stored one and an empty string are not.
        assertTrue(model.submittable("900101016666"))
        assertFalse(model.submittable("900101015555"))
        assertFalse(model.submittable(""))
        model.setIdentityNumber("900101016666")
        // Loading blocks submitting even a changed number.
        model.setLoading(true)
        assertFalse(runBlocking { model.getSubmitEnabled().first() })
    }

    @Test
    fun anIdentityFieldErrorShowsUnderTheFieldNotAsAGeneralError() {
        // A 422 with an identityNumber entry sends that entry's first message to the field errors
        // and nothing to the view errors.
        val model = model(body = """{"message":"Invalid","errors":{"identityNumber":["IC number already in use"]}}""")
        val (fieldErrors, viewErrors) = model.submitCollecting()

        assertEquals(listOf("IC number already in use"), fieldErrors)
        assertTrue(viewErrors.isEmpty())
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun anErrorWithoutAnIdentityFieldShowsAsAGeneralError() {
        // A 500 without an errors map yields exactly one view error and no field error, and
        // loading ends as false.
        val model = model(status = 500, body = """{"message":"Server is down"}""")
        val (fieldErrors, viewErrors) = model.submitCollecting()

        assertTrue(fieldErrors.isEmpty())
        assertEquals(1, viewErrors.size)
        assertFalse(model.getLoadingEvent().value)
    }
}
