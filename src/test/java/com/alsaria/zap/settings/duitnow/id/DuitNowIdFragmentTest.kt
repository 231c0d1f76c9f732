/*
 * Checks that choosing unlink from DuitNowIdFragment's bottom-sheet menu starts PinInputActivity
 * without first adding the confirmation sheet. The menu choice is simulated by setting the sheet's
 * fragment result on the child fragment manager, so no sheet is ever shown.
 */
package com.alsaria.zap.settings.duitnow.id

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import app.model.Account
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.repo.AccountRepository
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.DuitNowRepository
import testing.answering
import testing.blank
import testing.featureManager
import testing.hosted
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuitNowIdFragmentTest {

    @Test
    fun unlinkingFromTheMenuAsksForThePinWithoutTheLinkConfirmation() {
        val accounts = blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "user-1", phone = "60123456789")))
        // Every repository call answers with an empty list.
        val nad = answering<DuitNowRepository> { Either.Value(emptyList<Any>()) }
        val screen = hosted(DuitNowIdFragment(), lazy { DuitNowViewModel(accounts, nad, featureManager()) }, activity = themedActivity().setup().get())

        // The request key and the bundle key have to be the ones the fragment listens on.
        // Otherwise the result is never delivered and both assertions fail.
        screen.childFragmentManager.setFragmentResult(
            "request_key_menu_bottom_sheet_dialog",
            bundleOf("menu_bottom_sheet_dialog_item_key" to BottomSheetMenuContent.Resource(R.string.duit_now_unlink_id, true)),
        )
        // Fragment results and the reaction to them are handled on the main looper, so it is idled
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(screen.childFragmentManager.findFragmentByTag("ConfirmationBottomSheetDialogFragment"))
        assertEquals(PinInputActivity::class.java.name, shadowOf(screen.requireActivity()).nextStartedActivity.component?.className)
    }
}
