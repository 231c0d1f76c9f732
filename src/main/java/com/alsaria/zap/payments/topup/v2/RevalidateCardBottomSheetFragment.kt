/*
 * Shows a bottom sheet that asks the user to update a saved payment card or skip, and shows the
 * card's brand icon and last four digits. onCreateView hosts Compose content that reads the card
 * argument. The buttons log a CardRevalidate analytics event and then post a fragment result,
 * keyed "update_action" or "skip_action", that the host listens for. The header close button logs
 * the same event as skip and dismisses the sheet, but posts no result. newInstance has to set the
 * arguments before the view is created.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CardEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.utils.argument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.theme.SetelTheme
import app.theme.scaleFontSize
import theme.appColors

@AndroidEntryPoint
class RevalidateCardBottomSheetFragment : RevalidateCardBaseBottomSheetFragment() {

    /**
     * Read through the argument delegate and assigned in newInstance; onCreateView reads it, so a
     * fragment created without newInstance has no card to show. source falls back to
     * PassThroughSource.DEFAULT when it is not set.
     */
    private var creditCard: PaymentMethod by argument()
    private var source: PassThroughSource by argument(defaultValue = PassThroughSource.DEFAULT)

    @Inject
    lateinit var analyticManager: AnalyticManager

    @Composable
    private fun RevalidateCardBottomSheet(creditCard: PaymentMethod) {
        // Falls back to the system setting when no explicit theme is forced
        val isDarkTheme = this.isDarkTheme ?: isSystemInDarkTheme()

        SetelTheme(
            darkTheme = isDarkTheme,
            isDialog = true
        ) {
            BottomSheet(
                type = HeaderType.CloseButton,
                title = stringResource(R.string.bottom_sheet_revalidate_card_title),
                description = stringResource(R.string.bottom_sheet_revalidate_card_description),
                textStyle = MaterialTheme.typography.bodySmall,
                buttonLayout = ButtonLayout.TEXT,
                primaryButton = DialogButton(
                    text = stringResource(R.string.global_update),
                    onClick = { onUpdateClicked() }
                ),
                secondaryButton = DialogButton(
                    text = stringResource(R.string.global_skip),
                    onClick = { onSkipClicked() }
                ),
                iconRes = R.drawable.ic_wallet_attention,
                onHeaderClick = {
                    trackSkip()
                    dismiss()
                }
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // Space above and below the card row pads it between the description and the
                // buttons.
                CreditCardView(creditCard.isVisa(), creditCard.cardLastFour.toString())
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    @Composable
    private fun CreditCardView(isVisa: Boolean, lastFour: String) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(if (isVisa) WalletType.VISA_CARD.paymentIcon else WalletType.MASTER_CARD.paymentIcon),
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(12.dp))

            Image(
                painter = painterResource(R.drawable.ic_asterisk),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary)
            )

            Spacer(modifier = Modifier.width(5.dp))

            Text(
                text = lastFour,
                style = MaterialTheme.typography.titleMedium.scaleFontSize(),
                color = MaterialTheme.appColors.textPrimary
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing when the view tree's lifecycle is destroyed ties the composition to the
            // fragment's view, not the fragment, so it is released when the view goes away and
            // rebuilt in onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RevalidateCardBottomSheet(creditCard = creditCard)
            }
        }
    }

    private fun onSkipClicked() {
        trackSkip()
        // The empty bundle carries no data; the request key alone tells the host which choice was
        // made.
        setFragmentResult("skip_action", bundleOf())
    }

    private fun onUpdateClicked() {
        analyticManager.trackEventModel(
            CardEvent.CardRevalidate(
                source = source,
                action = "update_card_reminder_prompt_update",
                isFromReminder = true
            )
        )
        // Unlike skip, update has no shared tracking helper, so its action string is written here.
        setFragmentResult("update_action", bundleOf())
    }

    /**
     * Shared by the skip button and the header close, so both paths record the same skip action
     * string and reminder flag.
     */
    private fun trackSkip() {
        analyticManager.trackEventModel(
            CardEvent.CardRevalidate(
                source = source,
                action = "update_card_reminder_prompt_skip",
                isFromReminder = true
            )
        )
    }

    companion object {
        /**
         * Assigns both values through the delegated properties on a fresh instance; use this
         * factory rather than the constructor so creditCard is set before onCreateView reads it.
         */
        fun newInstance(
            creditCard: PaymentMethod,
            source: PassThroughSource
        ): RevalidateCardBottomSheetFragment {
            return RevalidateCardBottomSheetFragment().apply {
                this.creditCard = creditCard
                this.source = source
            }
        }
    }
}
