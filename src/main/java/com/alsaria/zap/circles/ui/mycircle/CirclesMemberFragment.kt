/*
 * Shows a family-wallet circle to a member who does not own it. It loads the circle's members and
 * renders either a blocked screen or the active screen with the member list, monthly-limit
 * progress and remaining amount. The circle and a one-time "joined" flag arrive as arguments set
 * by newInstance. onCreate registers the dialog and menu result listeners; onViewCreated sets up
 * the views, starts collecting the view model's flows, and then asks it to load members. The
 * help-centre paths open a flag-supplied URL in a mini app, or fall back to live chat when that
 * URL is unusable.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.Patterns
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentCirclesMemberBinding
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.MonthHelper
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed
import app.featureflags.FeatureFlag
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import my.setel.tooltip.Tooltip
import theme.resolveColor
import tooltip.HorizontalAlignment
import tooltip.TooltipSide

class CirclesMemberFragment :

    BaseScreenFragment(R.layout.fragment_circles_member) {

    private val binding by viewBinding(FragmentCirclesMemberBinding::bind)

    override val viewModel: MyCircleViewModel2 by viewModels()

    private val leaveMenuItem = BottomSheetMenuContent.Resource(R.string.leave_circle_menu_item)

    private val helpMenuItem = BottomSheetMenuContent.Resource(R.string.facing_issues_menu_item)

    private val menuItems = listOf(leaveMenuItem, helpMenuItem)

    /**
     * Created lazily once per fragment instance, so the same adapter and its list are attached
     * again if the view is recreated.
     */
    private val membersAdapter by lazy { CirclesMemberScreenMembersAdapter() }

    /**
     * True while a delayed first-time tooltip is pending. State emissions that arrive during the
     * delay therefore do not schedule a second one.
     */
    private var isMonthlyLimitTooltipScheduled = false

    private var setelCircle: SetelCircle by argument()

    private var showJoinedOneCirclesDialog: Boolean by argument()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fires when the positive "leave" button of the confirmation sheet is pressed, because
        // that button carries this request key. Confirming a leave therefore opens the leave help
        // article or live chat.
        setDialogResultListener(REQUEST_KEY_HELP_CENTRE) { _ ->
            openLeaveHelpCentre()
        }

        // Any item picked from the overflow menu sheet comes back here and is matched against this
        // fragment's own item objects.
        setMenuResultListener { content, _ ->
            onMenuItemSelected(content)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Runs after observeViewModel so the collectors are already in place when loading starts.
        viewModel.loadMembers(setelCircle)
    }

    /**
     * Uses the same URL check as openHelpCentre, but with the "how to leave" chat tag and the
     * leave use case.
     */
    private fun openLeaveHelpCentre() {
        val helpCentre = featureManager.getValue(
            FeatureFlag.UseCasesHelpCentreUrl,
            clazz = SetelHelpCentreUrl::class.java
        )?.url
            .orEmpty()

        // An absent flag becomes an empty string. An empty string, a blank value or anything that
        // does not match the web URL pattern falls back to live chat with a support tag.
        if (helpCentre.isBlank() || Patterns.WEB_URL.matcher(helpCentre).matches().not()) {
            navigationListener.startLiveChat(
                zendeskChatTag = ZendeskChatTag.APP_CIRCLE_HOW_TO_LEAVE
            )
            return
        }

        val webUrl =
            "$helpCentre?utm_medium=mini&usecase=${Constants.HelpCentreUseCase.FAMILY_WALLET_LEAVE.value}"

        openMiniApp(
            MiniAppArgument(
                url = webUrl,
                title = getString(R.string.help_centre)
            )
        )
    }

    private fun onMenuItemSelected(content: BottomSheetMenuContent) {
        // Items are matched by equality with the two fields; any other content is only logged.
        when (content) {
            leaveMenuItem -> showLeaveConfirmation()
            helpMenuItem -> openHelpCentre()
            else -> Logger.log("Unhandled object")
        }
    }

    private fun showLeaveConfirmation() {
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.leave_circle_confirmation_title),
            message = getString(R.string.leave_circle_confirmation_message, setelCircle.ownerName)
        ).withNegativeButton(getString(R.string.cancel))
            .withPositiveButton(getString(R.string.leave), REQUEST_KEY_HELP_CENTRE)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun openHelpCentre() {
        val helpCentre = featureManager.getValue(
            FeatureFlag.UseCasesHelpCentreUrl,
            clazz = SetelHelpCentreUrl::class.java
        )?.url
            .orEmpty()

        if (helpCentre.isBlank() || Patterns.WEB_URL.matcher(helpCentre).matches().not()) {
            navigationListener.startLiveChat(
                zendeskChatTag = ZendeskChatTag.APP_CIRCLE_HOME
            )
            return
        }

        val webUrl =
            "$helpCentre?utm_medium=mini&usecase=${Constants.HelpCentreUseCase.FAMILY_WALLET_HELP.value}"

        openMiniApp(
            MiniAppArgument(
                url = webUrl,
                title = getString(R.string.help_centre)
            )
        )
    }

    /**
     * Both collectors are tied to the view lifecycle, so they stop when the view is destroyed and
     * start again with the next view.
     */
    private fun observeViewModel() {
        viewModel.featureEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.cardWallet.isVisible = it
                binding.textWalletNameHeader.isVisible = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null states are dropped, so nothing is rendered until the view model emits a real state.
        viewModel.state
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    CircleAccessState.Blocked -> {
                        binding.layoutActiveState.isGone = true
                        binding.layoutBlockedState.isVisible = true
                        // Click listeners are set again on every emission; each new listener
                        // replaces the previous one.
                        binding.buttonChat.setOnClickListener(object : DebouncedClickListener(800L) {
                            override fun onDebouncedClick(view: View) {
                                navigationListener.startLiveChat(
                                    zendeskChatTag = ZendeskChatTag.APP_CIRCLE_BLOCKED
                                )
                            }
                        })
                    }

                    is CircleAccessState.Active -> {
                        binding.layoutActiveState.isVisible = true
                        binding.layoutBlockedState.isGone = true
                        membersAdapter.submitList(state.members)

                        // The bar is driven by the member's own accumulation against the circle's
                        // monthly limit.
                        updateLimitProgress(state.currentUser.accumulation, state.monthlyLimit)
                        binding.textFive.text = state.monthlyLimit.formatCurrencyDecimal(
                            format = PrefixFormat.WithoutSpace,
                            precision = CurrencyPrecision.IntegerOrTwoDecimals
                        )

                        // The amount left is floored at zero, so overspending shows 0 rather than
                        // a negative amount; for example, a limit of 500 with 620 spent shows 0.
                        val spendableLimit =
                            state.monthlyLimit.subtract(state.currentUser.accumulation)
                                .coerceAtLeast(BigDecimal.ZERO)
                        val formattedLimit = spendableLimit.formatCurrencyDecimal(
                            format = PrefixFormat.WithoutSpace,
                            precision = CurrencyPrecision.IntegerOrTwoDecimals
                        )

                        val fullText =
                            getString(R.string.circles_monthly_limit_available, formattedLimit)
                        val spannable = SpannableStringBuilder(fullText)

                        // The highlight covers the first place where the formatted amount appears
                        // inside the localized sentence.
                        val startIndex = fullText.indexOf(formattedLimit)
                        val endIndex = startIndex + formattedLimit.length

                        spannable.setSpan(
                            TextAppearanceSpan(requireContext(), R.style.TextAppearance_Highlight),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        binding.textFour.text = spannable

                        binding.imageMonthlyLimitInfo.setOnClickListener(object : DebouncedClickListener(800L) {
                            override fun onDebouncedClick(view: View) {
                                showMonthlyLimitTooltip()
                            }
                        })

                        binding.textDaysToRenewal.setOnClickListener(object : DebouncedClickListener(800L) {
                            override fun onDebouncedClick(view: View) {
                                showMonthlyLimitTooltip()
                            }
                        })

                        // The tooltip is shown automatically only once, tracked in shared
                        // preferences. The preference is written only after the delay completes
                        // and the tooltip is shown. If the coroutine is cancelled during the
                        // delay, a later state emission schedules it again.
                        if (!appSharedPreference.isCirclesMonthlyLimitTooltipShown() && !isMonthlyLimitTooltipScheduled) {
                            isMonthlyLimitTooltipScheduled = true
                            this.launchWhenResumed {
                                try {
                                    delay(1500L)
                                    showMonthlyLimitTooltip()
                                    appSharedPreference.setCirclesMonthlyLimitTooltipShown(true)
                                } finally {
                                    // Cleared in finally so that both a completed run and a
                                    // cancelled one allow scheduling again.
                                    isMonthlyLimitTooltipScheduled = false
                                }
                            }
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        setupAppBarListener()

        // Falls back to a default wallet name when the circle has no payment method name.
        binding.textTen.text = setelCircle.circlePaymentMethodName ?: getString(R.string.default_wallet_name)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.imageIcMore.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                MenuBottomSheetDialogFragment.newInstance()
                    .withItems(menuItems)
                    .show(childFragmentManager, "MenuBottomSheetDialogFragment")
            }
        })

        binding.recyclerList.adapter = membersAdapter

        // The "joined" sheet is shown once, and then the flag is cleared so that later view
        // creations in this instance skip it.
        if (showJoinedOneCirclesDialog) {
            val title = getString(R.string.family_wallet)
            val message = getString(R.string.family_wallet_joined_description, setelCircle.ownerName)
            AlertBottomSheetDialogFragment.newAlertInstance(title = title, message = message)
                .show(childFragmentManager, null)
            showJoinedOneCirclesDialog = false
        }

        binding.buttonHowItWorks.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.showDeeplinkPageOrWebView(
                    uriString = FAMILY_WALLET_TUTORIAL_URL.format(
                        appLanguage.languageCode
                    ),
                    pageTitleRes = R.string.family_wallet_tutorial_title,
                    showToolbar = true,
                    navigationIcon = R.drawable.ic_tutorial_family_wallet
                )
            }
        })

        // Count includes the current day.
        val daysRemaining = MonthHelper.remainingDaysInMonth() + 1
        // For example, if remainingDaysInMonth returns 0, the count is 1 and the singular string
        // is used; if it returns 9, the plural resource gets 10.
        val daysRemainingText = if (daysRemaining == 1) {
            getString(R.string.circles_remaining_days_singular)
        } else {
            resources.getQuantityString(R.plurals.circles_remaining_days_plural, daysRemaining, daysRemaining)
        }
        binding.textDaysToRenewal.text = daysRemainingText
    }

    /**
     * On each offset change, layoutThree's alpha is set to 1 minus the collapsed fraction; for
     * example, offset -150 with a scroll range of 300 gives 0.5.
     */
    private fun setupAppBarListener() = binding.run {
        appBar.addOnOffsetChangedListener { layout, offset ->
            layoutThree.alpha = 1.0f - offset.absoluteValue.toFloat() / layout.totalScrollRange

            // Fully collapsed: the title text fades in, and the icons turn dark on a light
            // toolbar. Any other position hides the title and uses white icons on a transparent
            // toolbar.
            if (offset.absoluteValue >= layout.totalScrollRange) {
                // Animates only when the title is fully hidden, so repeated offset callbacks while
                // collapsed do not restart the animation.
                if (textNine.alpha == 0.0f) {
                    textNine.animate().alpha(1f).setDuration(100L)
                }

                toolbar.setNavigationIconTint(toolbar.resolveColor(R.attr.primaryBlack))
                toolbar.setBackgroundColor(toolbar.resolveColor(R.attr.backgroundLight))
                imageIcMore.setColorFilter(imageIcMore.resolveColor(R.attr.primaryBlack))
                return@addOnOffsetChangedListener
            }

            if (textNine.alpha != 0.0f) {
                textNine.alpha = 0f
            }

            toolbar.setNavigationIconTint(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            toolbar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.transparent, null))
            imageIcMore.setColorFilter(ResourcesCompat.getColor(resources, R.color.white, null))
        }
    }

    private fun showMonthlyLimitTooltip() {
        // Can be reached from the delayed coroutine or a click after the view or context is gone;
        // it returns early in that case.
        if (view == null || context == null) return

        // The tooltip's colours are tooltip_text on tooltip_background; a touch outside closes it.
        val tooltip = Tooltip.createTooltip(
            context = requireContext(),
            text = getString(R.string.circles_monthly_limit_tooltip),
            align = HorizontalAlignment.START,
            side = TooltipSide.BOTTOM,
            isDismissible = false,
            lifecycleOwner = viewLifecycleOwner,
            width = 233,
            cornerRadius = 8,
            padding = 12,
            textSize = 14,
            textGravity = Gravity.START,
        )

        tooltip.run {
            // The tooltip is offset 92 dp from the info icon, tuned together with the width of 233.
            show(binding.imageMonthlyLimitInfo, dpToPx(92))
            // The tooltip closes itself after 5 seconds.
            dismissAfter(5000L)
        }
    }

    /**
     * The bar's max is the limit, and its progress is what remains, both truncated to whole units.
     * The ratio of remaining to limit, floored to 3 decimals, picks the colour. For example, a
     * limit of 500 with 400 spent gives 100 remaining and a ratio of 0.200, which is yellow. A
     * ratio below 0.15 is red and 0.3 or more is green. A zero or negative limit gives ratio 0,
     * which is red.
     */
    private fun updateLimitProgress(accumulation: BigDecimal, monthlyLimit: BigDecimal) = binding.progressBar.run {
        val balance = monthlyLimit.subtract(accumulation)
        max = monthlyLimit.toInt()
        progress = balance.toInt()

        val ratio = if (monthlyLimit <= BigDecimal.ZERO) {
            0f
        } else {
            balance.divide(monthlyLimit, 3, RoundingMode.FLOOR).toFloat()
        }

        val color = when {
            ratio < 0.15f -> R.color.dangerRed
            ratio < 0.3f -> R.color.warningYellow
            else -> R.color.cloudGreen
        }

        progressTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, color, null))
    }

    companion object {

        /**
         * Shared between the leave confirmation's positive button and the listener registered in
         * onCreate.
         */
        private const val REQUEST_KEY_HELP_CENTRE = "request_key_help_centre"

        @Suppress("SpellCheckingInspection")
        private const val FAMILY_WALLET_TUTORIAL_URL = "https://www.wallet-app.example/misc/tutorials-setup-family-wallet"

        /**
         * Builds the fragment and stores the circle and the "joined" flag through the argument
         * delegates read in setupViews and observeViewModel.
         */
        fun newInstance(
            setelCircle: SetelCircle,
            showJoinedOneCirclesDialog: Boolean = false
        ): CirclesMemberFragment {
            val fragment = CirclesMemberFragment()
            fragment.setelCircle = setelCircle
            fragment.showJoinedOneCirclesDialog = showJoinedOneCirclesDialog
            return fragment
        }
    }
}
