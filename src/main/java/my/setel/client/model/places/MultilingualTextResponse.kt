package my.setel.client.model.places

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One text in each app language, keyed in JSON by the languages' API tags; a missing language is
 * null.
 */
@Parcelize
data class MultilingualTextResponse(
    @SerializedName("en") val en: String? = null,
    @SerializedName("ms") val ms: String? = null,
    @SerializedName("zh-Hans") val zhHans: String? = null,
    @SerializedName("zh-Hant") val zhHant: String? = null,
    @SerializedName("ta") val ta: String? = null,
) : Parcelable
