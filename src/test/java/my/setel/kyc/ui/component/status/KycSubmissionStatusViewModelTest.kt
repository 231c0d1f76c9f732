/*
 * Drives KycSubmissionStatusViewModel.submitVerification through a real VerificationService whose
 * VerificationApi is a proxy that either returns normally or throws an HTTP 500. It records what
 * the view model publishes on statusFlow and getErrors(). model() builds the whole stack and
 * starts both collectors before anything is submitted. submit() then idles the main looper, so
 * each submission has finished before the next step or assertion. Across repeated failures, errors
 * are reported on every attempt, but a final failure status appears only on the third.
 */
package my.setel.kyc.ui.component.status

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.api.verifications.VerificationApi
import my.setel.client.model.verifications.UpdateVerificationInput
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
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
import verification.VerificationResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycSubmissionStatusViewModelTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so these lists start empty in
     * every test.
     */
    private val statuses = mutableListOf<VerificationResult>()
    private val errors = mutableListOf<ViewError>()

    private fun model(accepted: Boolean): KycSubmissionStatusViewModel {
        // The proxy answers each VerificationApi call by method name. Any method other than
        // updateVerification throws, so the test fails at once if the service reaches for a
        // different endpoint.
        val api = answering<VerificationApi> { name ->
            if (name != "updateVerification") throw UnsupportedOperationException(name)
            // A rejected call throws a retrofit HttpException with status 500 and a JSON body
            // carrying a message. This gives the service's error handling a real failed response
            // to parse.
            if (!accepted) throw HttpException(Response.error<Any>(500, """{"message":"Try again"}""".toResponseBody()))
            // On acceptance the proxy returns Unit as the call's result.
            Unit
        }
        // The service is real, so the path from the API failure to a ViewError runs through its
        // own handling. Its application and Gson converter are set as properties after
        // construction.
        val service = VerificationService(api).apply {
            application = RuntimeEnvironment.getApplication()
            jsonConverter = GsonJsonConverter(Gson())
        }
        // Only verificationService is set on the repository. The saved state carries the update
        // input under the key "updateVerificationInput".
        return KycSubmissionStatusViewModel(
            blank(AccountRepository::class.java, "verificationService" to service),
            SavedStateHandle(mapOf("updateVerificationInput" to UpdateVerificationInput("ref-1"))),
        ).apply {
            CoroutineScope(Dispatchers.Unconfined).launch { statusFlow.collect { statuses += it } }
            CoroutineScope(Dispatchers.Unconfined).launch { getErrors().collect { errors += it } }
        }
    }

    /**
     * Submitting and then idling the looper makes each call complete before the test inspects the
     * lists or submits again.
     */
    private fun KycSubmissionStatusViewModel.submit() {
        submitVerification("verification-1")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAcceptedSubmissionReportsSuccess() {
        model(accepted = true).submit()

        assertEquals(listOf(VerificationResult.VerificationSuccess), statuses)
        assertEquals(0, errors.size)
    }

    @Test
    fun onlyTheThirdFailedSubmissionReportsAFinalFailure() {
        val model = model(accepted = false)
        model.submit()
        model.submit()
        // After two failures no status has been published, yet each failure produced one error.
        assertEquals(emptyList<VerificationResult>(), statuses)
        assertEquals(2, errors.size)

        model.submit()
        // The third failure both adds an error and publishes VerificationFailure.
        assertEquals(listOf(VerificationResult.VerificationFailure), statuses)
        assertEquals(3, errors.size)
        // Loading has to be turned off again after the final failure.
        assertEquals(false, model.getLoadingFlow().value)
    }
}
