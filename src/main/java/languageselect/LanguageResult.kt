/*
 * Lets an activity receive a selected language, sent as a fragment result, and pass it to a
 * callback.
 */
package languageselect

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alsaria.zap.utils.locale.AppLanguage

fun FragmentActivity.setLanguageResultListener(
    requestKey: String = "request_key_language_selected",
    action: (AppLanguage) -> Unit
) {
    // The activity is registered as the lifecycle owner, so results are delivered only while it is
    // at least started.
    supportFragmentManager.setFragmentResultListener(requestKey, this) { key, result ->
        dispatchLanguageResult(
            action = action,
            key = key,
            result = result
        )
    }
}

private fun dispatchLanguageResult(
    action: (AppLanguage) -> Unit,
    key: String,
    result: Bundle
) {
    // A failure to read the parcelable, or a missing entry, yields null, and the callback is then
    // skipped.
    val language = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("key_language", AppLanguage::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable<AppLanguage>("key_language")
        }
    } catch (exception: Exception) {
        null
    }

    language ?: return
    action(language)
}
