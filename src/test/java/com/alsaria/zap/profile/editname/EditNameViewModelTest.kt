package com.alsaria.zap.profile.editname

import android.app.Application
import android.os.Looper
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.alsaria.zap.utils.UniqueIdGenerator
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.accounts.ReadAccountSuccess
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditNameViewModelTest {

    /** The server turns the update down with an error on the name field. */
    private fun model(): EditNameViewModel {
        val api = answering<AccountsApi> { name ->
            if (name != "updateAccount") throw UnsupportedOperationException(name)
            throw HttpException(Response.error<Any>(422, """{"message":"Invalid","errors":{"fullName":["Name has digits"]}}""".toResponseBody()))
        }
        val service = AccountApiService(api, blank(UniqueIdGenerator::class.java), "device-1").apply {
            application = RuntimeEnvironment.getApplication()
            jsonConverter = GsonJsonConverter(Gson())
        }
        val analytics = blank(
            AnalyticManager::class.java,
            "analyticsEnabled\$delegate" to lazyOf(false),
            "brazeService" to answering<BrazeUserGateway> { null },
        )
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
