package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import java.util.concurrent.ConcurrentHashMap

@PersistWith("BackendModel")
internal class BackendModel : StaticModel {

    val counters = ConcurrentHashMap<Class<*>, Int>()

    // Returns true once the counter for the given class has reached the limit; excluded classes are never limited
    fun checkAndIncreaseCounter(clazz: Class<*>, limit: Int): Boolean = when {
        ExcludedClasses.classes.contains(clazz) -> false
        else -> {
            // The counter value read before incrementing decides the result, so with limit 2 the
            // first two calls return false and the third returns true.
            // Read and increment happen as one atomic step, so concurrent calls for one class
            // each see a distinct prior value.
            val counter = counters.compute(clazz) { _, value -> (value ?: 0) + 1 }!! - 1
            counter >= limit
        }
    }
}
