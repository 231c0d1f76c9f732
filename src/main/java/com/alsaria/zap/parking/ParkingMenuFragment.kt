/*
 * Builds the parking menu screen. Tablet sizing and the season and monthly pass cards are bound
 * once from values the view model already holds. The on-street, off-street, QR and promotion cards
 * follow flows collected for the view's lifecycle. The view model's restriction flow decides what
 * a tap on the on-street, off-street or monthly pass card does: show the restricted-payment error,
 * re-run the restriction check, or sync saved data and navigate. Feature flags switch the QR card
 * on or off and fill the promotion banner, and the QR card returns control to the home screen
 * through a fragment result.
 */
package com.alsaria.zap.parking

import android.os.Bundle
import com.alsaria.zap.utils.tryNavigate
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.events.StreetParkingEvent
import com.alsaria.zap.databinding.FragmentParkingMenuBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.miniapp.fromPlainUrl
import com.alsaria.zap.model.launchdarkly.PromotionBannerSettings
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.payments.RestrictedPaymentErrorFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.parking.QRParkingFlag
import app.ui.DebouncedClickListener
import ui.isTablet
import androidx.core.view.updatePadding

class ParkingMenuFragment : BaseScreenFragment(R.layout.fragment_parking_menu) {

    private val binding by viewBinding(FragmentParkingMenuBinding::bind)

    override val viewModel: ParkingViewModel by viewModels()

    /**
     * Visibility falls back to false, so a null setup page or card hides the layout. The early
     * return fires only on an explicit enabled == false, so with a null card the text lines below
     * still run and set null text. This card's click listener is attached from the restriction
     * flow, not here.
     */
    private fun bindMonthlyPassCard() {
        val setupPage = viewModel.setupPage
        with(binding) {
            layoutMonthlyPassCard.isVisible = setupPage?.card?.enabled ?: false
            if (setupPage?.card?.enabled == false) return  // card hidden, nothing more to bind

            textNewLabel.isVisible = setupPage?.card?.showNewLabel ?: false
            textMonthlyPassTitle.text = setupPage?.card?.title?.localizeMultilingual
            textMonthlyPassDescription.text = setupPage?.card?.description?.localizeMultilingual
        }
    }

    private fun bindParkingSeasonCard() {
        val seasonCard = viewModel.seasonCard
        with(binding) {
            // Comparing with true makes both a null card and a disabled card hide the layout.
            layoutParkingSeasonCard.isVisible = seasonCard?.enabled == true
            if (seasonCard?.enabled == false) return

            textParkingSeasonTitle.text = seasonCard?.title?.localizeMultilingual
            textParkingSeasonDescription.text = seasonCard?.description?.localizeMultilingual
            // The URL is read at tap time. A null landingPageURL, or a null result from
            // fromPlainUrl, makes the tap do nothing.
            layoutParkingSeasonCard.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    seasonCard?.landingPageURL?.let {
                        it.fromPlainUrl(true)?.let { miniApp -> miniApp.openMiniApp() }
                    }
                }
            })
        }
    }

    /**
     * Phones keep the sizes from the layout file. Writing layoutParams.width directly takes effect
     * because this runs inside onViewCreated, before the first layout pass.
     */
    private fun applyCardSizing() {
        if (requireContext().isTablet()) {
            with(binding) {
                // Wider cards with extra top spacing on tablets
                cardOnStreet.updatePadding(top = dpToPx(20))
                cardOnStreet.layoutParams.width = dpToPx(100)
                cardOffStreet.updatePadding(top = dpToPx(20))
                cardOffStreet.layoutParams.width = dpToPx(100)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes top padding from the system bar insets, and the scrolling content takes
        // bottom padding, so the header clears the status bar and the last card clears the
        // navigation bar.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) { padding(top = true) }
        }
        binding.scrollContent.applyInsetter {
            type(navigationBars = true, statusBars = true) { padding(bottom = true) }
        }

        applyCardSizing()
        bindParkingSeasonCard()
        bindMonthlyPassCard()

        with(binding.headerView) {
            // If getToolbar returns null, no navigation handler is attached. Otherwise the icon
            // goes through the activity's back dispatcher, so any registered back callbacks run
            // before the default back behaviour.
            getToolbar()?.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setTextButtonClickListener {
                MiniAppArgument("https://help.example/", getString(R.string.cs_url)).openMiniApp()
            }
        }

        binding.layoutQrParkingCard.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                analyticManager.trackEvent(EventName.APP_PARKING_QR_BANNER_HOME_PAGE)
                // The plate is saved before navigation, while this fragment's view model is still
                // in use.
                viewModel.saveRecentPlate()
                // With inclusive set to true, homeFragment itself is popped as well as everything
                // above it.
                findNavController().popBackStack(
                    R.id.homeFragment,
                    true,
                )
                // The result goes to the activity's fragment manager, so it reaches whichever
                // listener is registered there under this key, not this fragment. Bundle.EMPTY
                // means the key alone carries the meaning.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_show_pay_tab",
                    Bundle.EMPTY,
                )
            }
        })

        // The three card listeners are rebuilt on every emission, so each one captures the latest
        // isRestricted value. Until the flow first emits while the view is at least STARTED, this
        // code attaches no listener to these cards. isRestricted has three states: true, false, or
        // null while unknown.
        viewModel.restrictedFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isRestricted ->
                // On-street card: restricted users get the payment restriction error, an unknown state is re-checked
                binding.layoutMenuParkingOnStreet.setOnClickListener(object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(view: View) {
                        when {
                            isRestricted == true -> {
                                navigationListener.homeNavigationListener.showRestrictedPaymentError(
                                    viewModel.helpText?.localizeMultilingual,
                                    source = RestrictedPaymentErrorFragment.Source.ON_STREET_PARKING,
                                )
                            }

                            isRestricted == null -> {
                                viewModel.checkRestriction()
                            }

                            else -> {
                                // Saved vehicles are synced before navigating here, while the
                                // off-street card syncs saved plates instead.
                                viewModel.syncSavedVehicles()
                                findNavController().tryNavigate(
                                    ParkingMenuFragmentDirections.actionParkingMenuFragmentToNavGraphParkingOnstreet()
                                )
                            }
                        }
                    }
                })
                // Off-street card: restricted users get the payment restriction error, an unknown state is re-checked
                binding.layoutMenuParkingOffStreet.setOnClickListener(object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(view: View) {
                        if (isRestricted == true) {
                            navigationListener.homeNavigationListener.showRestrictedPaymentError(
                                viewModel.infoText?.localizeMultilingual,
                                source = RestrictedPaymentErrorFragment.Source.OFF_STREET_PARKING,
                            )
                        } else if (isRestricted == null) {
                            viewModel.checkRestriction()
                        } else {
                            viewModel.syncSavedPlates()
                            findNavController().tryNavigate(
                                ParkingMenuFragmentDirections.actionParkingMenuFragmentToNavGraphParkingOffstreet()
                            )
                        }
                    }
                })
                // Monthly pass card: restricted users get the payment restriction error
                binding.layoutMonthlyPassCard.setOnClickListener(object : DebouncedClickListener(800) {
                    // As with the on-street and off-street cards, a null restriction state only
                    // re-runs the check here and does not navigate.
                    override fun onDebouncedClick(view: View) {
                        when {
                            isRestricted == true -> {
                                navigationListener.homeNavigationListener.showRestrictedPaymentError(
                                    viewModel.helpText?.localizeMultilingual,
                                    source = RestrictedPaymentErrorFragment.Source.ON_STREET_PARKING,
                                )
                            }

                            isRestricted == null -> {
                                viewModel.checkRestriction()
                            }

                            else -> {
                                viewModel.syncSavedVehicles()
                                // The analytics event is sent only on the unrestricted path, just
                                // before navigation.
                                analyticManager.trackEventModel(StreetParkingEvent.AppStreetParkingMonthlyPassHome)
                                // Leads to the same on-street graph as the on-street card, but
                                // passes MONTHLY_PASS as the source argument.
                                findNavController().tryNavigate(
                                    ParkingMenuFragmentDirections.actionParkingMenuFragmentToNavGraphParkingOnstreet(
                                        source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS,
                                    )
                                )
                            }
                        }
                    }
                })
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission is destructured with off-street first and on-street second, so swapping
        // the pair's order would swap the two cards. A null or disabled config hides its card, and
        // null titles or descriptions clear the text.
        viewModel.combinedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (offstreet, onstreet) ->
                with(binding) {
                    layoutMenuParkingOffStreet.isVisible = offstreet?.enabled == true
                    iconPilotOffStreetParking.isVisible = offstreet?.showPilotLabel == true
                    layoutMenuParkingOnStreet.isVisible = onstreet?.enabled == true
                    iconPilotOnStreetParking.isVisible = onstreet?.showPilotLabel == true

                    textOffStreetTitle.text = offstreet?.title?.localizeMultilingual
                    textOffStreetDescription.text = offstreet?.description?.localizeMultilingual
                    textOnStreetTitle.text = onstreet?.title?.localizeMultilingual
                    textOnStreetDescription.text = onstreet?.description?.localizeMultilingual
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // filterNotNull drops null flag values, so the QR card keeps its last visibility until a
        // non-null flag arrives. Before any flag arrives, the card's visibility is whatever the
        // layout file sets.
        featureManager.observeValue<QRParkingFlag>(FeatureFlag.ParkingHomeQrBanner)
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { flag ->
                if (flag.enabled == true) {
                    binding.layoutQrParkingCard.isVisible = true
                    binding.textQrParkingTitle.text = flag.title.localizeMultilingual
                    binding.textQrParkingDescription.text = flag.description.localizeMultilingual
                } else {
                    binding.layoutQrParkingCard.isVisible = false
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null settings are skipped, so the banner stays as last bound. The banner's click
        // callback passes a URL, which is opened as a mini app.
        featureManager.observeValue<PromotionBannerSettings>(FeatureFlag.ParkingHomePromoBanner)
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { promotion ->
                binding.bannerPromotion.bind(promotion) { MiniAppArgument(url = it).openMiniApp() }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
