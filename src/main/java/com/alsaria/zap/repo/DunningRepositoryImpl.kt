/*
 * Fetches dunning data through the dunning service on the background dispatcher and caches
 * successful results in two state flows that callers observe. checkUserDunning fills the info
 * cache, and fetchUserDunnings fills the user-dunning cache with its first entry. Failed calls
 * return their error and leave both caches as they were. payDebt only passes the service result
 * through and changes neither cache.
 */
package com.alsaria.zap.repo

import app.dispatch.DispatcherProvider
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.DunningService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import my.setel.client.model.payments.InfoDunningResponse
import my.setel.client.model.payments.UserDunningResponse
import repository.DunningRepository

@Singleton
class DunningRepositoryImpl @Inject constructor(
    override val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val paymentDunningService: DunningService,
    override val database: ZapDatabase
) : TransactionalRepository(), DunningRepository {

    private val infoState = MutableStateFlow<InfoDunningResponse?>(null)
    /**
     * filterNotNull hides the initial null, so collectors of infoDunningFlow get nothing until a
     * checkUserDunning call succeeds.
     */
    private val infoFlow = infoState.asStateFlow().filterNotNull()

    override val infoDunningFlow: Flow<InfoDunningResponse>
        get() = infoFlow

    private val userDunningState = MutableStateFlow<UserDunningResponse?>(null)
    private val userDunningReadOnly = userDunningState.asStateFlow()

    override val userDunningStateFlow: StateFlow<UserDunningResponse?>
        get() = userDunningReadOnly

    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider

    override suspend fun checkUserDunning(): Either<DomainError, InfoDunningResponse> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            paymentDunningService.fetchUserDunningInfo().also { either ->
                if (either is Either.Value) {
                    // Only an Either.Value overwrites the cache, so an error leaves the last
                    // successful info in place.
                    infoState.value = either.value
                }
            }
        }

    override suspend fun fetchUserDunnings(userId: String?): Either<DomainError, List<UserDunningResponse>> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            paymentDunningService.fetchUserDunnings(userId).also { either ->
                if (either is Either.Value) {
                    // Only the first element is kept: a list of two dunnings publishes just the
                    // first, and an empty list sets the state back to null.
                    userDunningState.value = either.value.firstOrNull()
                }
            }
        }

    override suspend fun payDebt(userId: String): Either<DomainError, UserDunningResponse> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            // The payment result is not written to userDunningState, so observers keep the old
            // entry until fetchUserDunnings runs again.
            paymentDunningService.payDebt(userId)
        }
}
