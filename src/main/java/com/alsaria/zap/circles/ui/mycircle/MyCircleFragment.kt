package com.alsaria.zap.circles.ui.mycircle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import chat.ZendeskChat
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuCardIconResource
import com.dorvobex.core.ui.bottomsheet.MenuCardItem
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.utils.AppSharedPreference
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatMoney
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMyCircleBinding
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import ui.setOnDebouncedClickListener
import app.ui.showSnackbar

@AndroidEntryPoint
class MyCircleFragment : Fragment(R.layout.fragment_my_circle) {

    private val binding by viewBinding(FragmentMyCircleBinding::bind)

    val viewModel: CirclesMemberScreenViewModel by viewModels()

    @Inject
    lateinit var appSharedPreference: AppSharedPreference

    private val setelCircle
        get() = viewModel.setelCircle

    /**
     * A getter rather than a stored list, so strings are resolved each time the menu opens, from
     * the fragment's current context.
     */
    private val familyWalletMenuItems: List<MenuCardItem>
        get() = listOf(
            MenuCardItem(
                id = R.string.family_wallet_setup,
                text = getString(R.string.family_wallet_setup),
                description = getString(R.string.circles_setup_wallet_description),
                icon = MenuCardIconResource(id = R.drawable.ic_generic_wallet),
                hasBottomDivider = false,
            )
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
        observers()
    }

    private fun setupView() {
        binding.buttonBlockedChat.setOnDebouncedClickListener {
            ZendeskChat.startChat(requireActivity(), ZendeskChatTag.APP_CIRCLE_BLOCKED.value)
        }
        // The sheet reports its choice under this request key, so any result listener must use the
        // same key.
        binding.buttonMenu.setOnDebouncedClickListener {
            MenuBottomSheetDialogFragment.newInstance()
                .withResultRequestKey("request_key_family_wallet_menu")
                .withMenuItems(familyWalletMenuItems)
                .show(childFragmentManager, "MenuBottomSheetDialogFragment")
        }
        binding.buttonPrimaryAction.setOnDebouncedClickListener {
            viewModel.onPrimaryActionClick()
        }
        binding.buttonBadgeChat.setOnDebouncedClickListener {
            ZendeskChat.startChat(
                requireActivity(),
                ZendeskChatTag.APP_GAMIFICATION_BADGE_OPT_IN_BADGE_SUBMISSION.value,
            )
        }
        binding.buttonSecondaryAction.setOnDebouncedClickListener {
            viewModel.onSecondaryActionClick()
        }
    }

    private fun observers() {
        viewModel.paymentMethods.observe(viewLifecycleOwner) { paymentMethods ->
            binding.viewPaymentMethod.bind(paymentMethods, ::updatePaymentMethod, ::onNewCreditCardClick)
        }
        // The click listener is replaced on every emission, so the button reflects the latest
        // enabled state without stacking handlers.
        viewModel.isWalletActionEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                binding.buttonWalletAction.setOnDebouncedClickListener {
                    viewModel.onWalletActionClick()
                }
            } else {
                // The action is not available yet, only a message is shown
                binding.buttonWalletAction.setOnDebouncedClickListener {
                    showSnackbar(requireActivity(), getString(R.string.available_soon), SnackbarType.BASIC)
                }
            }
        }
        // The alias is captured when the listener is set; a later alias replaces the listener so
        // the sheet opens with the current value.
        viewModel.walletAlias.observe(viewLifecycleOwner) { alias ->
            binding.buttonSetWallet.setOnDebouncedClickListener {
                MyCircleSetWalletBottomSheetDialogFragment.newInstance(alias, setelCircle.id)
                    .show(childFragmentManager, null)
            }
        }
        viewModel.monthlyLimit.observe(viewLifecycleOwner) { monthlyLimit ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Fails with an exception if the monthly limit emits null.
                showMonthlyLimitTooltip(monthlyLimit!!)
            }
        }
    }

    private fun updatePaymentMethod(paymentMethod: CirclesPaymentMethod) {
        viewModel.updatePaymentMethod(paymentMethod)
    }

    private fun onNewCreditCardClick() {
        viewModel.onNewCreditCardClick()
    }

    private suspend fun showMonthlyLimitTooltip(monthlyLimit: BigDecimal) {
        // Waits until the view is resumed so the tooltip is attached to a visible, laid-out
        // anchor; if the view is destroyed first the block does not run.
        viewLifecycleOwner.withResumed {
            val formattedLimit = formatMoney(
                monthlyLimit,
                PrefixFormat.WithoutSpace,
                CurrencyPrecision.IntegerOrTwoDecimals,
            )
            // The tooltip is tied to the view lifecycle so it goes away with the view.
            val tooltip = Tooltip.createTooltip(
                requireContext(),
                getString(R.string.block_circle_tool_tip_deadline, formattedLimit),
                HorizontalAlignment.END,
                TooltipSide.BOTTOM,
                false,
                viewLifecycleOwner,
                200,
            )
            // The negative horizontal offset of 41 dp shifts the tooltip left of the anchor,
            // matching its END alignment.
            tooltip.showAt(binding.textMonthlyLimitContent, dpToPx(-41), dpToPx(0))
            // Five seconds, in milliseconds.
            tooltip.duration = 5000L
            // Remember that the monthly limit tooltip has been shown
            appSharedPreference.setMonthlyLimitTooltipShown(true)
        }
    }
}
