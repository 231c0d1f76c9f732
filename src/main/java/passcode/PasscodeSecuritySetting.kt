package passcode

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the passcode check before security changes: whether it is required and the
 * texts of its screen.
 */
data class PasscodeSecuritySetting(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
) {
    /**
     * A missing value counts as not required.
     */
    fun isEnabled(): Boolean = enabled == true
}
