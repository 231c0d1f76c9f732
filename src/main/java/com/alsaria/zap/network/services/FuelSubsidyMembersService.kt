/*
 * Fetches a fuel subsidy member's details by user id, wrapping the members API call in
 * eitherNetwork with the application and jsonConverter inherited from BaseNetworkService.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.SetelStandardError
import javax.inject.Inject
import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse

class FuelSubsidyMembersService @Inject constructor(
    private val membersApi: FuelSubsidyMembersApi,
) : BaseNetworkService() {
    suspend fun getMemberDetails(userId: String) = eitherNetwork(application, jsonConverter) {
        membersApi.memberDetailsV2(userId)
    }
}
