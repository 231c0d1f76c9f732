/*
 * Shows a card number as a full-screen Code 128 barcode in a bottom sheet. The caller sets the
 * number with withCardNumber before showing. Once the view is laid out, renderBarcode encodes the
 * suffixed number into an image sized to that view. When the dialog appears, expandSheet stretches
 * the sheet to screen height and attaches SheetStateCallback, which dismisses after a firm
 * downward drag and otherwise snaps back to expanded. Screen brightness is forced to full while
 * the sheet is resumed and restored on pause.
 */
package com.alsaria.zap.loyalty.settings

import com.alsaria.zap.databinding.BottomSheetMesraBarcodeBinding

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.alsaria.zap.R
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.adjustBrightness
import com.alsaria.zap.utils.getBrightness
import com.alsaria.zap.utils.viewBinding

import logging.Logger

import com.alsaria.zap.manager.CrashReporter

class MesraBarcodeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set only by withCardNumber. If it is never set, reading it inside renderBarcode's try
     * throws, so the barcode image is hidden instead of the app crashing.
     */
    private lateinit var cardNumber: String
    private val binding by viewBinding({ BottomSheetMesraBarcodeBinding.bind(it) })
    /**
     * Filled in onResume and written back in onPause.
     */
    private var savedBrightness = 1.0f

    /**
     * Keeps the sheet either fully expanded or dismissed, so no partial resting position survives
     * a drag.
     */
    private class SheetStateCallback(
        private val sheet: MesraBarcodeBottomSheet,
        private val behavior: BottomSheetBehavior<View>
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * True only when the latest slide event came during a user drag below the threshold.
         */
        private var dismissPending = false
        /**
         * Negative offsets mean the sheet is below its peek position. A drag to -0.2 passes this
         * threshold and a drag to -0.1 does not.
         */
        private val dismissThreshold = -0.15f

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            dismissPending = behavior.state == BottomSheetBehavior.STATE_DRAGGING && slideOffset < dismissThreshold
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Acts once the user lets go, for example when the state moves to settling, rather
            // than at each drag step.
            if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                if (dismissPending) {
                    sheet.dismissAllowingStateLoss()
                } else {
                    // Pulls a short drag back so the barcode stays full screen.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Setter for card number using builder pattern.
     * Call this before showing the dialog to ensure proper initialization.
     *
     * @param cardNumber The card number to display as barcode
     * @return This instance for method chaining
     */
    fun withCardNumber(cardNumber: String): MesraBarcodeBottomSheet {
        this.cardNumber = cardNumber
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetMesraBarcodeBinding.inflate(inflater, container, false).root

    override fun onPause() {
        super.onPause()
        adjustBrightness(savedBrightness)
    }

    override fun onResume() {
        super.onResume()
        // Read before brightness is forced to full, so onPause puts back the user's own level.
        savedBrightness = getBrightness()
        adjustBrightness(1.0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the dialog
        dialog?.setOnShowListener { dialogInterface ->
            expandSheet(dialogInterface)
        }

        // Generate barcode after layout measurement
        val barcodeImage = binding.iconImage
        // Posting waits until after layout, when the image view has its measured size.
        barcodeImage.post {
            renderBarcode(barcodeImage)
        }
    }

    private fun renderBarcode(barcodeImage: ImageView) {
        // Only render once the view has been measured
        if (barcodeImage.height > 0) {
            // If the height is still zero, nothing is drawn and no retry is scheduled.
            try {
                // Append the app suffix to the card number
                val modifiedCardNumber = CardUtils.addAppSuffixToMesraNumber(cardNumber)

                // Generate Code 128 barcode
                val multiFormatWriter = MultiFormatWriter()
                // The matrix is requested at the view's own width and height, so the bitmap fills
                // the image without scaling.
                val bitmapMatrix = multiFormatWriter.encode(
                    modifiedCardNumber,
                    BarcodeFormat.CODE_128,
                    barcodeImage.width,
                    barcodeImage.height
                )

                // Convert BitMatrix to Bitmap
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitmapMatrix)

                barcodeImage.setImageBitmap(bitmap)
            } catch (e: Exception) {
                // If barcode generation fails, hide the image
                barcodeImage.isVisible = false
                // Uses an empty message when the exception has none.
                Logger.d(e, e.message ?: "")
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Runs from the show listener, once the dialog's sheet container exists.
     */
    private fun expandSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).let { bottomSheetDialog ->
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->

                // Set sheet background color
                sheet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black20))

                // Make it FULL SCREEN
                val layoutParams = sheet.layoutParams
                // Sets the sheet to the full display height, so on a screen 2400 px tall the sheet
                // is 2400 px and covers the screen.
                layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
                sheet.layoutParams = layoutParams

                // Force the sheet to expand to full height
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // A peek height equal to the sheet height makes the collapsed position match
                    // full expansion.
                    peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    this.isHideable
                    // A new callback is added each time the dialog is shown.
                    addBottomSheetCallback(SheetStateCallback(this@MesraBarcodeBottomSheet, this))
                }

                // Dim the background behind the sheet
                bottomSheetDialog.window?.setDimAmount(0.8f)
            }  // End bottomSheet?.let
        }  // End dialog.let
    }

}
