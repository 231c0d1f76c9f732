/*
 * Runs a KYC flow as one activity that swaps screens in a single container and drives two
 * identity-verification SDKs, Ixrerex and Ixsafen. Screens call the navigation listener methods to
 * move forward, and permission results lead to startIxrerex or startIxsafen, which read the
 * verification token from KycViewModel to pick a vendor or else restart the flow. Ixrerex
 * callbacks move through controller, credential and scan-part state held in nullable fields, while
 * Ixsafen outcomes arrive through an activity-result launcher. A completed Ixrerex session and a
 * completed Ixsafen workflow both continue through onOtherInfoRequested, and SDK errors share one
 * alert bottom sheet whose OK button either retries or restarts.
 */
package my.setel.kyc.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.support.chat.ZendeskChatManager
import com.google.android.material.snackbar.Snackbar
import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.consent.IxrerexConsentItem
import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.enums.IxrerexConsentType
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.result.IxrerexResult
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.analytics.IxsafenAnalyticsEvent
import com.ixsafen.android.sdk.capture.analytics.IxsafenAnalyticsEventListener
import com.ixsafen.workflow.IxsafenWorkflow
import com.ixsafen.workflow.WorkflowConfig
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.ui.activity.openLiveChatWithinHours
import com.alsaria.zap.utils.locale.createAppLocaleContext
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.appLocale
import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.binding.FrameLayoutBinding2
import app.ui.sheets.dismissDialogByTag
import app.ui.sheets.setDialogResultListener
import extensions.launchWhenResumed
import app.ui.showSnackbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import my.setel.kyc.R
import my.setel.client.model.verifications.UpdateVerificationInput
import my.setel.client.model.verifications.VerificationConfigType
import my.setel.kyc.ui.base.KycBaseFragment
import my.setel.kyc.ui.component.intro.KycIntroFragment
import my.setel.kyc.ui.component.otherinfo.OtherInfoFragment
import my.setel.kyc.ui.component.otherinfo.adapter.KycInformation
import my.setel.kyc.ui.component.otherinfo.selectinfo.SelectKycInfoFragment
import my.setel.kyc.ui.component.scanner.document.KycDocumentScannerFragment
import my.setel.kyc.ui.component.scanner.face.KycFaceScannerFragment
import my.setel.kyc.ui.component.scanner.guide.id.KycScanIdGuideFragment
import my.setel.kyc.ui.component.scanner.guide.selfie.KycSelfieGuideFragment
import my.setel.kyc.ui.component.status.KycSubmissionEvent
import my.setel.kyc.ui.component.status.KycSubmissionStatusFragment
import my.setel.kyc.ui.component.userconsent.KycUserConsentFragment
import my.setel.kyc.ui.dialog.confirmface.KycConfirmFaceFragment
import my.setel.kyc.ui.dialog.error.KycDocumentScanErrorFragment
import my.setel.kyc.ui.dialog.error.KycSelfieErrorFragment
import my.setel.kyc.ui.dialog.guide.FacingTroubleBottomSheetDialogFragment
import my.setel.kyc.ui.dialog.hightraffic.KycHighTrafficBottomSheetDialogFragment
import navigation.KycNavigationListener
import verification.VerificationResult
import zendesk.chat.VisitorPath

/**
 * The activity implements the SDK callback interfaces itself, so it is passed as the listener when
 * the Ixrerex SDK starts, when scan parts are created and when the Ixsafen workflow is configured.
 */
internal class KycActivity : Hilt_KycActivity(), KycNavigationListener, IxrerexControllerInterface,
    IxrerexScanPartInterface, IxsafenAnalyticsEventListener {

    @Inject
    lateinit var zendeskChatManager: ZendeskChatManager

    /**
     * Chooses which animations showFragment sets, and it is only read when the fragment goes on
     * the back stack. FULL_ANIM sets both the forward and the pop animations, JUST_ENTER only the
     * forward pair, JUST_OUT only the pop pair, and NONE leaves the transaction's defaults.
     */
    internal enum class AnimType {
        FULL_ANIM, JUST_ENTER, JUST_OUT, NONE
    }

    private val kycViewModel by viewModels<KycViewModel>()

    private lateinit var binding: FrameLayoutBinding2

    /**
     * Read from the launch intent in onCreate. It picks the opening transition there and the
     * closing one in finish. navigateBack also sets it to true when leaving the submission status
     * screen.
     */
    private var slideFromBottom = false

    private var kycSource: String? = null

    /**
     * Enabled from creation, so every back press goes through navigateBack instead of the default
     * finish.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * Ixrerex session state. startIxrerex sets the SDK and controller, onInitialized sets the
     * credential infos and consent items, and onCredentialSelected sets the credential and scan
     * part. clearIxrerexState nulls all six fields before each new start.
     */
    private var ixrerexSdk: IxrerexSDK? = null
    private var ixrerexController: IxrerexController? = null
    private var credentialInfos: List<IxrerexCredentialInfo>? = null
    private var ixrerexCredential: IxrerexCredential? = null
    private var ixrerexScanPart: IxrerexScanPart? = null
    private var consentItems: List<IxrerexConsentItem>? = null

    private var snackbar: Snackbar? = null

    /**
     * When true, showIntro opens the user consent screen instead of the intro screen.
     */
    private var showUserConsent: Boolean = false

    //ixsafen
    private var ixsafenWorkflow: IxsafenWorkflow? = null

    /**
     * Walks the fragment list from the end and returns the first visible KycBaseFragment, or null
     * when there is none. Many callbacks branch on this value, so the screen that is visible
     * decides what an SDK event does.
     */
    private val currentBaseFragment: KycBaseFragment?
        get() = supportFragmentManager.fragments
            .reversed()
            .filterIsInstance<KycBaseFragment>()
            .firstOrNull { it.isVisible }

    /**
     * Cancels the verification in the view model, then showIntro empties the back stack and shows
     * the first screen.
     */
    private fun restartFlow() {
        kycViewModel.cancelVerification()
        showIntro()
    }

    /**
     * Only drops references. Nothing is stopped or finished here, so a running controller must be
     * dealt with before this is called.
     */
    private fun clearIxrerexState() {
        ixrerexSdk = null
        ixrerexController = null
        credentialInfos = null
        ixrerexCredential = null
        ixrerexScanPart = null
        consentItems = null
    }

    private fun finishIxrerexController() {
        ixrerexController?.finish()
    }

    /**
     * Returns the scan part set by onCredentialSelected. It is null before that call and after
     * finishIxrerexScanPart.
     */
    internal fun getScanPart(): IxrerexScanPart? = ixrerexScanPart

    /** Finishes the current credential and its scan part */
    private fun finishIxrerexScanPart() {
        // The scan part is finished before its credential. Both fields are cleared, so later calls
        // such as retryScan or the manual-photo fallback do nothing through their safe calls.
        ixrerexScanPart?.finish()
        ixrerexScanPart = null

        ixrerexCredential?.finish()
        ixrerexCredential = null
    }

    /**
     * Adds the fragment on top of the current screen instead of replacing it, so the screen
     * underneath stays; the error overlays use this. The tag is the class's canonical name. There
     * is no duplicate check here, so callers look up the tag first.
     */
    private fun addFragment(fragment: Fragment) {
        val tag = fragment.javaClass.canonicalName

        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.kyc_bottom_sheet_enter, 0,
                0, R.anim.kyc_bottom_sheet_exit
            )
            add(R.id.container, fragment, tag)
            addToBackStack(tag)
            // commit() throws once the state is saved. Below RESUMED the code uses
            // commitAllowingStateLoss, so SDK callbacks that arrive in the background can still
            // navigate, and the transaction may then be lost on restore.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                commit()
            } else {
                commitAllowingStateLoss()
            }
        }
    }

    private fun setupBackHandler() {
        // On API 33 and later a platform OnBackInvokedCallback is registered as well as the
        // androidx callback. Both lead to navigateBack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                navigateBack()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Leaving the submission status screen sets RESULT_OK and switches finish to the bottom-sheet
     * exit. The method then pops one back-stack entry, or finishes when the stack is empty. The
     * intro and the submission status screens are shown without a back-stack entry, so back on
     * either of them closes the activity.
     */
    private fun navigateBack() {
        if (currentBaseFragment is KycSubmissionStatusFragment) {
            slideFromBottom = true
            setResult(RESULT_OK)
        }

        // Only the controller and consent references are dropped here. An incomplete controller
        // session is stopped first, and the scan part and credential are kept.
        ixrerexController?.run {
            if (!isComplete) {
                stop()
            }
        }
        ixrerexController = null
        consentItems = null

        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Ends the current document credential before the face scanner opens, so the next
     * onCredentialSelected starts a fresh credential.
     */
    override fun onFaceScanRequested() {
        finishIxrerexScanPart()
        showFaceScanner()
    }

    /**
     * Finishes the scan part and credential, then the controller. The controller field itself
     * stays set.
     */
    override fun onScanCancelled() {
        finishIxrerexScanPart()
        finishIxrerexController()
    }

    override fun showFacingTrouble() {
        // Shown only while the document scanner is the visible screen and no sheet with this tag
        // exists, which prevents stacked copies. Its manual-photo action calls fallback on
        // whatever scan part is current at tap time.
        val tag = FacingTroubleBottomSheetDialogFragment::class.java.canonicalName
        if (supportFragmentManager.findFragmentByTag(tag) == null &&
            currentBaseFragment is KycDocumentScannerFragment
        ) {
            FacingTroubleBottomSheetDialogFragment.newInstance()
                .setOnTakePhotoManually {
                    ixrerexScanPart?.fallback()
                }
                .show(supportFragmentManager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameLayoutBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        setupBackHandler()

        // Both flags come from the launch intent and default to false when absent.
        slideFromBottom = intent.getBooleanExtra("extra_slide_from_bottom", false)
        showUserConsent = intent.getBooleanExtra("extra_show_kyc_user_consent", false)

        kycSource = intent.getStringExtra("extra_kyc_source")

        if (slideFromBottom) {
            overridePendingTransition(R.anim.kyc_bottom_sheet_enter, R.anim.no_animation)
        } else {
            overridePendingTransition(R.anim.kyc_anim_slide_in_right, R.anim.kyc_anim_slide_out_left)
        }

        // On a fresh launch, or on a restore that brought back no fragments, the intro is shown.
        // Otherwise the restored screens stay in place.
        if (savedInstanceState == null ||
            supportFragmentManager.fragments.isEmpty()
        ) {
            showIntro()
        }

        // The OK tap on a Ixrerex error dialog restarts the whole flow on the selfie guide screen.
        // On any other screen it passes the error stored in the result bundle to retryIxrerex.
        setDialogResultListener("request_key_ixrerex_error_ok_click") { bundle ->
            dismissDialogByTag()
            if (currentBaseFragment is KycSelfieGuideFragment) {
                restartFlow()
            } else {
                // API 33 uses the typed getSerializable and older versions use the untyped one.
                // Either result goes through as?, so a missing value or one that is not an
                // IxrerexError returns with the dialog dismissed and no retry.
                val error = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(
                        "error_key_ixrerex",
                        IxrerexError::class.java
                    )
                } else {
                    bundle.getSerializable(
                        "error_key_ixrerex"
                    )
                } as? IxrerexError ?: return@setDialogResultListener

                retryIxrerex(error)
            }
        }

        //ixsafen
        setDialogResultListener("request_key_ixsafen_error_ok_click") { bundle ->
            dismissDialogByTag()
            // An Ixsafen error always restarts. The bundle is not read.
            restartFlow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // An incomplete Ixrerex session is stopped when the activity is destroyed. A completed one
        // is left alone.
        ixrerexController?.run {
            if (!isComplete) {
                ixrerexController?.stop()
            }
        }
    }

    /**
     * Starts right away when the SDK reports that all its permissions are granted. Otherwise it
     * asks only for the missing ones under request code 303, and onRequestPermissionsResult
     * continues with startIxrerex if they are granted.
     */
    override fun requestIxrerexPermissions() {
        val context = this
        val sdk = IxrerexSDK
        if (sdk.hasAllRequiredPermissions(context)) {
            startIxrerex()
        } else {
            ActivityCompat.requestPermissions(
                this, sdk.getMissingPermissions(context), 303
            )
        }
    }

    /**
     * The same pattern for Ixsafen, which needs only the camera permission, under request code
     * 304.
     */
    override fun requestCameraPermission() {
        val context = this
        val cameraPermission = Manifest.permission.CAMERA
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, cameraPermission) == PackageManager.PERMISSION_GRANTED) {
            startIxsafen()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(cameraPermission),
                304
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The request code picks which SDK to start. A denial goes to handlePermissionResult's
        // banner path instead of a start.
        when (requestCode) {
            303 -> handlePermissionResult(grantResults) {
                startIxrerex()
            }

            304 -> handlePermissionResult(grantResults) {
                startIxsafen()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The help banner appears only when the selfie guide is the visible screen. On any other
     * screen a denial has no visible effect.
     */
    private fun handlePermissionResult(grantResults: IntArray, onPermissionGranted: () -> Unit) {
        // Every result must be granted. An empty array, which is delivered when the request is
        // interrupted, counts as denied and shows the help banner.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionGranted()
        } else {
            (currentBaseFragment as? KycSelfieGuideFragment)?.showHelpBanner()
        }
    }

    /**
     * The loading state switched on here is switched off again by onInitialized or onError. Old
     * session state is cleared first, so credential infos and consent items from an earlier
     * session cannot reach the new one.
     */
    private fun startIxrerex() {
        (currentBaseFragment as? KycSelfieGuideFragment)?.setLoading(true)
        clearIxrerexState()

        val token = kycViewModel.verificationResponse
        // A missing token, or a token for another vendor, restarts the flow instead of starting
        // Ixrerex. A Ixrerex token must carry both sdkToken and dataCenter, and the data center string
        // must match a IxrerexDataCenter constant, or this throws.
        if (token != null && token.isIxrerexVendor()) {
            ixrerexSdk = IxrerexSDK(this).apply {
                setToken(token.sdkToken!!)
                setDataCenter(IxrerexDataCenter.valueOf(token.dataCenter!!))
            }
            // The activity is passed as both the context and the controller interface, so
            // onInitialized, onScanStep, onError and onFinished arrive back in this class.
            ixrerexController = ixrerexSdk!!.start(this@KycActivity, this)

            // Returning here skips the restartFlow below, which runs only when the vendor check
            // fails.
            return
        }

        restartFlow()
    }

    private fun startIxsafen() {
        // The body runs in a coroutine tied to the activity's lifecycle, so it is cancelled if the
        // activity is destroyed before the launch.
        lifecycleScope.launch {
            val token = kycViewModel.verificationResponse

            // The same vendor check applies to Ixsafen. An Ixsafen token must carry both sdkToken
            // and referenceId.
            if (token == null || !token.isIxsafenVendor()) {
                restartFlow()
                return@launch
            }

            // The workflow is created once and reused, because activityLauncher's result callback
            // reads ixsafenWorkflow to deliver the outcome.
            if (ixsafenWorkflow == null) {
                ixsafenWorkflow = IxsafenWorkflow.create(this@KycActivity)
            }

            // The config carries the token's sdkToken and referenceId, the app locale, this
            // activity as analytics listener (events reach onEvent), and the theme from the view
            // model.
            val config = WorkflowConfig.Builder(token.sdkToken!!, token.referenceId!!)
                .withLocale(appLocale)
                .withAnalyticsEventListener(this@KycActivity)
                .withTheme(kycViewModel.loadTheme())
                .build()

            // If createIntent gives null, nothing is launched and the user stays on the current
            // screen.
            ixsafenWorkflow?.createIntent(config)?.let { intent ->
                activityLauncher.launch(intent)
            }
        }
    }

    /**
     * Hands the chat manager, tags, visitor path, the view model's hours loader and a lambda that
     * supplies the account to openLiveChatWithinHours.
     */
    fun startLiveChat(zendeskChatTags: List<ZendeskChatTag>, visitorPath: VisitorPath?) =
        openLiveChatWithinHours(zendeskChatManager, zendeskChatTags, visitorPath, kycViewModel::loadLiveChatHours) { kycViewModel.account }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is queued, so it runs
     * ahead of a transaction committed right after it, as in showIntro and showSubmissionStatus.
     */
    private fun popAllFragments() {
        if (supportFragmentManager.backStackEntryCount >= 0) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Replaces whatever is in the container. Animations are set only when an entry goes on the
     * back stack, and that entry is named after the fragment's class. For example, showIntro
     * passes false and NONE, so the intro appears with no animation and no entry, and back then
     * finishes.
     */
    private fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        animateType: AnimType = AnimType.FULL_ANIM,
    ) {
        val tag = fragment.javaClass.canonicalName
        // The call returns early when a fragment is already registered under the class's canonical
        // name as its tag.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        supportFragmentManager.beginTransaction().run {
            if (addToBackStack) {
                when (animateType) {
                    AnimType.FULL_ANIM -> {
                        setCustomAnimations(
                            R.anim.kyc_anim_slide_in_right,
                            R.anim.kyc_anim_slide_out_left,
                            R.anim.kyc_anim_slide_in_left,
                            R.anim.kyc_anim_slide_out_right
                        )
                    }

                    AnimType.JUST_ENTER -> setCustomAnimations(
                        R.anim.kyc_anim_slide_in_right,
                        R.anim.kyc_anim_slide_out_left,
                        0,
                        0
                    )

                    AnimType.JUST_OUT -> setCustomAnimations(
                        0,
                        0,
                        R.anim.kyc_anim_slide_in_left,
                        R.anim.kyc_anim_slide_out_right
                    )

                    AnimType.NONE -> {}
                }
            }
            replace(R.id.container, fragment)
            if (addToBackStack) {
                addToBackStack(fragment.javaClass.canonicalName)
            }
            // Same commit rule as addFragment, so navigation requested while the activity is
            // paused still goes through.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                commit()
            } else {
                commitAllowingStateLoss()
            }
        }
    }

    private fun showFaceScanner() {
        showFragment(KycFaceScannerFragment.newInstance())
    }

    /**
     * Adds the selfie error overlay unless a visible one is already present. A leftover instance
     * that is not visible does not block a new one.
     */
    private fun showSelfieError(retryReason: IxrerexRetryReason) {
        val tag = KycSelfieErrorFragment::class.java.canonicalName
        val selfieErrorFragment = supportFragmentManager.findFragmentByTag(tag)
        if (selfieErrorFragment == null || !selfieErrorFragment.isVisible) {
            addFragment(KycSelfieErrorFragment.newInstance(retryReason))
        }
    }

    /**
     * Occupation and industry open the same selection screen. They differ only in the config type,
     * and each passes the current selection through.
     */
    override fun onOccupationSelected(selectedItem: KycInformation?) {
        showFragment(
            SelectKycInfoFragment.newInstance(
                VerificationConfigType.OCCUPATION,
                selectedItem,
            ),
        )
    }

    override fun onIndustrySelected(selectedItem: KycInformation?) {
        showFragment(
            SelectKycInfoFragment.newInstance(
                VerificationConfigType.INDUSTRY,
                selectedItem,
            ),
        )
    }

    /**
     * The other-info screen needs the verification referenceId. Without one the flow goes back to
     * the intro. Ixrerex's onFinished and Ixsafen's completion both arrive here.
     */
    override fun onOtherInfoRequested() {
        val referenceId = kycViewModel.verificationResponse?.referenceId
        if (referenceId != null) {
            showFragment(
                OtherInfoFragment.newInstance(referenceId),
            )
        } else {
            showIntro()
        }
    }

    private fun startDocumentScan() {
        // On a rooted or unsupported device the flow stops with a snackbar, and no scanner screen
        // is shown.
        if (IxrerexSDK.isRooted(this) || !IxrerexSDK.isSupportedPlatform(this)) {
            // the device is rooted or the platform is not supported by the sdk
            val snackBarMessage = getString(R.string.kyc_ixrerex_sdk_error)
            showSnackbar(snackBarMessage)
            return
        }

        // Each PASSIVE consent item is reported to the controller as consented before the scanner
        // opens. Other consent types are not answered here, and a null list or controller skips
        // this step.
        consentItems?.filter { it.type == IxrerexConsentType.PASSIVE }?.forEach { consent ->
            ixrerexController?.userConsented(consent, true)
        }

        kycViewModel.trackStartScanDocument()

        showFragment(
            KycDocumentScannerFragment.newInstance(),
            animateType = AnimType.NONE,
        )
    }

    override fun openLiveChat(zendeskChatTag: ZendeskChatTag, visitorPath: VisitorPath?) {
        startLiveChat(listOf(zendeskChatTag), visitorPath)
    }

    override fun showSubmissionStatus(updateVerificationInput: UpdateVerificationInput, kycState: VerificationResult) {
        // The back stack is emptied first, so the status screen is the only screen. Back then
        // reaches navigateBack, which sets RESULT_OK and finishes.
        popAllFragments()

        showFragment(
            KycSubmissionStatusFragment.newInstance(
                updateVerificationInput,
                when (kycState) {
                    // Only VerificationSuccess maps to RECEIVED. Every other result maps to
                    // FAILURE.
                    VerificationResult.VerificationSuccess -> KycSubmissionEvent.RECEIVED
                    else -> KycSubmissionEvent.FAILURE
                }
            ),
            addToBackStack = false,
        )
    }

    // =========================================================================================
    // Kyc Navigation Listener
    // =========================================================================================

    override fun showIntro() {
        // The back stack is always emptied first. The consent screen then goes on the back stack
        // with the full animation, while the intro is shown with neither an entry nor an
        // animation.
        popAllFragments()

        if (showUserConsent) {
            showUserConsent()
        } else {
            showFragment(
                KycIntroFragment.newInstance(this.appLanguage, slideFromBottom),
                addToBackStack = false,
                animateType = AnimType.NONE,
            )
        }
    }

    override fun showUserConsent() {
        // The consent screen receives the source string from the launch intent, which may be null.
        showFragment(KycUserConsentFragment.newInstance(kycSource))
    }

    override fun showScanIdGuide() {
        showFragment(KycScanIdGuideFragment.newInstance())
    }

    override fun showSelfieGuide() {
        showFragment(KycSelfieGuideFragment.newInstance())
    }

    override fun showDocumentScanError(frontErrorCode: String?, backErrorCode: String?) {
        val tag = KycDocumentScanErrorFragment::class.java.canonicalName
        val kycDocumentScanErrorFragment = supportFragmentManager.findFragmentByTag(tag)
        // The error overlay carries the front and back codes, either of which may be null. It is
        // skipped only when a visible instance already exists.
        if (kycDocumentScanErrorFragment == null || !kycDocumentScanErrorFragment.isVisible) {
            addFragment(
                KycDocumentScanErrorFragment.newInstance(
                    frontErrorCode,
                    backErrorCode,
                ),
            )
        }
    }

    override fun showConfirmFace() {
        showFragment(
            KycConfirmFaceFragment.newInstance(),
        )
    }

    override fun showHighTraffic() {
        val tag = KycHighTrafficBottomSheetDialogFragment::class.java.canonicalName
        val highTrafficFragment = supportFragmentManager.findFragmentByTag(tag)
        if (highTrafficFragment == null || !highTrafficFragment.isVisible) {
            // Shown as a dialog under its class tag, so a visible sheet is never shown twice.
            KycHighTrafficBottomSheetDialogFragment.newInstance().show(supportFragmentManager, tag)
        }
    }

    override fun retryScan(retryReason: IxrerexRetryReason) {
        // A null scan part makes this do nothing. Any exception thrown by retry sends the user
        // back to the intro.
        try {
            ixrerexScanPart?.retry(retryReason)
        } catch (exception: Exception) {
            showIntro()
        }
    }

    override fun attachBaseContext(context: Context) {
        // The base context is wrapped with the app locale before the activity uses it.
        // SplitCompat.installActivity then lets this activity load code and resources from
        // installed feature splits.
        super.attachBaseContext(context.createAppLocaleContext())
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this)
    }

    // =========================================================================================
    // Ixrerex Updates & Callbacks
    // =========================================================================================

    // Starts the document scanning step
    override fun onInitialized(
        credentials: List<IxrerexCredentialInfo>,
        consentItems: List<IxrerexConsentItem>?,
    ) {
        (currentBaseFragment as? KycSelfieGuideFragment)?.setLoading(false)
        // Stored for later use: startDocumentScan reads the consent items, and
        // onCredentialSelected looks up credentials by category.
        this.consentItems = consentItems
        this.credentialInfos = credentials
        startDocumentScan()
    }

    override fun onScanStep(ixrerexScanStep: IxrerexScanStep, data: Any?) {
        // Steps are deferred until the activity is resumed, so the fragment changes they cause do
        // not run while it is paused. A RETRY with a reason retries in place while the document
        // scanner is visible and shows the selfie error overlay anywhere else. A RETRY without a
        // reason returns to the intro. Every other step goes to the view model.
        launchWhenResumed {
            when (ixrerexScanStep) {
                IxrerexScanStep.RETRY -> {
                    if (data is IxrerexRetryReason) {
                        if (currentBaseFragment is KycDocumentScannerFragment) {
                            retryScan(data)
                        } else {
                            showSelfieError(data)
                        }
                    } else {
                        showIntro()
                    }
                }

                else -> kycViewModel.sendIxrerexScanStep(ixrerexScanStep, data)
            }
        }
    }

    /**
     * Updates go straight to the view model without the resumed-state wait that onScanStep uses.
     */
    override fun onUpdate(ixrerexScanUpdate: IxrerexScanUpdate, data: Any?) = kycViewModel.sendIxrerexScanUpdate(ixrerexScanUpdate, data)

    // Starts document capturing for the selected credential and its scanPart
    override fun onCredentialSelected(
        credentialCategory: IxrerexCredentialCategory,
        credentialPart: IxrerexCredentialPart,
    ) {
        try {
            // Returns quietly if onInitialized has not run yet or no credential has the requested
            // category. When several match, only the first is used.
            val credentialInfos = credentialInfos ?: return
            val credentialInfo = credentialInfos.firstOrNull { it.category == credentialCategory }
                ?: return

            // start the credential from credentialInfo
            ixrerexCredential = ixrerexController?.start(credentialInfo)

            // ID credentials get the country and physical document type from the view model before
            // their scan part is created.
            if (ixrerexCredential is IxrerexIDCredential) {
                (ixrerexCredential as IxrerexIDCredential).setConfiguration(
                    kycViewModel.country,
                    kycViewModel.physicalDocument,
                )
            }

            // The activity is passed as the scan-part interface. The scan mode is tracked before
            // start is called.
            ixrerexScanPart = ixrerexCredential?.initScanPart(credentialPart, this)
            ixrerexScanPart?.scanMode?.let { scanMode ->
                kycViewModel.trackSelfieStart(scanMode)
            }

            ixrerexScanPart?.start()
        } catch (exception: Exception) {
            // Any SDK failure while starting the scan is shown as a snackbar with the exception
            // message. A null message shows the generic error message.
            showSnackbar(exception.message ?: getString(R.string.kyc_error_message_generic))
        }
    }

    /**
     * The error object is stored in the alert's bundle under error_key_ixrerex. The OK listener in
     * onCreate reads it back and retries or restarts. Because showAlertDialog skips when an alert
     * is already showing, an error that arrives while a dialog is open is dropped.
     */
    override fun onError(error: IxrerexError) {
        (currentBaseFragment as? KycSelfieGuideFragment)?.setLoading(false)
        showAlertDialog(error.message, error, "error_key_ixrerex", "request_key_ixrerex_error_ok_click")
    }

    /**
     * The SDK result is not read. The flow moves on to the other-info screen.
     */
    override fun onFinished(result: IxrerexResult) {
        onOtherInfoRequested()
    }

    /**
     * A retryable error is handed back to the controller, and a null controller does nothing. A
     * non-retryable error, or a retry that throws, returns to the intro.
     */
    private fun retryIxrerex(error: IxrerexError) {
        try {
            when (error.isRetryable) {
                true -> ixrerexController?.retry(error)
                else -> showIntro()
            }
        } catch (exception: Exception) {
            showIntro()
        }
    }

    // -----------------------------------------------------------------------------------------
    // Ixsafen Callbacks & Handling
    // -----------------------------------------------------------------------------------------

    private var activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            ixsafenWorkflow?.handleActivityResult(result.resultCode, result.data, object : IxsafenWorkflow.ResultListener {
                // Shows the generic alert and restarts the flow at once. The alert's OK button
                // also leads to restartFlow, through the listener set in onCreate.
                override fun onException(exception: IxsafenWorkflow.WorkflowException) {
                    val message = getString(R.string.kyc_error_message_generic)
                    showAlertDialog(message, exception, "error_key_ixsafen", "request_key_ixsafen_error_ok_click")
                    restartFlow()
                }

                // After the Ixsafen flow is completed, continue with the other KYC information
                override fun onUserCompleted() = onOtherInfoRequested()

                // Every exit code restarts the flow.
                override fun onUserExited(exitCode: ExitCode) = restartFlow()
            })
        }

    /**
     * Ixsafen analytics events are forwarded to the view model for tracking.
     */
    override fun onEvent(event: IxsafenAnalyticsEvent) = kycViewModel.trackIxsafenEvent(event)

    fun showSnackbar(errorMessage: String?) {
        // A null message shows nothing. Only one error snackbar is kept: a visible one is
        // dismissed and the reference replaced. The two-argument showSnackbar below is the
        // imported extension, not this method.
        errorMessage ?: return
        // dismiss the current snackbar if it is shown
        snackbar?.takeIf { it.isShown }?.dismiss()
        snackbar = showSnackbar(errorMessage, SnackbarType.ERROR)
    }

    override fun finish() {
        super.finish()
        // The closing transition mirrors the opening one chosen in onCreate: a bottom-sheet exit
        // when slideFromBottom is true, a slide to the right otherwise.
        if (slideFromBottom) {
            overridePendingTransition(R.anim.no_animation, R.anim.kyc_bottom_sheet_exit)
        } else {
            overridePendingTransition(R.anim.kyc_anim_slide_in_left, R.anim.kyc_anim_slide_out_right)
        }
    }

    private fun showAlertDialog(errorMessage: String?, exceptionClass: Any?, errorKey: String, requestKeyPositiveButton: String) {
        // Only one alert exists at a time because of the fixed tag. Later calls return without
        // showing anything.
        val dialogFragment = supportFragmentManager.findFragmentByTag("AlertBottomSheetDialogFragment")
        if (dialogFragment != null) {
            return
        }

        supportFragmentManager.beginTransaction().run {
            // A null message gives an empty title. The error object is stored under errorKey so
            // the OK listener can read it. The sheet cannot be cancelled, so only its OK button
            // closes it, and that posts a result under requestKeyPositiveButton.
            val bottomSheetDialog = AlertBottomSheetDialogFragment.newAlertInstance(
                    title = errorMessage.orEmpty(),
                )
                .withCustomData(bundleOf(errorKey to exceptionClass))
                .withCancelable(false)
                .withPositiveButton(getString(R.string.dialog_ok_button), requestKeyPositiveButton)
            bottomSheetDialog.isCancelable = false
            add(bottomSheetDialog, "AlertBottomSheetDialogFragment")
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                commit()
            } else {
                commitAllowingStateLoss()
            }
        }
    }

    companion object
}
