package com.alsaria.zap.profile.editname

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
class EditNameViewModelTest {

    /** The server turns the update down with an error on the name field. */
    private fun model(): EditNameViewModel {
        val api = answering<AccountsApi> { name ->
            if (name != "updateAccount") throw UnsupportedOperationException(name)
            refused(422, """{"message":"Invalid","errors":{"fullName":["Name has digits"]}}""")
        }
        val service = AccountApiService(api, blank(UniqueIdGenerator::class.java), "device-1").injected()
        val analytics = quietAnalytics()
        return EditNameViewModel(blank(AccountRepository::class.java, "accountApiService" to service), analytics).apply {
            accountState.value = ReadAccountSuccess(fullName = "Old Name", id = "user-1", phone = "60123456789")
        }
    }

    private fun EditNameViewModel.updatable(name: String): Boolean {
        onFullNameChanged(name)
        return runBlocking { canUpdate.first() }
    }

    @Test
    fun onlyANonEmptyNameOtherThanTheCurrentOneCanBeSaved() {
        val model = model()
        assertFalse(model.updatable(""))
        assertFalse(model.updatable("Old Name"))
        assertTrue(model.updatable("New Name"))
    }

    @Test
    fun aServerErrorOnTheNameFieldShowsUnderTheFieldAndClearsOnTheNextEdit() {
        val model = model()
        val errors = mutableListOf<ViewError>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }
        model.onFullNameChanged("R2 D2")

        model.submitUpdate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Name has digits", model.nameError.value)
        assertTrue(errors.isEmpty())
        assertFalse(model.getLoadingEvent().value)
        model.onFullNameChanged("R D")
        assertEquals(null, model.nameError.value)
    }
}
