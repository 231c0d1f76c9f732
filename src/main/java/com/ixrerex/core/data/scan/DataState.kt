package com.ixrerex.core.data.scan

/**
 * Where the captured data of a scan part stands: still to capture, being saved, saved, uploaded,
 * or skipped.
 */
enum class DataState {
    TODO,
    SAVING,
    SAVED,
    UPLOADED,
    SKIPPED;

    /** True for this state and every state after [state] in the order above. */
    fun isAtLeast(state: DataState): Boolean = ordinal >= state.ordinal
}
