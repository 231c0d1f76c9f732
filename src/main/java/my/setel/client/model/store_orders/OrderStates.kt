package my.setel.client.model.store_orders

import u5.c_2

/**
 * Each stage holds its own OrderState; a null stage means no data was received for it.
 */
data class OrderStates (

    @c_2("holdAmount")
    val holdAmount: OrderState? = null,

    @c_2("acknowledged")
    val acknowledged: OrderState? = null

)
