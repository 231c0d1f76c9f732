/*
 * Shows a success-styled snackbar holding the instructions_copied string from the fragment's
 * resources. invoke suspends, so it must run in a coroutine, and getString needs the fragment
 * attached to a context.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.material3.SnackbarHostState
import com.dorvobex.core.designsystem.component.StatusType
import com.dorvobex.core.designsystem.component.showMessage
import com.alsaria.zap.R

internal class ShowSuccessSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val fragment: DuitNowPayToAccountFragment,
) {
    suspend fun invoke() {
        snackbarHostState.showMessage(
            message = fragment.getString(R.string.instructions_copied),
            type = StatusType.Success,
        )
    }
}
