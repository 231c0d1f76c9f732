/*
 * Holds the optional multilingual texts for the transaction limit screen, each read by Gson from
 * the JSON key named in its SerializedName annotation. Every field defaults to null, so a missing
 * key leaves that text absent rather than failing.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class DuitNowTransactionCopies(
    @SerializedName("title") val title: MultilingualText? = null,
    @SerializedName("description") val description: MultilingualText? = null,
    @SerializedName("dailySpendingTitle") val dailySpendingTitle: MultilingualText? = null,
    @SerializedName("dailySpendingDescription") val dailySpendingDescription: MultilingualText? = null,
    @SerializedName("singleTransactionTitle") val singleTransactionTitle: MultilingualText? = null,
    @SerializedName("singleTransactionDescription") val singleTransactionDescription: MultilingualText? = null,
)
