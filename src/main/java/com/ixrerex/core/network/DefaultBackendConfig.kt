/*
 * Maps each IxrerexDataCenter value to a BackendSettings that pairs that region's base URL with
 * its ALE key id and public key. The three settings objects are built once per instance from the
 * BackendEndpoint and AleConfig constants.
 */
package com.ixrerex.core.network

import com.ixrerex.core.network.ale.AleConfig
import com.ixrerex.sdk.enums.IxrerexDataCenter

class DefaultBackendConfig : BackendConfigInterface {
    val euSettings = BackendSettings(
        url = BackendEndpoint.URL_EU,
        aleKeyId = AleConfig.KEY_ID_EU,
        alePublicKey = AleConfig.PUBLIC_KEY_EU
    )
    val usSettings = BackendSettings(
        url = BackendEndpoint.URL_US,
        aleKeyId = AleConfig.KEY_ID_US,
        alePublicKey = AleConfig.PUBLIC_KEY_US
    )
    val sgSettings = BackendSettings(
        url = BackendEndpoint.URL_SG,
        aleKeyId = AleConfig.KEY_ID_SG,
        alePublicKey = AleConfig.PUBLIC_KEY_SG
    )

    override fun get(dataCenter: IxrerexDataCenter): BackendSettings {
        // The when has no else branch, so adding a data center value stops compilation until it is
        // mapped here.
        return when (dataCenter) {
            IxrerexDataCenter.EU -> euSettings
            IxrerexDataCenter.US -> usSettings
            IxrerexDataCenter.SG -> sgSettings
        }
    }
}
