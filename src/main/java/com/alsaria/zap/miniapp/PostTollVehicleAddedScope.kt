/*
 * Waits one second, then tells the web page a toll vehicle was added, passing the fragment's
 * current vehiclePlate.
 */
package com.alsaria.zap.miniapp

import kotlinx.coroutines.delay

class PostTollVehicleAddedScope(
    private val fragment: BaseMiniAppFragment
) {
    suspend operator fun invoke() {
        delay(1000)
        val script = "postMessageTollVehicleAdded({isTollVehicleAdded:true,vehiclePlate:'${fragment.vehiclePlate}'})"
        fragment.webView.evaluateJavascript(script, null)
    }
}
