/*
 * Declares the dunning contract: suspend calls to fetch dunnings (optionally by order id), check
 * dunning info and pay a debt, plus a state flow and a stream for observing results.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.payments.InfoDunningResponse
import my.setel.client.model.payments.UserDunningResponse

interface DunningRepository {
    suspend fun fetchUserDunnings(orderId: String?): Either<DomainError, List<UserDunningResponse>>

    val userDunningStateFlow: StateFlow<UserDunningResponse?>

    val infoDunningFlow: Flow<InfoDunningResponse>

    /**
     * Success can still carry null, so callers must handle a Value with no info.
     */
    suspend fun checkUserDunning(): Either<DomainError, InfoDunningResponse?>

    suspend fun payDebt(orderId: String): Either<DomainError, UserDunningResponse?>
}
