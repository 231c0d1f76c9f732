@file:JvmName("PaymentMethodDtoKt")

package my.setel.client.model.payments

/**
 * Card form factor value marking a smartpay card as cardless.
 */
const val CARDLESS_SMARTPAY_FORM_FACTOR = "virtual"

/**
 * Returns [PaymentMethodDto#id] for given [cardId].
 *
 * @see Card#cardId
 */
fun List<PaymentMethodDto>?.getCardPaymentMethodId(cardId: String?) : String? =
    this?.find { it.card != null && it.card.cardId == cardId }?.id

/**
 * Same as [getCardPaymentMethodId], but returns wallet setel payment method id.
 */
fun List<PaymentMethodDto>?.getWalletSetelPaymentMethodId(): String? = this?.find { it.isWalletSetel() }?.id
