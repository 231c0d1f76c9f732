/*
 * Shows a purchase code full screen as a CODE_128 barcode, a QR code and formatted text, keeping
 * the window at full brightness while resumed. onViewCreated captures the window's brightness,
 * hooks up listeners, then renders; onResume and onPause switch between maximum and captured
 * brightness. Each new successful purchase state from the shared activity view model carrying a
 * different code triggers a full re-render, and a top-up success result reloads the station and
 * closes the sheet.
 */
package com.alsaria.zap.barcodefullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.alsaria.zap.R
import com.alsaria.zap.cstore.purchase.newpurchase.PayTabViewModel
import com.alsaria.zap.cstore.purchase.newpurchase.PurchaseState
import com.alsaria.zap.databinding.FragmentBarcodeFullscreenBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import extensions.generateQrCode
import ui.getScreenWidth
import extensions.launchWhenResumed
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BarcodeFullScreenBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(FragmentBarcodeFullscreenBinding::bind)
    private val viewModel by activityViewModels<PayTabViewModel>()
    private var code: String by argument()

    /**
     * A margin hint of 1 keeps the quiet zone small; the same map is passed to both the barcode
     * and QR encoders.
     */
    private val barcodeHints = mapOf(
        EncodeHintType.MARGIN to 1,
    )

    /**
     * Overwritten in setupViews, which runs from onViewCreated before the first onResume, so it
     * holds the brightness from before this sheet raised it.
     */
    private var originalBrightness: Float = 1f

    companion object {
        /**
         * The code is stored through the argument delegate and read back by every render method.
         */
        fun newInstance(code: String): BarcodeFullScreenBottomSheetDialogFragment {
            return BarcodeFullScreenBottomSheetDialogFragment().apply {
                this.code = code
            }
        }
    }

    private fun applyMaxBrightness() {
        activity?.let { activity ->
            val params: WindowManager.LayoutParams = activity.window.attributes
            params.screenBrightness = 1.0f
            activity.window.attributes = params
        }
    }

    private fun restoreBrightness() {
        activity?.let { activity ->
            val params: WindowManager.LayoutParams = activity.window.attributes
            params.screenBrightness = originalBrightness
            activity.window.attributes = params
        }
    }

    /**
     * Posting defers the load until after layout, so logoImage has a measured width and height.
     */
    private fun scheduleBarcodeLoad() {
        binding.logoImage.post {
            loadBarcode()
        }
    }

    private fun loadBarcode() {
        launchWhenResumed {
            // If the view still has no height, the load is skipped and not retried until the next
            // renderAll.
            if (binding.logoImage.height <= 0) return@launchWhenResumed

            try {
                // The sixteen-zero string gets a failure drawable instead of a barcode;
                // updateCodeText also dims the text for the same value.
                if (code == "0000000000000000") {
                    binding.logoImage.setImageResource(R.drawable.bg_barcode_failed)
                } else {
                    val width = binding.logoImage.width
                    val height = binding.logoImage.height
                    // The bitmap matches the view's pixel size, so no scaling is needed when it is
                    // set.
                    val bitMatrix = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, width, height, barcodeHints)
                    val bitmap = BarcodeEncoder().createBitmap(bitMatrix)
                    binding.logoImage.setImageBitmap(bitmap)
                }
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    private fun updateCodeText() {
        binding.nameText.text = CardUtils.formatOtac(code)
        binding.nameText.alpha = if (code == "0000000000000000") 0.2f else 1f
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Receives the top-up success result registered in setupViews and reloads the station with the
     * view model's current station id before closing.
     */
    private fun onTopUpSuccess(requestKey: String, bundle: Bundle) {
        viewModel.loadStation(viewModel.getStationId())
        dismissAllowingStateLoss()
    }

    /**
     * Text is set right away, while both images wait for their posted layout passes.
     */
    private fun renderAll() {
        updateCodeText()
        scheduleBarcodeLoad()
        val photoImage = binding.photoImage
        photoImage.post {
            renderBarcodeBitmap(photoImage)
        }
    }

    private fun renderBarcodeBitmap(each: ShapeableImageView) {
        val screenWidth = each.context.getScreenWidth()
        if (screenWidth <= 0) return

        try {
            each.alpha = 1f
            // The QR width is the screen width less 48.dpToPx(); for example, a 1080-pixel screen
            // where that call returns 144 gives 936.
            val targetWidth = each.context.getScreenWidth() - 48.dpToPx()
            each.setImageBitmap(each.generateQrCode(code, targetWidth, barcodeHints))
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    private fun setupViews() {
        // Read before onResume applies maximum brightness, so the value restored in onPause is the
        // one the window had before.
        originalBrightness = requireActivity().window.attributes.screenBrightness

        binding.toolbar.setNavigationOnClickListener(::onCloseClicked)
        // Collection is tied to the view lifecycle, and only success states whose code differs
        // from the current one cause a re-render, avoiding redundant redraws.
        viewModel.purchaseState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterIsInstance<PurchaseState.SuccessState>()
            .onEach {
                if (code != it.code) {
                    code = it.code
                    renderAll()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // the result can come from a fragment outside this sheet.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener(
                "request_key_show_topup_success",
                this,
                ::onTopUpSuccess,
            )
    }

    override fun setupBottomSheet(behavior: BottomSheetBehavior<FrameLayout>, bottomSheet: FrameLayout) {
        super.setupBottomSheet(behavior, bottomSheet)

        // A full-height sheet opened expanded with skipCollapsed set goes straight from expanded
        // to hidden when dragged down.
        bottomSheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }.let { bottomSheet.layoutParams = it }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        // The status bar is black only while fully expanded and white in every other state.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
                } else {
                    dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Do nothing
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentBarcodeFullscreenBinding
            .inflate(inflater, container, false)
            .root
    }

    /**
     * Paired with onResume so the raised brightness is only in effect while this sheet is resumed.
     */
    override fun onPause() {
        super.onPause()
        restoreBrightness()
    }

    override fun onResume() {
        super.onResume()
        applyMaxBrightness()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        renderAll()
    }
}
