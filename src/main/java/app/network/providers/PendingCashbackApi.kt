package app.network.providers

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.rewards.RewardsTransactionsDto

interface PendingCashbackApi {
    /**
     * Both dates are optional; null leaves that end of the range unbounded by this call.
     */
    suspend fun getPendingCashbackTransactions(
        fromDate: String? = null,
        toDate: String? = null
    ): Either<DomainError, List<RewardsTransactionsDto>>
}
