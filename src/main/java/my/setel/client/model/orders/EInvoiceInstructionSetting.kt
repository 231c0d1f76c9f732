/*
 * Per-category e-invoice flags read by Gson from the keys fuel, cstore and deliver2me; each
 * defaults to false, and the class is parcelable.
 */
package my.setel.client.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class EInvoiceInstructionSetting(
    @SerializedName("fuel")
    val fuel: Boolean = false,
    @SerializedName("cstore")
    val cstore: Boolean = false,
    @SerializedName("deliver2me")
    val deliver2me: Boolean = false
) : Parcelable
