/*
 * Drives VoucherViewModel through a real VoucherRepositoryImpl over a VouchersApi stub, with a
 * wallet repository that always reports a 60.00 balance. The stub's redeemVoucher answer is read
 * from the redeem field on each call, so a test swaps that field before each redeem to change the
 * outcome. Results and errors are gathered by collectors started before redeem is called, then the
 * main looper is idled so posted work finishes before the assertions. The three tests cover the
 * mapping of a successful redemption, the split between voucher errors and the general view error,
 * and the length limit on the code.
 */
package com.alsaria.zap.topup.voucher

import android.app.Application
import android.os.Looper
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.VoucherPresentationError
import com.alsaria.zap.network.services.VoucherApiClient
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VoucherRepositoryImpl
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.topup.voucher.success.RedeemInfoItem
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.payments.VouchersApi
import my.setel.client.model.payments.RedeemVoucherDto
import my.setel.client.model.payments.RuleDto
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testing.answering
import testing.api
import testing.blank
import testing.injected
import testing.inline

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherViewModelTest {

    /**
     * Defaults to a redemption with no rules; tests replace it before calling redeem.
     */
    private var redeem: () -> RedeemVoucherDto = { RedeemVoucherDto(emptyList()) }

    private val model = VoucherViewModel(
        VoucherRepositoryImpl(
            VoucherApiClient(api<VouchersApi> { name, _ -> if (name == "redeemVoucher") redeem() else throw UnsupportedOperationException(name) }).injected(),
            inline,
        ),
        answering<WalletRepository> { name ->
            if (name == "getWallet") Either.Value(Wallet(id = "wallet-1", balance = BigDecimal("60.00"))) else throw UnsupportedOperationException(name)
        },
        blank(AccountRepository::class.java),
    )

    /**
     * Unconfined runs the collector at once up to its first suspension, so it is already
     * subscribed when the test triggers an emission, and each emitted value lands in the returned
     * list.
     */
    private fun <T> collected(flow: Flow<T>) =
        mutableListOf<T>().also { seen -> CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } } }

    /**
     * Each rule shares the same voucher, status, name, tag and reference; only the type and amount
     * differ.
     */
    private fun rule(type: RuleDto.TypeEnum, amount: String) = RuleDto(
        voucherId = "v-1", status = RuleDto.StatusEnum.SUCCEEDED, name = "Top-up", amount = BigDecimal(amount),
        tag = "tag", type = type, referenceId = "ref-1",
    )

    @Test
    fun aRedeemedCodeGivesItsTopUpsWithTheRefreshedBalance() {
        redeem = { RedeemVoucherDto(listOf(rule(RuleDto.TypeEnum.TOPUP_REGULAR, "10.5"), rule(RuleDto.TypeEnum.TOPUP_BONUS, "2"))) }
        val results = collected(model.results)

        model.redeem(VoucherInput("SETEL10"))
        shadowOf(Looper.getMainLooper()).idle()

        // The amounts come back as two-decimal strings, so 10.5 becomes "10.50" and 2 becomes
        // "2.00", paired with the 60.00 balance from getWallet.
        assertEquals(
            listOf(BigDecimal("60.00") to listOf(RedeemInfoItem(RuleDto.TypeEnum.TOPUP_REGULAR, "10.50"), RedeemInfoItem(RuleDto.TypeEnum.TOPUP_BONUS, "2.00"))),
            results,
        )
    }

    @Test
    fun aRefusedCodeShowsItsVoucherErrorAndAnyOtherFailureTheGeneralOne() {
        val voucherErrors = collected(model.errors)
        val generalErrors = collected(model.getViewErrors())

        // An HTTP 422 whose body carries an error code; the assertion below expects it on errors
        // as EXPIRED.
        redeem = { throw HttpException(Response.error<Any>(422, """{"errorCode":"2201003"}""".toResponseBody())) }
        model.redeem(VoucherInput("OLD10"))
        // Any other exception is expected on the general view errors, not on errors.
        redeem = { throw IllegalStateException("broken") }
        model.redeem(VoucherInput("OLD10"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(VoucherPresentationError.EXPIRED), voucherErrors)
        assertEquals(1, generalErrors.size)
        // Loading must be off again after both failures.
        assertFalse(model.loading.value)
    }

    @Test
    fun onlyACodeOfOneToAHundredCharactersCanBeRedeemed() {
        // The boundary lengths 0, 1, 100 and 101 characters.
        val allowed = listOf("", "A", "A".repeat(100), "A".repeat(101)).map {
            model.onVoucherCodeChanged(it)
            // canRedeem is read after each change, so each value reflects the code just set.
            runBlocking { model.canRedeem.first() }
        }

        assertEquals(listOf(false, true, true, false), allowed)
    }
}
