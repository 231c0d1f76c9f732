/*
 * Holds optional daily, monthly and annual limit messages in several languages, read by Gson from
 * the matching JSON keys, and returns the text for one purchase limit kind.
 */
package com.alsaria.zap.model.launchdarkly

import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import payqr.PurchaseLimit
import com.google.gson.annotations.SerializedName

data class AccumulationLimit(
    @SerializedName("daily") val daily: MultilingualText? = null,
    @SerializedName("monthly") val monthly: MultilingualText? = null,
    @SerializedName("annually") val annually: MultilingualText? = null
) {
    /**
     * The message comes from the period that matches the limit's subtype, in the requested
     * language; any other subtype, or no text for that period, gives null.
     */
    fun getMessage(type: PurchaseLimit, appLanguage: AppLanguage): String? {
        return when (type) {
            is PurchaseLimit.DailyCharge -> daily?.getLocalizedText(appLanguage)
            is PurchaseLimit.Monthly -> monthly?.getLocalizedText(appLanguage)
            is PurchaseLimit.Annually -> annually?.getLocalizedText(appLanguage)
            else -> null
        }
    }
}
