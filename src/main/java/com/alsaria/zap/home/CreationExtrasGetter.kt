/*
 * Produces creation extras when invoked: the supplied function's result if a function was given,
 * or the activity's default extras when it is null.
 */
package com.alsaria.zap.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
