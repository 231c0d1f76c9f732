package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import android.os.SystemClock

/**
 * Wraps a click handler so that taps closer together than [intervalMillis] (800 ms, as the view
 * click listeners of the app use) run it once. The time of the last accepted tap survives
 * recomposition; the newest [onClick] is always the one run.
 */
@Composable
fun debounced(intervalMillis: Long = 800L, onClick: () -> Unit): () -> Unit {
    val lastClick = remember { mutableLongStateOf(0L) }
    val currentOnClick by rememberUpdatedState(onClick)
    return remember(intervalMillis) {
        {
            val now = SystemClock.elapsedRealtime()
            if (lastClick.longValue == 0L || now - lastClick.longValue >= intervalMillis) {
                lastClick.longValue = now
                currentOnClick()
            }
        }
    }
}
