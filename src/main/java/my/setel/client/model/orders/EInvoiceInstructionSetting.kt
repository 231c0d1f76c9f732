package my.setel.client.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Each flag defaults to false when constructed without it.
 */
@Parcelize
data class EInvoiceInstructionSetting(
    @c_2("fuel")
    val fuel: Boolean = false,
    @c_2("cstore")
    val cstore: Boolean = false,
    @c_2("deliver2me")
    val deliver2me: Boolean = false
) : Parcelable
