/*
 * Holds a four-value Status enum, separate from the package-level Status enum.
 */
package com.alsaria.zap.repo

class OperationStatuses {
    enum class Status {
        EMPTY,
        STORE_ORDER_SUCCESS,
        SUCCESS,
        ERROR
    }
}
