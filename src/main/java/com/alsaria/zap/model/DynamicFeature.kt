/*
 * Links each dynamic feature's module name to its entry activity class.
 */
package com.alsaria.zap.model

sealed class DynamicFeature(val moduleName: String, val className: String) {
    data object KYC : DynamicFeature(
        "kyc",
        "my.setel.kyc.ui.KycActivity"
    )
}
