package com.alsaria.zap.deals.main

/** One Mesra tab announcement: its text, its end time in milliseconds (if any) and its kind. */
data class MesraAnnouncementData(
    val description: String,
    val windowEnd: Long?,
    val type: MesraTabAnnouncementType,
)
