package window.layout

import android.content.Context
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor

/**
 * Source of [WindowLayoutInfo] updates.
 */
interface WindowLayoutInfoSource {

    /**
     * Registers [callback] for [WindowLayoutInfo] updates.
     */
    fun addListener(
        context: Context,
        executor: Executor,
        callback: Consumer<WindowLayoutInfo>,
    )

    /**
     * Unregisters a [callback] previously added by [addListener].
     */
    fun removeListener(
        callback: Consumer<WindowLayoutInfo>,
    )
}
