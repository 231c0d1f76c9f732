/*
 * Defines the closed set of events a capture flow can receive. There are three payload-free
 * states, an activity result carrying an UploadState, and back-press and backstack-change events
 * carrying a Screen list. The remaining events are results from individual step fragments, grouped
 * under FragmentResult. Because FlowEvent, FragmentResult and PermissionResult are sealed, a
 * `when` over any of them can be exhaustive without an else branch, so adding a subclass makes
 * each such exhaustive `when` fail to compile until the new case is handled. Most data-class
 * events override toString with a fixed label, and log output shows that label instead of the
 * generated one.
 */
package flow

import app.capture.state.UploadState
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostFragment
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.internal.navigation.Screen
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationFragment
import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.LivenessCaptureScreen
import com.ixsafen.android.sdk.capture.ui.camera.selfie.SelfieCaptureScreen
import com.ixsafen.android.sdk.capture.ui.nfc.NfcHostFragment
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.host.PoaHostFragment
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.hosted.web.module.model.HostedWebModuleResult

sealed class FlowEvent {

    object Idle : FlowEvent()
    object Ready : FlowEvent()
    object Dismissed : FlowEvent()

    data class OnActivityResult(
        val captureResult: UploadState
    ) : FlowEvent() {
        override fun toString(): String = "OnActivityResult(captureResult=$captureResult)"
    }

    /**
     * The snapshot is a List<Screen> taken when the event is built, and data-class equality
     * compares it element by element, so two back presses with equal lists are equal events.
     */
    data class OnBackPressed(val backstackSnapshot: List<Screen>) : FlowEvent() {
        override fun toString(): String = "OnBackPressed(backstackSnapshot=$backstackSnapshot)"
    }

    data class OnBackstackChange(val backstackSnapshot: List<Screen>) : FlowEvent() {
        override fun toString(): String = "OnBackstackChange(backstackSnapshot=$backstackSnapshot)"
    }

    sealed class FragmentResult : FlowEvent() {

        /**
         * Of the three permission outcomes, only PermissionGranted carries data, a
         * CaptureStepDataBundle; denied and deferred are singletons compared by identity.
         */
        sealed class PermissionResult : FragmentResult() {

            object PermissionDenied : PermissionResult()
            data class PermissionGranted(
                val captureStepDataBundle: CaptureStepDataBundle
            ) : PermissionResult() {

                override fun toString(): String =
                    "Granted(captureStepDataBundle=${captureStepDataBundle})"
            }

            object PermissionDeferred : PermissionResult()
        }

        /**
         * Pairs the chosen DocumentType with a CountryCode, and both take part in equals and
         * hashCode.
         */
        data class DocumentSelected(
            val documentType: DocumentType,
            val countryCode: CountryCode
        ) : FragmentResult() {

            override fun toString(): String =
                "DocumentSelectionFragmentResult(documentType=$documentType, countryCode=$countryCode)"
        }

        data class CountrySelected(
            val countryCode: CountryCode
        ) : FragmentResult() {

            override fun toString(): String =
                "CountrySelectionFragmentResult(countryCode=$countryCode)"
        }

        data class DocumentCaptured(
            val result: DocumentCaptureScreen.DocumentCaptureResult
        ) : FragmentResult() {
            override fun toString(): String = "OnDocumentCaptureFragmentResult(result=${result})"
        }

        /**
         * Unlike the data-class results, NfcResult, PoaResult, MotionAvcResult and HostedWebResult
         * inherit equals and toString from Any, so two instances wrapping the same payload are not
         * equal.
         */
        class NfcResult(val result: NfcHostFragment.NfcHostResult) : FragmentResult()
        object NfcSkipped : FragmentResult()

        data class LivenessConfirmed(
            val result: LivenessConfirmationFragment.LivenessConfirmationResult
        ) : FragmentResult() {

            override fun toString(): String =
                "LivenessConfirmationFragmentResult(result=${result})"
        }

        data class FaceLivenessCaptured(
            val result: LivenessCaptureScreen.LivenessCaptureResult
        ) : FragmentResult() {
            override fun toString(): String = "OnFaceLivenessCaptureFragmentResult(result=${result})"
        }

        /**
         * Skipped, NfcSkipped, SelfieSkipped and PoaSkipped are payload-free objects, each a
         * single shared instance.
         */
        object Skipped : FragmentResult()

        data class SelfieCaptured(
            val result: SelfieCaptureScreen.SelfieCaptureResult
        ) : FragmentResult() {
            override fun toString(): String = "OnFaceSelfieCaptureFragmentResult(result=${result})"
        }

        object SelfieSkipped : FragmentResult()

        class PoaResult(val poaResult: PoaHostFragment.PoaResult) : FragmentResult()
        object PoaSkipped : FragmentResult()

        class MotionAvcResult(val avcHostResult: MotionHostFragment.AvcHostResult) : FragmentResult()

        class HostedWebResult(val hostedWebModuleResult: HostedWebModuleResult) : FragmentResult()
    }
}
