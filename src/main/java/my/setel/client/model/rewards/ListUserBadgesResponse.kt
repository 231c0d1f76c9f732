/*
 * Wraps the badge group list found under the JSON key data.
 */
package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName

data class ListUserBadgesResponse (
        @field:SerializedName("data")
        val data: List<BadgeGroupDto>
)
