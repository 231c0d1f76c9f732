/*
 * Describes a badge group that Gson fills from JSON, with every field nullable. It is ranked for
 * display against a list of already-viewed group ids.
 */
package my.setel.client.model.rewards

import java.util.Date
import com.google.gson.annotations.SerializedName

data class BadgeGroupDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("action")
    val action: BadgeGroupAction? = null,
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("createdAt")
    val createdAt: Date? = null,
    @SerializedName("updatedAt")
    val updatedAt: Date? = null,
    @SerializedName("badges")
    val badges: List<UserBadgeDto>? = null,
    @SerializedName("isPinned")
    val isPinned: Boolean? = false
) {

    /**
     * A null id never matches viewedIds, so such a group always counts as new.
     */
    fun isNew(viewedIds: List<String>): Boolean {
        return !viewedIds.contains(id)
    }

    /**
     * Lower means higher priority: unviewed pinned 0, viewed pinned 1, unviewed unpinned 2, else
     * 3. A null isPinned counts as unpinned. For example, a pinned group "a" with viewedIds ["a"]
     * gives 1.
     */
    fun priority(viewedIds: List<String>): Int = when {
        isPinned == true && !viewedIds.contains(id) -> 0
        isPinned == true -> 1
        isNew(viewedIds) -> 2
        else -> 3
    }
}
