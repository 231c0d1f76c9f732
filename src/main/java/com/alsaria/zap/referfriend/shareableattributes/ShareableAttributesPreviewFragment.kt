/*
 * Shows a preview of a shareable sticker image and wires the Instagram story, download and
 * share-more buttons to it. On view creation it asks the view model to generate stickers, then
 * reads a feature-flag config that sets the background colour and decides which buttons appear and
 * in what left-to-right order, using ConstraintSet chains. Each emission of shareableItems goes to
 * loadPreview, which renders the full image off the main thread, shows it, writes a temporary copy
 * and then rebinds the buttons with that copy. Download and share-more first pass through a
 * storage permission check that runs the stored pendingAction. One renderJob is shared by every
 * render or share, and each new one cancels the previous.
 */
package com.alsaria.zap.referfriend.shareableattributes

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import analytics.api.NamedProperties
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.sharing.StoryShareFile
import app.ui.DebouncedClickListener
import app.ui.ShareImageWriter
import app.ui.bitmapToStream
import ui.copyToTempFile
import ui.getScreenHeight
import ui.getScreenWidth
import extensions.launchWhenResumed
import ui.parseColorOrNull
import app.ui.showSnackbar
import app.ui.showSnackbarOnView
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.ShareableAttributesEvent
import com.alsaria.zap.databinding.FragmentShareableAttributesPreviewBinding
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.ButtonTypeEnum
import com.alsaria.zap.model.launchdarkly.ShareableAttributes
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.openAppSettings
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareableAttributesPreviewFragment : BaseScreenFragment(R.layout.fragment_shareable_attributes_preview) {
    companion object {
        fun newInstance() = ShareableAttributesPreviewFragment()
    }

    private val binding by viewBinding(FragmentShareableAttributesPreviewBinding::bind)

    /**
     * Shared by loadPreview, startDownload, startInstagramShare and startShareMore; each cancels
     * it before launching, so a new preview emission also cancels a download or share still
     * rendering.
     */
    private var renderJob: Job? = null
    /**
     * Set by the download and share-more buttons just before checkStoragePermissionAndRun; it is
     * invoked directly when no request is needed, or later from onPermissionResult. It is never
     * cleared, so a later grant runs the most recently stored action.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created; the
     * grant result is forwarded to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onPermissionResult(isGranted)
    }

    override val viewModel: ShareableAttributesViewModel by viewModels()

    /**
     * Clones the current layout constraints, attaches this button after the previous one (or to
     * the container start), pins its end to the container and its bottom 32-spacing above the
     * parent, then applies the result. Example: with DOWNLOAD then MORE visible, DOWNLOAD spans
     * the container; the MORE call re-points DOWNLOAD's end to MORE's start, forming a horizontal
     * chain.
     */
    private fun buildButtonConstraints(currentId: Int, prevId: Int?, marginLeft: Int) =
        ConstraintSet().apply {
            clone(binding.contentLayout)

            // Align to the end of the previous button, or to the start of the container if first
            if (prevId != null) {
                connect(currentId, ConstraintSet.START, prevId, ConstraintSet.END, marginLeft)
                // Without re-pointing the previous button's end, both buttons would stay stretched
                // to the container end instead of forming a chain.
                connect(prevId, ConstraintSet.END, currentId, ConstraintSet.START)
            } else {
                connect(
                    currentId,
                    ConstraintSet.START,
                    binding.contentLayout.id,
                    ConstraintSet.START
                )
            }

            // Align end to the container
            connect(currentId, ConstraintSet.END, binding.contentLayout.id, ConstraintSet.END)

            // Offset from the bottom of the parent
            connect(
                currentId,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(R.dimen.spacing_32)
            )

            // Applying on every call matters because the next call clones the layout again and
            // builds on these constraints.
            applyTo(binding.contentLayout)
        }

    /**
     * On API 29 and above the action runs without any request; below that it runs only if
     * WRITE_EXTERNAL_STORAGE is already granted, otherwise the request result arrives in
     * onPermissionResult.
     */
    private fun checkStoragePermissionAndRun() {
        // The storage permission is only requested below API 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pendingAction?.invoke()
            return
        }

        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            pendingAction?.invoke()
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Gives the flag config a blank slate: start, end and top links are removed and every button
     * is GONE, so only buttons the config marks visible get re-placed.
     */
    private fun hideAllButtons() {
        clearConstraints(binding.imageInstagram.id)
        binding.imageInstagram.visibility = View.GONE

        clearConstraints(binding.imageDownload.id)
        binding.imageDownload.visibility = View.GONE

        clearConstraints(binding.imageMore.id)
        binding.imageMore.visibility = View.GONE
    }

    /**
     * On denial the pending action is kept, and the snackbar offers a shortcut to the app settings
     * screen.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            pendingAction?.invoke()
        } else {
            activity?.let {
                it.showSnackbar(
                    message = getString(R.string.common_download_fail),
                    type = SnackbarType.ERROR,
                    actionResId = R.string.common_settings
                ) {
                    openAppSettings()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Ensures the cache directory exists before it is handed to sticker generation, the swipe
        // refresh and the retry action.
        val cacheDir = File(context?.cacheDir, "")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        viewModel.generateShareableStickers(appLanguage, cacheDir)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.generateShareableStickers(appLanguage, cacheDir)
        }

        // With no flag value the buttons keep their layout defaults and get no click listener
        // until setupShareButtons runs.
        featureManager.getValue<ShareableAttributes?>(
            FeatureFlag.APP_GAMIFICATION_RAF_SHAREABLE_ATTRIBUTES,
            null,
            clazz = ShareableAttributes::class.java
        )?.let { attributes ->

            if (attributes.backgroundImageUrl.isNullOrBlank()) {
                // The background colour is applied only when no background image URL is
                // configured.
                if (!attributes.backgroundColourHex.isNullOrBlank()) {
                    binding.root.setBackgroundColor(Color.parseColor(attributes.backgroundColourHex))
                }
            }

            hideAllButtons()
            // Counts only visible buttons; a null list gives 0.
            val totalButtons = attributes.buttons?.count { it.isVisible } ?: 0

            var previousButtonId: Int? = null

            attributes.buttons?.forEachIndexed { index, button ->
                if (button.isVisible) {
                    // The margin depends on the button's index in the full list, not its chain
                    // position. Example: [hidden INSTAGRAM, DOWNLOAD, MORE] gives DOWNLOAD 12dp,
                    // but as first in the chain it has no previous id, so the margin goes unused;
                    // MORE gets 12dp from DOWNLOAD.
                    val marginPx = if (index > 0 && totalButtons > 1) {
                        dpToPx(12)
                    } else {
                        0
                    }
                    val targetId = when (button.buttonType) {
                        ButtonTypeEnum.INSTAGRAM -> {
                            binding.imageInstagram.visibility = View.VISIBLE
                            // No action is passed yet, so an early tap only tracks the event or
                            // reports not-ready; setupShareButtons later replaces this listener
                            // with the real action.
                            setShareClick(
                                binding.imageInstagram,
                                ShareableAttributesEvent.ShareableAttributesInstagramStory
                            )
                            binding.imageInstagram.id
                        }

                        ButtonTypeEnum.DOWNLOAD -> {
                            binding.imageDownload.visibility = View.VISIBLE
                            setShareClick(
                                binding.imageDownload,
                                ShareableAttributesEvent.ShareableAttributesDownload
                            )
                            binding.imageDownload.id
                        }

                        ButtonTypeEnum.MORE -> {
                            binding.imageMore.visibility = View.VISIBLE
                            setShareClick(
                                binding.imageMore,
                                ShareableAttributesEvent.ShareableAttributesShareMore
                            )
                            binding.imageMore.id
                        }

                        else -> null
                    }

                    // Unknown button types give null and are skipped; previousButtonId advances
                    // only for placed buttons, so the chain closes over the gap.
                    targetId?.let {
                        buildButtonConstraints(it, previousButtonId, marginPx)
                        previousButtonId = targetId
                    }
                }
            }
        }

        // Collected only while the view lifecycle is at least STARTED, so previews are not
        // rendered in the background.
        viewModel.shareableItems.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::loadPreview)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.doneEventsShared.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each emission on doneEventsShared swaps the root background and shows an error
                // snackbar whose retry regenerates the stickers with the same language and
                // directory.
                binding.root.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_rounded_opacity)

                binding.root.showSnackbarOnView(
                    getString(R.string.common_something_went_wrong),
                    SnackbarType.ERROR,
                    actionResId = R.string.common_retry
                ) {
                    viewModel.generateShareableStickers(appLanguage, cacheDir)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Leaves the BOTTOM link in place; buildButtonConstraints reconnects the bottom anyway when
     * the button is re-placed.
     */
    private fun clearConstraints(viewId: Int) = ConstraintSet().apply {
        clone(binding.contentLayout)
        clear(viewId, ConstraintSet.START)
        clear(viewId, ConstraintSet.END)
        clear(viewId, ConstraintSet.TOP)
        applyTo(binding.contentLayout)
    }

    private fun setShareClick(
        button: ImageView,
        event: NamedProperties,
        action: (() -> Unit)? = null
    ) {
        // Taps within 800 ms are collapsed into one. The analytics event is tracked on every
        // accepted tap, even when the preview is not ready; a null drawable on fourthImage means
        // loadPreview has not set a bitmap yet.
        button.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                analyticManager.trackEventModel(event)
                if (binding.fourthImage.drawable == null) {
                    showErrorResource(R.string.shareable_preview_not_ready)
                } else {
                    action?.invoke()
                }
            }
        })
    }

    private fun setupDownloadButton(imagePreview: ShareableAttributesImagePreview) {
        setShareClick(
            button = binding.imageDownload,
            event = ShareableAttributesEvent.ShareableAttributesDownload
        ) {
            // The download is stored rather than run so the permission result can trigger it
            // later.
            pendingAction = { startDownload(imagePreview) }
            checkStoragePermissionAndRun()
        }
    }

    /**
     * Renders the sticker and saves it through ShareImageWriter on the IO dispatcher, then does
     * the UI steps through launchWhenResumed: an error if rendering or saving produced no URI,
     * otherwise a success snackbar whose action opens the saved image.
     */
    private fun startDownload(imagePreview: ShareableAttributesImagePreview) {
        renderJob?.cancel()

        renderJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.setLoading(true)
            val renderedBitmap = imagePreview.renderStickerImage(requireContext())
            val jpgUri = if (renderedBitmap != null) {
                with(ShareImageWriter) { renderedBitmap.saveToUri(requireContext()) }
            } else null

            viewLifecycleOwner.launchWhenResumed {
                if (jpgUri == null) {
                    showErrorResource(R.string.common_download_fail)
                    viewModel.setLoading(false)
                    return@launchWhenResumed
                }
                requireActivity().showSnackbar(
                    message = getString(R.string.common_download_complete),
                    type = SnackbarType.SUCCESS,
                    actionResId = R.string.common_view,
                ) {
                    // A failed render or save returns early above, so jpgUri holds the saved
                    // image here.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(
                            jpgUri,
                            imagePreview.stickerShareFile.mediaType,
                        )
                        // Lets the viewing app read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(intent)
                }
                viewModel.setLoading(false)
            }
        }
    }

    private fun setupInstagramButton(
        storyShareFiles: List<StoryShareFile>,
        backgroundColor: String
    ) {
        setShareClick(
            button = binding.imageInstagram,
            event = ShareableAttributesEvent.ShareableAttributesInstagramStory
        ) {
            startInstagramShare(storyShareFiles, backgroundColor)
        }
    }

    /**
     * The same backgroundColor string is passed for both colour arguments of
     * shareToInstagramStory. The UI call goes through the fragment's own launchWhenResumed rather
     * than the view lifecycle owner's.
     */
    private fun startInstagramShare(storyShareFiles: List<StoryShareFile>, backgroundColor: String) {
        viewModel.setLoading(true)

        renderJob?.cancel()

        renderJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            this@ShareableAttributesPreviewFragment.launchWhenResumed {
                navigationListener.homeNavigationListener.shareToInstagramStory(
                    storyShareFiles,
                    backgroundColor,
                    backgroundColor,
                )
                viewModel.setLoading(false)
            }
        }
    }

    /**
     * Runs on Main and moves only rendering, background scaling and file writing to IO, so every
     * binding access stays on the main thread.
     */
    private fun loadPreview(imagePreview: ShareableAttributesImagePreview) {
        renderJob?.cancel()
        renderJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val renderedBitmap = withContext(Dispatchers.IO) {
                imagePreview.renderFullImage(requireContext())
            }

            // On a failed render the buttons keep their previous listeners and the error goes
            // through the view model.
            if (renderedBitmap == null) {
                viewModel.handleError(DomainError.UnknownError)
                viewModel.setLoading(false)
                return@launch
            }

            // Setting this bitmap is what setShareClick checks before it runs any share action.
            binding.fourthImage.setImageBitmap(renderedBitmap)

            // The optional background file is scaled to the screen width and height before it
            // becomes the root background.
            imagePreview.backgroundShareFile?.let {
                val drawable = withContext(Dispatchers.IO) {
                    val bitmap = it.loadScaledBitmap(
                        requireContext().getScreenWidth(),
                        requireContext().getScreenHeight(),
                    )
                    BitmapDrawable(resources, bitmap)
                }

                binding.root.background = drawable
            }

            // Writes the rendered full image to a temp file in the cache, named with the
            // "shareable" prefix and the sticker file's extension; a null result leaves the
            // buttons unbound.
            val imageFile = withContext(Dispatchers.IO) {
                val cacheDir = File(context?.cacheDir, "")
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }

                renderedBitmap.bitmapToStream().copyToTempFile(
                    cacheDir,
                    "shareable",
                    imagePreview.stickerShareFile.file.extension
                )
            }

            val newStoryFile = imageFile?.let {
                imagePreview
                    .stickerShareFile
                    .copy(
                        file = imageFile
                    )
            }

            newStoryFile?.let {
                // The buttons get a preview whose sticker share file points at the temp copy, not
                // the original file.
                setupShareButtons(imagePreview.copy(stickerShareFile = it))
            }

            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }

            // parseColorOrNull is given white; a null result leaves the title colour unchanged.
            imagePreview.backgroundColor.parseColorOrNull(
                ContextCompat.getColor(requireContext(), R.color.white)
            )?.let {
                binding.titleText.setTextColor(it)
            }
            viewModel.setLoading(false)
        }
    }

    /**
     * Replaces the placeholder listeners set in onViewCreated with ones carrying the loaded
     * preview.
     */
    private fun setupShareButtons(imagePreview: ShareableAttributesImagePreview) {
        setupInstagramButton(imagePreview.getShareFiles(), imagePreview.backgroundColor)
        setupDownloadButton(imagePreview)
        setupMoreButton(imagePreview)
    }

    private fun setupMoreButton(imagePreview: ShareableAttributesImagePreview) {
        setShareClick(
            button = binding.imageMore,
            event = ShareableAttributesEvent.ShareableAttributesShareMore
        ) {
            pendingAction = { startShareMore(imagePreview) }
            checkStoragePermissionAndRun()
        }
    }

    /**
     * Like startDownload but opens a send chooser instead of a snackbar. If rendering or saving
     * fails, the chooser still opens with a null EXTRA_STREAM.
     */
    private fun startShareMore(imagePreview: ShareableAttributesImagePreview) {
        renderJob?.cancel()
        renderJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.setLoading(true)
            val renderedBitmap = imagePreview.renderStickerImage(requireContext())

            val jpgUri = if (renderedBitmap != null) {
                with(ShareImageWriter) { renderedBitmap.saveToUri(requireContext()) }
            } else null

            viewLifecycleOwner.launchWhenResumed {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, jpgUri)
                    type = imagePreview.stickerShareFile.mediaType
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                val shareIntent = Intent.createChooser(sendIntent, null)

                startActivity(shareIntent)
                viewModel.setLoading(false)
            }
        }
    }

    /**
     * While the swipe refresh is spinning it stands in for the progress indicator: hiding stops
     * the spinner and showing is ignored. When it is not refreshing, the call goes to the base
     * class.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (!visible && binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        } else if (!binding.swipeRefresh.isRefreshing) {
            super.setProgressVisible(visible)
        }
    }
}
