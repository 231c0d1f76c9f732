/*
 * Private suspending EventBus extension passing its value to collectNextState and returning the
 * result.
 */
package com.jallelor.sdk.interfaces

private suspend fun EventBus.awaitState(value: Any?): Any? = collectNextState(value)
