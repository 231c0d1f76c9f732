/*
 * Returns the activity's view-model store each time it is called, reading the property at call
 * time.
 */
package com.alsaria.zap.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
