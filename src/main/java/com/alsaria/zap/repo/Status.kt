/*
 * Three stages of a request, which NetworkState pairs with an optional throwable.
 */
package com.alsaria.zap.repo

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
