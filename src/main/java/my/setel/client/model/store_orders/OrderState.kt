package my.setel.client.model.store_orders

import java.util.Date
import u5.c_2

/**
 * Any of started, completed or errorMessage may be null when missing from the payload.
 */
data class OrderState (

    @c_2("started")
    val started: Date? = null,

    @c_2("completed")
    val completed: Date? = null,

    @c_2("errorMessage")
    val errorMessage: String? = null

)
