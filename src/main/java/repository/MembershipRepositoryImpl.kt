/*
 * Implements TiersRepository over MembershipTierService, with one suspend method per service
 * fetch. Each method switches to a dispatcher from DispatcherProvider, calls the service and
 * returns its Either. Only the current user tier is converted, into a LoyaltyTier. The rest pass
 * the service DTOs through unchanged. No state is kept between calls, so they can run in any
 * order.
 */
package repository

import app.dispatch.DispatcherProvider
import com.alsaria.zap.deals.main.toTierItem
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import com.alsaria.zap.network.services.MembershipTierService
import javax.inject.Inject
import kotlinx.coroutines.withContext
import my.setel.client.model.membership.HowToCollectDto
import my.setel.client.model.membership.TierDto
import my.setel.client.model.membership.UserTierWithInstructionDto

class MembershipRepositoryImpl @Inject constructor(
    private val membershipService: MembershipTierService,
    private val dispatchersProvider: DispatcherProvider
) : TiersRepository {
    /**
     * Returns the service's list of tiers as fetched, run on mainDispatcher.
     */
    override suspend fun getAllTiers(): Either<DomainError, List<TierDto>> {
        return withContext(dispatchersProvider.mainDispatcher) {
            membershipService.fetchAllTiers()
        }
    }

    /**
     * Returns the user's progress together with its instructions, run on mainDispatcher.
     */
    override suspend fun getCurrentProgress(): Either<DomainError, UserTierWithInstructionDto> {
        return withContext(dispatchersProvider.mainDispatcher) {
            membershipService.fetchCurrentProgress()
        }
    }

    /**
     * This is the only method here that uses backgroundDispatcher and the only one that transforms
     * its result. The map extension turns the fetched tier into a LoyaltyTier through toTierItem.
     */
    override suspend fun getCurrentUserTier(): Either<DomainError, LoyaltyTier> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            membershipService.fetchCurrentUserTier()
                .map { result ->
                    result.toTierItem()
                }
        }
    }

    /**
     * Returns the how-to-collect content as fetched, run on mainDispatcher.
     */
    override suspend fun getHowToCollect(): Either<DomainError, HowToCollectDto> {
        return withContext(dispatchersProvider.mainDispatcher) {
            membershipService.fetchHowToCollect()
        }
    }
}
