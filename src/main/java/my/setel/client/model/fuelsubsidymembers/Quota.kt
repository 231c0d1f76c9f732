/*
 * Holds one quota entry, with its type, SKU code and per-unit amounts.
 */
package my.setel.client.model.fuelsubsidymembers

import com.google.gson.annotations.SerializedName

data class Quota(
	@SerializedName("type") val type: String,
	@SerializedName("skuCode") val skuCode: String,
	@SerializedName("quotaUnits") val quotaUnits: List<QuotaUnit>
)
