package com.alsaria.zap.profile.editemail

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.accounts.ReadAccountSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.injected
import testing.quietAnalytics
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditEmailViewModelTest {

    /** The server turns the update down with an error on the email field. */
    private fun model(): EditEmailViewModel {
        val api = answering<AccountsApi> { name ->
            if (name != "updateAccount") throw UnsupportedOperationException(name)
            refused(422, """{"message":"Invalid","errors":{"email":["Email already in use"]}}""")
        }
        val service = AccountApiService(api, blank(UniqueIdGenerator::class.java), "device-1").injected()
        val analytics = quietAnalytics()
        return EditEmailViewModel(blank(AccountRepository::class.java, "accountApiService" to service), analytics).apply {
            accountState.value = ReadAccountSuccess(email = "old@mail.com", id = "user-1", phone = "60123456789")
        }
    }

    private fun EditEmailViewModel.submittable(email: String): Boolean {
        setEmail(email)
        return runBlocking { canSubmit.first() }
    }

    @Test
    fun onlyAValidAddressOtherThanTheCurrentOneCanBeSaved() {
        val model = model()
        assertFalse(model.submittable("a@b"))
        assertFalse(model.validFlow.value)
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

        model.saveEmail()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Email already in use", model.errorFlow.value)
        assertTrue(errors.isEmpty())
        assertFalse(model.getLoadingEvent().value)
    }
}
