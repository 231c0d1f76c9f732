/*
 * Describes one goal criterion as current and target BigDecimal amounts with an optional unit and
 * description, filled by Gson from matching JSON keys.
 */
package my.setel.client.model.rewards

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

class Criteria(@field:SerializedName("description")
        val description: String? = null,
               @field:SerializedName("current")
               val current: BigDecimal, @field:SerializedName("target")
               val target: BigDecimal, @field:SerializedName("unit")
               val unit: String? = null)
