package com.ixrerex.core.api

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to BackendManager.determineKeyPinning, usable as a () -> Any? function.
internal class KeyPinningFunction(manager: BackendManager) : FunctionReferenceImpl(0, manager,
    BackendManager::class.java, "determineKeyPinning", "determineKeyPinning()Z", 0),
    () -> Any? {
    override fun invoke(): Any? = (receiver as BackendManager).determineKeyPinning()
}
