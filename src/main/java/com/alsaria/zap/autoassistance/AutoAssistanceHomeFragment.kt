/*
 * Shows the auto assistance home screen, driven by the view model's state flow. onViewCreated
 * wires the views first and then starts collecting state. Each state sets which of the loading,
 * network error, service list, info and banner views are visible, and maps the service types into
 * view states for the adapter. An app bar offset listener fades the header subtitle and switches
 * the toolbar's colours, and the help text opens live chat.
 */
package com.alsaria.zap.autoassistance

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.FragmentAutoAssistanceHomeBinding
import databinding.LayoutSkeletonBinding
import kotlin.math.abs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

class AutoAssistanceHomeFragment : BaseScreenFragment(R.layout.fragment_auto_assistance_home) {

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation and overrides
     * the base class's view model.
     */
    override val viewModel: AutoAssistanceViewModel by viewModels()

    private val binding by viewBinding(FragmentAutoAssistanceHomeBinding::bind)

    /**
     * Created once per fragment instance, not per view; setupViews attaches it to each newly
     * created RecyclerView.
     */
    private val serviceTypesAdapter = AutoAssistanceServiceTypesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are wired before collection starts, so the first emitted state finds
        // the adapter already attached.
        setupViews()
        observeState()
    }

    private fun observeState() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
        // restarts collection when it returns there; launchIn on the view's lifecycleScope cancels
        // it when the view is destroyed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is AutoAssistanceState.Loading -> {
                        // Loading hides the list, the error layout and the info view, then shows
                        // the loading layout and starts the skeleton pulse.
                        binding.layoutNetworkErrorState.isVisible = false
                        binding.recyclerAutoAssistanceServiceTypes.isVisible = false
                        binding.infoLearnHow.isVisible = false
                        binding.layoutLoadingState.isVisible = true
                        hideSkeletonLoading()
                    }
                    is AutoAssistanceState.Success -> {
                        binding.layoutLoadingState.isVisible = false
                        binding.layoutNetworkErrorState.isVisible = false
                        binding.infoLearnHow.isVisible = true
                        binding.recyclerAutoAssistanceServiceTypes.isVisible = true
                        // Each domain service type is mapped with the default argument of
                        // toServiceTypeViewState before being handed to the adapter.
                        val serviceTypes = state.autoAssistanceServiceTypes
                            .map { serviceType -> serviceType.toServiceTypeViewState() }
                        serviceTypesAdapter.submitList(serviceTypes)
                    }

                    is AutoAssistanceState.Unavailable -> {
                        binding.layoutLoadingState.isVisible = false
                        binding.layoutNetworkErrorState.isVisible = false
                        binding.infoLearnHow.isVisible = true
                        binding.recyclerAutoAssistanceServiceTypes.isVisible = true
                        val serviceTypes = state.autoAssistanceServiceTypes
                            .map { serviceType -> serviceType.toServiceTypeViewState(false) }
                        serviceTypesAdapter.submitList(serviceTypes)
                        binding.bannerError.isVisible = true
                        // The banner text depends on the subtype. For OutOfOperatingHour, the
                        // opening and closing times are formatted into the string resource.
                        when (state) {
                            is AutoAssistanceState.Unavailable.OutOfOperatingHour -> {
                                binding.bannerError.setText(
                                    getString(
                                        R.string.auto_assistance_home_out_of_operating_hours_notification_text,
                                        state.openingLocalTime.formatTime(),
                                        state.closingLocalTime.formatTime(),
                                    ),
                                )
                            }

                            is AutoAssistanceState.Unavailable.UnderMaintenance -> {
                                binding.bannerError.setText(getString(R.string.auto_assistance_home_maintenance_text))
                            }
                        }
                    }

                    is AutoAssistanceState.Error -> {
                        // Error shows the network error layout and the banner in Error style; the
                        // RecyclerView's visibility is left as the previous state set it.
                        binding.layoutLoadingState.isVisible = false
                        binding.layoutNetworkErrorState.isVisible = true
                        binding.infoLearnHow.isVisible = true
                        binding.bannerError.isVisible = true
                        binding.bannerError.setNotificationType(NotificationStyle.Error)
                        // ApiFailure is the only failure handled here; it sets the generic load
                        // error text.
                        when (state.autoAssistanceError) {
                            is AutoAssistanceFailure.ApiFailure -> {
                                binding.bannerError.setText(getString(R.string.auto_assistance_home_content_load_error))
                            }
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun hideSkeletonLoading() {
        // Skeleton views inside the included layouts are reached by binding LayoutSkeletonBinding
        // to each include's root. The third skeleton is a direct child of this binding.
        LayoutSkeletonBinding.bind(binding.includeSkeletonGradientHeader.root).layoutSkeletonContainer.startPulseAnimation()
        LayoutSkeletonBinding.bind(binding.includeSkeletonGradientItem.root).layoutSkeletonContainer.startPulseAnimation()
        binding.layoutSkeletonLoading3.startPulseAnimation()
    }

    private fun setupViews() {
        setupAppBarListener()
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClick)
        // Clicks go through a DebouncedClickListener built with 800 and start live chat tagged for
        // this screen.
        binding.textHelp.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.startLiveChat(ZendeskChatTag.APP_AUTO_ASSISTANCE_HOME)
                }
            },
        )
        binding.recyclerAutoAssistanceServiceTypes.adapter = serviceTypesAdapter
    }

    private fun onNavigateUpClick(v: View) {
        // Routes navigation up through the activity's back dispatcher, so it is handled the same
        // way as a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setupAppBarListener() = with(binding) {
        // Inside with(binding), `this` is the binding, which is passed on so the handler can reach
        // the views.
        appBarLayout.addOnOffsetChangedListener { appBar, barPosition ->
            onAppBarOffsetChanged(this, appBar, barPosition)
        }
    }

    // Fades the header while the app bar collapses and switches the toolbar colours once it is fully collapsed.
    private fun onAppBarOffsetChanged(
        binding: FragmentAutoAssistanceHomeBinding,
        appBarLayout: AppBarLayout,
        barPosition: Int,
    ) = with(binding) {
        // The offset is 0 when the bar is expanded and grows negative as it collapses. With
        // totalScrollRange 300 and an offset of -150, alpha is 1 - 150/300 = 0.5; at -300 it is 0.
        val alphaValue = 1 - (abs(barPosition).toFloat() / appBarLayout.totalScrollRange)
        tvHeaderSubtitle.alpha = alphaValue

        if (abs(barPosition) >= appBarLayout.totalScrollRange) {
            // The fade-in starts only while the title is fully transparent, so repeated callbacks
            // at full collapse do not restart the animation.
            if (tvToolbarTitle.alpha == 0f) tvToolbarTitle.animate().alpha(1f).setDuration(100L)
            toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), com.alsaria.zap.core.library.R.color.grayscale_90))
            toolbar.setBackgroundColor(ResourcesCompat.getColor(resources, com.alsaria.zap.core.library.R.color.grayscale_10, null))
            textHelp.setTextColor(ContextCompat.getColor(requireContext(), com.alsaria.zap.core.library.R.color.ocean_blue_9))
        } else {
            // The alpha is reset only when it is nonzero, so a partial fade-in is cut back to
            // hidden as soon as the bar leaves full collapse.
            if (tvToolbarTitle.alpha != 0f) tvToolbarTitle.alpha = 0f
            toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), com.alsaria.zap.core.library.R.color.grayscale_10))
            toolbar.setBackgroundColor(ResourcesCompat.getColor(resources, com.alsaria.zap.core.library.R.color.transparent, null))
            textHelp.setTextColor(ContextCompat.getColor(requireContext(), com.alsaria.zap.core.library.R.color.grayscale_10))
        }
    }

    companion object {
        /**
         * Takes no arguments; the view model gets its data without any fragment arguments.
         */
        fun newInstance() = AutoAssistanceHomeFragment()
    }
}
