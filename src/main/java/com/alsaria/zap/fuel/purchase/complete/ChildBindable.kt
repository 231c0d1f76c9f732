package com.alsaria.zap.fuel.purchase.complete

/**
 * A child fragment of the receipt screen that is bound to its parent's component and to the
 * shared main view model when it is attached.
 */
interface ChildBindable {
    fun bind(parentComponent: FragmentScopeComponent, mainViewModel: MainViewModel)
}
