/*
 * Opens the PIN input screen to link a trusted device, carrying the MFA source read from the
 * result bundle.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument

class LaunchPinInputCoroutine(
	private val fragment: ScanningQRCodeFragment,
	private val bundle: Bundle?
) {
	/**
	 * pin input activity launching
	 */
	suspend operator fun invoke() {
		// From API 33 (TIRAMISU) the typed getParcelable is used; on older versions the untyped
		// result is cast, giving null if it is not an MfaSource.
		val mfaSource: MfaSource? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// bundle!! throws when no bundle was delivered, so callers must pass the result
			// bundle.
			bundle!!.getParcelable("extra_mfa_source", MfaSource::class.java)
		} else {
			bundle!!.getParcelable<Parcelable>("extra_mfa_source") as? MfaSource
		}

		val pinInputIntent = PinInputActivity.newIntent(
			fragment.requireContext(),
			PinInputArgument.LinkTrustedDevice(mfaSource)
		)

		fragment.trustedDeviceLauncher.launch(pinInputIntent)
		// Passing 0 for both animations turns off the transition into the PIN screen.
		fragment.requireActivity().overridePendingTransition(0, 0)
	}
}

/**
 * The link-trusted-device sheet's result opens the PIN screen for linking, with the sheet's MFA
 * source.
 */
internal suspend fun processLinkTrustedDeviceResult(bundle: Bundle?, fragment: ScanningQRCodeFragment) {
	LaunchPinInputCoroutine(fragment, bundle)()
}
