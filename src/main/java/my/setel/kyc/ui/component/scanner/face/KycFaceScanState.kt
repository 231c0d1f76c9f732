/*
 * The three display modes that the face scan fragment maps to visibility of its capture button and
 * captured text.
 */
package my.setel.kyc.ui.component.scanner.face

sealed class KycFaceScanState {
    data object Default : KycFaceScanState()

    data object ShowCaptureButton : KycFaceScanState()

    data object ShowTextMessage : KycFaceScanState()
}
