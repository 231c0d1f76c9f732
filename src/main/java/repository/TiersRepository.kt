package repository

import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.membership.HowToCollectDto
import my.setel.client.model.membership.TierDto
import my.setel.client.model.membership.UserTierWithInstructionDto

/**
 * Declares four suspend lookups for loyalty tiers, each returning a DomainError on failure instead
 * of throwing.
 */
interface TiersRepository {
    suspend fun getAllTiers(): Either<DomainError, List<TierDto>>

    /**
     * Unlike the other lookups, this returns the app's LoyaltyTier model rather than a client DTO.
     */
    suspend fun getCurrentUserTier(): Either<DomainError, LoyaltyTier>

    suspend fun getCurrentProgress(): Either<DomainError, UserTierWithInstructionDto>

    suspend fun getHowToCollect(): Either<DomainError, HowToCollectDto>
}
