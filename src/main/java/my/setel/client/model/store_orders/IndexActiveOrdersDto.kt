package my.setel.client.model.store_orders

import u5.c_2

/**
 * Implements ShopInCarOrder, so status and state are overrides and stay nullable here; orderId may
 * also be absent.
 */
data class IndexActiveOrdersDto (
    @c_2("orderId")
    val orderId: String? = null,

    @c_2("status")
    override val status: ShopInCarOrderStatusEnum? = null,

    @c_2("state")
    override val state: ShopInCarOrderStateEnum? = null,

    @c_2("mesraCafePickupSubcategory")
    val mesraCafePickupSubcategory: String? = null
) : ShopInCarOrder
