/*
 * List helpers for payment timeline transactions: dropping authorization entries, picking the
 * latest capture outcomes, and replacing matching elements in a new list.
 */
package com.alsaria.zap.utils

import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TimelineTransactionDto.TimelineStateEnum.AUTHORIZED
import my.setel.client.model.payments.TimelineTransactionDto.TimelineStateEnum.AUTHORIZE_FAILED
import my.setel.client.model.payments.TimelineTransactionDto.TimelineStateEnum.CAPTURED
import my.setel.client.model.payments.TimelineTransactionDto.TimelineStateEnum.CAPTURE_FAILED

/**
 * Filter the given [TimelineTransactionDto] which state should not be [TimelineStateEnum.AUTHORIZED],
 * nor [TimelineStateEnum.AUTHORIZE_FAILED].
 */
fun List<TimelineTransactionDto>.filterNotAuthorized(): List<TimelineTransactionDto> =
    filterNot { it.state == AUTHORIZED || it.state == AUTHORIZE_FAILED }

/**
 * Pick the latest [TimelineTransactionDto] which state is either [CAPTURED] or [CAPTURE_FAILED].
 */
fun List<TimelineTransactionDto>.pickCaptureResult(): List<TimelineTransactionDto?> {
    // findLast returns the last matching element or null, so each slot is null when that state
    // never occurs.
    val captureFailed = findLast { it.state == CAPTURE_FAILED }
    val captured = findLast { it.state == CAPTURED }
    // Index 0 is always the captured entry and index 1 the capture-failed one; for example,
    // [CAPTURED a, CAPTURED b] gives [b, null].
    return listOf(captured, captureFailed)
}

fun <T> List<T>.mapWhere(
    predicate: (T) -> Boolean,
    newValueBlock: (T) -> T,
): List<T> = mapTo(mutableListOf()) {
    // Elements that do not match are kept as they are, and the results go into a new mutable list,
    // so the receiver is not changed.
    if (predicate(it)) {
        newValueBlock(it)
    } else {
        it
    }
}
