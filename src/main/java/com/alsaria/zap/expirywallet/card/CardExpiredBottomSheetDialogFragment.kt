/*
 * Shows a bottom sheet saying a card has expired, with an icon and the card's last four digits,
 * and reports the user's choice as a CardExpiredActions value. newInstance sets the image, digits
 * and source, and withAction attaches the callback. The button handlers and onDismiss share the
 * suppressNavigation flag. After a button choice the next dismiss returns early, while closing the
 * sheet any other way asks the host activity to open payment method selection for the stored
 * source.
 */
package com.alsaria.zap.expirywallet.card

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.passthrough.PassThroughSource
import app.navigation.NavigationListener
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import app.theme.SetelTheme
import theme.appColors

class CardExpiredBottomSheetDialogFragment : AlertBottomSheetDialogFragment() {

    private var imageResId: Int by argument()
    private var cardLastFour: String? by nullableArgument()
    private var source: PassThroughSource? by nullableArgument()

    /**
     * Set only through withAction, not in newInstance; if withAction is never called this stays
     * null and the buttons only clear the flag.
     */
    private var action: ((CardExpiredActions) -> Unit)? = null

    // Cleared when the user picks an action, so that the following dismiss skips the navigation.
    private var suppressNavigation = true

    companion object {
        /**
         * Assigns the three values through the property delegates; source defaults to null, which
         * turns off the navigation in onDismiss.
         */
        fun newInstance(
            @DrawableRes imageResId: Int,
            cardLastFour: String?,
            source: PassThroughSource? = null,
        ): CardExpiredBottomSheetDialogFragment {
            return CardExpiredBottomSheetDialogFragment().apply {
                this.imageResId = imageResId
                this.cardLastFour = cardLastFour
                this.source = source
            }
        }
    }

    @Composable
    private fun CardDetailSection(@DrawableRes imageResId: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(imageResId),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // Appends a space and the digits only when present: cardLastFour "4242" gives the
            // expiry label followed by " 4242", while null adds nothing.
            Text(
                text = stringResource(R.string.card_payment_expiry) + (cardLastFour?.let { " $it" } ?: ""),
                modifier = Modifier.padding(start = 12.dp, end = 5.dp),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    @Composable
    private fun CardExpiredBottomSheetDialogFragmentCompose(
        content: @Composable () -> Unit,
    ) {
        // An isDarkTheme value from the parent class wins; when it is null the system setting
        // decides.
        SetelTheme(darkTheme = isDarkTheme ?: isSystemInDarkTheme(), isDialog = true) {
            // The primary button reports UPDATE but leaves the sheet open, so closing it is left
            // to the callback; the secondary button reports REMOVE and then dismisses. Both clear
            // suppressNavigation first. The header close button does not clear it, so that path
            // reaches the navigation in onDismiss.
            BottomSheet(
                type = HeaderType.CloseButton,
                iconRes = R.drawable.ic_pos_failed,
                title = stringResource(R.string.home_card_expired_title),
                description = stringResource(R.string.home_card_expired_description),
                buttonLayout = ButtonLayout.TEXT,
                primaryButton = DialogButton(
                    text = stringResource(R.string.set_top_up_amount_replace),
                    type = positiveButtonType,
                    onClick = {
                        suppressNavigation = false
                        action?.invoke(CardExpiredActions.UPDATE)
                    },
                ),
                secondaryButton = DialogButton(
                    text = stringResource(R.string.button_continue_text),
                    isDestructive = true,
                    onClick = {
                        suppressNavigation = false
                        action?.invoke(CardExpiredActions.REMOVE)
                        dismiss()
                    },
                ),
                onHeaderClick = { dismissAllowingStateLoss() },
                content = content,
            )
        }
    }

    /**
     * Returns this so it can be chained after newInstance; a second call replaces the earlier
     * callback.
     */
    fun withAction(action: (CardExpiredActions) -> Unit): CardExpiredBottomSheetDialogFragment {
        this.action = action
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CardExpiredBottomSheetDialogFragmentCompose {
                CardDetailSection(imageResId = imageResId)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Resets the flag so that a later dismiss of this same instance would navigate again, and
        // skips navigation this time.
        if (!suppressNavigation) {
            suppressNavigation = true
            return
        }

        // The host activity must implement NavigationListener, otherwise this cast throws.
        val listener = requireActivity() as NavigationListener
        // Navigation runs only for a non-null source other than FAMILY_WALLET. The cast above
        // still runs first, even when nothing is shown. The let repeats the null check because
        // source is a mutable property and cannot be smart-cast.
        if (source != null && source != PassThroughSource.FAMILY_WALLET) {
            source?.let { listener.showPaymentMethodSelectionDialog(it) }
        }
    }
}
