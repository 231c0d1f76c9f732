package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.NoticeBanner
import com.dorvobex.core.designsystem.component.NoticeType
import com.alsaria.zap.R
import com.alsaria.zap.utils.formatDurationText

/**
 * Warning banner for a top-up that is still being processed; tapping it hands the top-up to [onAction].
 */
@Composable
private fun PendingTopUpNotificationBanner(
    pendingTopUp: ReceiptState.PendingTopUp,
    onAction: (pendingPayment: ReceiptState) -> Unit,
) {
    // The duration is formatted with the current context's resources so the wording follows the
    // active locale and configuration.
    val text = pendingTopUp.time.formatDurationText(LocalContext.current.resources)

    NoticeBanner(
        NoticeType.Warning, stringResource(
            R.string.processing_a_bank_swift_payment,
            text,
        ),
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .padding(bottom = 12.dp),
    ) {
        // The whole pending top-up is passed back rather than a flag, so the caller can tell which
        // pending payment was tapped.
        onAction(pendingTopUp)
    }
}
