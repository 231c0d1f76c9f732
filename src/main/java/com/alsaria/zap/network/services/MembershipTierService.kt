package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import my.setel.client.api.membership.MembershipApi
import my.setel.client.model.membership.HowToCollectDto
import my.setel.client.model.membership.TierDto
import my.setel.client.model.membership.UserTierWithInstructionDto

/**
 * Membership Tier Service
 *
 * Handles API calls related to membership tiers.
 */
class MembershipTierService @Inject constructor(
    private val membershipApi: MembershipApi,
) : BaseNetworkService() {

    /** Fetch all membership tiers using MembershipApi with error handling. */
    suspend fun fetchAllTiers(): Either<DomainError, List<TierDto>> = eitherNetwork(application, jsonConverter) {
        // Any failure from the call is returned as the Left side of the Either rather than thrown,
        // so callers branch on the result instead of catching.
        membershipApi.getAllTiers()
    }

    /** Fetch the current user's tier progress. */
    suspend fun fetchCurrentProgress(): Either<DomainError, UserTierWithInstructionDto> = eitherNetwork(application, jsonConverter) {
        // Each fetch is a separate request with no shared cache here, so two calls may return
        // different progress.
        membershipApi.getCurrentProgress()
    }

    /** Fetch the current user's tier. */
    suspend fun fetchCurrentUserTier(): Either<DomainError, TierDto> = eitherNetwork(application, jsonConverter) {
        // The tier comes straight from the API as a TierDto, with no mapping to a domain model.
        membershipApi.getCurrentUserTier()
    }

    /** Fetch the how-to-collect information. */
    suspend fun fetchHowToCollect(): Either<DomainError, HowToCollectDto> = eitherNetwork(application, jsonConverter) {
        membershipApi.getHowToCollect()
    }
}
