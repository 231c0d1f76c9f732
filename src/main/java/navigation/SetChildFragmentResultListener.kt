package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Listens for results that dialogs shown on this fragment's child fragment manager set under
 * [requestKey], while the view is alive.
 */
fun Fragment.setChildFragmentResultListener(requestKey: String, listener: (Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, bundle -> listener(bundle) }
}
