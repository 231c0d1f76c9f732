/*
 * Holds the pay-in-store outage texts for each station status, which Gson reads from the JSON keys
 * active, inactive, coming-soon and maintenance, and returns one localized string for a given
 * status.
 */
package com.alsaria.zap.model.launchdarkly

import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import my.setel.client.model.stations.StationStatusEnum
import com.google.gson.annotations.SerializedName

data class PayInStoreOutageMessage(
    @SerializedName("active")
    val active: MultilingualText? = null,
    @SerializedName("inactive")
    val inactive: MultilingualText? = null,
    @SerializedName("coming-soon")
    val comingSoon: MultilingualText? = null,
    @SerializedName("maintenance")
    val maintenance: MultilingualText? = null
) {
    /**
     * A null status, or any status other than the three named ones, uses active; a missing text
     * for the chosen status gives null rather than falling back to another status.
     */
    fun getMessage(status: StationStatusEnum? = StationStatusEnum.ACTIVE, appLanguage: AppLanguage): String? {
        return when (status) {
            StationStatusEnum.COMING_SOON -> comingSoon
            StationStatusEnum.MAINTENANCE -> maintenance
            StationStatusEnum.INACTIVE -> inactive
            else -> active
        }?.getLocalizedText(appLanguage)
    }
}
