/*
 * Shows a card number in a full-height bottom sheet as formatted text and as a QR image, and
 * offers a button that adds the card to Google Wallet. While the fragment is resumed it sets the
 * window to full brightness, then puts back the level it saved when the view was created. Tapping
 * the wallet button asks the fragment's own view model for a JWT, and each JWT that flow emits is
 * handed to the wallet service with the activity. The wallet button is hidden while the
 * activity-scoped dashboard view model reports loading.
 */
package com.alsaria.zap.barcodefullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alsaria.zap.analytics.services.pay.GoogleWalletService
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.databinding.FragmentMesraBarcodeFullscreenBinding
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import app.ui.DebouncedClickListener
import extensions.loadQrBitmap

class MesraBarcodeFullScreenBottomSheetDialogFragment : BarcodeFullScreenBaseFragment() {

    private val binding by viewBinding(FragmentMesraBarcodeFullscreenBinding::bind)

    private val barcodeViewModel by viewModels<BarcodeFullscreenViewModel>()

    private val dashboardViewModel by activityViewModels<DashboardViewModel>()

    @Inject
    lateinit var googleWalletService: GoogleWalletService

    /**
     * Holds the window brightness from before this fragment raised it; it keeps the default of 1
     * only if the brightness is restored before setupViews has saved a value.
     */
    private var originalBrightness: Float = 1f

    companion object {

        /**
         * Returns a new instance of this fragment showing [cardNumber]
         */
        fun newInstance(cardNumber: String): MesraBarcodeFullScreenBottomSheetDialogFragment = MesraBarcodeFullScreenBottomSheetDialogFragment().apply {

            // The card number is written through the argument delegate, so it is set before the
            // fragment is attached and is read back in bindContent.
            this.cardNumber = cardNumber
        }
    }

    private var cardNumber: String by argument()

    /**
     * Does nothing once the fragment is detached from its activity, since activity is then null.
     */
    private fun raiseBrightness() {
        activity?.let {
            val lp: WindowManager.LayoutParams = it.window.attributes
            lp.screenBrightness = 1f
            it.window.attributes = lp
        }
    }

    private fun restoreBrightness() {
        activity?.let {
            val lp: WindowManager.LayoutParams = it.window.attributes
            lp.screenBrightness = originalBrightness
            it.window.attributes = lp
        }
    }

    override fun setupBottomSheet(behavior: BottomSheetBehavior<FrameLayout>, bottomSheet: FrameLayout) {
        super.setupBottomSheet(behavior, bottomSheet)

        // Makes the sheet fill its parent, so the expanded sheet covers the screen.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Sets the sheet's starting state and, with skipCollapsed, leaves out the collapsed state
        // when the sheet is hidden.
        behavior.apply {
            state = 3
            skipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentMesraBarcodeFullscreenBinding.inflate(inflater, container, false).root
    }

    override fun onPause() {
        super.onPause()
        restoreBrightness()
    }

    override fun onResume() {
        super.onResume()
        raiseBrightness()
    }

    /**
     * Runs setupViews before bindContent, so the original brightness is saved before the first
     * onResume raises it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        binding.bindContent()
    }

    private fun FragmentMesraBarcodeFullscreenBinding.bindContent() {
        toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        titleText.text = CardUtils.formatMesraNumber(cardNumber)

        // Encodes the card number with the app suffix; the first callback shows the bitmap and the
        // second hides the image when none can be produced.
        imageTop.loadQrBitmap(
            CardUtils.addAppSuffixToMesraNumber(cardNumber),
            { imageTop.setImageBitmap(it) },
            { imageTop.visibility = View.GONE },
        )
    }

    private fun setupViews() {
        originalBrightness = requireActivity().window.attributes.screenBrightness

        // The debounced listener is given 800 ms, which limits repeated taps from each starting a
        // JWT load.
        binding.buttonAddToGoogleWallet.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                barcodeViewModel.loadWalletJwt()
            }
        })

        // flowWithLifecycle collects only while the view's lifecycle is active, so the button and
        // wallet calls are not updated when the view is stopped.
        dashboardViewModel.loadingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isLoading -> binding.buttonAddToGoogleWallet.isVisible = !isLoading }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        barcodeViewModel.jwtSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { jwt -> googleWalletService.addToWallet(jwt, requireActivity()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
