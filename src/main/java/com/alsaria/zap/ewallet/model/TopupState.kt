/*
 * Top-up status: still pending, or ended as success, failure or timeout.
 */
package com.alsaria.zap.ewallet.model

enum class TopupState {
    PENDING,
    SUCCESS,
    FAIL,
    TIMEOUT,
}
