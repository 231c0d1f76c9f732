package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * @param decisionId Badge decisionId from DY
 * @param variations Badge Variations from DY
 */

data class EnrollBadgeDYInputDto(@field:SerializedName("decisionId")
                                 val decisionId: String?,
                                 @field:SerializedName("variations")
                                 val variations: List<String>?)
