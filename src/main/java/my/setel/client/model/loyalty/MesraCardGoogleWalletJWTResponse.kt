package my.setel.client.model.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * @brief A class that holds the data returned from the mesra card google wallet jwt string request
 */
@Parcelize
data class MesraCardGoogleWalletJWTResponse constructor(
    @SerializedName("body") val jwtString: String? = null
) : Parcelable
