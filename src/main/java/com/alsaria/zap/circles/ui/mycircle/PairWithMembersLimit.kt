package com.alsaria.zap.circles.ui.mycircle

import my.setel.client.model.circles.CirclesMaximumMembersNumResponse

/**
 * Utility class to pair the maximum members number response with a boolean flag
 */
class PairWithMembersLimit {
    
    /**
     * Pairs the maximum members number response with the boolean flag
     * @param maxMembersResponse The CirclesMaximumMembersNumResponse to pair
     * @param minorsLimitReached The boolean flag to pair with the response
     * @return A pair containing the maxMembersResponse and minorsLimitReached
     */
    suspend fun pairWithMaxMembers(
        maxMembersResponse: CirclesMaximumMembersNumResponse, 
        minorsLimitReached: Boolean
    ): Pair<CirclesMaximumMembersNumResponse, Boolean> {
        // Nothing is awaited here; suspend only lets this serve as a transform in a suspending
        // pipeline. The response is passed through as is.
        return maxMembersResponse to minorsLimitReached
    }
}
