package com.alsaria.zap.fuel.purchase.complete

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.usecase.download.PdfSaveHelper
import dagger.Provides
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener
import zendesk.chat.VisitorPath

@Binding
class FuelCompleteFragment : BaseFragment(R.layout.fragment_fuel_complete) {

    @ComponentScope
    @Provides
    fun bindPageNameDataSource(): PageNameDataSource {
        return object : PageNameDataSource {
            /**
             * These are the page key and source that this fragment's component reports for the
             * receipt screen.
             */
            override fun getPageKey() = PageKey.OrderReceipt
            override fun getSource() = PageSource.Station
        }
    }

    private val viewModel: FuelCompleteViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = {
            requireActivity().defaultViewModelCreationExtras.withCreationCallback<FuelCompleteViewModel.Factory> {
                // Throws NullPointerException if the fragment arguments hold no bundle under
                // KEY_EXTRAS; that bundle is the only input passed to the view model factory.
                it.create(requireArguments().getBundle(KEY_EXTRAS)!!)
            }
        },
    )

    private val binding by viewBinding(FragmentFuelCompleteBinding::bind)

    // Uses the measured height of the given view as the top padding of the Mesra points view.
    private inner class MesraPointsPaddingRunnable(private val view: View) : Runnable {
        override fun run() {
            binding.viewMesraPoints.setPadding(
                binding.viewMesraPoints.paddingLeft,
                view.measuredHeight,
                binding.viewMesraPoints.paddingRight,
                binding.viewMesraPoints.paddingBottom,
            )
        }
    }

    @BackTarget
    lateinit var navigator: BackTarget

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var periodicDebugStatusScheduler: PeriodicDebugStatusScheduler

    @Inject
    lateinit var pdfSaveHelper: PdfSaveHelper

    @Inject
    @Main
    lateinit var mainViewModelFactory: MainViewModel.Factory

    @OptIn(FlowPreview::class)
    override fun onViewReady(savedInstanceState: Bundle?, viewLifecycleOwner: LifecycleOwner) {
        val orderId = viewModel.orderData.orderId
        if (BuildConfig.DEBUG) {
            // The debug runnable exists only in debug builds. It is unregistered when the view
            // lifecycle is destroyed, so it never outlives the view it was registered for.
            val runnable = PeriodicDebugStatusScheduler.OrderStatusRunnable(orderId)
            periodicDebugStatusScheduler.registerDebugRunnable(runnable)
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    periodicDebugStatusScheduler.unregisterDebugRunnable(runnable)
                    super.onDestroy(owner)
                }
            })
        }

        // All three buttons use the same debounced listener base with an interval of 1000.
        binding.buttonDownloadPdf.setOnClickListener(PdfDownloadClickListener(1000, this))
        binding.buttonZendeskReceipt.setOnClickListener(ZendeskReceiptClickListener(1000, this))

        // Throws IllegalStateException in any flavor other than "sharia", so the Mesra points
        // setup below only ever runs in that flavor.
        check(BuildConfig.FLAVOR == "sharia")
        binding.viewMesraPoints.isVisible = true
        binding.viewMesraPoints.actionButton.setOnClickListener(
            ActionClickListener(1000, this)
        )
        // The listener removes itself on its first call, so the padding is applied once. Posting
        // defers the read until the view is measured. For example, a measured height of 120 gives
        // a top padding of 120, with the other sides unchanged.
        binding.viewContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    binding.viewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.viewMesraPoints.post(MesraPointsPaddingRunnable(binding.viewMesraPoints))
                }
            },
        )

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is at least STARTED and restarts on each
                // start. After any event, debounce waits 500 so that only the last of a quick
                // burst is handled. collectLatest cancels a handler that is still running when a
                // newer event arrives.
                viewModel.events.debounce(500).collectLatest { event ->
                    when (event) {
                        is FuelCompleteEvent.RequestNotificationPermission -> {
                            startRequestNotificationPermission(
                                detail = event.requestSource.let {
                                    // Only a Local request source passes OrderReceipt as the
                                    // detail; every other source passes null.
                                    if (it is RequestSource.Local) {
                                        PageKey.OrderReceipt
                                    } else {
                                        null
                                    }
                                },
                            )
                        }

                        is FuelCompleteEvent.PdfSaved -> {
                            pdfSaveHelper.displaySaveMessage(
                                requireView(),
                                event.isSuccessful,
                                event.displayName,
                            )
                        }

                        is FuelCompleteEvent.OpenPdf -> {
                            pdfSaveHelper.openSavedPdf(requireContext(), event.displayName)
                        }

                        is FuelCompleteEvent.PdfUnavailable -> {
                            val exception = event.reason
                            // An exception with no message is logged with an empty string.
                            val message = exception.message ?: ""
                            Log.w(TAG, exception) { message }
                        }

                        else -> {}
                    }
                }
            }
        }

        analytics.trackViewEvent(ViewEvent.FuelCompleteScreen(orderId))
    }

    override fun onBindChildFragment(
        childFragment: Fragment,
        childFragmentManager: FragmentManager,
    ) {
        // Only children implementing ChildBindable are bound. checkNotNull throws
        // IllegalStateException if the fragment scope component is null at this point.
        if (childFragment is ChildBindable) {
            val daggerFragmentScopeComponent: FragmentScopeComponent =
                checkNotNull(fragmentScopeComponent)
            childFragment.bind(
                getFragmentParentComponent(daggerFragmentScopeComponent),
                mainViewModelFactory.create(viewModel.localLocalModelStoreId),
            )
        }
    }

    override fun onDestroyView() {
        binding.viewContainer.viewTreeObserver.removeOnGlobalLayoutListener { }
        super.onDestroyView()
    }

    private class ActionClickListener(
        interval: Long,
        private val fragment: FuelCompleteFragment,
    ) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(v: View) {
            fragment.analytics.trackEvent(FuelEvent.ReferFriendStart)
            val navigator = fragment.navigator.currentNavigator
            navigator.showReferFriend()
        }
    }

    private class PdfDownloadClickListener(
        interval: Long,
        private val fragment: FuelCompleteFragment,
    ) : DebouncedClickListener(interval) {

        override fun onDebouncedClick(v: View) {
            // When openSavedPdf returns true, the click neither tracks the event nor downloads
            // again. Only a false result leads to a new download.
            if (!fragment.pdfSaveHelper.openSavedPdf(v.context)) {
                fragment.analytics.trackEvent(FuelEvent.OrderReceiptDownloadPdf)
                fragment.viewModel.downloadPdf()
            }
        }
    }

    private class ZendeskReceiptClickListener(
        interval: Long,
        private val fragment: FuelCompleteFragment,
    ) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(v: View) {
            fragment.navigator.currentNavigator.startZendeskChat(
                ZendeskChatTag.APP_FUEL_RECEIPT.tag,
                VisitorPath.create("OrderId: ${fragment.viewModel.orderId}", "https://admin.fuel-app.example/orders/${fragment.viewModel.orderId}"),
            )
        }
    }

    companion object {

        private const val TAG = "FuelCompleteFragment"
    }
}
