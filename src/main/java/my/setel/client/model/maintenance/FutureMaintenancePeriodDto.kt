package my.setel.client.model.maintenance

import com.google.gson.annotations.SerializedName

/**
 * An announced maintenance period: where it applies and the banner that tells of it, with the
 * banner's text per language code.
 */
data class FutureMaintenancePeriodDto(
    @SerializedName("scope")
    val scope: ScopeEnum? = null,
    @SerializedName("announcementText")
    val announcementText: String? = null,
    @SerializedName("announcementColourHex")
    val announcementColourHex: String? = null,
    @SerializedName("announcementLocaleTexts")
    val announcementLocaleTexts: HashMap<String, String>? = null
) {
    enum class ScopeEnum(val value: String) {
        @SerializedName("systemWide")
        SYSTEMWIDE("systemWide"),

        @SerializedName("android")
        ANDROID("android");

        override fun toString(): String = value
    }
}
