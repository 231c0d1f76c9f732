/*
 * Parcelable wallet reference holding only the id that Gson reads from "id", which is null when
 * absent.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EWallet(
    @SerializedName("id")
    val id: String? = null
) : Parcelable
