/*
 * Tests the two paths of DeleteAccountViewModel. submitDeleteAccount sends a DeleteAccountDto
 * through AccountApiService to a proxied AccountsApi and reports the outcome on deletionResult.
 * deleteAccount looks up the latest verification through GetRejectedKycStatus, then either emits
 * the verification on verificationResult or fires deleteDone. Each test collects on Unconfined
 * before acting and idles the main looper afterwards.
 */
package com.alsaria.zap.profile.deleteaccount

import android.app.Application
import android.os.Looper
import app.kyc.GetRejectedKycStatus
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.api.verifications.VerificationApi
import my.setel.client.model.accounts.DeleteAccountDto
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import prefs.PreferenceStore
import testing.answering
import testing.blank
import testing.injected
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountViewModelTest {

    @Test
    fun aDeletionRequestCarriesTheReasonAndRefundBankAndReportsSuccess() {
        val requests = mutableListOf<DeleteAccountDto>()
        // A dynamic proxy that accepts only deleteAccount, records its single argument and returns
        // Unit; any other method throws.
        val api = Proxy.newProxyInstance(AccountsApi::class.java.classLoader, arrayOf(AccountsApi::class.java)) { _, method, args ->
            if (method.name != "deleteAccount") throw UnsupportedOperationException(method.name)
            requests += args[0] as DeleteAccountDto
            Unit
        } as AccountsApi
        // The device id string and the UniqueIdGenerator from blank are not examined by this test.
        val service = AccountApiService(api, blank(UniqueIdGenerator::class.java), "device-1").injected()
        val repo = blank(AccountRepository::class.java, "accountApiService" to service, "badgeFlow" to flowOf(null))
        val model = DeleteAccountViewModel(repo, blank(AnalyticManager::class.java), blank(GetRejectedKycStatus::class.java))
        val results = mutableListOf<Boolean>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.deletionResult.collect { results += it } }

        model.submitDeleteAccount("Moving abroad", "Maybank", "1234567890")
        shadowOf(Looper.getMainLooper()).idle()

        // The reason, bank name and account number land in the DTO in the same order they were
        // passed to submitDeleteAccount.
        assertEquals(listOf(DeleteAccountDto("Moving abroad", "Maybank", "1234567890")), requests)
        // Exactly one result, true, for the accepted request.
        assertEquals(listOf(true), results)
    }

    /**
     * Builds the chain repository, GetRejectedKycStatus, model, then runs deleteAccount and
     * returns what was emitted. verificationResult values are stored as they come, and each
     * deleteDone firing is stored as the marker "verify first".
     */
    private fun beforeDeleting(latest: LatestVerificationDto): List<Any> {
        val verifications = VerificationService(answering<VerificationApi> { if (it == "getLatestVerification") latest else throw UnsupportedOperationException(it) })
            .injected()
        val repo = blank(AccountRepository::class.java, "verificationService" to verifications, "badgeFlow" to flowOf(null))
        val kyc = GetRejectedKycStatus(repo, blank(PreferenceStore::class.java))
        val analytics = quietAnalytics()
        val model = DeleteAccountViewModel(repo, analytics, kyc)
        val seen = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.verificationResult.collect { seen += it } }
        // deleteDone's value is ignored; only the fact that it fired is recorded.
        CoroutineScope(Dispatchers.Unconfined).launch { model.deleteDone.collect { seen += "verify first" } }
        model.deleteAccount()
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun beforeDeletingAnUnverifiedUserVerifiesFirstAndAVerifiedOneSeesTheirStatus() {
        val approved = IxrerexVerificationDto("v-1", "DONE", "APPROVED", null, "ref-1", "Siti", "900101")
        // Same as approved but PENDING with no referenceId.
        val unfinished = approved.copy(verificationStatus = "PENDING", referenceId = null)

        // NOT_FOUND and the unfinished verification both lead to verifying first. The approved one
        // is emitted as the very DTO the API returned.
        assertEquals(listOf("verify first"), beforeDeleting(LatestVerificationDto("NOT_FOUND")))
        assertEquals(listOf("verify first"), beforeDeleting(LatestVerificationDto("FOUND", unfinished)))
        assertEquals(listOf(approved), beforeDeleting(LatestVerificationDto("FOUND", approved)))
    }
}
