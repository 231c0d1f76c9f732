/*
 * Checks the refer-a-friend view model's sharing options and its story sharing. The view model is
 * built over a performance repository whose members API answers with the result of the
 * `performance` lambda, which tests can swap for one that throws. Story sharing downloads each
 * background through a `DownloadFileRepository` that, in two tests, wraps a stub download API.
 * Collectors on `Dispatchers.Main.immediate` gather share events and view errors, and each test
 * cancels that scope once it has what it needs.
 */
package com.alsaria.zap.referfriend

import android.app.Application
import android.os.Looper
import app.sharing.Background
import app.sharing.RafPresentationModel
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.DownloadFileService
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.repo.AccountRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.rewards.MembersApi
import my.setel.client.api.download.DownloadFileApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import my.setel.client.model.rewards.RafPerformanceDto
import my.setel.client.model.rewards.RafPerformanceItemDto
import my.setel.client.model.rewards.RafPerformanceStatDto
import my.setel.client.model.rewards.ShareCodeDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.DownloadFileRepository
import testing.Calls
import testing.answering
import testing.api
import testing.inline
import testing.injected
import testing.refused
import testing.settle
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferFriendViewModelTest {

    /**
     * Gives each test an empty temporary folder as the destination for downloaded story files.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Called for every performance request, so replacing it changes every answer that follows.
     */
    private var performance: () -> RafPerformanceDto = {
        RafPerformanceDto(
            title = "Refer a friend",
            code = "ZAP123",
            descriptions = emptyList(),
            stats = RafPerformanceStatDto("Stats", listOf(RafPerformanceItemDto("Registered", "4"), RafPerformanceItemDto("Fuelled", "2"))),
            shareCode = ShareCodeDto("", "", ""),
        )
    }

    // The downloads serve only a story share with files to fetch.
    private fun viewModel(downloads: DownloadFileRepository = blank(DownloadFileRepository::class.java)) = ReferFriendViewModel(
        blank(AccountRepository::class.java),
        RafPerformanceRepository(answering<MembersApi> { performance() }).apply {
            // The repository's application and JSON converter are set here after construction, and
            // the converter always returns null.
            application = RuntimeEnvironment.getApplication()
            jsonConverter = answering { null }
        },
        downloads,
        featureManager(),
    )

    @Test
    fun theReferralCodeAndCountsAreOfferedForSharing() = runBlocking {
        // Building the view model is enough to load performance; no refresh call is needed.
        val viewModel = viewModel()

        // The code, the fact that stats exist, and the "Registered" and "Fuelled" counts go into
        // the presentation model; the second value of the pair is null.
        assertEquals(RafPresentationModel("ZAP123", hasStats = true, "4", "2") to null, viewModel.sharingOptionsFlow.first())
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun aFailedLoadAndAStoryWithNothingToShareAreShownAsErrors() {
        // Main.immediate runs the collectors straight away while on the main thread, and the scope
        // is cancelled once the looper has been idled.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        // Every performance load now throws, and its message is expected back as a string error.
        performance = { throw IllegalStateException("Campaign closed") }
        val viewModel = viewModel()
        val errors = mutableListOf<ViewError>()
        scope.launch { viewModel.getViewErrors().collect { errors += it } }

        viewModel.refreshPerformance()
        // An empty background list leaves nothing to share, which gives the second error.
        viewModel.prepareStoryShare(File("."), emptyList(), "#ffffff", "#000000")
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        assertEquals(ViewError.StringError("Campaign closed"), errors.first())
        assertEquals(DomainError.UnknownError, (errors.last() as ViewError.ResourceError).domainError)
        assertEquals(2, errors.size)
        // Both the screen's loading flag and the base loading event end as false after the
        // failures.
        assertEquals(listOf(false, false), listOf(viewModel.isLoading.value, viewModel.getLoadingEvent().value))
    }

    @Test
    fun aStoryIsSharedOnlyWithASticker() {
        val calls = Calls()
        // Asking for the video gets a 404; every other URL returns PNG bytes.
        val downloads = DownloadFileService(
            api<DownloadFileApi>(calls) { _, args ->
                if (args[0] == "https://cdn.example/bg.mp4") refused(404) else "bytes".toResponseBody("image/png".toMediaType())
            },
        ).injected()
        // `inline` is used so the download work does not need a separate dispatcher to run.
        val viewModel = viewModel(DownloadFileRepository(downloads, inline))
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val shared = mutableListOf<Any>()
        val errors = mutableListOf<ViewError>()
        scope.launch { viewModel.shareEvents.collect { shared += it } }
        scope.launch { viewModel.getViewErrors().collect { errors += it } }

        viewModel.prepareStoryShare(
            folder.root,
            listOf(Background.BackgroundVideo("https://cdn.example/bg.mp4", Background.BackgroundImage("https://cdn.example/bg.png")), Background.BackgroundImage("https://cdn.example/top.png")),
            "#ffffff",
            "#000000",
        )
        settle { errors.isNotEmpty() }
        scope.cancel()

        // The video is requested, then its fallback image, along with the top image; they are
        // sorted because the download order is not fixed.
        assertEquals(listOf("https://cdn.example/bg.mp4", "https://cdn.example/bg.png", "https://cdn.example/top.png"), calls.map { it.second.single() }.sortedBy { it.toString() })
        // With no sticker among the backgrounds, nothing is shared even though two images were
        // downloaded.
        assertEquals(emptyList<Any>(), shared)
        assertEquals(DomainError.UnknownError, (errors.single() as ViewError.ResourceError).domainError)
    }

    @Test
    fun aDownloadWithoutAContentTypeIsDroppedWithoutACrash() {
        // The body carries no media type, which the story share cannot handle.
        val downloads = DownloadFileService(api<DownloadFileApi>(Calls()) { _, _ -> "bytes".toResponseBody() }).injected()
        val viewModel = viewModel(DownloadFileRepository(downloads, inline))
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val errors = mutableListOf<ViewError>()
        scope.launch { viewModel.getViewErrors().collect { errors += it } }

        viewModel.prepareStoryShare(folder.root, listOf(Background.Sticker("https://cdn.example/sticker.png")), "#ffffff", "#000000")
        settle { errors.isNotEmpty() }
        scope.cancel()

        // The unusable download turns into a single unknown error instead of an exception.
        assertEquals(DomainError.UnknownError, (errors.single() as ViewError.ResourceError).domainError)
    }
}
