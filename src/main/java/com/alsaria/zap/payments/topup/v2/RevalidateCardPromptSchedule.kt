package com.alsaria.zap.payments.topup.v2

import u5.c_2

/**
 * Defaults of "" and 0 let the annotated deserializer build an instance when a field is absent.
 */
data class RevalidateCardPromptSchedule(
  @c_2("cardId") val cardId: String = "",
  @c_2("nextPromptTimestamp") val nextPromptTimestamp: Long = 0L
)
