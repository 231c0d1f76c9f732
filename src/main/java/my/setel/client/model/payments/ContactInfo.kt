/*
 * Parcelable Gson model that maps the JSON key addressLine1 to address, which defaults to an empty
 * string.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ContactInfo(
    @SerializedName("addressLine1")
    val address: String = ""
) : Parcelable
