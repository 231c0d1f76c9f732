/*
 * Forwards Huawei push events to Braze. The data of each non-null incoming message goes to Braze's
 * Huawei push handler, and new tokens are registered with the injected Braze user gateway.
 */
package com.alsaria.zap.service

import app.messaging.GeneratedHuaweiMessagingService
import com.braze.push.BrazeHuaweiPushHandler
import com.huawei.hms.push.RemoteMessage
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import javax.inject.Inject

class HuaweiMessagingService : GeneratedHuaweiMessagingService() {
    @set:Inject lateinit var brazeService: BrazeUserGateway

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        remoteMessage ?: return
        BrazeHuaweiPushHandler.handleHmsRemoteMessageData(applicationContext, remoteMessage.dataOfMap)
    }

    override fun onNewToken(token: String?) {
        // Null or empty tokens are skipped, so the gateway only ever receives a non-empty token.
        token?.takeIf { it.isNotEmpty() }?.let {
            brazeService.registerPushToken(it)
        }
    }
}
