package my.setel.client.model.rewards

import java.math.BigDecimal
import u5.c_2

/**
 * Only description and unit may be absent; current and target are required amounts compared
 * against each other.
 */
class Criteria(@field:c_2("description")
        val description: String? = null,
               @field:c_2("current")
               val current: BigDecimal, @field:c_2("target")
               val target: BigDecimal, @field:c_2("unit")
               val unit: String? = null)
