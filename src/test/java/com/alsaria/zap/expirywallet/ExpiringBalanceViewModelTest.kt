/*
 * Checks how the expiring balance view model turns the wallet repository's expiry transaction read
 * into list items. Each model gets a transactions repository that throws on every call. Its wallet
 * repository answers only readExpiryTransaction, with the result that the test passes in, and
 * throws for any other name. So a model that reaches any other call fails its test.
 */
package com.alsaria.zap.expirywallet

import android.app.Application
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import java.util.GregorianCalendar
import my.setel.client.model.payments.ExpiryTransactionDto
import my.setel.client.model.payments.ExpiryTransactionSuccessDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.TransactionsRepository
import testing.answering

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpiringBalanceViewModelTest {

    private fun model(expiring: Either<DomainError, ExpiryTransactionSuccessDto>) = ExpiringBalanceViewModel(
        answering<TransactionsRepository> { name -> throw UnsupportedOperationException(name) },
        answering<WalletRepository> { name -> if (name == "readExpiryTransaction") expiring else throw UnsupportedOperationException(name) },
    )

    @Test
    fun expiringCreditIsListedUnderBothHeadersWithItsExpiryDay() {
        // GregorianCalendar counts months from zero, so month 2 is March; the presentation model
        // is expected to show the day as 05 Mar 2027.
        val credit = ExpiryTransactionDto(
            transactionId = "txn-1",
            expiryDate = GregorianCalendar(2027, 2, 5, 10, 0).time,
            amount = BigDecimal("5.00"),
            message = "Cashback",
            expiredIn = 3,
        )

        // A non-empty list puts the content header, then the sticky header, ahead of its items, in
        // that order.
        assertEquals(
            listOf(
                ExpiringBalanceItem.ContentHeader,
                ExpiringBalanceItem.StickyHeader,
                ExpiringBalanceItem.ExpiringBalancePresentationModel("txn-1", BigDecimal("5.00"), "05 Mar 2027", 3, "Cashback"),
            ),
            model(Either.Value(ExpiryTransactionSuccessDto(listOf(credit)))).balances.value,
        )
    }

    @Test
    fun aFailedReadOrAnAbsentListShowsNoHeadersAndEndsTheLoading() {
        // A failed read and a successful read whose list is null must both give an empty list,
        // with no headers at all.
        listOf<Either<DomainError, ExpiryTransactionSuccessDto>>(
            Either.Failure(DomainError.ApiError<Nothing>(503, "Wallet unavailable")),
            Either.Value(ExpiryTransactionSuccessDto(null)),
        ).forEach { read ->
            val model = model(read)
            assertEquals(emptyList<ExpiringBalanceItem>(), model.balances.value)
            // Loading must end on either outcome, the failure included.
            assertEquals(false, model.getLoadingEvent().value)
        }
    }
}
