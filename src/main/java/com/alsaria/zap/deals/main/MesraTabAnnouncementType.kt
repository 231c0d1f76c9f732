package com.alsaria.zap.deals.main

/** The kind of an announcement on the Mesra tab; [from] throws for a type it does not know. */
enum class MesraTabAnnouncementType {
    GENERAL_INFORMATION;

    companion object {
        fun from(type: String?): MesraTabAnnouncementType = entries.first { it.name.equals(type, ignoreCase = true) }
    }
}
