package my.setel.client.model.store_orders

import u5.c_2

/**
 * All fields are optional, and statusCode may be null.
 */
data class ErrorBody (
    @c_2("errorCode")
    val errorCode:String? = null,
    @c_2("message")
    val message:String? = null,
    @c_2("statusCode")
    val statusCode:Int? = null,
    @c_2("description")
    val description:String? = null
)
