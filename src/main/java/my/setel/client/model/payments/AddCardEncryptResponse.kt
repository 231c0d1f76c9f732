/*
 * Holds a key with its expiry Date, both nullable and parcelable; Gson's configured date format
 * decides how expiredAt is parsed.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AddCardEncryptResponse(
    @SerializedName("expiredAt")
    val expiredAt: Date? = null,
    @SerializedName("key")
    val key: String? = null
) : Parcelable
