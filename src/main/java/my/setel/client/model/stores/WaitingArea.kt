package my.setel.client.model.stores

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import my.setel.client.model.places.MultilingualTextResponse

/**
 * A spot at a station where a shop-in-car order is handed over; only areas whose status is ON are
 * offered, and the cooking gas cage is the one for cooking gas orders.
 */
@Parcelize
data class WaitingArea(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("nameLocale") val nameLocale: MultilingualTextResponse? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("status") val status: StoreToggleEnum? = null,
    @SerializedName("isCookingGasCage") val isCookingGasCage: Boolean = false,
) : Parcelable
