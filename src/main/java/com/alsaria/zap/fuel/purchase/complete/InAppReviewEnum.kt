/*
 * Lists which in-app review flow applies: Google, any other, or none set yet.
 */
package com.alsaria.zap.fuel.purchase.complete

enum class InAppReviewEnum {
  GOOGLE,
  OTHERS,
  NOT_SET,
}
