package my.setel.client.model.blacklist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2
import java.util.Date

/**
 * coolingDuration defaults to zero; expiredAt has no default, so it must always be supplied.
 */
@Parcelize
data class CoolingPeriodDto(
    @c_2("coolingDuration")
    val coolingDuration: Double = 0.0f.toDouble(),
    @c_2("expiredAt")
    val expiredAt: Date
) : Parcelable
