/*
 * Hands out the activity's view-model store on demand, reading the property at each call instead
 * of at construction.
 */
package com.alsaria.zap.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
