package ixrerex.camerax

/** Gives the camera the lifecycle owner it binds its use cases to; the owner can be replaced. */
internal interface ScopedLifecycleProvider {
    var lifecycle: ScopedLifecycleOwner
}
