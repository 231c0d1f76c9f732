/*
 * Scans a QR code, either live from the camera or from an image picked in the gallery, and hands
 * the decoded text to the view model's parseDeepLink. The view model answers on its events flow: a
 * Success sends the card number and expiry date back through a fragment result and leaves the
 * screen, and any other event shows a three-second invalid-code notice before scanning restarts.
 * Camera permission is checked on every resume, and a denial shows the permission overlay through
 * the view model's loading flow. Pausing stops decoding and forces the torch off, so torchOn and
 * the logo icon stay in step with the camera.
 */
package com.alsaria.zap.payments.addgiftcard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentScanGiftCardBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.TopBarcodeView
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.Insetter
import java.io.IOException
import app.ui.DebouncedClickListener
import ui.setMargins
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ScanGiftCardFragment : BaseScreenFragment(R.layout.fragment_scan_gift_card), BarcodeCallback {
    override val viewModel: AddGiftCardViewModel2 by viewModels()
    private val binding by viewBinding(FragmentScanGiftCardBinding::bind)
    private val scannerView get() = binding.barcodeView.barcodeView as TopBarcodeView
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A cancelled pick or a result without a data URI is dropped
     * silently.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val fileUri = result.data?.data ?: return@registerForActivityResult
                decodeImageFromUri(fileUri)
            }
        }
    /**
     * Lets onResume ask for the permission only once. The system dialog pauses and resumes the
     * fragment, so without this flag a denial would trigger the request again. openSettings sets
     * it back to true.
     */
    private var canRequestPermission = true
    /**
     * Loading false hides the permission overlay and starts the camera. Loading true shows the
     * overlay with the settings button and stops the scanner.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.setLoading(false)
                startScanning()
            } else {
                viewModel.setLoading(true)
                stopScanning()
            }
        }
    /**
     * Mirrors the torch state, and the logo drawable level follows it: 1 when on, 0 when off.
     */
    private var torchOn = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.setMargins(top = barInsets.top)
        }.applyToView(binding.root)

        binding.logoImage.setOnClickListener {
            setTorch()
        }
        // The 800 ms debounce keeps a double tap from opening two chooser dialogs.
        binding.imageGallery.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    galleryLauncher.launch(Intent.createChooser(intent, null))
                }
            }
        )

        binding.viewfinder.permissionText.text =
            getString(R.string.add_gift_card_scan_qr_permission_text)
        binding.viewfinder.buttonGoToSetting.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    openSettings()
                }
            }
        )

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Collected only while the view lifecycle is at least STARTED, so events are not handled
        // while the view is stopped or destroyed.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is QrCodeResult.Success -> {
                        setFragmentResult(
                            requestKey = "request_key_scan_gift_card",
                            result = bundleOf(
                                "bundle_key_card_number" to event.cardNumber,
                                "bundle_key_expiry_date" to event.expiryDate
                            )
                        )
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    else -> showInvalidQrcode()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null values are skipped. A true value shows the permission overlay and false hides it.
        viewModel.loading
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::setOverlayVisible)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()

        val isPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // If the permission was already denied once, nothing happens here until the user comes
        // back from the settings screen.
        if (isPermissionGranted) {
            viewModel.setLoading(false)
            startScanning()
        } else if (canRequestPermission) {
            requestCameraPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        stopScanning()
    }

    /**
     * The scanner was started with decodeSingle, so this runs at most once for each startScanning
     * call.
     */
    override fun barcodeResult(result: BarcodeResult?) {
        result?.text?.let {
            viewModel.parseDeepLink(it)
        }
    }

    private fun decodeImageFromUri(uri: Uri) {
        // An unreadable URI throws IOException, which is shown as an invalid code.
        val image = try {
            InputImage.fromFilePath(requireContext(), uri)
        } catch (e: IOException) {
            showInvalidQrcode()
            return
        }
        // Looks for QR codes only. A new client is made for each image and closed in the complete
        // listener, which runs after both success and failure.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .enableAllPotentialBarcodes()
            .build()
        val scanner = BarcodeScanning.getClient(options)
        scanner.process(image)
            .addOnSuccessListener(::onBarcodesDetected)
            .addOnFailureListener { showInvalidQrcode() }
            .addOnCompleteListener { scanner.close() }
    }

    private fun onBarcodesDetected(barcodes: List<Barcode>) {
        // Takes the first barcode whose raw value is non-empty. An empty list, or one where every
        // raw value is null or empty, reaches the elvis branch and shows the invalid notice.
        barcodes
            .find { !it.rawValue.isNullOrEmpty() }
            ?.rawValue
            ?.let { viewModel.parseDeepLink(it) }
            ?: showInvalidQrcode()
    }

    // Toggles the torch, or forces it off when shouldToggleOff is set.
    private fun setTorch(shouldToggleOff: Boolean = false) {
        // With torchOn false and no force flag, the torch turns on. Any other case, including a
        // forced call while the torch is already off, turns it off and resets the icon to level 0.
        if (!torchOn && !shouldToggleOff) {
            binding.barcodeView.setTorchOn()
            binding.logoImage.drawable.level = 1
            torchOn = true
        } else {
            binding.barcodeView.setTorchOff()
            binding.logoImage.drawable.level = 0
            torchOn = false
        }
    }

    private fun openSettings() {
        // Clears the guard so that the onResume after the user returns from settings checks the
        // permission again and, if it is still missing, asks once more.
        canRequestPermission = true
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireContext().packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Needed to start the settings activity in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun requestCameraPermission() {
        canRequestPermission = false
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * A true value shows the viewfinder overlay, which holds the permission text and the settings
     * button.
     */
    private fun setOverlayVisible(disallow: Boolean) {
        binding.viewfinder.root.isVisible = disallow
    }

    private fun showInvalidQrcode() {
        // Uses the view scope, so the hide-and-restart is dropped once the view is destroyed.
        // Scanning resumes after the 3-second notice if resumed, otherwise in onResume.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.textInvalidQrcode.isVisible = true
            delay(3.seconds)
            binding.textInvalidQrcode.isVisible = false
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                startScanning()
            }
        }
    }

    /**
     * The camera preview has to be resumed before a single decode is requested. The result goes to
     * barcodeResult.
     */
    private fun startScanning() {
        scannerView.resume()
        scannerView.decodeSingle(this)
    }

    private fun stopScanning() {
        scannerView.pause()
        scannerView.stopDecoding()
        // Forces the torch off, because the camera is released while paused.
        setTorch(true)
    }

    companion object {
        fun newInstance() = ScanGiftCardFragment()
    }
}
