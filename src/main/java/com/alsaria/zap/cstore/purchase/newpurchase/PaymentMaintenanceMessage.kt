/*
 * Holds the two localized texts of the payment outage setting, read by Gson from the "active" and
 * "maintenance" keys, and picks one for a payment status.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText

/**
 * it is data class for value of Payment Outage Variation
 */
data class PaymentMaintenanceMessage(
    @SerializedName("active")
    val active: MultilingualText? = null,
    @SerializedName("maintenance")
    val maintenance: MultilingualText? = null,
) {
    /**
     * MAINTENANCE selects the maintenance text; any other status, null included, selects active; a
     * missing text gives null.
     */
    fun messageFor(
        status: PaymentStatusEnum?,
        appLanguage: AppLanguage,
    ): String? {
        val message =
            if (status == PaymentStatusEnum.MAINTENANCE) {
                maintenance
            } else {
                active
            }
        return message?.getLocalizedText(appLanguage)
    }
}
