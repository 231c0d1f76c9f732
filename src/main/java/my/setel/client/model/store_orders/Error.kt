package my.setel.client.model.store_orders

import u5.c_2

/**
 * Every field is nullable, so an empty error still builds.
 */
data class Error (
    @c_2("errorBody")
    val errorBody:ErrorBody? = null,
    @c_2("name")
    val name:String? = null,
    @c_2("message")
    val message:String? = null
)
