package my.setel.client.model.payments

/**
 * Result of the hold transaction status call, which nothing in the app makes.
 */
class HoldTransactionStatusResponse
