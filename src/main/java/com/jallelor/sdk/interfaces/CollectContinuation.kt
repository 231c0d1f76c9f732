/*
 * Private suspending EventBus extension passing its value to awaitUpdate and returning the result.
 */
package com.jallelor.sdk.interfaces

private suspend fun EventBus.collectUpdate(value: Any?): Any? = awaitUpdate(value)
