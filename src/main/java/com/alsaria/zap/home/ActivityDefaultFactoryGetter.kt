/*
 * Returns the activity's default view-model factory on each call, reading the property then rather
 * than storing it at construction.
 */
package com.alsaria.zap.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
