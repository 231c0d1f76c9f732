package my.setel.client.model.blacklist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Both the list and its entries may be null; callers must check each level.
 */
@Parcelize
data class CoolingPeriodResponse(
    @c_2("data")
    val `data`: List<CoolingPeriodDto?>? = null
) : Parcelable
