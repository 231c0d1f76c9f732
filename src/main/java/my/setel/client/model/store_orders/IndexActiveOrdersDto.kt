/*
 * Maps one order's id, status, state and pickup subcategory from JSON; status and state override
 * ShopInCarOrder's members, so code typed against that interface can read them.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

data class IndexActiveOrdersDto (
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("status")
    override val status: ShopInCarOrderStatusEnum? = null,

    @SerializedName("state")
    override val state: ShopInCarOrderStateEnum? = null,

    @SerializedName("mesraCafePickupSubcategory")
    val mesraCafePickupSubcategory: String? = null
) : ShopInCarOrder
