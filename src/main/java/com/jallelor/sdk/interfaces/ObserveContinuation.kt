/*
 * Private suspending EventBus extension passing its value to awaitReceipt and returning the
 * result.
 */
package com.jallelor.sdk.interfaces

private suspend fun EventBus.observeReceipt(value: Any?): Any? = awaitReceipt(value)
