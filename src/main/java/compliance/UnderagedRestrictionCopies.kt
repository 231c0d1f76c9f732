package compliance

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * The texts shown to an underage user: the status hint and the date-of-birth error message.
 */
data class UnderagedRestrictionCopies(
    @SerializedName("text")
    val text: MultilingualText? = null,
    @SerializedName("message")
    val message: MultilingualText? = null,
)
