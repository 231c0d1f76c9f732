/*
 * Outcome of a review attempt: empty, error, user notified, or success carrying a string.
 */
package com.alsaria.zap.fuel.purchase.complete

sealed class ReviewState {
  data object Empty : ReviewState()

  data object Error : ReviewState()

  data object UserNotified : ReviewState()

  data class Success(val value: String) : ReviewState()
}
