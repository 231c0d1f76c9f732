/*
 * Wraps a list of personalised entries with the time they were last updated; either field may be
 * null.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PersonalisedNBADto constructor(
    @SerializedName("data") val data: List<PersonalisedNBAData>? = null,
    @SerializedName("lastUpdatedAt") val lastUpdatedAt: Date? = null
)
