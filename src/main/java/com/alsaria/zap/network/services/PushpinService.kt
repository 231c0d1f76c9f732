/*
 * Exposes the pushpin API's user subscription call, returning its result directly without
 * eitherNetwork error mapping.
 */
package com.alsaria.zap.network.services

import javax.inject.Inject
import my.setel.client.api.pushpin.PushpinApi

class PushpinService @Inject constructor(
    private val pushpinApi: PushpinApi,
) : BaseNetworkService() {

    suspend fun subscribeUser() = pushpinApi.userSubscribe()

}
