/*
 * Drives the EV charging session screen by collecting the shared view model's status and API error
 * stream. Each status becomes a navigation step, a switch to PIN entry, or a redraw of the title,
 * description, charging point label, animation, action buttons and cancel controls. The view model
 * is scoped to the parent fragment, so polling and session state are shared with it; the parent
 * also gets PIN requests when it implements PinInputListener. Back presses and both cancel links
 * go through one handler whose result depends on the current status.
 */
package com.alsaria.zap.ev.session

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentEvChargingBinding
import com.alsaria.zap.ev.session.stop.EvChargingBottomSheetType
import com.alsaria.zap.ev.session.stop.StopChargingBottomSheetFragment
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.applyTouchScale
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import app.evcharging.EvChargingAction
import app.evcharging.EvChargingStatus
import app.evcharging.EvChargingUIState
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener
import ui.animateProgress
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.Pair

class EvChargingSessionFragment : BaseScreenFragment(R.layout.fragment_ev_charging) {

    private val binding by viewBinding(FragmentEvChargingBinding::bind)
    /**
     * The owner is the parent fragment, so this fragment and its parent share one view model
     * instance, including its polling and session id.
     */
    override val viewModel: EvChargingSessionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private var sessionId: String? by nullableArgument()
    /**
     * Holds the animation last loaded into the animation view; 0 means none yet, so the first real
     * resource id always differs and gets loaded.
     */
    private var animationResId: Int = 0
    /**
     * Kept so the cancel-result listener and updateCancelViews can dismiss the sheet that
     * showStopChargingSheet last opened.
     */
    private var stopSheet: StopChargingBottomSheetFragment? = null
    private var descriptionPaddingApplied = true
    /**
     * Null when the parent fragment does not implement PinInputListener; a PinRequired status then
     * does nothing on this screen.
     */
    private var pinInputListener: PinInputListener? = null
    /**
     * Three-way argument: true sends the error close button to the dashboard, false sends it to
     * charger select, and null leaves it without a click listener.
     */
    private var isRequireAction: Boolean? by nullableArgument()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a missing parent or one that does not implement the interface leaves the
        // listener null instead of throwing.
        pinInputListener = parentFragment as? PinInputListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a cancel-charging result, polling is stopped before the sheet is dismissed and the
        // session is cancelled, so no poll result can redraw the screen mid-cancel.
        setDialogResultListener("request_key_cancel_charging") {
            viewModel.cancelPolling()
            stopSheet?.dismissAllowingStateLoss()
            viewModel.cancelSession()
        }

        // Handles system back and, through the dispatcher calls below, the two cancel links as
        // well, so all three follow the same status rules.
        onBackPressed {
            when {
                // During the one-tap cancel countdown, back aborts it by stopping polling and the
                // progress animation and returning to charger select.
                viewModel.status.value == EvChargingStatus.Cancelling -> {
                    viewModel.cancelPolling()
                    (binding.progressBarCancelOneTap.tag as ObjectAnimator).cancel()
                    navigationListener.evChargingNavigator.showEvChargerSelect(
                        sessionId = viewModel.sessionIdValue
                    )
                }

                // While the session is active, back asks for confirmation through the stop sheet
                // instead of leaving; in any other status leaving is refused with a toast.
                viewModel.isStatusActive() -> showStopChargingSheet()

                else -> Toast.makeText(
                    requireContext(),
                    R.string.ev_charging_go_back_disabled,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        when (isRequireAction) {
            true -> binding.imageCloseError.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.evChargingNavigator.showDashboard()
                }
            })
            false -> binding.imageCloseError.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.evChargingNavigator.showEvChargerSelect(
                        sessionId = viewModel.sessionIdValue
                    )
                }
            })
            else -> {}
        }
        // This default opens live chat; updateActionButtons replaces it whenever a state shows the
        // primary button.
        binding.buttonPrimary.setOnDebouncedClickListener {
            navigationListener.startLiveChat(ZendeskChatTag.APP_EV_CHARGING_ERROR)
        }
        // Default help action; updateActionButtons replaces it with the state's helpTextAction
        // whenever help text is shown.
        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                openHelpCentre(
                    useCase = Constants.HelpCentreUseCase.EV_CHARGING_IN_PROGRESS,
                    liveChatTag = ZendeskChatTag.APP_EV_CHARGING_IN_PROGRESS
                )
            }
        })
        binding.textCancelFuelling.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Routed through the back dispatcher so cancelling follows the status-dependent
                // rules of the onBackPressed block above.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
        binding.textCancelOneTap.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })

        // Collected only while the view lifecycle is at least started and cancelled with the view,
        // so updates never reach a destroyed binding.
        viewModel.statusAndStation
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (status, apiError) ->
                when (status) {
                    // switch to the pin input flow
                    is EvChargingStatus.PinRequired -> pinInputListener?.showPinInputScreen(
                        stationName = viewModel.stationName,
                        evStationId = viewModel.sessionIdValue,
                    )
                    // show the cancelled state for terminal statuses
                    is EvChargingStatus.Expired,
                    is EvChargingStatus.Failed,
                    is EvChargingStatus.Rejected,
                    is EvChargingStatus.Cancelled -> {
                        // Polling is stopped on a terminal status, whether or not this screen was
                        // opened with a session id.
                        viewModel.cancelPolling()
                        // All four terminal statuses render as Cancelled, so they share one layout
                        // and differ only by the API error text shown.
                        renderState(EvChargingStatus.Cancelled, apiError)
                    }

                    // stop checking for updates from backend once charging has started
                    is EvChargingStatus.Started -> {
                        // Started stops polling without calling renderState, so the screen keeps
                        // whatever the previous status drew.
                        viewModel.cancelPolling()
                    }

                    // charging is completed
                    is EvChargingStatus.Completed -> {
                        // stop checking for updates from backend
                        viewModel.cancelPolling()

                        // go back to the ev charger select screen
                        navigationListener.evChargingNavigator.showEvChargerSelect(
                            sessionId = viewModel.sessionIdValue
                        )
                    }

                    else -> renderState(status, apiError)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateDescriptionPadding() {
        if (!descriptionPaddingApplied) {
            with(binding.textDescription) {
                val horizontalPadding = 32.dpToPx()
                setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            }
            descriptionPaddingApplied = true
        }
    }

    /**
     * Maps a button action from the UI state to navigation; NavigateToChargerSelect also forwards
     * whether the payment method sheet should open.
     */
    private fun handleAction(action: EvChargingAction) {
        when (action) {
            is EvChargingAction.None -> {
                /* no-op */
            }
            is EvChargingAction.LiveChat -> navigationListener.startLiveChat(action.tag)
            is EvChargingAction.NavigateToChargerSelect -> navigationListener.evChargingNavigator.showEvChargerSelect(
                sessionId = viewModel.sessionIdValue,
                showPaymentMethodBottomSheet = action.showPaymentMethodBottomSheet
            )

            is EvChargingAction.HelpCenter -> openHelpCentre(action.useCase, action.liveChatTag)
        }
    }

    /**
     * Looks up the article URL for the use case from the feature flag value; when the flag or the
     * article is absent, live chat with the given tag is opened instead.
     */
    private fun openHelpCentre(useCase: Constants.HelpCentreUseCase, liveChatTag: ZendeskChatTag) {
        val articleUrl = featureManager.getValue(FeatureFlag.UseCasesHelpCentreUrl, clazz = SetelHelpCentreUrl::class.java)
            ?.getArticleUrl(useCase)
        if (articleUrl == null) {
            navigationListener.startLiveChat(liveChatTag)
        } else {
            val title = getString(R.string.help_centre_title)
            navigationListener.openMiniApp(MiniAppArgument(articleUrl, title))
        }
    }

    /**
     * A new sheet is built on each call and replaces the stored reference; it is shown in the
     * child fragment manager under its class name.
     */
    private fun showStopChargingSheet() {
        stopSheet = StopChargingBottomSheetFragment.newInstance(
            titleText = getString(R.string.stop_charging_title),
            messageText = getString(R.string.stop_charging_description),
            primaryButtonText = getString(R.string.stop_charging_yes),
            secondaryButtonText = getString(R.string.stop_charging_no),
            evChargingBottomSheetType = EvChargingBottomSheetType.CANCEL_CHARGING
        )
        stopSheet?.show(childFragmentManager, StopChargingBottomSheetFragment::class.java.name)
    }

    /**
     * The label needs both a non-empty charging point id and the state's flag; text is only
     * rewritten when shown, but visibility is always reset.
     */
    private fun updateChargingPointLabel(showChargingPointLabel: Boolean) = with(binding.textChargingPoint) {
        val shouldShow = viewModel.chargingPointId.isNotEmpty() && showChargingPointLabel
        if (shouldShow) {
            text = getString(R.string.ev_station_select_location_hint, viewModel.chargingPointLabel)
        }
        visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * The API text wins over the resource: with errorDescription set it is shown as is, otherwise
     * descriptionResId is resolved; when both are null the view gets an empty string and is
     * hidden.
     */
    private fun updateErrorDescription(descriptionResId: Int?, errorDescription: String?) {
        val errorDescription = errorDescription ?: descriptionResId?.let { getString(it) }
        binding.textDescription.text = errorDescription ?: ""
        with(binding.textDescription) {
            visibility = if (descriptionResId != null || errorDescription != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Listeners are reattached on each render and capture the current uiState, so a click always
     * runs that state's action.
     */
    private fun updateActionButtons(uiState: EvChargingUIState) = with(binding) {
        // primary action
        val primaryVisible = uiState.showError && uiState.primaryButtonResId != null
        buttonPrimary.isVisible = primaryVisible
        if (primaryVisible) {
            // The non-null assertion relies on primaryVisible having checked primaryButtonResId.
            buttonPrimary.text = getString(uiState.primaryButtonResId!!)
            buttonPrimary.setOnDebouncedClickListener { handleAction(uiState.primaryButtonAction) }
        }

        // secondary action
        val secondaryVisible = uiState.secondaryButtonResId != null
        buttonSecondary.isVisible = secondaryVisible
        if (secondaryVisible) {
            // The non-null assertion relies on secondaryVisible having checked
            // secondaryButtonResId.
            buttonSecondary.text = getString(uiState.secondaryButtonResId!!)
            buttonSecondary.setOnDebouncedClickListener { handleAction(uiState.secondaryButtonAction) }
        }

        // error
        imageCloseError.isVisible = uiState.showError
        textHelp.isVisible = uiState.showHelpText

        // help text action
        if (uiState.showHelpText) {
            // When help text is hidden the previous listener stays attached but cannot be clicked.
            textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    handleAction(uiState.helpTextAction)
                }
            })
        }
    }

    /**
     * Cancelling shows the one-tap group and a 4000 ms progress animation and hides the cancel
     * link; a status that is neither cancelling nor cancellable closes an open stop sheet.
     */
    private fun updateCancelViews(status: EvChargingStatus) {
        val isCancelling = status == EvChargingStatus.Cancelling
        binding.groupOneTapCancel.isVisible = isCancelling
        // For example, a cancellable non-cancelling status shows the link, while Cancelling hides
        // it even though the group is shown.
        binding.textCancelFuelling.isVisible = !isCancelling && status.isCancellable
        if (isCancelling) {
            binding.progressBarCancelOneTap.animateProgress(
                duration = 4000L
            )
        } else if (!status.isCancellable) {
            if (stopSheet?.isVisible == true) {
                stopSheet?.dismissAllowingStateLoss()
            }
        }
    }

    private fun updateTitle(titleResId: Int?, errorMessage: String?) {
        // The API error message takes priority, then the title resource, then an empty string.
        binding.textTitle.text = errorMessage ?: titleResId?.let { getString(it) } ?: ""
    }

    /**
     * The same animation is not reloaded on repeated renders; it is only restarted when it has
     * stopped, while a new resource id is loaded and played from the start.
     */
    private fun showPurchaseAnimation(animationResId: Int) {
        binding.imageProgress.isGone = true
        binding.purchaseAnimationView.isVisible = true
        if (this.animationResId != animationResId) {
            this.animationResId = animationResId
            binding.purchaseAnimationView.setAnimation(animationResId)
            binding.purchaseAnimationView.playAnimation()
        } else if (!binding.purchaseAnimationView.isAnimating) {
            binding.purchaseAnimationView.playAnimation()
        }
    }

    /**
     * With a null drawable id the image view keeps its current drawable and is only made visible.
     */
    private fun showProgressImage(drawableResId: Int?) {
        binding.imageProgress.isVisible = true
        binding.purchaseAnimationView.isGone = true
        binding.imageProgress.applyTouchScale(200L)
        drawableResId?.let { res ->
            binding.imageProgress.setImageDrawable(ResourcesCompat.getDrawable(resources, res, null))
        }
    }

    /**
     * The pair holds the API error title first and description second; both are used only when the
     * state shows an error.
     */
    private fun renderState(status: EvChargingStatus, apiError: Pair<String?, String?>?) {
        // Guards against rendering after the view is gone, since binding access needs a live view.
        if (view == null) return

        val uiState = status.uiState

        // update views
        updateDescriptionPadding()
        // Title and description are drawn first, then the media, then the buttons, and last the
        // cancel controls.
        updateTitle(
            titleResId = uiState.titleResId,
            errorMessage = if (uiState.showError) apiError?.first else null
        )
        updateErrorDescription(
            descriptionResId = uiState.descriptionResId,
            errorDescription = if (uiState.showError) apiError?.second else null
        )
        updateChargingPointLabel(uiState.showChargingPointLabel)

        // A state with an animation uses the animation view; otherwise the static image is shown
        // with the state's drawable.
        uiState.animationResId?.let { showPurchaseAnimation(it) } ?: showProgressImage(uiState.drawableResId)
        updateActionButtons(uiState)
        updateCancelViews(status)
    }

    /**
     * Used by the host to switch the flow to PIN entry.
     */
    interface PinInputListener {
        /**
         * Move to the PIN input screen.
         * @param evStationId The ev station id.
         */
        fun showPinInputScreen(
            stationName: String = "",
            errorMessage: String? = null,
            evStationId: String
        )
    }

    companion object {
        /**
         * Stores both values through the nullableArgument delegates, from which onViewCreated and
         * the view model id lookups read them later.
         */
        fun newInstance(sessionId: String?, isRequireAction: Boolean?): EvChargingSessionFragment =
            EvChargingSessionFragment()
                .apply {
                    this.sessionId = sessionId
                    this.isRequireAction = isRequireAction
                }
    }
}
