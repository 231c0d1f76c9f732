/*
 * Runs a wallet top-up flow inside a nested navigation host. It picks the nested graph's start
 * screen from a view-model flag and the caller's source, then turns each result event from the
 * view model into one of three things: navigation inside that graph, a launch of an external
 * payment app, or closing the flow so the home navigation listener can show status dialogs.
 * Closing depends on the source. exitTopupFlow and the back handler post fragment results under
 * fixed string keys for other screens to hear, then pop either the activity back stack or the
 * outer navigation graph. Two result handlers exist, and the same flag that chose the start screen
 * selects between them on every event.
 */
package com.alsaria.zap.payments.topup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.isPackageInstalled
import app.ui.openPlayStore
import app.ui.showSnackbar
import com.alsaria.zap.R
import com.alsaria.zap.cstore.purchase.ui.StorePurchaseFailFragment
import com.alsaria.zap.payments.topup.FragmentTopupBinding
import com.alsaria.zap.ewallet.TopupStatusBottomSheetDialogFragment
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.payments.topup.v2.TopupV2FragmentArgs
import com.alsaria.zap.payments.topup.v2.TopupV2FragmentDirections
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.TransactionDto
import android.util.Patterns
import java.math.BigDecimal

class TopupFragment :
    BaseScreenFragment(R.layout.fragment_topup) {

    companion object {
        /**
         * Defaults give a DEFAULT source, zero amounts, no extra data and "key_top_up_cancel" as
         * the cancel request key. A caller that listens for cancellation under another key must
         * pass that key here, because handleBackPressed posts to exactly this value.
         */
        fun newInstance(
            source: TopupSource = TopupSource.DEFAULT,
            amountTopup: BigDecimal = BigDecimal.ZERO,
            amountFuel: BigDecimal = BigDecimal.ZERO,
            insufficientBalanceData: Parcelable? = null,
            paymentErrorMeta: TransactionDto.PaymentErrorMeta? = null,
            topUpCancelRequestKey: String = "key_top_up_cancel",
        ) = TopupFragment().apply {
            this.source = source
            this.amountTopup = amountTopup
            this.amountFuel = amountFuel
            this.insufficientBalanceData = insufficientBalanceData
            this.paymentErrorMeta = paymentErrorMeta
            this.topUpCancelRequestKey = topUpCancelRequestKey
        }
    }

    private val binding by viewBinding(FragmentTopupBinding::bind)

    /**
     * Obtained with viewModels(), so the view model is scoped to this fragment and outlives view
     * recreation; its flows are re-collected in every onViewCreated.
     */
    override val viewModel: TopupViewModel by viewModels()

    /**
     * Read in onViewCreated to pick the start screen, in handleBackPressed to decide which results
     * to post, and in exitTopupFlow to decide how to close.
     */
    private var source by argument<TopupSource>()
    private var amountTopup by argument<BigDecimal>()
    private var amountFuel by argument<BigDecimal>()
    private var topUpCancelRequestKey by argument<String>()
    /**
     * Never read by the flow itself; it is only handed back unchanged in the cancel result bundle
     * for parking and insufficient-balance sources.
     */
    private var insufficientBalanceData by nullableArgument<Any?>()
    /**
     * Only the V2 start screen receives this; the legacy start screens are built without it.
     */
    private var paymentErrorMeta by nullableArgument<TransactionDto.PaymentErrorMeta?>()

    /**
     * Looks the nested host up by tag on every access. The cast to a non-null NavHostFragment
     * throws if no child with that tag exists, so navController can be used only after the
     * layout's child fragment is attached.
     */
    private val navHostFragment get() = childFragmentManager.findFragmentByTag(
        "TopupNavHostFragment",
    ) as NavHostFragment
    private val navController get() = navHostFragment.navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the source to the view model on every view creation, including after the view is
        // recreated, before any of its flows are collected below.
        viewModel.initTopupSource(source)
        // The handler gets its own callback as receiver, so handleBackPressed can remove it before
        // it dispatches back again.
        onBackPressed { handleBackPressed(this) }

        // Set up nav graph
        val inflater = navController.navInflater
        // A fresh graph is inflated and set on every view creation, so the start screen is
        // recomputed each time rather than restored.
        val navGraph = inflater.inflate(R.navigation.topup_nav)
        val startDestination: Int
        val navArgs: Bundle

        // The flag is read once here, and a later change does not rebuild the graph. Example: with
        // the flag false and source CHANGE_METHOD, the graph starts on the select-method screen
        // with amountTopup and source. With the flag false and source HOME, it starts on
        // select-amount. With the flag true, the V2 screen is used whatever the source.
        if (viewModel.isTopupEnabledFlow.value) {
            navArgs = TopupV2FragmentArgs(amountTopup, amountFuel, paymentErrorMeta, source).toBundle()
            startDestination = R.id.topupV2Fragment
        } else if (
            source in listOf(
                TopupSource.CHANGE_METHOD,
                TopupSource.P2P_INSUFFICIENT_TRANSFERABLE
            )
        ) {
            navArgs = TopupSelectMethodFragmentArgs(amountTopup, source).toBundle()
            startDestination = R.id.topupSelectMethodFragment
        } else {
            navArgs = TopupSelectAmountFragmentArgs(amountTopup, amountFuel, source).toBundle()
            startDestination = R.id.topupSelectAmountFragment
        }
        // The start destination must be set before setGraph, because setGraph navigates straight
        // to the graph's start screen with navArgs.
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph, navArgs)

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so no
        // navigation or dialog is attempted while the view is stopped.
        viewModel.topupResultEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleTopupResult)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.multilingualFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showErrorMessage(it.localizeMultilingual) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Filtering before the lifecycle gate means false emissions are dropped and each true
        // emission closes the flow.
        viewModel.exitFlow
            .filter { it }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { exitTopupFlow() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each true emission posts the change-payment-method result and pops the flow; false
        // emissions are ignored.
        viewModel.loadingFlow
            .filter { it }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { requestPaymentMethodChange() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The empty result is set on the activity's fragment manager, so only listeners registered
     * there receive it. The pop follows the post so the listener fires before the flow's screens
     * are gone.
     */
    private fun finishTopUpProcess() {
        requireActivity().supportFragmentManager.setFragmentResult(
            "key_top_up_process_finished",
            Bundle.EMPTY
        )
        popToTopupFlow()
    }

    /**
     * The sheet is found in this fragment's child manager by its class's canonical name as tag. If
     * none is showing, nothing happens. dismissAllowingStateLoss lets this run even after state
     * has been saved.
     */
    private fun dismissTopupStatusSheet() {
        val sheet = childFragmentManager.findFragmentByTag(
            TopupStatusBottomSheetDialogFragment::class.java.canonicalName
        ) as TopupStatusBottomSheetDialogFragment?
        sheet?.dismissAllowingStateLoss()
    }

    /**
     * Mirrors finishTopUpProcess but under a different key, so the activity-level listener can
     * tell a method change from a finished top-up.
     */
    private fun requestPaymentMethodChange() {
        requireActivity().supportFragmentManager.setFragmentResult(
            "key_change_payment_method",
            bundleOf()
        )
        popToTopupFlow()
    }

    /**
     * Every exception is caught, not only a missing handling activity. Each one is logged and
     * reported to the user with the generic unable-to-open snackbar.
     */
    private fun openUrlInBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (e: Exception) {
            CrashReporter.logException(e)
            requireActivity().showSnackbar(getString(R.string.unable_to_open_app), SnackbarType.ERROR)
        }
    }

    /**
     * The flag is read at each event. When it is true, all handling goes to handleTopupResultV2
     * and nothing below runs.
     */
    private fun handleTopupResult(result: TopupFlowState) {
        if (viewModel.isTopupEnabledFlow.value) {
            handleTopupResultV2(result)
            return
        }

        when (result) {
            is TopupFlowState.SelectAmount -> {
                // Popping select-method inclusively returns the nested stack to whatever lies
                // beneath it, which is the amount screen when the flow began there. If
                // select-method is not on the stack, the pop does nothing.
                childFragmentManager.apply {
                    navController.popBackStack(R.id.topupSelectMethodFragment, true)
                }
            }

            is TopupFlowState.SelectMethod -> {
                childFragmentManager.apply {
                    // The guard keeps a second select-method screen from stacking when it is
                    // already shown. The inclusive pop first clears any earlier copy deeper in the
                    // stack, and then the select-amount action is used.
                    if (navController.currentDestination?.id != R.id.topupSelectMethodFragment) {
                        navController.popBackStack(R.id.topupSelectMethodFragment, true)
                        navController.navigateIfReachable(
                            TopupSelectAmountFragmentDirections
                                .actionTopupSelectAmountFragmentToTopupSelectMethodFragment(
                                    selectedAmount = result.selectedAmount.amount,
                                    source = source,
                                    incentivisedTopupImageUrl = result.incentivisedTopupImageUrl,
                                    incentivisedTopupDescription = result.incentivisedTopupDescription,
                                )
                        )
                    }
                }
            }

            is TopupFlowState.BoostRedirect -> {
                openDeepLink(result.deeplinkUrl)
            }

            is TopupFlowState.ShopeeRedirect -> {
                openShopeeApp(result.deeplinkUrl)
            }

            is TopupFlowState.TngRedirect -> {
                openTngApp(result.deeplinkUrl)
            }

            is TopupFlowState.CardSubmitted -> {
                // The flow is closed before the 3DS screen is requested, so that screen is not
                // opened on top of the top-up screens.
                exitTopupFlow()
                homeNavigationListener.showTopupCard3DS(
                    TopupCardData(
                        result.redirectUrl,
                        result.responseUrl,
                        result.amount,
                        result.referenceId,
                    ),
                    source,
                )
            }

            is TopupFlowState.CardFailure -> {
                exitTopupFlow()
                homeNavigationListener.showTopupDialog(
                    result.amount,
                    TopupState.FAIL
                )
            }

            is TopupFlowState.BankRedirect -> {
                // This stays inside the nested graph. The action belongs to the select-method
                // screen, so it matches only the legacy path.
                navController.navigateIfReachable(
                    TopupSelectMethodFragmentDirections
                        .actionTopupSelectMethodFragmentToTopupBankProcessFragment(
                            source = source,
                            bankTopupDetails = result.bankTopupDetails,
                        )
                )
            }

            is TopupFlowState.BankSubmitted -> {
                exitTopupFlow()
                homeNavigationListener.showTopupDialog(
                    result.amount,
                    TopupState.PENDING,
                    source = source,
                )
                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.UserCancelled -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
                // This pops the child fragment manager's stack, not the nested navController, so
                // only child fragment transactions are unwound here.
                childFragmentManager.popBackStack()
            }

            is TopupFlowState.TransactionCancel -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.BankCancelled -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
                childFragmentManager.popBackStack()
                showErrorResource(R.string.bank_process_cancel_message)
            }

            is TopupFlowState.BankError -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
                // Unlike the other cancel branches, this pops the activity's back stack, leaving
                // the top-up screen itself rather than a child screen.
                requireActivity().supportFragmentManager.popBackStack()
            }

            is TopupFlowState.BankFailure -> {
                // The back dispatch goes through the activity dispatcher. While this fragment's
                // handler is still registered, that means handleBackPressed runs and may post
                // cancel results before the fail dialog is requested.
                requireActivity().onBackPressedDispatcher.onBackPressed()
                homeNavigationListener.showTopupDialog(
                    result.amount,
                    TopupState.FAIL,
                )
            }

            is TopupFlowState.GrabPayRedirect -> {
                navController.navigateIfReachable(
                    TopupSelectMethodFragmentDirections
                        .actionTopupSelectMethodFragmentToTopupGrabPayProcessFragment(
                            grabPayTopupDetails = result.grabPayTopupDetails,
                        )
                )
            }

            is TopupFlowState.GrabPaySuccess -> {
                exitTopupFlow()
                homeNavigationListener.showTopupDialog(result.amount, TopupState.PENDING)
                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.GrabPayFailure -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                homeNavigationListener.showTopupDialog(result.amount, TopupState.FAIL)
            }

            is TopupFlowState.GrabPayProcessing -> {
                exitTopupFlow()
                homeNavigationListener.showTopupDialog(result.amount, TopupState.PENDING)
                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.GrabPayCancelled -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
                childFragmentManager.popBackStack()
                showErrorResource(R.string.bank_process_cancel_message)
            }

            is TopupFlowState.SetelOutage -> {
                exitTopupFlow()
                // The message joins the generic outage text, with the amount formatted as currency
                // without a space after the prefix, a newline, and the outage-specific text from
                // individualOutage.
                val message = getString(
                    R.string.during_outage_no_specific_service_generic_message,
                    result.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals),
                ) + "\n" + result.individualOutage.getMessage(requireContext())
                homeNavigationListener.showTopupDialog(
                    amount = result.amount,
                    state = TopupState.FAIL,
                    errorMessage = message,
                    isSetelOutage = true,
                )
            }
        }
    }

    /**
     * Differs from the legacy handler in three ways. The BoostRedirect case exits the flow before
     * opening the link. The BankRedirect case uses the V2 screen's action and also shows card
     * settings. SelectAmount and SelectMethod reach the empty else branch and are ignored, since
     * the V2 screen does not use those screens.
     */
    private fun handleTopupResultV2(result: TopupFlowState) {
        when (result) {

            is TopupFlowState.BoostRedirect -> {
                exitTopupFlow()
                openDeepLink(result.deeplinkUrl)
            }

            is TopupFlowState.ShopeeRedirect -> {
                openShopeeApp(result.deeplinkUrl)
            }

            is TopupFlowState.TngRedirect -> {
                openTngApp(result.deeplinkUrl)
            }

            is TopupFlowState.CardSubmitted -> {
                exitTopupFlow()
                homeNavigationListener.showTopupCard3DS(
                    TopupCardData(
                        result.redirectUrl,
                        result.responseUrl,
                        result.amount,
                        result.referenceId,
                    ),
                    source,
                )
            }

            is TopupFlowState.CardFailure -> {
                exitTopupFlow()
                homeNavigationListener.showTopupDialog(
                    result.amount,
                    TopupState.FAIL
                )
            }

            is TopupFlowState.BankRedirect -> {
                // The action is defined from the V2 screen, so this branch assumes the nested
                // graph was started on topupV2Fragment.
                navController.navigateIfReachable(
                    TopupV2FragmentDirections
                        .actionTopupV2FragmentToTopupBankProcessFragment(
                            source = source,
                            bankTopupDetails = result.bankTopupDetails,
                        )
                )

                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.BankSubmitted -> {
                exitTopupFlow()
                homeNavigationListener.showTopupDialog(
                    result.amount,
                    TopupState.PENDING,
                    source = source,
                )
                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.UserCancelled -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
                childFragmentManager.popBackStack()
            }

            is TopupFlowState.TransactionCancel -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.BankCancelled -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
                childFragmentManager.popBackStack()
                showErrorResource(R.string.bank_process_cancel_message)
            }

            is TopupFlowState.BankError -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
                requireActivity().supportFragmentManager.popBackStack()
            }

            is TopupFlowState.BankFailure -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                homeNavigationListener.showTopupDialog(
                    result.amount,
                    TopupState.FAIL,
                )
            }

            is TopupFlowState.GrabPayRedirect -> {
                navController.navigateIfReachable(
                    TopupV2FragmentDirections
                        .actionTopupV2FragmentToTopupGrabPayProcessFragment(
                            grabPayTopupDetails = result.grabPayTopupDetails,
                        )
                )
            }

            is TopupFlowState.GrabPaySuccess -> {
                exitTopupFlow()
                homeNavigationListener.showTopupDialog(result.amount, TopupState.PENDING)
                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.GrabPayFailure -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                homeNavigationListener.showTopupDialog(result.amount, TopupState.FAIL)
            }

            is TopupFlowState.GrabPayProcessing -> {
                exitTopupFlow()
                homeNavigationListener.showTopupDialog(result.amount, TopupState.PENDING)
                homeNavigationListener.showCardSettings()
            }

            is TopupFlowState.GrabPayCancelled -> {
                dismissTopupStatusSheet()
                homeNavigationListener.showCardSettings()
                childFragmentManager.popBackStack()
                showErrorResource(R.string.bank_process_cancel_message)
            }

            is TopupFlowState.SetelOutage -> {
                exitTopupFlow()
                val message = getString(
                    R.string.during_outage_no_specific_service_generic_message,
                    result.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals),
                ) + "\n" + result.individualOutage.getMessage(requireContext())
                homeNavigationListener.showTopupDialog(
                    amount = result.amount,
                    state = TopupState.FAIL,
                    errorMessage = message,
                    isSetelOutage = true,
                )
            }

            else -> {}
        }
    }

    /**
     * Parking sources post two results: the cancel result with the amount and the
     * insufficient-balance data, then the show-more-time request carrying the source. The
     * insufficient-balance and checkout sources post only the cancel result. Any other source
     * posts nothing. setFragmentResult delivers to this fragment's parent fragment manager.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        when (source) {
            TopupSource.PARKING, TopupSource.PARKING_INSUFFICIENT_BALANCE -> {
                setFragmentResult(
                    requestKey = topUpCancelRequestKey,
                    result = bundleOf(
                        "key_top_up_amount" to amountTopup,
                        "key_insufficient_balance_data" to insufficientBalanceData,
                    )
                )
                setFragmentResult(
                    "request_key_show_more_time",
                    bundleOf("bundle_key_source" to source)
                )
            }

            TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
            TopupSource.EWALLET_INSUFFICIENT_BALANCE,
            TopupSource.STORE_PURCHASE_INSUFFICIENT_BALANCE,
            TopupSource.SHOP_IN_CAR_CHECKOUT,
            TopupSource.CAFE_MESRA,
            TopupSource.DEAL_PURCHASE,
            -> {
                setFragmentResult(
                    requestKey = topUpCancelRequestKey,
                    result = bundleOf(
                        "key_top_up_amount" to amountTopup,
                        "key_insufficient_balance_data" to insufficientBalanceData,
                    )
                )
            }

            else -> {}
        }

        // The callback is removed before back is dispatched again. If it stayed, the dispatcher
        // would call this same handler and never reach the next one. After removal the next
        // enabled handler, or the activity's default back behaviour, runs.
        callback.remove()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Chooses between two back stacks. If the activity's primary navigation fragment has no
     * primary child, the named activity back-stack entry is popped inclusively. Otherwise the
     * outer graph is popped back past paymentMethodFragment. Any exception is logged and
     * swallowed, so a failed pop leaves the current screen in place.
     */
    private fun popToTopupFlow() {
        try {
            // Find nested nav host fragment
            val parentNavHostFragment = requireActivity().supportFragmentManager.primaryNavigationFragment
            val currentNavHostFragment = parentNavHostFragment?.childFragmentManager?.primaryNavigationFragment

            if (currentNavHostFragment == null) {
                // This pops only if a transaction was added under TopupFragment's canonical name.
                // With no such entry, nothing is popped.
                requireActivity().supportFragmentManager.popBackStack(
                    TopupFragment::class.java.canonicalName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )
            } else {
                // findNavController starts from this fragment and walks up to the enclosing host,
                // so it returns the outer controller and not the nested one used for the top-up
                // screens.
                findNavController().popBackStack(R.id.paymentMethodFragment, true)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Three steps, each tried only when the previous startActivity throws
     * ActivityNotFoundException: the deep link, then the store app's details page, then the
     * store's web page. Other exception types are not caught here.
     */
    private fun openDeepLink(deepLinkUrl: String) {
        try {
            // Try to open the deep link URL first
            startActivity(Intent(Intent.ACTION_VIEW, deepLinkUrl.toUri()))
        } catch (e: ActivityNotFoundException) {
            try {
                // If deep link fails, try to open Play Store
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=my.com.myboost".toUri()
                    )
                )
            } catch (playStoreException: ActivityNotFoundException) {
                // If Play Store is not available, open web version
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=my.com.myboost".toUri()
                    )
                )
            }
        }
    }

    /**
     * When the package is installed, the intent is pinned to it so no other app handles the link.
     * Otherwise, or when launching throws, the whole string is checked against Patterns.WEB_URL. A
     * match opens in a browser. A non-matching link either goes to the store listing, when not
     * installed, or shows the error snackbar, when launching failed.
     */
    private fun openShopeeApp(deepLinkUrl: String) {
        try {
            if (requireActivity().isPackageInstalled("com.shopee.my")) {
                val intent = Intent(Intent.ACTION_VIEW, deepLinkUrl.toUri()).apply {
                    setPackage("com.shopee.my")
                }
                startActivity(intent)
            } else {
                // Check if the deeplink URL is a web URL
                if (Patterns.WEB_URL.matcher(deepLinkUrl).matches()) {
                    openUrlInBrowser(deepLinkUrl)
                } else {
                    // Deep link but app not installed - open Play Store
                    requireContext().openPlayStore("com.shopee.my")
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            // Web URLs fall back to the browser
            if (Patterns.WEB_URL.matcher(deepLinkUrl).matches()) {
                openUrlInBrowser(deepLinkUrl)
            } else {
                requireActivity().showSnackbar(getString(R.string.unable_to_open_app), SnackbarType.ERROR)
            }
        }
    }

    /**
     * Unlike openShopeeApp, there is no web-URL fallback. A missing app always leads to the store
     * listing, and any exception leads to the error snackbar.
     */
    private fun openTngApp(deepLinkUrl: String) {
        try {
            if (requireActivity().isPackageInstalled("my.com.tngdigital.ewallet")) {
                val intent = Intent(Intent.ACTION_VIEW, deepLinkUrl.toUri()).apply {
                    setPackage("my.com.tngdigital.ewallet")
                }
                startActivity(intent)
            } else {
                // Deep link but app not installed - open Play Store
                requireContext().openPlayStore("my.com.tngdigital.ewallet")
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            requireActivity().showSnackbar(getString(R.string.unable_to_open_app), SnackbarType.ERROR)
        }
    }

    /**
     * Exit top-up flow.
     */
    fun exitTopupFlow() {
        // Parking sources ask for the show-more-time screen before finishing. STORE_PURCHASE pops
        // the activity stack through the purchase-fail entry inclusively and posts no finish
        // result. The long list posts the finish result and pops. The else branch is reached only
        // by source values not named here and shows store card payments without popping anything.
        when (source) {
            TopupSource.PARKING, TopupSource.PARKING_INSUFFICIENT_BALANCE -> {
                setFragmentResult(
                    "request_key_show_more_time",
                    bundleOf("bundle_key_source" to source)
                )
                finishTopUpProcess()
            }

            TopupSource.STORE_PURCHASE -> {
                val fragmentToPop = StorePurchaseFailFragment::class.java.canonicalName
                requireActivity().supportFragmentManager.popBackStack(
                    fragmentToPop,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )
            }

            TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
            TopupSource.EWALLET_INSUFFICIENT_BALANCE,
            TopupSource.STORE_PURCHASE_INSUFFICIENT_BALANCE,
            TopupSource.SHOP_IN_CAR_CHECKOUT,
            TopupSource.CAFE_MESRA,
            TopupSource.DEAL_PURCHASE,
            TopupSource.PAYMENT_METHOD,
            TopupSource.HOME,
            TopupSource.STORE,
            TopupSource.FUEL,
            TopupSource.CHANGE_METHOD,
            TopupSource.EWALLET,
            TopupSource.SETEL_SHARE,
            TopupSource.PARKING_CHANGE_PAYMENT,
            TopupSource.EV_CHARGING,
            TopupSource.P2P_INSUFFICIENT_TRANSFERABLE,
            TopupSource.P2P_TRANSFERABLE,
            TopupSource.DEFAULT,
            -> {
                finishTopUpProcess()
            }

            else -> {
                homeNavigationListener.showStoreCardPayments()
            }
        }
    }

    /**
     * Refresh the top-up process.
     */
    fun refreshTopup() {
        // Public, so code holding this fragment can reset the amount selection; the work is done
        // entirely in the view model.
        viewModel.selectDefaultCustomAmount()
    }
}
