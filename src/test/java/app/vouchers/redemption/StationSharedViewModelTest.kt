/*
 * Checks that the station view model redeems a voucher through the vouchers repository and keeps
 * only the latest outcome as its replayed event. The repository is a dynamic proxy that records
 * each call as its method name plus arguments and returns whatever `answer` holds at that moment,
 * so the test turns a success into a failure just by reassigning that field between the two
 * redemptions.
 */
package app.vouchers.redemption

import android.app.Application
import com.alsaria.zap.deals.vouchers.VoucherRedemptionStatus
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import my.setel.client.model.vouchers.UserVoucherDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.answering

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationSharedViewModelTest {

    // The account and the voucher's fields are read only for top-up vouchers.
    private fun <T> blank(type: Class<T>): T = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
        .let { type.cast(it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, type)) }

    /**
     * Built without a constructor, so its fields stay null or zero; the test only checks that this
     * same instance comes back.
     */
    private val voucher = blank(UserVoucherDto::class.java)
    private val calls = mutableListOf<String>()
    private var answer: Either<DomainError, UserVoucherDto> = Either.Value(voucher)

    /**
     * dropLast(1) leaves each call's final argument out of the record, so
     * "findVoucherByCode[SETEL10, station-1]" shows only the two arguments the test passes.
     */
    private val repo = Proxy.newProxyInstance(
        VouchersRepository::class.java.classLoader,
        arrayOf(VouchersRepository::class.java),
    ) { _, method, args ->
        calls.add("${method.name}${args.dropLast(1)}")
        answer
    } as VouchersRepository

    @Test
    fun voucherIsRedeemedAtTheStationAndTheOutcomeReplayed() {
        // The voucher details screen redeems through this view model, shared with its flow.
        val viewModel = StationSharedViewModel(repo, answering<WalletRepository> { null }, blank(AccountRepository::class.java))

        viewModel.redeemByCode("SETEL10", "station-1")

        assertEquals(listOf("findVoucherByCode[SETEL10, station-1]"), calls)
        // single() fails unless the replay cache holds exactly one event, so after the second
        // redemption the success must have been replaced, not kept beside the failure.
        val success = viewModel.eventsFlow.replayCache.single()
        assertEquals(VoucherRedemptionStatus.REDEMPTION_SUCCESS, success.status)
        assertSame(voucher, success.voucher)

        // The failure's error message is expected to be the wrapped exception's message.
        answer = Either.Failure(DomainError.SystemException(IllegalStateException("Voucher expired")))
        viewModel.redeemVoucher("voucher-9")

        // Redeeming by id is recorded with null as the second argument.
        assertEquals("fetchVoucher[voucher-9, null]", calls.last())
        val failure = viewModel.eventsFlow.replayCache.single()
        assertEquals(VoucherRedemptionStatus.REDEMPTION_ERROR, failure.status)
        assertEquals("Voucher expired", failure.errorMessage)
    }
}
