package com.alsaria.zap.fuel.purchase.complete

import javax.inject.Qualifier

/**
 * Qualifies the factory of the main view model that the receipt screen hands to its children.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Main
