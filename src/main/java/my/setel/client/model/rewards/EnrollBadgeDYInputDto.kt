package my.setel.client.model.rewards

import u5.c_2

/**
 * @param decisionId Badge decisionId from DY
 * @param variations Badge Variations from DY
 */

data class EnrollBadgeDYInputDto(@field:c_2("decisionId")
                                 val decisionId: String?,
                                 @field:c_2("variations")
                                 val variations: List<String>?)
