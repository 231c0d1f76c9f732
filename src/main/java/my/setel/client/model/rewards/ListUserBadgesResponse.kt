package my.setel.client.model.rewards

import u5.c_2

/**
 * The badge groups arrive wrapped under the "data" key.
 */
data class ListUserBadgesResponse (
        @field:c_2("data")
        val data: List<BadgeGroupDto>
)
