package my.setel.client.model.experience

import java.util.Date
import u5.c_2

/**
 * Both fields default to null when missing from the response.
 */
data class AlroVioDto(
    @c_2("data") val data: List<AlroVioData>? = null,
    @c_2("lastUpdatedAt") val lastUpdatedAt: Date? = null
)
