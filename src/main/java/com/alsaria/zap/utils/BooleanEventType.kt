/*
 * Names three pairs of opposite outcomes that an on/off event can be reported as.
 */
package com.alsaria.zap.utils

enum class BooleanEventType {
  TRUE_FALSE,
  ENABLED_DISABLED,
  SUCCESS_FAILURE,
}
