/*
 * Holds a card's identifier and its next prompt timestamp, read through Gson's serialized names.
 */
package com.alsaria.zap.payments.topup.v2

import com.google.gson.annotations.SerializedName

data class RevalidateCardPromptSchedule(
  @SerializedName("cardId") val cardId: String = "",
  @SerializedName("nextPromptTimestamp") val nextPromptTimestamp: Long = 0L
)
