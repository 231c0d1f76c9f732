/*
 * Lets an order expose its state and status, either of which may be null.
 */
package my.setel.client.model.store_orders

interface ShopInCarOrder {

    val state: ShopInCarOrderStateEnum?

    val status: ShopInCarOrderStatusEnum?
}
