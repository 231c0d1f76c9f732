/*
 * Hosts a web mini app in a WebView and bridges it to native screens in both directions. The page
 * calls the `@JavascriptInterface` methods registered in setupWebView. Those methods either start
 * activities through the result launchers or push work into the activity-scoped MiniAppViewModel.
 * The view model's flows, collected from onViewCreated, are turned back into evaluateJavascript
 * calls on the page. Loading progress and main-frame errors from the WebView clients reach the
 * same view model and drive the progress indicator and error layout. Subclasses supply the three
 * views, and setupWebView runs before the first URL is loaded or saved state is restored.
 */
package com.alsaria.zap.miniapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.MiniAppEvent
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.shopincar.checkout.SelectVehicleBottomSheetFragment
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.splash.SplashActivity
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.fragment.EnableLocationBottomSheetFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.hostAndPath
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.isSetelDeeplink
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.zendesk.HelpActivity
import databinding.ErrorLayoutBinding
import app.ui.sheets.setDialogResultListener
import app.ui.GeoUtils
import extensions.launchOnLifecycle
import extensions.putParcelableExtra
import app.ui.showSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import my.setel.client.model.vehicle.Vehicle
import java.io.File
import kotlin.time.Duration.Companion.milliseconds

/**
 * Subclasses only provide the WebView, progress indicator and error layout; all wiring between
 * page, view model and native screens lives here.
 */
abstract class BaseMiniAppFragment(
    contentLayoutId: Int
) : BaseFragment(contentLayoutId) {

    /**
     * Scoped to the activity rather than the fragment, so its state outlives this fragment's view
     * and is shared with the hosting activity.
     */
    internal val viewModel: MiniAppViewModel by viewModels(ownerProducer = { requireActivity() })
    protected var miniAppArgument: MiniAppArgument by argument()

    /**
     * The fragment must be attached to a MiniAppActivity; the cast fails with any other host.
     */
    internal val miniAppActivity: MiniAppActivity
        get() = activity as MiniAppActivity

    /**
     * Holds the callback from onShowFileChooser until a launcher callback or
     * showCameraPermissionDialog answers it; an empty array tells the page nothing was picked.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept so a new copy confirmation cancels the one still showing instead of queueing behind it.
     */
    private var toast: Toast? = null
    /**
     * Shows the vehicle status dialog; it is cancelled before a new one starts, so one page finish
     * produces at most one dialog.
     */
    private var pageFinishedJob: Job? = null

    abstract val webView: WebView

    abstract val progressIndicator: LinearProgressIndicator

    abstract val loadingErrorBinding: ErrorLayoutBinding

    /**
     * Set when a vehicle was added at [onVehicleSaved] and consumed once the next page has finished loading.
     */
    private var isVehicleAdded = false

    /**
     * [vehiclePlate] stores the vehicle plate number when a vehicle is added or updated.
     * - stored at [onVehicleSaved]
     * - passed at [onTollPassCodeResult]
     */
    internal var vehiclePlate: String? = null
    /**
     * Content URI of the temp file the camera writes into; it is set in onShowFileChooser before
     * any camera launch and read back in the cameraLauncher callback.
     */
    private var cameraImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracked before super.onCreate and uses the URL from the fragment argument.
        analyticManager.trackEventModel(MiniAppEvent.MiniAppView(miniAppArgument.url))
        super.onCreate(savedInstanceState)
        // These request keys match the buttons set up in showCameraPermissionDialog and
        // showVehicleStatusDialog.
        setDialogResultListener("request_key_show_app_info") {
            openAppSettings()
        }
        setDialogResultListener("request_key_chat_with_us") {
            openChat()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when detached, since the WebView is only reachable while the fragment
        // is added.
        if (!isAdded) return
        val webViewBundle = Bundle()
        webView.saveState(webViewBundle)
        // The size is the marshalled byte length from measureParcelSize. For example, 1,200,000
        // bytes skips the save, and onViewCreated then finds no "webview_state" and loads the
        // argument URL afresh.
        val webviewParcelSize = webViewBundle.measureParcelSize()
        // the WebView state is skipped when it is too large to be saved
        if (webviewParcelSize < 900000) {
            outState.putBundle("webview_state", webViewBundle)
            Logger.tag("chrome").d("Saved state. Size ok")
        } else {
            Logger.tag("chrome").w("Skipped saving WebView state. Too large: $webviewParcelSize bytes")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBackPressCallback()
        // Runs before any load or restore so the JavaScript interface and both clients are already
        // installed for the first page.
        setupWebView()
        val webViewBundle = savedInstanceState?.getBundle("webview_state")
        // A missing bundle means a first start or a skipped save; restoring brings back the
        // back/forward list instead of reloading the start URL.
        if (webViewBundle == null) {
            // if webViewBundle is not in bundle, loadUrl
            miniAppArgument.url.let(this::setCurrentUrl)
        } else {
            // else, restore state.
            webView.restoreState(webViewBundle)
        }
        // The retry button reloads the current page through retry, which also hides this error
        // layout.
        loadingErrorBinding.buttonRetry.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // ignores repeated taps within 800 ms
            override fun onClick(v: View) {
                val now = SystemClock.elapsedRealtime()
                // For example, taps at 1000 ms and 1500 ms: the second is dropped (500 < 800). A
                // tap at 1900 ms is accepted (900 ms after the last accepted one).
                if (now - lastClickTime < 800L) return
                lastClickTime = now
                retry()
            }
        })
        // Each observer collects with the view lifecycle, so collection stops when the view is
        // destroyed and restarts with a new view.
        observeChildFragmentResultListener()
        observeProgressState()
        observeTokensState()
        observeResultState()
        observeLocationState()
        observeRefreshState()
        observeUserLocationState()
        observeNotifications()
    }


    // region - Activity Result Launchers

    private val pinInputLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onLinkTrustedDeviceResult(result)
    }

    /**
     * A successful capture returns the single temp-file URI; a cancelled or failed capture returns
     * an empty array.
     */
    private val cameraLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        val results = cameraImageUri.takeIf { success }?.let { arrayOf(it) }
        filePathCallback?.onReceiveValue(results ?: emptyArray())
    }

    /**
     * Answers the WebView file chooser. A non-OK result is treated as no data and yields an empty
     * array.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = if (result.resultCode == Activity.RESULT_OK) result.data else null

        val results = when {
            // Multiple selections arrive in clipData and take precedence over data. For example,
            // three picked files give a three-element URI array; one file may come only through
            // data.
            data?.clipData != null -> {
                val clipData = data.clipData!!
                (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }.toTypedArray()
            }
            data?.data != null -> {
                arrayOf(data.data!!)
            }
            else -> emptyArray()
        }

        filePathCallback?.onReceiveValue(results)
    }

    /**
     * Requested from onShowFileChooser when the camera permission is missing and no rationale is
     * due. Denial releases the pending file chooser with an empty array.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission granted, launch camera
            cameraImageUri?.let(cameraLauncher::launch)
        } else {
            filePathCallback?.onReceiveValue(emptyArray())
        }
    }

    /**
     * Started by requestBarcode; the result goes to the view model through onBarcodeResult.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract()
    ) { barcodeResult: ScanIntentResult ->
        onBarcodeResult(barcodeResult)
    }

    /**
     * Started by launchTollPassCodeInput; a successful result is reported to the page by
     * onTollPassCodeResult.
     */
    private val tollPassCodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onTollPassCodeResult(result)
    }

    // endregion


    /*
    * region  Miniapp and Activities related methods
    * These methods call other activities or handle miniapp navigation
    */

    private fun configureBackPressCallback() {
        // Back press walks the page history first; at the start of the history it leaves the mini
        // app.
        onBackPressed {
            when {
                webView.canGoBack() -> {
                    webView.goBack()
                }

                else -> {
                    // The callback is removed before re-dispatching, so the press reaches the next
                    // handler or the activity default instead of coming back here.
                    this.remove()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun observeChildFragmentResultListener() {
        // Sent by the trusted-device sheet to ask for PIN entry, whose result lands in
        // onLinkTrustedDeviceResult.
        childFragmentManager.setFragmentResultListener("request_link_trusted_device", this) { _, _ ->
            launchTrustedDevicePinInput()
        }

        // listen to LinkTrustedDeviceBottomSheetFragment on dismissed action
        childFragmentManager.setFragmentResultListener("on_dismiss_link_trusted_device_action", this) { _, _ ->
            webView.evaluateJavascript(buildTrustedSetupScript(isSetupSuccessful = false), null)
        }

        // Registered on the parent manager and tied to the view lifecycle, so vehicle save results
        // only arrive while the view exists.
        parentFragmentManager.setFragmentResultListener(
            "VEHICLE_ADDED_OR_UPDATED_SUCCESS",
            viewLifecycleOwner
        ) { _, bundle: Bundle ->
            onVehicleSaved(bundle)
        }
    }

    /**
     * Called without an id from openNewVehicleDetails, and with the chosen id from the
     * select-vehicle sheet callbacks.
     */
    private fun openVehicleDetails(miniAppUrl: String, vehicleId: String? = null) {
        SaveVehicleFragment.newInstance(vehicleId, SaveVehicleFragment.Source.TOLL_MINI_APP).let { vehicleDetailsFragment ->
            miniAppActivity.showFragment(vehicleDetailsFragment)
        }
    }

    internal fun openNewVehicleDetails() {
        // Does nothing until the WebView has reported a URL through doUpdateVisitedHistory.
        val currentUrl = viewModel.urlFlow.value ?: return
        openVehicleDetails(currentUrl)
    }

    /**
     * Handles the result of [launchTrustedDevicePinInput].
     */
    private fun onLinkTrustedDeviceResult(result: ActivityResult) {
        // Only a successful PIN entry acts; otherwise the sheet stays open.
        if (result.resultCode == Activity.RESULT_OK) {
            // dismiss the bottom sheet without sending its dismiss result
            val bottomSheet = childFragmentManager.findFragmentByTag(LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName) as? LinkTrustedDeviceBottomSheetFragment
            // Marking first keeps the sheet's dismissal from sending
            // "on_dismiss_link_trusted_device_action". That result would post isTrustedSetup:false
            // to the page right after the success message.
            bottomSheet?.markDismissResultSent()
            bottomSheet?.dismiss()
            requireActivity().showSnackbar(getString(R.string.tech_msp_dynamicSetupPinEnabled), SnackbarType.SUCCESS)
            webView.evaluateJavascript(buildTrustedSetupScript(isSetupSuccessful = true), null)
        }
    }

    /**
     * Returns whether location is enabled according to GeoUtils; callers use it to choose between
     * sending coordinates and a fallback.
     */
    private fun withLocationPermission(): Boolean {
        return GeoUtils.isLocationEnabled(requireActivity())
    }

    /**
     * Follows the platform rationale rule: typically true after an earlier denial that was not
     * permanent.
     */
    private fun withCameraRationale(): Boolean {
        return shouldShowRequestPermissionRationale("android.permission.CAMERA")
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Inserts the boolean into the script as a literal, e.g.
     * postMessage({isNotificationEnable:true}).
     */
    private fun notifyNotificationState(isNotificationEnabled: Boolean) {
        webView.evaluateJavascript("postMessage({isNotificationEnable:$isNotificationEnabled})", null)
    }

    /**
     * Opens this app's system details screen, where permissions can be changed; reached from the
     * camera permission dialog's settings button.
     */
    private fun openAppSettings() {
        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.parse("package:" + requireContext().packageName)
        )
        intent.addCategory("android.intent.category.DEFAULT")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun openChat() {
        val activity = requireActivity()
        val intent = Intent(activity, HomeActivity::class.java)
        intent.action = activity.intent.action
        // Routes to HomeActivity with the chat deep link, reusing the current activity intent's
        // action.
        intent.data = Uri.parse("setel://" + Constants.DeepLinkType.CHAT.type)
        activity.startActivity(intent)
    }

    fun openHelpCenter() {
        val phone = viewModel.accountValue?.phone
        // The leading "60" is stripped when present. For example, "60123456789" becomes
        // "123456789", "0123" stays as is, and a missing account or phone gives "".
        val phoneNumber = if (phone != null && phone.startsWith("60")) phone.substring(2) else phone ?: ""
        startActivity(
            HelpActivity.newIntent(
                requireActivity(),
                viewModel.accountValue?.name ?: "",
                viewModel.accountValue?.email ?: "",
                phoneNumber
            )
        )
    }

    // endregion


    // region - State flows

    private fun observeProgressState() {
        // Progress values come from onProgressChanged, and negative values come from the view
        // model, which the error path feeds.
        viewModel.progressFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { progress ->
                // low progress values show an indeterminate indicator
                val isIndeterminate = progress in 0..10
                // The indicator is hidden only around an actual mode change, so steady progress
                // updates do not flicker.
                if (progressIndicator.isIndeterminate != isIndeterminate) {
                    progressIndicator.visibility = View.GONE
                    progressIndicator.isIndeterminate = isIndeterminate
                    progressIndicator.visibility = View.VISIBLE
                }
                progressIndicator.progress = progress
                // For example, -2 shows the error layout, 40 shows loading, and 100 hides the bar
                // after a short delay.
                when {
                    progress < 0 -> showErrorView(progress)
                    progress < 100 -> showLoadingState()
                    else -> hideProgressAfterDelay()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeTokensState() {
        // Both tokens are written into single-quoted JavaScript string literals inside the posted
        // object.
        viewModel.stringPairFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (accessToken, refreshToken) ->
                webView.evaluateJavascript(
                    "postMessage({accessToken:'$accessToken',refreshToken:'$refreshToken'})",
                    null
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeNotifications() {
        // Null is filtered out, so the page only hears a known notification state.
        viewModel.notificationsEnabledFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(this::notifyNotificationState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeResultState() {
        // The result string is pasted into the script unchanged, so it must already be a valid
        // JavaScript expression.
        viewModel.resultFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result ->
                webView.evaluateJavascript("postMessage($result)", null)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeLocationState(){
        // Calls the page's global getLocation; string templates print null values as null, giving
        // getLocation(null,null).
        viewModel.locationFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (latitude, longitude) ->
                webView.evaluateJavascript("getLocation($latitude,$longitude)", null)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeRefreshState(){
        viewModel.refreshFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Checking the tag first keeps repeated refresh emissions from stacking several
                // location sheets.
                if (childFragmentManager.findFragmentByTag("TurnOnLocationBottomSheetFragment") == null) {
                    EnableLocationBottomSheetFragment.newInstance()
                        .show(childFragmentManager, "TurnOnLocationBottomSheetFragment")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeUserLocationState(){
        // Each non-null user location triggers requestLocation, which sends the coordinates when
        // location is enabled and nulls otherwise.
        viewModel.userLocationFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { requestLocation() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // endregion

    fun retry() {
        // Progress is reset before reloading, so the indicator restarts instead of keeping the
        // error value.
        viewModel.resetProgress()
        loadingErrorBinding.root.visibility = View.GONE
        webView.reload()
    }

    /**
     * Shares retry's reset steps; used for the first load in onViewCreated and by callers that
     * switch pages.
     */
    fun setCurrentUrl(url: String) {
        viewModel.resetProgress()
        loadingErrorBinding.root.visibility = View.GONE
        webView.loadUrl(url)
    }

    private fun buildTrustedSetupScript(isSetupSuccessful: Boolean): String =
        "postMessage({isTrustedSetup:$isSetupSuccessful})"

    /**
     * The page calls interface methods off the main thread, so UI work here is moved to
     * Dispatchers.Main on the view lifecycle scope.
     */
    @JavascriptInterface
    @Suppress("unused")
    fun postMessage(message: String) {
        // Parsing happens on the calling thread; only the dispatch to native screens runs on the
        // main thread.
        val action = TollPaymentAction.fromMessage(message)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            when (action) {
                TollPaymentAction.AddVehicle -> openNewVehicleDetails()
                TollPaymentAction.ManageVehicle -> showSelectVehicleSheet()
                is TollPaymentAction.TollPassCode -> launchTollPassCodeInput()
                else -> HandleTollActionScope(action, this@BaseMiniAppFragment)()
            }
        }
    }

    /**
     * Shows the PIN screen for linking a trusted device, with slide transitions passed as extras;
     * the outcome goes to onLinkTrustedDeviceResult.
     */
    private fun launchTrustedDevicePinInput() {
        requireContext().let {
            val intent = PinInputActivity.newIntent(it, PinInputArgument.HostedCheckoutLinkTrustedDevice)

            intent.putParcelableExtra("extra_enter_transition", PinInputActivity.TransitionType.SLIDE_IN_RIGHT)
            intent.putParcelableExtra("extra_back_transition", PinInputActivity.TransitionType.SLIDE_OUT_LEFT)
            intent.putParcelableExtra("extra_proceed_transition", PinInputActivity.TransitionType.SLIDE_OUT_LEFT)

            pinInputLauncher.launch(intent)
        }
    }

    internal fun launchTollPassCodeInput() {
        val intent = PinInputActivity.newIntent(requireContext(), PinInputArgument.TollEnableVehicle)
        tollPassCodeLauncher.launch(intent)
        // Called right after launching, so the window animation for the PIN screen is suppressed.
        requireActivity().overridePendingTransition(0, 0)
    }

    internal fun showSelectVehicleSheet() {
        // Returns early when no URL is known yet or the sheet is already showing, so repeated
        // messages open at most one sheet.
        val currentUrl = viewModel.urlFlow.value ?: return

        if (childFragmentManager.findFragmentByTag("SelectVehicleBottomSheetFragment") != null) {
            return
        }

        // Both callbacks close this sheet by its tag and then open the vehicle form for the chosen
        // vehicle.
        SelectVehicleBottomSheetFragment.newInstance(false)
            .setVehicleCallback { vehicle -> onVehicleSelected("SelectVehicleBottomSheetFragment", currentUrl, vehicle) }
            .setVehicleIdCallback { vehicleId -> onVehicleNumberSelected("SelectVehicleBottomSheetFragment", currentUrl, vehicleId) }
            .show(
                childFragmentManager,
                "SelectVehicleBottomSheetFragment"
            )
    }

    private fun onVehicleNumberSelected(
        requestKey: String,
        currentUrl: String,
        vehicleId: String?
    ){
        (childFragmentManager.findFragmentByTag(requestKey) as? SelectVehicleBottomSheetFragment)?.dismiss()
        openVehicleDetails(currentUrl, vehicleId = vehicleId)
    }
    private fun onVehicleSelected(
        requestKey: String,
        currentUrl: String,
        vehicle: Vehicle,
    ){
        (childFragmentManager.findFragmentByTag(requestKey) as? SelectVehicleBottomSheetFragment)?.dismiss()
        openVehicleDetails(currentUrl, vehicleId = vehicle.vehicleId)
    }

    /**
     * Stores the added vehicle reported by [SaveVehicleFragment].
     */
    private fun onVehicleSaved(bundle: Bundle) {
        // API 33 and above use the typed getParcelable; older versions read untyped and cast,
        // giving null on a mismatch.
        val vehicleSaveState = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("VEHICLE_SAVE_STATE", SaveVehicleFragment.VehicleSaveState::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("VEHICLE_SAVE_STATE") as? SaveVehicleFragment.VehicleSaveState
        }

        // Only AddedSuccessState is recorded; any other state, or a missing one, leaves the flag
        // and plate unchanged.
        when(vehicleSaveState){
            is SaveVehicleFragment.VehicleSaveState.AddedSuccessState -> {
                // The flag is consumed by the next onPageFinished, which shows the status dialog
                // for vehiclePlate.
                isVehicleAdded = true
                vehiclePlate = vehicleSaveState.vehicle.vehicleNumber
            }
            else -> {}
        }
    }

    private fun onTollPassCodeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The plate goes into a quoted literal; if vehiclePlate is null, the page receives the
            // text null in quotes.
            val script = "postMessageTollPassCode({isTollPassCodeAuthenticated:'true',vehiclePlate:'$vehiclePlate'})"
            webView.evaluateJavascript(script, null)
        }
    }

    private fun showCameraPermissionDialog() {
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.camera_permission_title),
            message = getString(R.string.camera_permission_description)
        )
            .withPositiveButton(getString(R.string.go_to_settings), "request_key_show_app_info")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        // The file chooser is released right away, so the page can ask again after the user
        // returns from settings.
        filePathCallback?.onReceiveValue(emptyArray())
    }

    internal fun showVehicleStatusDialog(vehicleNumber: String?) {
        // Uses the same tag as the camera permission dialog; its chat button triggers openChat
        // through the key registered in onCreate.
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.vehicle_status_title, vehicleNumber),
            message = getString(R.string.vehicle_status_description, vehicleNumber)
        )
            .withPositiveButton(getString(R.string.ok))
            .withNegativeButton(getString(R.string.chat_with_us), "request_key_chat_with_us")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Runs [block] and returns [Unit] instead of throwing when it fails.
     */
    private fun <T> runSafely(block: () -> T): Any? {
        // Returns the block's value, or Unit when it throws. The shown caller ignores the value
        // and uses it to swallow failures when starting a viewer for an external URL.
        return try {
            block()
        } catch (e: Exception) {
            Unit
        }
    }

    private fun Bundle.measureParcelSize(): Int {
        // Writes the bundle into a pooled Parcel, takes the marshalled byte length and recycles
        // the Parcel before returning.
        val p = Parcel.obtain()
        p.writeValue(this)
        val size = p.marshall().size
        p.recycle()
        return size
    }

    private fun showErrorView(errorCode: Int) {
        // The layout stays visible until retry, setCurrentUrl or the next loading progress hides
        // it.
        progressIndicator.hide()
        loadingErrorBinding.root.visibility = View.VISIBLE
    }

    private fun showLoadingState() {
        loadingErrorBinding.root.visibility = View.GONE
        progressIndicator.show()
    }

    /**
     * Called after clearHistory and after every visited-history update; subclasses override it to
     * react to navigation.
     */
    open fun onHistoryCleared() {
    }

    private fun hideProgressAfterDelay(): Job = lifecycleScope.launchWhenStarted {
        // Waits one short animation duration so 100% stays visible briefly before the bar hides.
        delay(resources.getInteger(android.R.integer.config_shortAnimTime).milliseconds)
        progressIndicator.hide()
    }

    private fun onBarcodeResult(barcodeResult: ScanIntentResult) {
        // Waits until the lifecycle is started, since the scan result can arrive while the
        // fragment is being restarted.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.emitBarcodeResult(barcodeResult.toMiniAppResult())
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun clearHistory() {
        // WebView methods must run on the main thread, while interface calls come from a
        // background thread.
        lifecycleScope.launchWhenStarted {
            webView.clearHistory()
            onHistoryCleared()
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun closeAction() {
        // Closing only clears the history; any further reaction comes from onHistoryCleared
        // overrides.
        clearHistory()
    }

    @JavascriptInterface
    @Suppress("unused")
    fun writeToClipboard(message: String): Boolean {
        // Returns false when detached or when no clipboard service is available. The clipboard
        // override installed in onPageStarted relies on this return value.
        val clipboardManager = activity?.getSystemService("clipboard") as? ClipboardManager ?: return false
        clipboardManager.setPrimaryClip(ClipData.newPlainText("acme", message))
        // Cancels the previous confirmation so rapid copies show one toast.
        toast?.cancel()
        toast = Toast.makeText(requireContext(), R.string.action_text_copied, Toast.LENGTH_SHORT)
        toast?.show()
        return true
    }

    @JavascriptInterface
    @Suppress("unused")
    fun clearHeaderColor() {
        viewModel.clearHeader()
    }

    @JavascriptInterface
    @Suppress("unused")
    fun setPullToRefresh(isEnabled: Boolean) {
        viewModel.setButtonEnabled(isEnabled)
    }

    @JavascriptInterface
    @Suppress("unused")
    fun reloadProfile() {
        viewModel.requestTokenRefresh()
    }

    @JavascriptInterface
    @Suppress("unused")
    fun requestSetupTrustedDevice() {
        // The tag is the canonical class name, the same one onLinkTrustedDeviceResult uses to find
        // and dismiss the sheet.
        val linkTrustedDeviceBottomSheet = childFragmentManager.findFragmentByTag(
            LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName
        )

        // Only a visible sheet blocks a new one; a sheet that exists but is not visible does not.
        if (linkTrustedDeviceBottomSheet != null && linkTrustedDeviceBottomSheet.isVisible) {
            return
        }

        viewLifecycleOwner.launchOnLifecycle {
            LinkTrustedDeviceBottomSheetFragment.newInstance(LinkTrustedDeviceSettings.DefaultSettings)
                .show(
                    childFragmentManager,
                    LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName
                )
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun requestTokens() {
        viewModel.emitTokenPair()
    }

    @JavascriptInterface
    @Suppress("unused")
    fun requestDeviceMetadata() {
        viewModel.emitResult()
    }

    @JavascriptInterface
    @Suppress("unused")
    fun requestBarcode(prompt: String) {
        // Uses the app's capture activity with orientation locked and all barcode formats; the
        // scan returns through barcodeLauncher.
        val options = ScanOptions().apply {
            setCaptureActivity(BarcodeCaptureActivity::class.java)
            setPrompt(prompt)
            setOrientationLocked(true)
            setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        }
        barcodeLauncher.launch(options)
    }

    @JavascriptInterface
    @Suppress("unused")
    fun promptExitDialog(prompt: Boolean) {
        viewModel.setRequestPending(prompt)
    }

    @JavascriptInterface
    @Suppress("unused")
    fun promptLocationPermissionDialog() {
        // Sends coordinates when location is enabled. Otherwise it emits a refresh, which makes
        // observeRefreshState show the enable-location sheet.
        if (withLocationPermission()) {
            viewModel.emitLocation(viewModel.userLocation.value.latitude, viewModel.userLocation.value.longitude)
            return
        }
        viewModel.emitRefresh()
    }

    @JavascriptInterface
    @Suppress("unused")
    fun requestLocation() {
        // Unlike promptLocationPermissionDialog, the fallback answers the page with null
        // coordinates instead of prompting.
        if (withLocationPermission()) {
            viewModel.emitLocation(viewModel.userLocation.value.latitude, viewModel.userLocation.value.longitude)
            return
        }
        viewModel.emitLocation(null, null)
    }

    @JavascriptInterface
    @Suppress("unused")
    fun setCheckoutPaymentSuccess(isPaymentSuccess: Boolean) {
        viewModel.setCheckoutPaymentSuccess(isPaymentSuccess)
    }

    @JavascriptInterface
    @Suppress("unused")
    fun setDarkColorHeader(color: String) {
        viewModel.setHeader(color, HeaderTheme.DARK)
    }

    @JavascriptInterface
    @Suppress("unused")
    fun setLightColorHeader(color: String) {
        viewModel.setHeader(color, HeaderTheme.LIGHT)
    }

    @JavascriptInterface
    @Suppress("unused")
    fun payWithSetelWallet(merchantId: String, qrType: String, productType: String): Boolean {
        // Rejects an empty merchant id or any other QR type. The boolean tells the page whether
        // the handoff to HomeActivity happened.
        if (merchantId.isEmpty() || qrType != "PAY_WITH_SETEL_WALLET") {
            return false
        }
        val activity = requireActivity()
        val intent = Intent(activity, HomeActivity::class.java)
        intent.action = activity.intent.action
        intent.putExtra("EXTRA_MERCHANT_ID", merchantId)
        activity.startActivity(intent)
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val currentWebView = webView
        currentWebView.settings.javaScriptEnabled = true
        currentWebView.settings.domStorageEnabled = true
        // The page reaches only the @JavascriptInterface methods through this name; the clipboard
        // override in onPageStarted uses the same name.
        currentWebView.addJavascriptInterface(this, "SetelApp")
        currentWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage != null) {
                    Logger.tag("chrome").d(
                        "Line %d: %s - %s",
                        consoleMessage.lineNumber(),
                        consoleMessage.sourceId(),
                        consoleMessage.message()
                    )
                }
                // Lines are only logged; the default handling still decides the return value.
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // WebView progress, 0 to 100, feeds progressFlow and so drives
                // observeProgressState.
                viewModel.setProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                viewModel.setTitle(title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning false tells the WebView no chooser is shown, so no callback needs
                // answering.
                if (filePathCallback == null) {
                    return false
                }
                // Stored before branching so every launcher callback can answer it.
                this@BaseMiniAppFragment.filePathCallback = filePathCallback
                val intent = fileChooserParams?.createIntent() ?: return false
                if (fileChooserParams.acceptTypes.contains("image/*") && fileChooserParams.isCaptureEnabled) {
                    val applicationContext = requireActivity().applicationContext
                    // The temp file lives in the cache directory; the authority must match a
                    // FileProvider declared for this package.
                    val file = File.createTempFile("capture", ".jpg", applicationContext.cacheDir)
                    cameraImageUri = FileProvider.getUriForFile(
                        applicationContext,
                        applicationContext.packageName + ".fileProvider",
                        file
                    )
                    // With permission the camera starts at once; with a rationale due, the
                    // settings dialog shows; otherwise permission is requested first.
                    if (hasCameraPermission()) {
                        cameraImageUri?.let(cameraLauncher::launch)
                    } else if (withCameraRationale()) {
                        showCameraPermissionDialog()
                    } else {
                        cameraPermissionLauncher.launch("android.permission.CAMERA")
                    }
                } else {
                    fileChooserLauncher.launch(intent)
                }
                return true
            }
        }
        currentWebView.webViewClient = object : WebViewClient() {
            // The first page start leaves the header alone; every later start hides it.
            private var hasStartedLoading = false

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Each history change publishes the URL that openNewVehicleDetails and
                // showSelectVehicleSheet read, then notifies onHistoryCleared.
                viewModel.setUrl(url)
                super.doUpdateVisitedHistory(view, url, isReload)
                onHistoryCleared()
            }

            override fun onLoadResource(view: WebView, url: String) {
                val title = view.title
                // Titles containing that text are never shown; other titles update on every loaded
                // resource.
                if (title != null && !title.contains("adjust deeplinking")) {
                    viewModel.setTitle(title)
                }
                val uri = Uri.parse(url)
                // An app deep link stops the page load and hands the URI to SplashActivity in a
                // new task.
                if (uri.isSetelDeeplink()) {
                    view.stopLoading()
                    val intent = Intent(currentWebView.context, SplashActivity::class.java)
                    intent.data = uri
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity?.startActivity(intent)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                val title = view?.title
                if (title != null && !title.contains("adjust deeplinking")) {
                    viewModel.setTitle(title)
                }
                // The flag is reset before launching, so only the first page finished after a
                // vehicle save shows the dialog.
                if (isVehicleAdded) {
                    pageFinishedJob?.cancel()
                    isVehicleAdded = false
                    pageFinishedJob = viewLifecycleOwner.lifecycleScope.launch {
                        showVehicleStatusDialog(vehiclePlate)
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reinstalled on every page start, because a new document does not keep overrides
                // from the previous one.
                view?.evaluateJavascript(
                    "javascript:navigator.clipboard.writeText = (msg) => { return SetelApp.writeToClipboard(msg); }",
                    null
                )
                if (hasStartedLoading) {
                    viewModel.hideHeader()
                }
                hasStartedLoading = true
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame failures reach the view model, which turns them into the error
                // state; sub-resource failures are just logged.
                if (request == null) {
                    return
                }
                if (request.isForMainFrame) {
                    // -99 is used when the API level is below 23 or no error object was supplied.
                    val errorCode = if (Build.VERSION.SDK_INT >= 23 && error != null) error.errorCode else -99
                    viewModel.onError(errorCode, request.method, request.url.toString())
                    return
                }
                Logger.d("Ignored error for subresource: " + request.url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false lets the WebView load the URL itself; returning true means it
                // was handled here.
                if (view == null) {
                    return false
                }
                if (request == null) {
                    return false
                }
                val hostActivity = activity
                // Without a host activity, every URL falls through to the WebView.
                if (hostActivity != null && hostActivity.packageManager != null) {
                    val url = request.url
                    when (url.scheme) {
                        "tab" -> {
                            val uri = url.buildUpon().scheme("https").build()
                            CustomTabsHelper.openUri(requireActivity(), uri)
                            return true
                        }
                        "http" -> return false
                        "https" -> return false
                        "setel" -> {
                            // The app's own scheme with host and path "more/help" opens the help
                            // center. Other links of that scheme are sent to HomeActivity.
                            if (url.hostAndPath() == "more/help") {
                                openHelpCenter()
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW, url)
                                val packageName = activity?.packageName
                                val canonicalName = HomeActivity::class.java.canonicalName
                                // Pins the intent to HomeActivity when both names are known;
                                // otherwise it only restricts the intent to this package.
                                if (packageName != null && canonicalName != null) {
                                    intent.component = ComponentName(packageName, canonicalName)
                                } else {
                                    intent.setPackage(activity?.packageName)
                                }
                                startActivity(intent)
                            }
                            return true
                        }
                    }
                    // Any other scheme is offered to the system. A failure to start, such as no
                    // matching app, is swallowed, and the URL is still reported as handled.
                    runSafely { startActivity(Intent(Intent.ACTION_VIEW, url)) }
                    return true
                }
                return false
            }
        }
    }

    companion object
}
