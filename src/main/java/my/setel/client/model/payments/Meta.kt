package my.setel.client.model.payments

import u5.c_2

/**
 * nextAction has no default, so every Meta must be given one.
 */
data class Meta(
  @c_2("nextAction")
  val nextAction: NextAction
)
