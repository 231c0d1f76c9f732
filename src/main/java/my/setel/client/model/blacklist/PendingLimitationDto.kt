package my.setel.client.model.blacklist

import java.util.Date
import u5.c_2

/**
 * Payload of a limitation scheduled to take effect at applyAt, with done marking whether it has
 * been applied.
 */
data class PendingLimitationDto(
    @c_2("applyAt") val applyAt: Date,
    @c_2("done") val done: Boolean
) {
}
