/*
 * Renders EditIdScreen in a ComposeView on a set-up themed activity and drives it through Compose
 * semantics. The model starts from a stored identity number with the IC_NUMBER type; its update
 * path refuses with 422, but only the button state is checked. nodes rebuilds the flattened tree
 * on each call, so it reflects the latest recomposition. The last node accepting SetText is the
 * one typed into, and the continue button is found by its text.
 */
package com.alsaria.zap.profile.editic

import android.app.Application
import android.os.Looper
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alsaria.zap.R
import my.setel.client.model.accounts.ReadAccountSuccess
import my.setel.client.model.accounts.UpdateAccountInput.IdentityTypeEnum
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.accountsRefusingUpdates
import testing.quietAnalytics
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditIdScreenTest {

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aNewNumberOfValidLengthCanBeSubmitted() {
        val activity = themedActivity().setup().get()
        val model = IdentityNumberViewModel(accountsRefusingUpdates(422, "{}"), quietAnalytics()).apply {
            accountState.value = ReadAccountSuccess(id = "user-1", phone = "60123456789", identityNumber = "900101015555")
            setIdentityType(IdentityTypeEnum.IC_NUMBER)
        }
        // The three callbacks do nothing; only the model drives what the screen shows.
        val view = ComposeView(activity).apply { setContent { EditIdScreen({}, {}, {}, model) } }
        activity.setContentView(view)
        // Idle so the first composition has run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        fun nodes(): List<SemanticsNode> {
            // Depth-first: each node comes before its children, recursively.
            fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
            return (view.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode.all().toList()
        }

        // Types a different twelve-digit number through the field's SetText action; the action
        // must be present, or the non-null assertion throws.
        nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("900101016666"))
        shadowOf(Looper.getMainLooper()).idle()

        // single fails if no node, or more than one, matches; the joined text is compared with the
        // string resource ignoring case.
        val continueButton = nodes().single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString().equals(activity.getString(R.string.button_continue), ignoreCase = true) }
        // The button is enabled when the Disabled property is absent.
        assertFalse(SemanticsProperties.Disabled in continueButton.config)
    }
}
