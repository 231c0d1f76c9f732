/*
 * Holds the email and chosen range handed to the send callback.
 */
package com.alsaria.zap.payments.history.sendemail

data class SendEmailInput(
    val email: String,
    val sendOptions: SendOptions,
)
