/*
 * Parcelable wallet balance mapped by Gson; the amount defaults to zero and the expiry date stays
 * a raw, nullable string.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class EWalletBalance(
        @SerializedName("balance")
        val balance: BigDecimal = BigDecimal.ZERO,
        @SerializedName("expiryDate")
        val expiryDate: String? = null
) : Parcelable
