/*
 * Checks when the street parking review view model asks for an in-app review, given the answer
 * stored on the account. promptsFor builds a new view model for each answer, records every review
 * event it emits and returns them once the main looper has run, so each assertion sees one
 * separate request.
 */
package com.alsaria.zap.inappreview

import android.app.Application
import android.os.Looper
import app.model.Account
import app.model.UserAttributes
import com.alsaria.zap.fuel.purchase.complete.InAppReviewEnum
import com.alsaria.zap.payments.streetparking.StreetParkingReviewViewModel
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppReviewPromptTest {

    /**
     * The answer is placed in the account's userAttributes, and the account reaches the view model
     * only through the repository's badgeState flow.
     */
    private fun promptsFor(answer: String?): List<InAppReviewEnum> {
        val account = Account(accountId = "user-1", phone = "60123", userAttributes = UserAttributes(appStoreRatingPromptAndroid = answer))
        val viewModel = StreetParkingReviewViewModel(blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(account)))
        val prompts = mutableListOf<InAppReviewEnum>()
        // Collecting on Dispatchers.Unconfined starts the collector at once on this thread, so an
        // event emitted during requestInAppReview is not missed.
        viewModel.reviewEvents.onEach { prompts += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        viewModel.requestInAppReview()
        // Idling runs the work posted to the main looper, so events emitted from there land in
        // prompts before the list is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return prompts
    }

    @Test
    fun theReviewIsAskedForUntilTheUserAnswersOtherThanLater() {
        // A missing answer and LATER each give exactly one GOOGLE prompt, while NOW gives none.
        assertEquals(listOf(InAppReviewEnum.GOOGLE), promptsFor(null))
        assertEquals(listOf(InAppReviewEnum.GOOGLE), promptsFor(InAppReviewSelection.LATER.value))
        assertEquals(emptyList<InAppReviewEnum>(), promptsFor(InAppReviewSelection.NOW.value))
    }
}
