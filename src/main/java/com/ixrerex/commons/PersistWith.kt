package com.ixrerex.commons

/**
 * Names the key under which the SDK stores a model class.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PersistWith(val value: String)
