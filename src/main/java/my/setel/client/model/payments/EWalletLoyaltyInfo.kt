/*
 * Parcelable loyalty card details for a wallet, mapped field by field from Gson keys of the same
 * names.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Both amounts default to zero and id to an empty string, so every field has a default; errorCode
 * is kept beside the amounts rather than replacing them.
 */
@Parcelize
data class EWalletLoyaltyInfo(
        @SerializedName("cardNumber")
        val cardNumber: String? = null,
        @SerializedName("balance")
        val balance: BigDecimal = BigDecimal.ZERO,
        @SerializedName("earnedPoint")
        val earnedPoint: BigDecimal = BigDecimal.ZERO,
        @SerializedName("errorCode")
        val errorCode: String? = null,
        @SerializedName("id")
        val id: String = ""
) : Parcelable
