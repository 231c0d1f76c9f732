/*
 * Fills and submits a badge verification form through its view model, using a RewardsApi whose
 * calls are recorded and answered with an empty submit response. The form holds a text field, an
 * image field and one field of unknown type. The test follows the form items, the all-valid flag,
 * the submitted maps and the resulting badge.
 */
package com.alsaria.zap.badges.verification

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import app.remote.api.RewardsApi
import app.ui.state.PhotoAdded
import app.ui.state.TextInput
import com.alsaria.zap.model.Either
import my.setel.client.model.rewards.BadgeContentDto
import my.setel.client.model.rewards.BadgeVerificationDto
import my.setel.client.model.rewards.BadgeVerificationFormDto
import my.setel.client.model.rewards.BadgeVerificationFormFieldDto
import my.setel.client.model.rewards.BadgeVerificationFormFieldDto.TypeEnum
import my.setel.client.model.rewards.SubmitVerificationResponseDto
import my.setel.client.model.rewards.UserBadgeDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeVerificationViewModelTest {

    private val form = BadgeVerificationFormDto(
        title = "Verify",
        submitButtonText = "Submit",
        fields = listOf(
            BadgeVerificationFormFieldDto("plate", TypeEnum.TEXT, name = "Plate"),
            BadgeVerificationFormFieldDto("receipt", TypeEnum.IMAGE, name = "Receipt"),
            BadgeVerificationFormFieldDto("other", TypeEnum.UNKNOWN),
        ),
    )
    private val badge = UserBadgeDto(
        id = "badge-1",
        periodIndex = 0,
        content = BadgeContentDto("Title", "Summary", "https://icon", verification = BadgeVerificationDto("Section", "Title", "Open", form)),
    )

    @Test
    fun aCompletedFormSendsItsTextAndPhotoAndTheResultFallsBackToTheSubmittedBadge() {
        val calls = Calls()
        val model = BadgeVerificationViewModel(
            api<RewardsApi>(calls) { _, _ -> Either.Value(SubmitVerificationResponseDto(null, null)) },
            SavedStateHandle(mapOf("userBadge" to badge)),
        )
        // The field of unknown type is left out of the form items.
        assertEquals(listOf("plate", "receipt"), model.formItemsFlow.value.map { it.key })
        assertEquals("Verify" to "Submit", model.formHeaderFlow.value)
        assertFalse(model.allValidFlow.value)

        model.updateTextInput(TextInput("plate", "Plate", "WXY 1234", null, null))
        // This is set before updateImage, which then turns the receipt item at index 1 into
        // PhotoAdded.
        model.editingItemId = "receipt"
        model.updateImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        assertTrue(model.formItemsFlow.value[1] is PhotoAdded)
        assertTrue(model.allValidFlow.value)

        model.submit()
        // Waits until a result appears before the recorded call is read.
        settle { model.badgeResultFlow.value != null }

        // These are the first three arguments of the only submit call: the badge id, the text
        // answers and the image bytes.
        val (badgeId, texts, images) = calls.of("submitBadgeVerification").single()
        assertEquals("badge-1" to mapOf("plate" to "WXY 1234"), badgeId to texts)
        assertTrue(((images as Map<*, *>)["receipt"] as ByteArray).isNotEmpty())
        // With an empty response, the result pairs the submitted badge's id with -1 rather than
        // with its periodIndex of 0.
        assertEquals("badge-1" to -1, model.badgeResultFlow.value)
    }
}
