/*
 * Closes the verification screen by calling finish on this activity.
 */
package com.jallelor.sdk.flow2

internal suspend fun VerificationActivity.finishVerification() {
    finish()
}
