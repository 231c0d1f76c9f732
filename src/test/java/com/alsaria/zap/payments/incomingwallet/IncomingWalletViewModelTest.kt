/*
 * Checks the list that IncomingWalletViewModel builds from rewards transactions: two headers, a
 * verify banner whose presence depends on the KYC status and the minimum-version flag, and one row
 * per transaction. A test also checks that tapping a row passes its id on. items() feeds a fixed
 * latest verification through an AccountRepository into FetchLatestVerification and
 * GetRejectedKycStatus. It enables the two eKYC flags and returns the first emission of
 * incomingBalanceItems.
 */
package com.alsaria.zap.payments.incomingwallet

import android.app.Application
import android.view.View
import app.featureflags.FeatureFlag
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.repo.AccountRepository
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import my.setel.client.api.verifications.VerificationApi
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.TransactionsRepository
import testing.ThemeChoices
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.injected

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncomingWalletViewModelTest {

    /**
     * A fixed instant. The expected row formats it with the same pattern, so the check does not
     * depend on the day the test runs.
     */
    private val added = Date(1_714_557_600_000)
    /**
     * The only rewards transaction: id "t1", 5.00, message "Cashback".
     */
    private val cashback = IndexTransactionsDto(
        id = "t1",
        walletId = "w1",
        userId = "u1",
        amount = BigDecimal("5.00"),
        type = IndexTransactionsDto.TypeEnum.TOPUP,
        status = IndexTransactionsDto.StatusEnum.SUCCESS,
        createdAt = added,
        message = "Cashback",
    )

    /**
     * kycStatus is the status the verification API reports, and minimumVersion is the value of the
     * app-version flag. The transactions repository answers only fetchRewardsTransactions and
     * throws for anything else.
     */
    private fun items(kycStatus: String, minimumVersion: String): List<IncomingBalanceItem> {
        val verifications = VerificationService(
            api<VerificationApi> { _, _ -> LatestVerificationDto("FOUND", IxrerexVerificationDto("k1", "DONE", kycStatus, null, "r1", null, null)) },
        ).injected()
        val account = blank(AccountRepository::class.java, "verificationService" to verifications)
        val model = IncomingWalletViewModel(
            answering<TransactionsRepository> { name ->
                if (name == "fetchRewardsTransactions") Either.Value(listOf(cashback)) else throw UnsupportedOperationException(name)
            },
            featureManager(FeatureFlag.ComplianceControlEkycV2Enable to true, FeatureFlag.ComplianceControlEkycAppVersionEnable to minimumVersion),
            FetchLatestVerification(account),
            GetRejectedKycStatus(account, ThemeChoices()),
        )
        // Only the first emission is checked, so later updates of the list are not covered.
        return runBlocking { model.incomingBalanceItems.first() }
    }

    @Test
    fun incomingAmountsAreListedUnderTheHeadersWithTheVerifyBannerWhileUnverified() {
        // While the status is PENDING and the version flag is 1.100.0, the banner sits between the
        // content header and the sticky header, above the transaction row.
        assertEquals(
            listOf(
                IncomingBalanceItem.ContentHeader,
                IncomingBalanceItem.Banner,
                IncomingBalanceItem.StickyHeader,
                IncomingBalanceItem.IncomingBalancePresentationModel("t1", BigDecimal("5.00"), SimpleDateFormat("d MMM yyyy").format(added), "Cashback"),
            ),
            items("PENDING", "1.100.0"),
        )
    }

    @Test
    fun theBannerIsLeftOutOnceVerifiedOrWhenVerificationNeedsANewerApp() {
        // With no banner, the first two items must be the two headers. This holds for an APPROVED
        // status, and for a PENDING status when the minimum version is 1.200.0 instead of 1.100.0.
        val headers = listOf(IncomingBalanceItem.ContentHeader, IncomingBalanceItem.StickyHeader)

        assertEquals(headers, items("APPROVED", "1.100.0").take(2))
        assertEquals(headers, items("PENDING", "1.200.0").take(2))
    }

    @Test
    fun tappingAnIncomingAmountOpensItsTransaction() {
        val opened = mutableListOf<String>()
        // The row is the last item once the headers, and any banner, come first.
        val row = items("APPROVED", "1.100.0").last() as IncomingBalanceItem.IncomingBalancePresentationModel
        // Calls onDebouncedClick directly with a fresh View. The listener should hand the row's
        // id, "t1", to the callback it was given.
        IncomingBalanceAdapter.TransactionViewHolder.TransactionClickListener(row, opened::add)
            .onDebouncedClick(View(RuntimeEnvironment.getApplication()))

        assertEquals(listOf("t1"), opened)
    }
}
