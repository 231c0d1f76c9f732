package my.setel.client.model.orders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import u5.c_2

/**
 * Primary and secondary CtaType options; either may be absent.
 */
@Parcelize
data class Cta(
    @field:c_2("primary") val primary: CtaType? = null,
    @field:c_2("secondary") val secondary: CtaType? = null
) : Parcelable
