/*
 * Parcelable payload of auto top-up settings, serialized by Gson under matching JSON keys; every
 * field is nullable and defaults to null.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AutoTopUpInput(
    @SerializedName("minimumBalanceThreshold")
    val minimumBalanceThreshold: Double? = null,
    @SerializedName("topupAmount")
    val topupAmount: Double? = null,
    @SerializedName("creditCardId")
    val creditCardId: String? = null,
    @SerializedName("isActivated")
    val isActivated: Boolean? = null
) : Parcelable
