/*
 * Sends subscription requests to the pub/sub API, with each method calling pubSubApi.subscribe
 * once. subscribe passes its SubscriptionInput straight through, while subscribeUserVariables
 * builds a fixed input for user variable sync with interface "app" and wraps the call in
 * eitherNetwork, so failures come back as a DomainError.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import javax.inject.Inject
import my.setel.client.api.variables.PubSubApi
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.pubsub.SubscriptionInput
import my.setel.client.model.pubsub.SubscriptionResult

class PubSubService @Inject constructor(
    private val pubSubApi: PubSubApi,
) : BaseNetworkService() {

    /**
     * Unlike subscribeUserVariables, this returns the raw API result without eitherNetwork error mapping.
     */
    suspend fun subscribeBus(input: BusSubscribeInput) = pubSubApi.subscribe(input)

    suspend fun subscribe(input: SubscriptionInput) = pubSubApi.subscribe(input)

    /**
     * userId may be null; it is passed unchanged as the input's last argument.
     */
    suspend fun subscribeUserVariables(userId: String?): Either<DomainError, SubscriptionResult> {
        return eitherNetwork(application, jsonConverter) {
            pubSubApi.subscribe(
                SubscriptionInput(
                    "variable",
                    "syncVariables",
                    "user",
                    mapOf(
                        "interface" to "app",
                    ),
                    userId
                )
            )
        }
    }
}
