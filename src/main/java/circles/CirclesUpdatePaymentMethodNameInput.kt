package circles

import u5.c_2

/**
 * Serialized key is circlePaymentMethodName regardless of property renaming.
 */
data class CirclesUpdatePaymentMethodNameInput(

    @c_2("circlePaymentMethodName")
    val circlePaymentMethodName: String

)
