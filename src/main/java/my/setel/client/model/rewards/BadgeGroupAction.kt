/*
 * Holds a badge group's optional title and link; isValid is true only when both are non-null.
 */
package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName

data class BadgeGroupAction(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("link")
    val link: String? = null
) {
    fun isValid() = title != null && link != null
}
