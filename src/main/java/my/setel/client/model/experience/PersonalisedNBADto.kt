package my.setel.client.model.experience

import u5.c_2
import java.util.Date

/**
 * Both fields may be absent, so callers handle null.
 */
data class PersonalisedNBADto constructor(
    @c_2("data") val data: List<PersonalisedNBAData>? = null,
    @c_2("lastUpdatedAt") val lastUpdatedAt: Date? = null
)
