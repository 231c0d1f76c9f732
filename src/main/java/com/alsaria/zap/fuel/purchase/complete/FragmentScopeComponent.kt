package com.alsaria.zap.fuel.purchase.complete

/**
 * The component of a fragment's scope, handed on to the children it binds.
 */
interface FragmentScopeComponent
