/*
 * Carries a receiver's name and account type as nullable strings, parcelable through Parcelize and
 * filled from JSON by Gson.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AccountEnquiryInfo(
    @SerializedName("receiverName")
    val receiverName: String? = null,
    @SerializedName("receiverAccountType")
    val receiverAccountType: String? = null
) : Parcelable
