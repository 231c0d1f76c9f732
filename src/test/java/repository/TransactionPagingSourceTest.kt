/*
 * Runs TransactionPagingSource, whose load returns a MediatorResult, through the real
 * PaymentTransactionService and the app's database. Only the API is replaced, by a hand-written
 * fake. The fake records the arguments of each index call and throws a configured failure if one
 * is set. The test loads REFRESH against an empty paging state while the API throws
 * UnknownHostException. It expects an error result that carries that same exception object.
 */
package repository

import android.app.Application
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.di.ZapDatabaseFactory
import app.model.PaymentTransaction
import com.alsaria.zap.network.services.PaymentTransactionService
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import my.setel.client.api.payments.PaymentTransactionsApi
import my.setel.client.model.parking.QRParkingHistoryInput
import my.setel.client.model.parking.ResponseQRParkingReceipt
import my.setel.client.model.payments.HoldTransactionStatusResponse
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionPagingSourceTest {

    /**
     * Only the two index calls are implemented. Every other call throws, so an unexpected request
     * fails the test.
     */
    private class FakeTransactionsApi : PaymentTransactionsApi {
        /**
         * Each entry holds the arguments of one call. For indexTransactions, only a subset of the
         * parameters is recorded.
         */
        val queries = mutableListOf<List<Any?>>()
        var page: List<IndexTransactionsDto> = emptyList()
        /**
         * When set, indexTransactions throws it after recording the query, so a failed call still
         * shows what was asked.
         */
        var failure: Exception? = null

        override suspend fun indexTransactions(
            view: String, perPage: Int, page: Int, from: String?, to: String?, referenceType: String?,
            paymentMethod: String?, isCircleTransaction: Boolean?, isProcessing: Boolean?, referenceId: String?,
        ): List<IndexTransactionsDto> {
            queries += listOf(view, perPage, page, from, to, referenceType, isCircleTransaction)
            failure?.let { throw it }
            // "this." is needed because the page parameter shadows the page property.
            return this.page
        }

        /**
         * The member listing records its query and never fails.
         */
        override suspend fun indexMemberTransactions(memberId: String, perPage: Int, page: Int): List<IndexTransactionsDto> {
            queries += listOf(memberId, perPage, page)
            return this.page
        }

        override suspend fun fetchTimeline(orderId: String?, transactionId: String?): List<TimelineTransactionDto> = throw UnsupportedOperationException()
        override suspend fun loadQRParkingReceipt(qrParkingHistoryInput: QRParkingHistoryInput): ResponseQRParkingReceipt = throw UnsupportedOperationException()
        override fun readBankTopupTransactionStatus(kipleToken: String, kipleTransactionid: String): Call<TransactionDto> = throw UnsupportedOperationException()
        override fun readKipleHoldTransactionStatus(kipleTransactionId: String): Call<HoldTransactionStatusResponse> = throw UnsupportedOperationException()
        override suspend fun readTransaction(id: String): TransactionDto = throw UnsupportedOperationException()
    }

    private val api = FakeTransactionsApi()
    private val service = PaymentTransactionService(api).apply {
        jsonConverter = GsonJsonConverter(Gson())
        application = RuntimeEnvironment.getApplication()
    }
    /**
     * The database is built from the Robolectric application, once for each test instance.
     */
    private val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())
    /**
     * No loaded pages, no anchor position, a page size of 2 and no leading placeholders, as for a
     * first refresh.
     */
    private val state = PagingState<Int, PaymentTransaction>(emptyList(), null, PagingConfig(2), 0)

    @Test
    fun aNetworkFailureKeepsItsCause() {
        val offline = UnknownHostException()
        api.failure = offline
        // networkPageSize 2 matches the page size in the paging state.
        val mediator = TransactionPagingSource(networkPageSize = 2, service = service, database = database)

        // load is a suspend function, so runBlocking waits for its result.
        val result = runBlocking { mediator.load(LoadType.REFRESH, state) }

        // assertSame checks identity, so wrapping or replacing the exception fails. A success
        // result would fail the cast.
        assertSame(offline, (result as MediatorResult.Error).throwable)
    }
}
