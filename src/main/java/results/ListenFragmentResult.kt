package results

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Runs [onResult] when a fragment result arrives for [requestKey], from this fragment's children
 * (the dialogs it shows on its child fragment manager).
 */
fun Fragment.listenFragmentResult(requestKey: String, onResult: (Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle -> onResult(bundle) }
}
