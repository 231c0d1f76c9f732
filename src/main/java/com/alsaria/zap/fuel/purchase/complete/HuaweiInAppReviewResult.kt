/*
 * Maps numeric in-app review result codes to named outcomes, each tagged with a status string of
 * "success", "fail" or "cancelled".
 */
package com.alsaria.zap.fuel.purchase.complete

enum class HuaweiInAppReviewResult(val resultCode: Int, val status: String) {
  UNKNOWN_ERROR(0, "fail"),
  APP_NOT_RELEASED(101, "fail"),
  RATING_SUBMITTED(102, "success"),
  COMMENT_SUBMITTED(103, "success"),
  HUAWEI_SIGN_IN_INVALID(104, "fail"),
  CONDITION_UNFULFILLED(105, "fail"),
  FUNCTION_DISABLED(106, "fail"),
  SERVICE_NOT_SUPPORTED(107, "fail"),
  USER_CANCELED(108, "cancelled"),
  UNKNOWN(-1, "fail"),
  ;

  companion object {
    fun fromValue(value: Int): HuaweiInAppReviewResult {
      // Unmatched codes, such as 999, fall back to UNKNOWN (-1) instead of null.
      return HuaweiInAppReviewResult.entries.find { it.resultCode == value } ?: UNKNOWN
    }
  }
}
