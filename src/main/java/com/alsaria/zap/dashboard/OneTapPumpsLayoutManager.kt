package com.alsaria.zap.dashboard

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.fuel.onetap.OneTapPumpsState

/**
 * Horizontal layout manager that does not scroll while the first pump is empty.
 */
class OneTapPumpsLayoutManager(
    private val state: OneTapPumpsState,
    context: Context,
) : LinearLayoutManager(context, HORIZONTAL, false) {
    /**
     * Reads state on every call rather than caching it at construction.
     */
    override fun canScrollHorizontally(): Boolean = !state.isFirstPumpEmpty()
}
