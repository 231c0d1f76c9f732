package my.setel.client.model.store_orders

/**
 * Body of the store order create call, which nothing in the app sends.
 */
class CreateStoreOrderInput
