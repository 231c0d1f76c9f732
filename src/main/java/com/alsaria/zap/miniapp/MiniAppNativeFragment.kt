/*
 * Hosts a mini app in a WebView under a toolbar, and restyles the toolbar and fades the root
 * background whenever the view model's header style changes. onViewCreated sets up the toolbar and
 * pull-to-refresh, then collects four view-model flows only while the view lifecycle is at least
 * started. Header changes go through applyStateTo, which picks the colors and hands the background
 * to animateBackground. The shared backgroundAnimator field lets each new style cancel a fade that
 * is still running, and viewModel, miniAppArgument and navigationListener are inherited.
 */
package com.alsaria.zap.miniapp

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentMiniAppNativeBinding
import com.ixrerex.commons.utils.pxToDp
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed
import theme.resolveColor
import databinding.ErrorLayoutBinding

internal class MiniAppNativeFragment : BaseMiniAppFragment(R.layout.fragment_mini_app_native) {
    private val binding by viewBinding(FragmentMiniAppNativeBinding::bind)

    /**
     * Holds the fade currently running so the next header change can cancel it; stays null until
     * the first animated change.
     */
    private var backgroundAnimator: ValueAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Reset on every view creation, before the header flow below starts being collected.
        viewModel.setIgnoreNextHeaderStyle(false)

        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared as soon as reload is called, not when the page finishes
            // loading.
            launchWhenResumed {
                binding.webView.reload()
                binding.refreshLayout.isRefreshing = false
            }
        }

        // The pull-to-refresh gesture is enabled or disabled to match this flow.
        viewModel.buttonEnabledFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.refreshLayout.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.titleFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Matching ignores case, so "TOLL PAYMENT" is centered but "Toll payments" is not.
                val isCentered = it.lowercase() == "toll payment"
                binding.toolbar.run {
                    title = it
                    setTitleCentered(isCentered)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.scrollFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.webView.overScrollMode = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Animates only while the progress indicator is INVISIBLE; while it is VISIBLE or GONE the
        // new color is applied at once.
        viewModel.headerFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { applyStateTo(it, progressIndicator.visibility == View.INVISIBLE) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun applyStateTo(
        state: HeaderStyle,
        animate: Boolean,
    ) = with(binding) {
        toolbar.apply {
            // Expanded dark colored headers get white, expanded light ones the night palette, and
            // collapsed or non-colored headers the theme attributes.
            if (state is HeaderStyle.Colored && state.isExpanded && state.isDarkTheme) {
                setTitleTextColor(ContextCompat.getColor(context, R.color.white))
                setNavigationIconTint(ContextCompat.getColor(context, R.color.icon))
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.white))
            } else if (state is HeaderStyle.Colored && state.isExpanded) {
                setTitleTextColor(ContextCompat.getColor(context, R.color.text_primary_night))
                setNavigationIconTint(ContextCompat.getColor(context, R.color.icon_night))
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.text_primary_night))
            } else {
                setNavigationIconTint(resolveColor(R.attr.colorControlNormal))
                setTitleTextColor(resolveColor(android.R.attr.textColorPrimary))
                imageView.setColorFilter(resolveColor(R.attr.colorControlNormal))
            }
        }

        // Any other drawable ends the call here, so the toolbar is tinted but the spacer and
        // background are left unchanged.
        val background = layoutRoot.background as? ColorDrawable ?: return@with

        val newColor =
            if (state is HeaderStyle.Colored && state.isExpanded) {
                // parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
                // for other strings.
                Color.parseColor(state.color)
            } else {
                layoutRoot.resolveColor(android.R.attr.windowBackground)
            }

        // The spacer is kept in the layout but hidden while the header is expanded
        viewSpace.isInvisible = state.isExpanded

        // The start color is read from the drawable at this moment, so an interrupted fade
        // continues from whatever color it had reached.
        animateBackground(layoutRoot, background.color, newColor, animate)
    }

    /**
     * Deferred until started, then shows the back icon if the WebView has history and the close
     * icon otherwise; !! throws if the drawable cannot be loaded.
     */
    override fun onHistoryCleared() {
        lifecycleScope.launchWhenStarted {
            binding.toolbar
                .apply {
                    navigationIcon =
                        ContextCompat.getDrawable(
                            this.context,
                            if (webView.canGoBack()) R.drawable.ic_back_live_chat else R.drawable.ic_close,
                        )!!
                }
        }
    }

    private fun animateBackground(
        view: View,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        animate: Boolean,
    ) {
        // Cancelling first stops the old update listener from writing colors while the new fade or
        // direct set runs.
        backgroundAnimator?.cancel()

        if (!animate) {
            view.setBackgroundColor(endColor)
        } else {
            backgroundAnimator =
                ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
                    // Uses the platform's short animation time.
                    duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

                    interpolator = AccelerateDecelerateInterpolator()

                    // The evaluator yields ARGB Ints; the as? cast skips any value that is not an
                    // Int.
                    addUpdateListener {
                        (it.animatedValue as? Int)?.let { color ->
                            view.setBackgroundColor(
                                color,
                            )
                        }
                    }

                    start()
                }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val receiptUrl = miniAppArgument.receiptUrl
        // The receipt icon appears when a receipt URL exists or the source is on-street parking;
        // on click, a URL takes priority over opening live chat.
        val hasReceiptAction =
            receiptUrl != null || miniAppArgument.source == MiniAppSource.ON_STREET_PARKING
        binding.imageView.isVisible = hasReceiptAction
        binding.imageView.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    if (receiptUrl != null) {
                        setCurrentUrl(receiptUrl)
                    } else if (miniAppArgument.source == MiniAppSource.ON_STREET_PARKING) {
                        navigationListener.startLiveChat(ZendeskChatTag.APP_STREET_PARKING_RECEIPT)
                    }
                }
            },
        )

        // View.setOnScrollChangeListener needs API 23, so below that the view model never receives
        // scroll positions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.webView.setOnScrollChangeListener { _, _, scrollY: Int, _, _ ->
                viewModel.setScrollY(scrollY.pxToDp(requireContext()))
            }
        }
    }

    override val progressIndicator: LinearProgressIndicator
        get() = binding.progressBar
    override val loadingErrorBinding: ErrorLayoutBinding
        get() = binding.layoutLoadingError
    override val webView: WebView
        get() = binding.webView

    companion object {
        /**
         * Sets the argument on the new instance before the fragment is attached, so it is ready by
         * the time onViewCreated reads it.
         */
        fun newInstance(miniAppArgument: MiniAppArgument): MiniAppNativeFragment =
            MiniAppNativeFragment().apply {
                this.miniAppArgument = miniAppArgument
            }
    }
}
