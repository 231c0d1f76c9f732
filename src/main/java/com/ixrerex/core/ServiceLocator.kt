package com.ixrerex.core

/**
 * Holds one implementation per SDK service interface; the first request with a default creates
 * and keeps it, so later requests get the same instance.
 */
object ServiceLocator {
    private val implementations = HashMap<Class<*>, Any>()

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun <T : Any> getServiceImplementation(type: Class<T>, default: (() -> T)? = null): T {
        val existing = implementations[type]
        if (existing != null) return type.cast(existing)!!
        val created = default?.invoke()
            ?: throw IllegalStateException("No implementation of ${type.simpleName}")
        implementations[type] = created
        return created
    }
}
