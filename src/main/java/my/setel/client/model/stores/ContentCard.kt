/*
 * Holds one content card mapped by Gson from JSON, with an image per language under suffixed keys,
 * a deep link and a priority. getImageUrl picks the image field that matches a LanguageEnum value.
 */
package my.setel.client.model.stores

import my.setel.client.model.LanguageEnum
import com.google.gson.annotations.SerializedName

data class ContentCard(
    @SerializedName("contentCardId")
    val contentCardId: kotlin.String? = null,

    @SerializedName("image-en")
    val imageEn: kotlin.String? = null,

    @SerializedName("image-ms")
    val imageMs: kotlin.String? = null,

    @SerializedName("image-zh-Hans")
    val imageZhHans: kotlin.String? = null,

    @SerializedName("image-zh-Hant")
    val imageZhHant: kotlin.String? = null,

    @SerializedName("image-ta")
    val imageTa: kotlin.String? = null,
    
    /** Deep link of the card */
    @SerializedName("deeplink")
    val deeplink: kotlin.String? = null,
    
    /** Priority of this card */
    @SerializedName("priority")
    val priority: Int = 0

) {
    /**
     * The when has no else branch, so adding a LanguageEnum constant stops compilation until it
     * gets a branch. The result is null when that language's image is absent.
     */
    fun getImageUrl(language: LanguageEnum) = when(language) {
        LanguageEnum.EN -> imageEn
        LanguageEnum.MS -> imageMs
        LanguageEnum.ZH_HANS -> imageZhHans
        LanguageEnum.ZH_HANT -> imageZhHant
        LanguageEnum.TA -> imageTa
    }
}
