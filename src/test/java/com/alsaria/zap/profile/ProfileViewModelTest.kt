/*
 * Tests where ProfileViewModel.checkVerificationStatus routes, depending on the latest
 * verification that a VerificationApi returns. That API answers only getLatestVerification. Each
 * model's kycUnfinishedEvents are recorded as "unfinished" and its ixrerexVerifications as the DTO
 * itself, both into the shared routes list, so the list shows which route each check took. routes
 * belongs to the test instance and is shared by every model built within one test, which is why
 * the second test clears it between cases.
 */
package com.alsaria.zap.profile

import android.app.Application
import android.os.Looper
import app.kyc.FetchLatestVerification
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.api.verifications.VerificationApi
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import testing.answering
import testing.blank
import testing.featureManager
import testing.injected

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {

    private val routes = mutableListOf<Any>()

    /**
     * Builds a verification with the given status; the second test passes a null referenceId to
     * make it count as unfinished.
     */
    private fun verification(status: String, referenceId: String? = "ref-1") =
        IxrerexVerificationDto(id = "kyc-1", callbackStatus = "DONE", verificationStatus = status, rejectCode = null, referenceId = referenceId, fullName = "Ali", formattedIdNumber = null)

    private fun model(latest: LatestVerificationDto): ProfileViewModel {
        // Any other API method throws, so an unexpected call surfaces as a failure.
        val service = VerificationService(answering<VerificationApi> { name ->
            if (name == "getLatestVerification") latest else throw UnsupportedOperationException(name)
        }).injected()
        val accounts = blank(
            AccountRepository::class.java,
            "verificationService" to service,
            "badgeFlow" to MutableStateFlow(null),
            "badgeState" to MutableStateFlow(null),
        )
        // Unconfined collectors subscribe at once, and the idle runs whatever main-looper work the
        // constructor queued.
        return ProfileViewModel(accounts, featureManager(), FetchLatestVerification(accounts), blank(PreferenceStore::class.java), blank(AnalyticManager::class.java)).also {
            CoroutineScope(Dispatchers.Unconfined).launch { it.kycUnfinishedEvents.collect { routes += "unfinished" } }
            CoroutineScope(Dispatchers.Unconfined).launch { it.ixrerexVerifications.collect { routes += it } }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Runs a check, lets it finish on the main looper, and returns everything routed so far.
     */
    private fun ProfileViewModel.route(): List<Any> {
        checkVerificationStatus()
        shadowOf(Looper.getMainLooper()).idle()
        return routes
    }

    @Test
    fun aVerificationUnderReviewOpensItsDetails() {
        val pending = verification(IxrerexVerificationDto.KYC_PENDING)
        val model = model(LatestVerificationDto("FOUND", pending))

        // Loading is already false once construction work has been idled.
        assertFalse(model.getIsLoading().value)
        // A pending verification that has a referenceId routes to its details, emitting the same
        // DTO.
        assertEquals(listOf<Any>(pending), model.route())
    }

    @Test
    fun anUnfinishedOrMissingVerificationResumesKyc() {
        // A pending verification without a referenceId, and a NOT_FOUND answer with no DTO, both
        // route to resuming KYC.
        assertEquals(listOf<Any>("unfinished"), model(LatestVerificationDto("FOUND", verification(IxrerexVerificationDto.KYC_PENDING, referenceId = null))).route())
        routes.clear()
        assertEquals(listOf<Any>("unfinished"), model(LatestVerificationDto("NOT_FOUND")).route())
    }
}
