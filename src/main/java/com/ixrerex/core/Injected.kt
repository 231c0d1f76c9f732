package com.ixrerex.core

/**
 * Marks an SDK interface whose implementation the SDK's service locator supplies.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Injected
