/*
 * Shows the saved cards, the wallet balance and a banner, each driven by one of the view model's
 * flows, collected only while the view is at least started. A tap on a card row leads to adding a
 * card, to revalidation or to an options sheet. Removing a card or making it the default goes
 * through an alert sheet whose buttons return request keys. The listeners registered in onCreate
 * read the card back from the result bundle and call the view model. The last eKYC pair from
 * combinedFlow decides whether a new card goes through the view model or straight to the add-card
 * screen.
 */
package com.alsaria.zap.payments.paymentmethods

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentPaymentMethodBinding
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.expirywallet.ExpiringBalanceFragment
import com.alsaria.zap.payments.incomingwallet.IncomingBalanceExplainFragment
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import extensions.addFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Lists the saved cards: a tap on the new-card row adds a card, a tap on a saved card offers to
 * make it the default or remove it, and an expired card goes to revalidation.
 */
class PaymentMethodFragment : BaseScreenFragment(R.layout.fragment_payment_method) {

    private val binding by viewBinding(FragmentPaymentMethodBinding::bind)

    override val viewModel: PaymentMethodsViewModel by viewModels()

    private val navArgs: PaymentMethodFragmentArgs by navArgs()

    /**
     * Built with the fragment, before any view exists; it calls onCardClick for every row,
     * including the new-card row.
     */
    private val cardAdapter = CreditCardAdapter(::onCardClick)

    // Ekyc flag on and account approved, as combinedFlow last reported.
    private var canAddCard: Pair<Boolean, Boolean> = false to false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result whose bundle holds no readable card is dropped without calling the view model.
        setDialogResultListener(REQUEST_KEY_REMOVE_CARD) { bundle ->
            bundle.readCard()?.let { viewModel.deleteCard(it) }
        }
        setDialogResultListener(REQUEST_KEY_SET_DEFAULT) { bundle ->
            bundle.readCard()?.let { viewModel.setDefaultCard(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.setNavigationOnClickListener {
            if (navArgs.isOpenFromDeepLink) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }

        binding.recyclerView.adapter = cardAdapter

        // Each emitted list is sorted with DescendingOrderComparator before it reaches the
        // adapter; the first element of the pair is ignored here.
        viewModel.cardList
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (_, cards) -> cardAdapter.submitList(cards.sortedWith(DescendingOrderComparator())) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel._foreignCurrencyFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { balance -> binding.balanceText.text = balance.formatCurrencyDecimal() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.bannerFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showBanner)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only stored here and read when the new-card row is tapped, so before the first emission
        // addCard sees false to false and opens the add-card screen directly.
        viewModel.combinedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { canAddCard = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A verification with no status screen, where toStatusFragment gives null, opens nothing.
        viewModel.ixrerexVerificationFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { verification ->
                verification.toStatusFragment()?.let { requireActivity().addFragment(it, addToBackStack = true) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.cardRemovedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showSuccessSnackbar(R.string.remove_card_success_message) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onCardClick(card: PaymentMethod) {
        // Order matters: the new-card row is checked before expiry, and only a card that is
        // neither new nor expired gets the options sheet.
        when {
            card.isNew() -> addCard()
            card.isExpired() -> findNavController().navigate(
                PaymentMethodFragmentDirections.actionGlobalRevalidateCreditCardFragment(creditCard = card),
            )
            else -> showCardOptions(card)
        }
    }

    /**
     * With the eKYC flag on, an account not yet approved is sent to its verification status first.
     */
    private fun addCard() {
        // For example, (true, false) calls onAddCard, while (true, true) or (false, anything)
        // opens the add-card screen with the PAYMENTS source.
        val (ekycEnabled, approved) = canAddCard
        if (ekycEnabled && !approved) {
            viewModel.onAddCard()
        } else {
            navigationListener.homeNavigationListener.showAddCreditCard(source = AddCreditCardSource.PAYMENTS)
        }
    }

    private fun showCardOptions(card: PaymentMethod) {
        // The card goes into the sheet's custom data under KEY_CARD, and the result listeners read
        // it back from there with readCard.
        val dialog = AlertBottomSheetDialogFragment.newVerticalInstance(
            title = getString(R.string.card_digit, card.cardLastFour),
            message = getString(R.string.remove_card_msg),
        ).withCustomData(
            bundle = bundleOf(KEY_CARD to card),
        ).withDestructive(true)
            .withNegativeButton(
                text = getString(R.string.alert_dialog_delete),
                requestKey = REQUEST_KEY_REMOVE_CARD,
            )
        // The default card gets no set-default button, so deletion is the only choice offered for
        // it.
        if (!card.isDefault) {
            dialog.withPositiveButton(getString(R.string.payment_methods_set_default), REQUEST_KEY_SET_DEFAULT)
        }
        dialog.show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showBanner(banner: PaymentMethodBanner?) {
        // Visibility is set before the null return, so a null banner hides the view. An empty or
        // null email custom message and missing blocked content both fall back to the app's own
        // wording.
        binding.notificationView.isVisible = banner != null
        val message = when (banner) {
            null -> return
            PaymentMethodBanner.PaymentMaintenance -> getString(R.string.error_payment_method_maintenance)
            PaymentMethodBanner.BlockedFromTopup -> getString(R.string.common_blocked_user)
            is PaymentMethodBanner.BlockedFromTopupAndCharge ->
                banner.content?.getLocalizedText(appLanguage) ?: getString(R.string.common_blocked_user)
            is PaymentMethodBanner.ExpiringBalance ->
                getString(R.string.payment_methods_expiring_balance, banner.expiringBalance.formatCurrencyDecimal())
            is PaymentMethodBanner.IncomingBalance ->
                getString(R.string.payment_methods_incoming_balance, banner.incomingBalance.formatCurrencyDecimal())
            is PaymentMethodBanner.UnverifiedEmail ->
                banner.customMessage?.takeIf { it.isNotEmpty() } ?: getString(R.string.email_verification_payment_method_banner)
        }
        // The expiring and incoming balance banners open the screens that list those balances.
        val screen: (() -> Fragment)? = when (banner) {
            is PaymentMethodBanner.ExpiringBalance -> ExpiringBalanceFragment::newInstance
            is PaymentMethodBanner.IncomingBalance -> IncomingBalanceExplainFragment::newInstance
            else -> null
        }
        // The click handler is null for banners with no screen; for the balance banners each tap
        // builds a new fragment and adds it to the back stack.
        binding.notificationView.showMessage(notificationType = banner.notificationType, message = message, onClick = screen?.let { open -> { _ -> requireActivity().addFragment(open(), addToBackStack = true) } })
    }

    /**
     * On API 33 and up the typed getParcelable is used, before that the untyped one; any exception
     * while reading gives null, so the listener does nothing.
     */
    private fun Bundle.readCard(): PaymentMethod? = try {
        if (Build.VERSION.SDK_INT >= 33) getParcelable(KEY_CARD, PaymentMethod::class.java) else getParcelable(KEY_CARD)
    } catch (e: Exception) {
        null
    }

    companion object {
        /**
         * Written by showCardOptions into the sheet's data and read back by readCard.
         */
        private const val KEY_CARD = "payment_card"
        /**
         * Each request key ties one sheet button to its listener in onCreate, so the two places
         * must use the same constant.
         */
        private const val REQUEST_KEY_REMOVE_CARD = "request_key_remove_card"
        private const val REQUEST_KEY_SET_DEFAULT = "request_key_set_default_card"
    }
}
