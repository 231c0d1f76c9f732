/*
 * Gift card restriction failure kinds; Gson matches them by constant name, and each type string
 * repeats that name.
 */
package my.setel.client.model.payments

enum class GiftCardRestrictionErrorType(val type: String?) {
    INSUFFICIENT_BALANCE("INSUFFICIENT_BALANCE"),
    SINGLE_TRANSACTION_LIMIT("SINGLE_TRANSACTION_LIMIT"),
    DAILY_LIMIT("DAILY_LIMIT"),
    MONTHLY_LIMIT("MONTHLY_LIMIT")
}
