package my.setel.client.model.payments

import u5.c_2

/**
 * Both URLs are required non-null strings with no defaults.
 */
data class NextAction(
  @c_2("deeplinkUrl")
  val deeplinkUrl: String,
  @c_2("redirectUrl")
  val redirectUrl: String
)
