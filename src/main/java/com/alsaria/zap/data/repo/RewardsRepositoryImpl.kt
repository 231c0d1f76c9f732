/*
 * Implements the rewards API by passing badge, goal and pending-cashback calls to injected sources
 * and returning their Either results, mapped or unchanged. Most calls run in withContext on the
 * provider's main dispatcher. The rewards-transactions call also rewrites locally cached rows in
 * one Room transaction when the fetch succeeds.
 */
package com.alsaria.zap.data.repo

import androidx.room.withTransaction
import app.dispatch.DispatcherProvider
import app.network.providers.PendingCashbackApi
import app.remote.api.RewardsApi
import com.alsaria.zap.data.datasource.BadgeDataSource
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import com.alsaria.zap.model.toPaymentTransaction
import com.alsaria.zap.network.services.GoalsService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import my.setel.client.model.rewards.BadgeGroupDto
import my.setel.client.model.rewards.EnrollBadgeDYInputDto
import my.setel.client.model.rewards.GoalRemainingDurationResponseDto
import my.setel.client.model.rewards.IndexGoalsSuccess
import my.setel.client.model.rewards.ListUserBadgesResponse
import my.setel.client.model.rewards.RewardsTransactionsDto
import my.setel.client.model.rewards.SubmitVerificationResponseDto
import my.setel.client.model.rewards.UserBadgeDto

@Singleton
internal class RewardsRepositoryImpl
@Inject
constructor(
    private val badgesService: BadgeDataSource,
    private val goalsService: GoalsService,
    private val database: ZapDatabase,
    private val rewardsTransactionsService: PendingCashbackApi,
    private val dispatchersProvider: DispatcherProvider,
) : RewardsApi {

    override suspend fun enrollToBadge(badgeId: String, dto: EnrollBadgeDYInputDto): Either<DomainError, Unit> =
        withContext(dispatchersProvider.mainDispatcher) { badgesService.enrollToBadge(badgeId, dto) }

    override suspend fun getBadgeGroups(): Either<DomainError, List<BadgeGroupDto>> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Mapping the Either reduces a successful badge response to its data list via
            // toBadgeGroups.
            badgesService.getUserBadges().map { it.toBadgeGroups() }
        }

    // Returns the response's data field as is, with no filtering or reordering.
    private fun ListUserBadgesResponse.toBadgeGroups(): List<BadgeGroupDto> = data

    // Unlike the other calls this one has no withContext, so it runs on whatever dispatcher the
    // caller uses.
    override suspend fun getIndexGoals(): Either<DomainError, IndexGoalsSuccess> = goalsService.getIndexGoals()

    // A null tier is passed through unchanged; how it is handled is up to the badge data source.
    override suspend fun getBadge(badgeId: String, tier: Int?): Either<DomainError, UserBadgeDto> =
        withContext(dispatchersProvider.mainDispatcher) { badgesService.getBadge(badgeId, tier) }

    override suspend fun getGoalRemainingDuration(goalId: String): Either<DomainError, GoalRemainingDurationResponseDto> =
        withContext(dispatchersProvider.mainDispatcher) { goalsService.getRemainingDuration(goalId) }

    // Both maps go to submitVerification unchanged.
    override suspend fun submitBadgeVerification(
        badgeId: String,
        fields: Map<String, String>,
        files: Map<String, ByteArray>,
    ): Either<DomainError, SubmitVerificationResponseDto> =
        withContext(dispatchersProvider.mainDispatcher) { badgesService.submitVerification(badgeId, fields, files) }

    override suspend fun getRewardsTransactions(): Either<DomainError, List<RewardsTransactionsDto>> =
        withContext(dispatchersProvider.mainDispatcher) {
            // The network fetch happens before any database access, so a failed fetch leaves the
            // cached rows untouched.
            val transactions = rewardsTransactionsService.getPendingCashbackTransactions()
            // Only the Value case writes to the database; any other case skips straight to
            // returning the result.
            if (transactions is Either.Value) {
                transactions.value.let { transactionList ->
                    // Replace the cached rewards transactions with the fetched ones in one transaction
                    database.withTransaction {
                        // Delete and insert share one Room transaction, so if the insert throws,
                        // the delete is rolled back. With an empty fetched list the group is
                        // cleared and nothing is inserted.
                        database.getTransactionDao().deleteAllRewardsTransaction(false)
                        database
                            .getTransactionDao()
                            .insertAllSuspend(
                                transactionList.map {
                                    // Rows are stored with isFilter set to false,
                                    // matching the false flag passed to the delete, so this
                                    // refresh replaces only that group of cached rows.
                                    it.toPaymentTransaction(
                                        isFilter = false,
                                    )
                                },
                            )
                    }
                }
            }
            // The caller gets the fetched result itself, not a re-read from the database.
            transactions
        }
}
