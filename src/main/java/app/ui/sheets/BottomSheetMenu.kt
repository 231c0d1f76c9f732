/*
 * Registers a result listener on the child fragment manager. It reads a BottomSheetMenuContent
 * from each result bundle and passes it to action together with the bundle. A result whose item is
 * missing or cannot be read is dropped.
 */
package app.ui.sheets

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dorvobex.core.designsystem.component.BottomSheetMenuContent

fun Fragment.setMenuResultListener(
    requestKey: String = "request_key_menu_bottom_sheet_dialog",
    action: (item: BottomSheetMenuContent, result: Bundle) -> Unit,
) {
    // Only results set with the same requestKey on this child fragment manager arrive here, and
    // only while this fragment is at least started.
    childFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
        val content = try {
            // API 33 and later use the typed getParcelable overload. Older versions fall back to
            // the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable<BottomSheetMenuContent>(
                    "menu_bottom_sheet_dialog_item_key",
                    BottomSheetMenuContent::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<BottomSheetMenuContent>("menu_bottom_sheet_dialog_item_key")
            }
        } catch (e: Exception) {
            // A failed read is handled like a missing item, so the listener returns without
            // calling action.
            null
        } ?: return@setFragmentResultListener

        action(
            content,
            result,
        )
    }
}
