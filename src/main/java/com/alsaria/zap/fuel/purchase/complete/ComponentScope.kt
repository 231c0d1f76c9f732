package com.alsaria.zap.fuel.purchase.complete

/**
 * Marks what the receipt screen provides for the lifetime of its own component.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class ComponentScope
