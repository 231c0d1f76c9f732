package com.alsaria.zap.cafemesra.checkout

import androidx.fragment.app.J_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Resolves the lazy owner on each call, so the store belongs to whichever owner the lazy
        // yields.
        val viewModelStoreOwner = J_2.a(lazy)
        return viewModelStoreOwner.viewModelStore
    }
}
