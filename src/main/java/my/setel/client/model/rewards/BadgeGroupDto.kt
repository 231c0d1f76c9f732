package my.setel.client.model.rewards

import java.util.Date
import u5.c_2

data class BadgeGroupDto(
    @c_2("name")
    val name: String? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("action")
    val action: BadgeGroupAction? = null,
    @c_2("score")
    val score: Int? = null,
    @c_2("_id")
    val id: String? = null,
    @c_2("createdAt")
    val createdAt: Date? = null,
    @c_2("updatedAt")
    val updatedAt: Date? = null,
    @c_2("badges")
    val badges: List<UserBadgeDto>? = null,
    @c_2("isPinned")
    val isPinned: Boolean? = false
) {

    fun isNew(viewedIds: List<String>): Boolean {
        // A null id is never in the viewed list, so such a group always counts as new.
        return !viewedIds.contains(id)
    }

    /**
     * Lower value sorts first: unviewed pinned 0, viewed pinned 1, unviewed unpinned 2, everything
     * else 3.
     */
    fun priority(viewedIds: List<String>): Int = when {
        isPinned == true && !viewedIds.contains(id) -> 0
        isPinned == true -> 1
        isNew(viewedIds) -> 2
        else -> 3
    }
}
