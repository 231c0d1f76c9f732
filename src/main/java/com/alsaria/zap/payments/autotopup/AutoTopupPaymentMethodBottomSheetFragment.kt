/*
 * Shows a bottom sheet where the user picks the saved card used for auto top-up, or adds a card
 * when none is saved. Card rows come from the parent fragment's view model and are drawn in
 * Compose. Taps never change the card directly: each outcome is sent back as a fragment result and
 * the sheet dismisses itself. The exceptions are revalidation, which opens a new fragment on the
 * activity, and expired cards, which open a nested expired-card sheet. That nested sheet's remove
 * or update choice then becomes a fragment result as well.
 */
package com.alsaria.zap.payments.autotopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.Edge
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.designsystem.component.SetelRadioButton
import com.dorvobex.core.designsystem.component.ShowStatus
import com.dorvobex.core.designsystem.component.ShowUpdateButton
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CardEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.expirywallet.card.CardExpiredActions
import com.alsaria.zap.expirywallet.card.CardExpiredBottomSheetDialogFragment
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.v2.RevalidateCreditCardFragment
import com.alsaria.zap.utils.nullableArgument
import dagger.hilt.android.AndroidEntryPoint
import extensions.addFragment
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import app.theme.Palette
import app.theme.SetelTheme
import app.theme.setelColorScheme
import theme.appColors
import java.util.Locale
import javax.inject.Inject

/**
 * The parent fragment must listen for the request keys "request_key_card_selected",
 * "request_key_add_or_update_new_card" and "request_key_show_remove_card_dialog". Adding a card
 * and updating a card share one key, so the listener tells them apart by the "card_source" entry.
 */
@AndroidEntryPoint
class AutoTopupPaymentMethodBottomSheetFragment : AutoTopupPaymentMethodHiltBase() {

    @Inject
    lateinit var analyticManager: AnalyticManager

    /**
     * Only read when adding a card; if PaymentAddcardBlockFlag is on, a snackbar is shown and no
     * result is sent.
     */
    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * The view model is scoped to the parent fragment, so this sheet reads the same card list the
     * parent holds. The sheet must therefore be shown as a child fragment, or
     * requireParentFragment throws.
     */
    private val viewModel: AutoTopupViewModel by viewModels(::requireParentFragment)

    /**
     * The card to mark as checked when the sheet opens, set through newInstance; null means no row
     * starts checked.
     */
    private var selectedPaymentMethod: PaymentMethod? by nullableArgument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition is not kept once the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so the list updates only
                // while the sheet is visible.
                val cards by viewModel.topupCards.collectAsStateWithLifecycle()

                renderAutoTopupSheet(
                    cards = cards,
                    method = selectedPaymentMethod,
                    onCardSelected = { index, isExpired ->
                        if (isExpired) {
                            // Reached only from a restricted card's update button, which passes
                            // true. A row tap passes card.isRestrictedMethod only after checking
                            // it is false, so a tap always takes the other branch.
                            showCardExpiredDialog(cards[index].card)
                        } else {
                            // Sends the chosen card to the parent before dismissing; the sheet
                            // itself stores no selection.
                            setFragmentResult(
                                "request_key_card_selected",
                                bundleOf("selected_payment_card" to cards[index].card),
                            )
                            dismiss()
                        }
                    },
                    onIndexSelected = { index ->
                        val card = cards[index].card
                        navigateToRevalidateCard(card)
                    },
                    onOtherMethodsClick = {
                        if (featureManager.getBoolean(FeatureFlag.PaymentAddcardBlockFlag)) {
                            // No fragment result is set here, and the sheet stays open.
                            requireActivity().showSnackbar(getString(R.string.str_payment_add_card_block_message))
                        } else {
                            setFragmentResult(
                                "request_key_add_or_update_new_card",
                                bundleOf("card_source" to AddCreditCardSource.DASHBOARD),
                            )
                            dismiss()
                        }
                    },
                )
            }
        }
    }

    /**
     * Any card for which isVisa() is false gets the Mastercard icon. The dialog is added to
     * childFragmentManager so that its action callback reaches this sheet.
     */
    private fun showCardExpiredDialog(paymentMethod: PaymentMethod) {
        CardExpiredBottomSheetDialogFragment.newInstance(
            imageResId = if (paymentMethod.isVisa()) WalletType.VISA_CARD.paymentIcon else WalletType.MASTER_CARD.paymentIcon,
            cardLastFour = paymentMethod.cardLastFour,
        ).withAction {
            handleCardExpiredAction(paymentMethod, it)
        }.show(childFragmentManager, "CardExpiredDialogFragment")
    }

    /**
     * The dialog's two actions are handled differently. REMOVE passes the card to the parent to
     * show its own remove dialog, while UPDATE reuses the add/update result path with UPDATE_CARD
     * as its source.
     */
    private fun handleCardExpiredAction(method: PaymentMethod, cardExpiredAction: CardExpiredActions) {
        when (cardExpiredAction) {
            CardExpiredActions.REMOVE -> {
                setFragmentResult(
                    "request_key_show_remove_card_dialog",
                    bundleOf("payment_card" to method),
                )
                dismiss()
            }

            CardExpiredActions.UPDATE -> navigateToUpdateCard(method)
        }
    }

    /**
     * Tracks the event, then dismisses the sheet. The revalidation screen is pushed onto the
     * activity's back stack, so pressing back leaves that screen and does not reopen this sheet.
     */
    private fun navigateToRevalidateCard(paymentMethod: PaymentMethod) {
        analyticManager.trackEventModel(
            CardEvent.CardRevalidate(
                source = PassThroughSource.AUTO_TOPUP,
                action = "payment_selection_prompt_update",
            ),
        )

        dismiss()

        requireActivity().addFragment(
            fragment = RevalidateCreditCardFragment.newInstance(
                creditCard = paymentMethod,
                source = AddCreditCardSource.REVALIDATE_CARD,
            ),
            addToBackStack = true,
        )
    }

    /**
     * The card's id and default flag go with UPDATE_CARD, so the parent's add-card flow can edit
     * this card rather than create a new one.
     */
    private fun navigateToUpdateCard(card: PaymentMethod) {
        analyticManager.trackEventModel(
            CardEvent.CardExpired(
                source = "Top-up",
                action = "Update card detail",
            ),
        )

        setFragmentResult(
            requestKey = "request_key_add_or_update_new_card",
            result = bundleOf(
                "card_source" to AddCreditCardSource.UPDATE_CARD,
                "card_id" to card.id,
                "card_primary" to card.isDefault,
            ),
        )

        dismiss()
    }

    @Composable
    private fun renderAddNewCardSelection(onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .clickable(onClick = onClick),
        ) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_plus_circle,
                ),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp),
            )

            Text(
                text = stringResource(R.string.add_a_new_card).uppercase(Locale.ROOT),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.appColors.primary,
                modifier = Modifier
                    .minimumInteractiveComponentSize()
                    .padding(start = 8.dp),
            )
        }
    }

    /**
     * Holds the checked row index as local Compose state. Rows open the sheet only on an allowed
     * tap, and the add-card entry appears as a trailing row or, when the list is empty, as an
     * empty-state block.
     */
    @Composable
    private fun renderAutoTopupSheet(
        cards: List<TopupPaymentMethod.Card>,
        method: PaymentMethod?,
        onCardSelected: (Int, Boolean) -> Unit,
        onIndexSelected: (Int) -> Unit,
        onOtherMethodsClick: () -> Unit,
    ) {
        // indexOfFirst gives -1 when no card equals method by ==, including when method is null,
        // so no radio starts checked. For example, with method matching the second card, the index
        // starts at 1.
        var selectedIndex by remember { mutableIntStateOf(cards.indexOfFirst { it.card == method }) }
        // Runs on first composition and again whenever the cards list changes. Each run resets the
        // checked row to the argument's card, so a tap made earlier is lost when the view model
        // emits a new list.
        LaunchedEffect(cards) {
            selectedIndex = cards.indexOfFirst { it.card == method }
        }

        // Falls back to the system setting when no theme is set for this sheet
        SetelTheme(darkTheme = isDarkTheme ?: isSystemInDarkTheme(), isDialog = true) {
            BottomSheet(
                type = HeaderType.Title(
                    title = stringResource(R.string.auto_top_up_select_payment_method),
                ),
                title = "",
                onHeaderClick = { dismiss() },
                buttonLayout = ButtonLayout.NO_BUTTONS,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                    ) {
                        // The header is upper-cased in code rather than in the string resource.
                        Text(
                            text = stringResource(id = R.string.saved_payment_methods).uppercase(),
                            color = MaterialTheme.appColors.textSecondary,
                            style = MaterialTheme.typography.labelMedium,
                            modifier = Modifier
                                .padding(bottom = 12.dp),
                        )

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.appColors.outline,
                                    shape = RoundedCornerShape(6.dp),
                                ),
                        ) {
                            // With no cards, the bordered box shows the empty-state block instead
                            // of an empty list.
                            if (cards.isNotEmpty()) {
                                // A divider follows every row, including the last one, which
                                // separates the last card from the add-card row.
                                cards.forEachIndexed { index, card ->
                                    val isSelected = selectedIndex == index
                                    renderCreditDebitCardRadioButton(
                                        card = card,
                                        cardIndex = index,
                                        isSelected = isSelected,
                                        onClick = {
                                            if (!card.isRestrictedMethod && !card.isUnderMaintenance) {
                                                selectedIndex = index
                                                onCardSelected(index, card.isRestrictedMethod)
                                            }
                                        },
                                        onCardSelected = onCardSelected,
                                        onIndexSelected = onIndexSelected,
                                    )
                                    HorizontalDivider(
                                        thickness = 1.dp,
                                        color = MaterialTheme.appColors.outline,
                                    )
                                }
                                // The add-card row appears for lists of up to five cards. For
                                // example, five cards show the row and six hide it.
                                if (cards.size < 6) {
                                    renderAddNewCardSelection(onOtherMethodsClick)
                                }
                            } else {
                                renderOtherMethodsField(onOtherMethodsClick)
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Builds one card row. Its status line and update button are chosen by the same checks in the
     * same order: maintenance first, then restriction, then the need for revalidation.
     */
    @Composable
    private fun renderCreditDebitCardRadioButton(
        card: TopupPaymentMethod.Card,
        cardIndex: Int,
        isSelected: Boolean,
        onClick: () -> Unit,
        onCardSelected: (Int, Boolean) -> Unit,
        onIndexSelected: (Int) -> Unit,
    ) {
        // The card's last four digits are appended after the resource text with a single space.
        val label = stringResource(id = R.string.str_card_end_with_wo_period) + " ${card.card.cardLastFour}"
        val icon = if (card.card.isVisa()) {
            R.drawable.ic_visa_card
        } else {
            R.drawable.ic_mastercard
        }
        // Matches the guard in the row's onClick, so a disabled row also ignores taps through the
        // handler.
        val isEnabled = !card.isRestrictedMethod && !card.isUnderMaintenance

        // Only the first matching case shows. For example, a card that is both restricted and
        // needs revalidation shows the expired text, not the revalidation warning.
        val showStatus = when {
            card.isUnderMaintenance -> {
                ShowStatus(
                    text = stringResource(R.string.card_temp_unavailable),
                    color = MaterialTheme.setelColorScheme.textColorError,
                )
            }

            card.isRestrictedMethod -> {
                ShowStatus(
                    text = stringResource(R.string.card_is_expired),
                    color = MaterialTheme.setelColorScheme.textColorError,
                )
            }

            card.card.isValidationRequired -> {
                ShowStatus(
                    text = stringResource(R.string.revalidate_status_needs_revalidation),
                    color = MaterialTheme.appColors.textWarning,
                )
            }

            else -> null
        }

        // A card under maintenance gets no button at all. A restricted card's button goes through
        // onCardSelected with true, which opens the expired-card dialog. A card needing
        // revalidation opens the revalidation screen through onIndexSelected.
        val showUpdateButton: ShowUpdateButton? = when {
            card.isUnderMaintenance -> {
                null
            }

            card.isRestrictedMethod -> {
                ShowUpdateButton(
                    text = stringResource(R.string.cta_update),
                    onClick = { onCardSelected(cardIndex, true) },
                )
            }

            card.card.isValidationRequired -> {
                ShowUpdateButton(
                    text = stringResource(R.string.revalidate_card_cta),
                    onClick = { onIndexSelected(cardIndex) },
                )
            }

            else -> null
        }

        SetelRadioButton(
            text = label,
            checked = isSelected,
            onClick = onClick,
            modifier = Modifier.padding(vertical = 16.dp),
            enabled = isEnabled,
            status = showStatus,
            updateButton = showUpdateButton,
            leadingIcon = icon,
            edge = Edge.END,
        )
    }

    /**
     * Empty-state content shows both card brand icons, a message and an add-card row. That row
     * calls the same handler as the add-card row below a card list, so the feature flag applies
     * here too.
     */
    @Composable
    private fun renderOtherMethodsField(onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_mastercard),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )

                Icon(
                    modifier = Modifier.padding(start = 8.dp),
                    painter = painterResource(id = R.drawable.ic_visa_card),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }

            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.auto_topup_no_saved_card_message),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.Center,
            )

            // Only the icon and label row is clickable, not the whole block.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable(onClick = onClick),
            ) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_plus_circle,
                    ),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )

                Text(
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .padding(start = 8.dp),
                    text = stringResource(R.string.str_add_card).uppercase(Locale.ROOT),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.appColors.primary,
                )
            }
        }
    }

    companion object {
        /**
         * Writes the card through the property's delegate right after construction and before the
         * fragment is attached. Passing null opens the sheet with nothing checked.
         */
        fun newInstance(selectedPaymentMethod: PaymentMethod?): AutoTopupPaymentMethodBottomSheetFragment {
            return AutoTopupPaymentMethodBottomSheetFragment().apply {
                this.selectedPaymentMethod = selectedPaymentMethod
            }
        }
    }
}
