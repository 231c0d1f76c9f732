package com.alsaria.zap.utils

/**
 * A lazy value without synchronisation, for values that only the main thread reads.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
