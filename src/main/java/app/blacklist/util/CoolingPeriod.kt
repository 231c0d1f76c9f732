/*
 * Reports whether a cooling period's expiry time lies strictly before now.
 */
package app.blacklist.util

import com.alsaria.zap.utils.DateUtils2
import my.setel.client.model.blacklist.CoolingPeriodDto

fun CoolingPeriodDto.hasExpired() = expiredAt.time < DateUtils2.nowMillis()
