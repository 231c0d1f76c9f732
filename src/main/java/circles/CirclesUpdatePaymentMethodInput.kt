package circles

import u5.c_2

/**
 * Serialized key is paymentMethodId regardless of property renaming.
 */
data class CirclesUpdatePaymentMethodInput(

    @c_2("paymentMethodId")
    val paymentMethodId: String

)
