/*
 * Checks paging and selection in TransactionHistoryViewModel against a proxy LoyaltyRepository.
 * The proxy's observeTransactions yields an empty list, and its fetchTransactions logs the page
 * token it is asked after and returns the next token from a queue. Any other repository method
 * throws, so an unexpected server call fails the test.
 */
package com.alsaria.zap.loyalty.transactions.history

import android.app.Application
import com.alsaria.zap.loyalty.transactions.LoyaltyHistory
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.CartRepo
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import my.setel.client.model.loyalty.IndexMyTransactionsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionHistoryViewModelTest {

    private val requests = mutableListOf<String>()
    /**
     * Tokens are handed out in order: "page-2", then null. A third fetch would throw
     * NoSuchElementException on the empty deque, so an extra request fails the test.
     */
    private val nextTokens = ArrayDeque(listOf("page-2", null))

    private val loyaltyRepo = Proxy.newProxyInstance(
        LoyaltyRepository::class.java.classLoader,
        arrayOf(LoyaltyRepository::class.java),
    ) { _, method, args ->
        when (method.name) {
            "observeTransactions" -> flowOf(emptyList<Any>())
            "fetchTransactions" -> {
                // The second argument is the token to page after, which is null for the first
                // page.
                requests += "page after ${args[1]}"
                Either.Value(IndexMyTransactionsResponse(nextToken = nextTokens.removeFirst()))
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as LoyaltyRepository

    private fun viewModel() = TransactionHistoryViewModel(
        answering<MaintenanceRepository> { MutableStateFlow(null) },
        loyaltyRepo,
        FeatureManager(RuntimeEnvironment.getApplication(), answering { null }, blank(CartRepo::class.java)),
    )

    @Test
    fun historyPagesOnScrollUntilNoPageRemainsAndAnEmptyOneShowsTheSearch() = runBlocking {
        val viewModel = viewModel()

        viewModel.loadTransactions(firstPage = true)
        // Position 0 after the first page asks for nothing, as the next assertion shows.
        viewModel.loadMoreIfNeeded(0)
        assertEquals(listOf("page after null"), requests)
        // This fetches after "page-2" and receives null. The repeated call at position 1 then
        // requests nothing, because no page remains.
        viewModel.loadMoreIfNeeded(1)
        viewModel.loadMoreIfNeeded(1)
        viewModel.setSearchText("petrol")

        assertEquals(listOf("page after null", "page after page-2"), requests)
        // With no stored transactions, a search for "petrol" leaves only the empty-list message,
        // which carries the search text.
        assertEquals(listOf(LoyaltyHistory.EmptyListMessage("petrol")), viewModel.transactionsFlow.first())
    }

    @Test
    fun anExternalTransactionIsSelectedWithoutAskingTheServer() = runBlocking {
        val viewModel = viewModel()

        // An external transaction is selected by its own id. Any lookup through the repository
        // would throw UnsupportedOperationException.
        viewModel.selectTransaction(
            LoyaltyHistory.LoyaltyTransaction("ext-1", "Partner", "1 Jan", Date(0), "+10", isBonus = false, isPending = false, isFailed = false, isExternal = true),
        )

        assertEquals("ext-1", viewModel.selectedTransactionIdFlow.first())
    }
}
