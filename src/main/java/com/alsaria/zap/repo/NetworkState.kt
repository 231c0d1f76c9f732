/*
 * Models a request's progress as one of the three Status values, keeping a throwable only when
 * failed. The constructor is private, so every value comes from the shared LOADED and LOADING
 * instances or from error(throwable).
 */
package com.alsaria.zap.repo

class NetworkState private constructor(
    private val status: Status,
    private val throwable: Throwable? = null,
) {
    companion object {
        fun error(throwable: Throwable?): NetworkState = NetworkState(Status.FAILED, throwable)

        val LOADED: NetworkState = NetworkState(Status.SUCCESS)
        val LOADING: NetworkState = NetworkState(Status.RUNNING)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkState) return false

        if (status != other.status) return false
        // Failures compare by their throwables, and Throwable compares by identity unless a
        // subclass overrides equals, so two error() calls with different exception objects are
        // unequal.
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkState(status=$status, throwable=$throwable)"
    }
}
