/*
 * Records which payment method id, if any, was last used on a given screen.
 */
package app.model

import my.setel.client.model.payments.ScreenName

data class LastUsedPaymentMethod(
    val screen: ScreenName,
    val paymentMethodId: String?,
    val isSetelShare: Boolean = false
)
