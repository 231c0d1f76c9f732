package com.alsaria.zap.ev.session.select

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentEvChargerSelectBinding
import com.alsaria.zap.ev.selectstation.SelectEvStationBottomSheetFragment
import com.alsaria.zap.ewallet.ExceedPurchaseLimitBottomSheetDialogFragment
import com.alsaria.zap.fuel.purchase.getEvZendeskTag
import com.alsaria.zap.fuel.purchase.select.InsufficientBalanceCardlessSmartpayBottomSheetFragment
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.fuel.purchase.select.showSmartpayRestriction
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payqr.PurchaseLimit
import payqr.toPurchaseLimitType

/**
 * The EV charger select screen (NavigationView.showEvChargerSelect): the station's charging points,
 * a point's sockets in SelectConnectorBottomSheetFragment and the wallet check before charging
 * (InsufficientMinimumWalletBalanceBottomSheetFragment), both of which share this screen's
 * ChargerSelectViewModel. The view model reads the station and charger ids from the arguments.
 */
class ChargerSelectFragment : BaseScreenFragment(R.layout.fragment_ev_charger_select) {

    override val viewModel: ChargerSelectViewModel by viewModels()

    private val binding by viewBinding(FragmentEvChargerSelectBinding::bind)

    private val adapter = ChargingPointAdapter { item ->
        SelectConnectorBottomSheetFragment.newInstance(item.chargingPointDto).show(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The station picked on the EV station list is the one charged at.
        setDialogResultListener("request_key_select_ev_station") { result ->
            result.getString("bundle_key_selected_station_id")?.let(viewModel::onStationSelected)
        }
        // The Smartpay restriction alerts' buttons: another payment method, or a chat under the alert's tag.
        setDialogResultListener("request_key_show_change_payment_method") { viewModel.emitSwitchPaymentEvent() }
        setDialogResultListener("request_key_start_live_chat") { result ->
            BundleCompat.getParcelable(result, "chat_tag", ZendeskChatTag::class.java)?.let { navigationListener.startLiveChat(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.buttonPrimary.setOnClickListener { viewModel.handleResult() }
        // The station's name opens the EV station list.
        binding.textTitle.setOnClickListener { SelectEvStationBottomSheetFragment().show(childFragmentManager, null) }

        viewModel.evStationFlow.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.textTitle.text = it.name }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.chargingPoints
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Charging starts once a point and its socket are chosen, one request at a time.
        combine(viewModel.chargingPoints, viewModel.loading) { points, loading ->
            !loading && points.any { it.isSelected && it.selectedConnector != null }
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.buttonPrimary.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::onEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onEffect(effect: PayScreenEffect) {
        when (effect) {
            is PayScreenEffect.StartCharging -> homeNavigationListener.showChargingSessionStatus(effect.sessionId)
            is PayScreenEffect.ShowInsufficientMinimumBalance ->
                InsufficientMinimumWalletBalanceBottomSheetFragment
                    .newInstance(effect.insufficientAmount, effect.minimumBalance, effect.isPaymentMethodEnabled)
                    .show(childFragmentManager, null)
            PayScreenEffect.ShowTopUp -> homeNavigationListener.showTopup(TopupSource.EV_CHARGING)
            PayScreenEffect.ShowSwitchPaymentMethod -> navigationListener.showPaymentMethodSelectionDialog(PassThroughSource.EV_CHARGING)
            // A blocked or removed card, as the parking and in-car payments show them; a limit or restriction as the dashboard does.
            is PayScreenEffect.PayButtonValidationResult -> when (effect.result) {
                PayValidationResult.CardBlocked ->
                    homeNavigationListener.showPaymentMethodBlocked(PassThroughSource.EV_CHARGING, PaymentMethodStateDialogFragment.BlockType.Restricted)
                PayValidationResult.CardRemoved ->
                    AlertBottomSheetDialogFragment.newAlertInstance(title = getString(R.string.error), message = getString(R.string.error_msg))
                        .show(childFragmentManager, null)
                is PayValidationResult.UserRestriction -> showPurchaseLimit(effect.result.purchaseLimit)
                is PayValidationResult.SmartpayRestricted -> showSmartpayRestriction(effect.result.status, effect.result.status.getEvZendeskTag())
                else -> Unit
            }
            // Guess: the owner's Smartpay card short of the pre-auth, in the texts that the dashboard's
            // low-balance alert shows (the effect carries no amount).
            PayScreenEffect.ShowSmartpayInsufficientBalanceBottomSheet -> InsufficientBalanceCardlessSmartpayBottomSheetFragment
                .newInstance(getString(R.string.error_insufficient_balance_title), getString(R.string.smartpay_restriction_wallet_balance_message))
                .withOnChangePaymentMethod { viewModel.emitSwitchPaymentEvent() }
                .show(childFragmentManager, null)
            PayScreenEffect.ShowSmartPaySystemProviderOfflineBottomSheet -> showUnavailable(R.string.smart_pay_at_pump_down_desc)
            PayScreenEffect.ShowStationNotSupportSmartPay -> showUnavailable(R.string.ev_charge_smartpay_unavailable_desc)
            is PayScreenEffect.ShowInvalidFamilyWallet -> showUnavailable(
                when (effect.reason) {
                    EvPaymentUnavailableReason.SmartpayOutage -> R.string.smart_pay_at_pump_down_desc
                    EvPaymentUnavailableReason.StationNotSupported -> R.string.ev_charge_smartpay_unavailable_desc
                    // Guess: the text that the view model gives a family wallet whose card is restricted.
                    EvPaymentUnavailableReason.SmartPayRestriction -> R.string.smart_pay_card_restricted_description
                    EvPaymentUnavailableReason.NotSupportedPaymentMethod -> R.string.payment_entry_unavailable_dialog
                },
            )
            // The family wallet's own message, localized, as the dashboard shows a remote message.
            is PayScreenEffect.ShowNotSupportedFamilyWalletType -> showErrorMessage(effect.message?.localizeMultilingual)
        }
    }

    /** Why Smartpay can't pay here; the outage keeps the wallet bar's maintenance title (the others' title is a guess). */
    private fun showUnavailable(@StringRes message: Int) {
        val title = if (message == R.string.smart_pay_at_pump_down_desc) R.string.smartpay_under_maintenance else R.string.temporarily_unavailable
        AlertBottomSheetDialogFragment.newAlertInstance(getString(title), getString(message))
            .withPositiveButton(getString(R.string.cta_ok))
            .show(childFragmentManager, null)
    }

    /** A purchase limit reached: the server's reason, or the limit's sheet, as the dashboard shows them. */
    private fun showPurchaseLimit(limit: PurchaseLimit) {
        if (limit is PurchaseLimit.Error) return showErrorMessage(limit.errorMessage)
        val type = limit.toPurchaseLimitType() ?: return
        ExceedPurchaseLimitBottomSheetDialogFragment.newInstance(limit.chargeLimit, limit.chargeAccumulation, limit.singleTransactionLimit, type)
            .show(childFragmentManager, null)
    }

    companion object {
        fun newInstance(evStationId: String, chargerId: String?) = ChargerSelectFragment().apply {
            arguments = bundleOf("evStationId" to evStationId, "chargerId" to chargerId)
        }
    }
}
