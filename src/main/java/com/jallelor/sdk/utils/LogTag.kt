package com.jallelor.sdk.utils

/** The tag for log lines about [owner]: its class's simple name. */
fun logTag(owner: Any): String = owner.javaClass.simpleName

@JvmName("logTagOfReceiver")
fun Any.logTag(): String = logTag(this)
