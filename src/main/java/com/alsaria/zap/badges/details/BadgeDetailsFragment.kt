/*
 * Shows one user badge: its locked or unlocked artwork, a progress ring, an expiry notice, a stack
 * of optional cards (benefits, rewards, achievements, verification, terms, enrollment, info) and a
 * row of share buttons. The arguments feed viewModel.load in setupViews. Every emission of
 * viewModel.state rebinds the whole screen through bindUserBadgeContent and bindSharingOptions,
 * and each section is either filled and shown or hidden, so cards from an earlier emission do not
 * linger. A share click logs analytics, checks storage permission and notifies the view model;
 * when viewModel.shareState then emits the downloaded files, shareBadgeImage runs on
 * Dispatchers.IO, renders a branded bitmap off-screen and hands it to the target app, the gallery
 * or the system share sheet. Navigation out of the screen goes through the parent fragment, which
 * must be a BadgeFlowNavigator.
 */
package com.alsaria.zap.badges.details

import analytics.api.NamedProperties
import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.BadgeEvent
import com.alsaria.zap.badges.BadgeFlowNavigator
import com.alsaria.zap.badges.details.adapters.AchievementsAdapter
import com.alsaria.zap.badges.details.adapters.BenefitsAdapter
import com.alsaria.zap.badges.details.adapters.RewardsAdapter
import com.alsaria.zap.badges.details.adapters.TermsAdapter
import com.alsaria.zap.databinding.FragmentBadgeDetailsBinding
import com.alsaria.zap.fuel.purchase.external.claims.toParagraphSimpleItems
import com.alsaria.zap.model.launchdarkly.BadgeSharingOptions
import com.alsaria.zap.model.launchdarkly.BadgeSharingOptionsButton
import com.alsaria.zap.model.launchdarkly.ButtonTypeEnum
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.openAppSettings
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.ui.ShareImageWriter
import extensions.addDivider
import ui.getScreenHeight
import extensions.launchWhenResumed
import ui.loadImage
import ui.viewToBitmap
import com.alsaria.zap.utils.setOnDebouncedClickListener
import androidx.core.view.updatePadding
import extensions.shareImage
import extensions.shareToPackage
import app.ui.showSnackbar
import extensions.tintCompoundDrawables
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.rewards.BadgeContentAction
import my.setel.client.model.rewards.BadgeContentDto
import my.setel.client.model.rewards.BadgeEnrollmentActionPresentationModel
import my.setel.client.model.rewards.RewardInfoDto
import my.setel.client.model.rewards.UserBadgeDto
import my.setel.client.model.rewards.toBadgeEnrollmentActionPresentationModel
import app.rewards.ui.AchievementProgress
import app.rewards.ui.BadgeBenefit
import app.rewards.ui.RewardInfo
import app.rewards.ui.toAchievementProgress
import app.rewards.ui.toBadgeBenefit
import app.rewards.ui.toRewardInfo
import app.sharing.Background
import app.sharing.StoryShareFile
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import theme.resolveColor

class BadgeDetailsFragment : BaseScreenFragment(R.layout.fragment_badge_details) {

    internal val binding: FragmentBadgeDetailsBinding by viewBinding(FragmentBadgeDetailsBinding::bind)

    override val viewModel: BadgeDetailsViewModel by viewModels()

    /**
     * The four values are stored as fragment arguments and newInstance writes them. setupViews
     * reads badgeId and badgePeriodIndex once to start loading. badgePeriodIndex is -1 when no
     * period was given.
     */
    private var badgeId: String by argument()
    private var badgePeriodIndex: Int by argument()
    private var decisionId: String? by nullableArgument()
    private var variationId: String? by nullableArgument()

    /**
     * The benefits, terms and achievements adapters live as long as the fragment and receive new
     * lists through submitList. Rewards, by contrast, get a fresh adapter on every bind.
     */
    private val benefitsAdapter = BenefitsAdapter()
    /**
     * Terms items pass their link to the navigation listener, which opens it as a deep link or a
     * web page.
     */
    private val termsAdapter = TermsAdapter { uriString ->
        navigationListener.showDeeplinkPageOrWebView(uriString)
    }
    private val achievementsAdapter = AchievementsAdapter()

    /**
     * Registered as a field so the launcher exists before the fragment starts, as the activity
     * result API requires. It is only launched below Android Q, for share buttons that need
     * storage. A grant clears the share cache, as the granted path of shareWithPermission does. A
     * denial shows an error snackbar whose action opens the app settings.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            clearCache()
        } else {
            activity?.let { activity ->
                activity.showSnackbar(
                    getString(R.string.oos_storage_permissions_permanent_denied),
                    SnackbarType.ERROR,
                    actionResId = R.string.label_settings,
                ) {
                    openAppSettings()
                }
            }
        }
    }

    /**
     * The running render-and-share coroutine. At most one runs at a time, because each new
     * shareState emission cancels the previous job before launching another.
     */
    private var shareJob: Job? = null

    /**
     * shareJob runs in the fragment's lifecycleScope, which outlives the view, while
     * shareBadgeImage reads binding. Cancelling here stops it before the view is destroyed.
     */
    override fun onDestroyView() {
        shareJob?.cancel()
        super.onDestroyView()
    }

    /**
     * The scroll listener only reacts to changes, so returning to a screen that is still scrolled
     * re-applies the collapsed toolbar and the plain background here. If loading has finished, any
     * leftover share job is dropped. The progress indicator follows the current loading flag.
     */
    override fun onResume() {
        super.onResume()
        if (binding.scrollView.scrollY != 0) {
            setToolbarCollapsedStyle()
            setBadgeBackground()
        }
        if (!viewModel.isLoading.value) {
            shareJob?.cancel()
        }
        setProgressVisible(viewModel.isLoading.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * Wires listeners and adapters, starts the load, then collects both view model flows.
     * Collection is tied to viewLifecycleOwner, so emissions pause while the view is below STARTED
     * and end with the view.
     */
    private fun setupViews() {
        // Toolbar
        binding.toolbar.setNavigationOnClickListener {
            getFlowNavigator().exitFlow()
        }

        // Benefits list
        binding.recyclerViewBenefits.adapter = benefitsAdapter

        // Toolbar behaviour
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY != 0 && oldScrollY == 0) {
                // Only crossing the top edge matters. Leaving the top (for example 0 to 12)
                // collapses the toolbar. Returning to 0 restores the transparent toolbar and the
                // unlocked or locked background, judged by whether the unlocked card is shown.
                // Scrolls between two non-zero positions change nothing.
                setToolbarCollapsedStyle()
                setBadgeBackground()
            } else if (scrollY == 0 && oldScrollY != 0) {
                updateToolbar()
                setBadgeBackground(isBadgeUnlocked = binding.cardBadgeUnlocked.isVisible)
            }
        })

        // Terms
        binding.recyclerTermsConditions.adapter = termsAdapter

        // Achievements
        binding.recyclerViewAchievements.apply {
            adapter = achievementsAdapter

            // Adds a divider between achievement rows; it is skipped when the drawable cannot be
            // loaded.
            ContextCompat.getDrawable(requireActivity(), R.drawable.badge_details_vertical_divider)?.let {
                addDivider(it)
            }
        }

        // Tapping the terms card toggles the list and turns the chevron forward to the next
        // half-turn. Rotation 0 gives remainder 0 and target 180, and 180 gives remainder 0 and
        // target 360. A tap mid-animation at 90 gives remainder 90, a step of 270 and a target of
        // 360. The chevron therefore always ends on a multiple of 180.
        binding.cardTermsAndConditions.setOnClickListener {
            // Start rotation onto the one ahead of the current location
            val currentRotation = binding.imageChevronTerms.rotation
            val currentRemainder = currentRotation % 180F
            val rotationDiff = if (currentRemainder == 0F) 180F else 360F - (currentRemainder)
            // Scrolls only after the list has been laid out in its new state, so the card's bottom
            // reflects the expanded or collapsed height.
            binding.recyclerTermsConditions.doOnNextLayout {
                binding.scrollView.smoothScrollTo(0, binding.cardTermsAndConditions.bottom)
            }
            binding.imageChevronTerms.animate()
                .rotation(currentRotation + rotationDiff)
                .setDuration(250)
                .start()
            // The visibility flip comes last and triggers the layout pass that the doOnNextLayout
            // callback above waits for.
            binding.recyclerTermsConditions.visibility = if (binding.recyclerTermsConditions.isVisible) GONE else VISIBLE
        }

        // load runs on each view creation, including when the view is recreated after returning
        // from the back stack.
        viewModel.load(badgeId, badgePeriodIndex)

        // state emits the user badge together with its sharing options, and both binds run for
        // every emission.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (userBadge, sharingOptions) ->
                bindUserBadgeContent(userBadge)
                bindSharingOptions(sharingOptions, userBadge)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // shareState carries the referral code, the downloaded share files, and a pair of the
        // clicked button and its share URL. The job is launched in the fragment's lifecycleScope
        // on Dispatchers.IO, not in the view scope; onDestroyView and onResume cancel it
        // explicitly.
        viewModel.shareState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (referralCode, fileList, sharingButton) ->
                shareJob?.cancel()
                shareJob = lifecycleScope.launch(Dispatchers.IO) {
                    shareBadgeImage(referralCode, fileList, sharingButton.first, sharingButton.second)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Maps one UserBadgeDto onto the screen. Unlocked badges get the celebration card, while all
     * others show the locked layout and the expiry state. Each optional content block is
     * null-checked and either shown or hidden, so every section's visibility is set on each call.
     * A null isExpired counts as not expired.
     */
    private fun bindUserBadgeContent(userBadge: UserBadgeDto) {
        val badgeContent = userBadge.content
        val isExpired = userBadge.isExpired == true
        val isSubmitted = userBadge.verificationStatus == UserBadgeDto.VerificationStatusEnum.SUBMITTED
        val isUnlocked = userBadge.status == UserBadgeDto.StatusEnum.UNLOCKED

        if (isUnlocked) {
            bindUnlockedContent(badgeContent)
        } else {
            binding.layoutBadgeLocked.visibility = VISIBLE
            updateExpiryStatus(isExpired, userBadge.expiryMessage, userBadge.expiredAt)
        }

        // The toolbar tint depends on the unlocked card's visibility, so this runs after
        // bindUnlockedContent has either shown that card or left it hidden.
        updateToolbar()
        setBadgeBackground(isBadgeUnlocked = isUnlocked)

        // The verification status decides which one appears: the submitted notice or the submit
        // button, never both.
        binding.notificationSubmission.visibility = if (isSubmitted) VISIBLE else GONE
        binding.buttonSubmit.visibility = if (!isSubmitted) VISIBLE else GONE

        showBadgeContent(
            badgeContent.iconUrl,
            badgeContent.title,
            badgeContent.summary,
            badgeContent.action,
            badgeContent.campaignProgressPercent,
        )

        val peopleCollected = badgeContent.peopleCollected
        if (peopleCollected != null) {
            showPeopleCollected(peopleCollected)
        } else {
            hidePeopleCollected()
        }

        val collectedDate = badgeContent.collectedDate
        if (collectedDate != null) {
            showCollectedAt(collectedDate)
        } else {
            hideCollectedAt()
        }

        val benefits = badgeContent.benefits
        if (benefits != null) {
            showBenefits(
                benefits.sectionTitle,
                benefits.items
                    .map { it.toBadgeBenefit(userBadge.status) },
            )
        } else {
            hideBenefits()
        }

        val campaignProgress = badgeContent.campaignProgress
        if (campaignProgress != null) {
            // Achievements of an expired badge that was never unlocked are marked as such.
            val isExpiredAndLocked = userBadge.isExpired == true && !isUnlocked
            showAchievements(
                campaignProgress.sectionTitle,
                campaignProgress.items.map { it.toAchievementProgress(isExpiredAndLocked) },
            )
        } else {
            hideAchievements()
        }

        val verification = badgeContent.verification
        if (verification != null) {
            showVerification(
                verification.sectionTitle,
                verification.title,
                verification.openButtonText,
                userBadge,
            )
        } else {
            hideSubmit()
        }

        val termsAndConditions = badgeContent.termsAndConditions
        if (termsAndConditions != null) {
            showTermsAndConditions(
                termsAndConditions.sectionTitle,
                termsAndConditions.items,
            )
        } else {
            hideTerms()
        }

        val infoSectionText = badgeContent.infoSectionText
        if (infoSectionText != null) {
            showInfoMessage(infoSectionText, isSubmitted)
        } else {
            hideInfoMessage()
        }

        val rewardInfo = badgeContent.rewardInfo
        if (rewardInfo != null) {
            showRewardInfo(rewardInfo, userBadge.status)
        } else {
            hideRewards()
        }

        val badgeEnrollment = badgeContent.badgeEnrollment
        if (badgeEnrollment != null) {
            // Converts the network action into the presentation model whose link and displayText
            // the enrollment button uses.
            val enrollmentAction = badgeEnrollment.action.toBadgeEnrollmentActionPresentationModel()

            showEnrollment(
                badgeEnrollment.sectionTitle,
                badgeEnrollment.description,
                enrollmentAction,
                userBadge.id,
            )
        } else {
            hideEnrollment()
        }
    }

    /**
     * Rebuilds the share row from scratch. All five buttons are hidden and their constraints
     * cleared, then each visible button in the options is shown and chained after the previous
     * visible one. Buttons with isVisible false are skipped entirely and stay hidden.
     */
    private fun bindSharingOptions(sharingOptions: BadgeSharingOptions, userBadge: UserBadgeDto) {
        hideShareButtons()

        // Count the visible buttons to decide on the spacing between them
        var visibleButtonsCount = 0
        // A null button list counts as zero and leaves the row empty.
        sharingOptions.buttons?.forEach {
            if (it.isVisible) {
                visibleButtonsCount++
            }
        }

        //Apply visibility and negotiate constraints
        var previousButtonId: Int? = null

        sharingOptions.buttons?.onEachIndexed { index, button ->
            if (button.isVisible) {
                // In English the localized sticker URL is used, or an empty string. In any other
                // language the localized URL is used when it is not blank; otherwise stickerUrl
                // falls back to englishStickerUrl.
                val isEnglish = appLanguage == AppLanguage.English
                val backgroundImageUrl: String = sharingOptions.backgroundImageUrl ?: ""
                val englishStickerUrl: String = if (!isEnglish) sharingOptions.stickerTemplateUrls?.getLocalizedText(AppLanguage.English) ?: "" else ""
                val stickerUrl: String = if (!sharingOptions.stickerTemplateUrls?.localizeMultilingual.isNullOrBlank() || isEnglish) sharingOptions.stickerTemplateUrls?.localizeMultilingual ?: "" else englishStickerUrl
                // index counts every button, visible or not, so the 12 dp gap can fall on the
                // first visible one. That margin is only used when a previous button exists, so
                // the first visible button gets no gap.
                val margin = if (index > 0 && visibleButtonsCount > 1) dpToPx(12) else 0
                val previewText: String = sharingOptions.captionText?.localizeMultilingual ?: ""
                // The same preview request is repeated for each visible button, with the same
                // values each time.
                viewModel.showSharingPreview(stickerUrl, backgroundImageUrl, englishStickerUrl, previewText)
                // Unknown button types return null, so they are neither placed nor remembered as
                // the previous button.
                val currentButtonId = bindSharingButton(button, userBadge)
                if (currentButtonId != null) {
                    buildSharingLayout(currentButtonId, previousButtonId, margin)
                    previousButtonId = currentButtonId
                }
            }
        }
    }

    /**
     * Shows and wires the button matching the type and returns its view id for chaining. Each
     * click first notifies the view model, then logs the matching analytics event and runs the
     * permission check. Instagram does not ask for storage permission; the other four do.
     * dependsOnCampaign falls back to an empty string.
     */
    private fun bindSharingButton(sharingButton: BadgeSharingOptionsButton, userBadge: UserBadgeDto): Int? {
        val userBadgeId = userBadge.id
        val badgeTitle = userBadge.content.title
        val dependsOnCampaign = userBadge.dependsOnCampaign.orEmpty()
        return when (sharingButton.buttonType) {
            ButtonTypeEnum.INSTAGRAM -> {
                setupShareButton(binding.imageInstagram, sharingButton.isVisible) {
                    viewModel.onShareClicked(sharingButton)
                    shareWithPermission(event = BadgeEvent.BadgeSharingInstagramStory(userBadgeId, badgeTitle, dependsOnCampaign))
                }
                binding.imageInstagram.id
            }
            ButtonTypeEnum.WHATSAPP -> {
                setupShareButton(binding.imageWhatsapp, sharingButton.isVisible) {
                    viewModel.onShareClicked(sharingButton)
                    shareWithPermission(requiredStoragePermission = true, BadgeEvent.BadgeSharingWhatsapp(userBadgeId, badgeTitle, dependsOnCampaign))
                }
                binding.imageWhatsapp.id
            }
            ButtonTypeEnum.TWITTER -> {
                setupShareButton(binding.imageTwitter, sharingButton.isVisible) {
                    viewModel.onShareClicked(sharingButton)
                    shareWithPermission(requiredStoragePermission = true, BadgeEvent.BadgeSharingTwitter(userBadgeId, badgeTitle, dependsOnCampaign))
                }
                binding.imageTwitter.id
            }
            ButtonTypeEnum.MORE -> {
                setupShareButton(binding.imageMore, sharingButton.isVisible) {
                    viewModel.onShareClicked(sharingButton)
                    shareWithPermission(requiredStoragePermission = true, BadgeEvent.BadgeSharingMore(userBadgeId, badgeTitle, dependsOnCampaign))
                }
                binding.imageMore.id
            }
            ButtonTypeEnum.DOWNLOAD -> {
                setupShareButton(binding.imageDownload, sharingButton.isVisible) {
                    viewModel.onShareClicked(sharingButton)
                    shareWithPermission(requiredStoragePermission = true, BadgeEvent.BadgeSharingDownloadImage(userBadgeId, badgeTitle, dependsOnCampaign))
                }
                binding.imageDownload.id
            }
            else -> {
                null
            }
        }
    }

    private fun setupShareButton(button: ImageView, isVisible: Boolean, onClick: () -> Unit) {
        button.visibility = if (isVisible) VISIBLE else GONE
        button.setOnDebouncedClickListener { onClick() }
    }

    /**
     * Each clearConstraints call clones and applies the layout on its own, so five rounds run
     * here. Afterwards no button is anchored in the row, and buildSharingLayout re-anchors the
     * visible ones.
     */
    private fun hideShareButtons() {
        clearConstraints(binding.imageInstagram.id)
        binding.imageInstagram.isVisible = false
        clearConstraints(binding.imageDownload.id)
        binding.imageDownload.isVisible = false
        clearConstraints(binding.imageWhatsapp.id)
        binding.imageWhatsapp.isVisible = false
        clearConstraints(binding.imageTwitter.id)
        binding.imageTwitter.isVisible = false
        clearConstraints(binding.imageMore.id)
        binding.imageMore.isVisible = false
    }

    /**
     * Clears the START, END and TOP anchors of one view inside layoutBadgeSharing. The BOTTOM
     * anchor is left as it was.
     */
    private fun clearConstraints(viewId: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layoutBadgeSharing)
        constraintSet.clear(viewId, START)
        constraintSet.clear(viewId, END)
        constraintSet.clear(viewId, TOP)
        constraintSet.applyTo(binding.layoutBadgeSharing)
    }

    /**
     * Places one button in the chain. The first visible button anchors to the row's start. Each
     * later button links both ways with the previous one, which replaces the previous button's
     * END-to-parent link. Every new button links its END to the row's end. After buttons A, B and
     * C the chain runs parent start, A, B, C, parent end, with the margin before B and C. Every
     * button sits 16 dp below the row's top. The caller does not use the returned set.
     */
    private fun buildSharingLayout(currentButtonId: Int, previousButtonId: Int?, margin: Int): ConstraintSet {
        val constraintSet = ConstraintSet()

        constraintSet.clone(binding.layoutBadgeSharing)

        if (previousButtonId != null) {
            constraintSet.connect(currentButtonId, START, previousButtonId, END, margin)
            constraintSet.connect(previousButtonId, END, currentButtonId, START)
        } else {
            constraintSet.connect(currentButtonId, START, binding.layoutBadgeSharing.id, START)
        }
        constraintSet.connect(currentButtonId, END, binding.layoutBadgeSharing.id, END)
        constraintSet.connect(currentButtonId, TOP, binding.layoutBadgeSharing.id, TOP, dpToPx(16))

        constraintSet.applyTo(binding.layoutBadgeSharing)
        return constraintSet
    }

    private fun updateExpiryStatus(isExpired: Boolean, expiredMessage: String?, expiredAt: Date?) {
        // A null expiredAt gives 0 minus now, a large negative value, so no warning is shown.
        val timeLeftInMillis = (expiredAt?.time ?: 0L) - System.currentTimeMillis()
        val timeLeftInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis)
        // && binds tighter than ||, so the warning shows when 1 to 1439 whole minutes remain, or
        // under a minute but at least one second. For example, 90 minutes left gives 90 and a
        // warning, and 30 seconds left gives 0 minutes and 30 seconds, also a warning. 1440
        // minutes left gives no warning.
        val timeLeftInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis)

        // Less than a day left
        val isJustAboutToExpire = 1L <= timeLeftInMinutes && timeLeftInMinutes < 1440L || timeLeftInMinutes == 0L && timeLeftInSeconds > 0L

        // A null or blank message hides the text. The warning colour and icon tint are applied
        // only for the near-expiry case.
        expiredMessage.let {
            binding.textExpiryMessage.apply {
                visibility = if (!it.isNullOrBlank()) VISIBLE else GONE
                text = it
                if (isJustAboutToExpire) {
                    setTextColor(ContextCompat.getColor(context, R.color.text_warning_color))
                    tintCompoundDrawables(R.color.icon_warning_color)
                }
            }
        }

        // if Expired, make the badge image grey out
        if (isExpired) {
            binding.imageBadgeLogoProgress.alpha = 0.6f
            binding.imageBadgeLogoLocked.alpha = 0.6f
            binding.progressBar.apply {
                progressBarColor = ContextCompat.getColor(context, R.color.background_disabled_color)
                alpha = 0.6f
            }
        }
    }

    /**
     * Unlocked badges get the drawable background and everything else gets the flat locked colour.
     * The no-argument call always picks the locked colour, which is what the collapsed toolbar
     * state uses.
     */
    private fun setBadgeBackground(isBadgeUnlocked: Boolean = false) {
        if (isBadgeUnlocked) {
            binding.rootLayout.setBackgroundResource(R.drawable.badge_background)
        } else {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.badge_locked_background))
        }
    }

    /**
     * The top-of-screen toolbar is transparent, flat and untitled. Its back icon is white over the
     * unlocked card and uses the theme's third text colour otherwise.
     */
    private fun updateToolbar() {
        binding.toolbar.apply {
            setBackgroundColor(Color.TRANSPARENT)
            elevation = 0F
            title = ""
            setNavigationIconTint(
                if (binding.cardBadgeUnlocked.visibility == VISIBLE) {
                    ContextCompat.getColor(context, R.color.white)
                } else {
                    resolveColor(R.attr.thirdTextColor)
                },
            )
        }
    }

    /**
     * Collapsed style, applied once content scrolls under the toolbar. It uses the window
     * background colour, an elevation of 8 px (View elevation is in pixels) and the badge title
     * copied from the title text.
     */
    private fun setToolbarCollapsedStyle() {
        binding.toolbar.apply {
            setBackgroundColor(resolveColor(android.R.attr.windowBackground))
            elevation = 8F
            title = binding.textBadgeTitle.text.toString()
            setNavigationIconTint(resolveColor(R.attr.thirdTextColor))
        }
    }

    /**
     * Runs inside shareJob on Dispatchers.IO. The file list must hold both a sticker and a
     * background image, because first throws NoSuchElementException otherwise. The rendered bitmap
     * is routed by button type, and the steps that touch the activity are wrapped in
     * launchWhenResumed.
     */
    internal fun shareBadgeImage(referralCode: String, shareFileList: List<StoryShareFile>, sharingButton: BadgeSharingOptionsButton, url: String) {
        val badgeTitle = binding.textBadgeTitle.text.toString()
        val sticker = shareFileList.first { it.downloadFile is Background.Sticker }
        val background = shareFileList.first { it.downloadFile is Background.BackgroundImage }
        val templateBitmap = BitmapFactory.decodeFile(sticker.file.absolutePath)
        // With includeBackgroundInSticker the background is drawn into the image. Without it, the
        // Instagram branch sends the background as a separate file.
        val backgroundBitmap = when (sharingButton.includeBackgroundInSticker) {
            true -> {
                BitmapFactory.decodeFile(background.file.absolutePath)
            }
            false -> {
                null
            }
        }
        val renderedImage = renderBadgeImage(templateBitmap, badgeTitle, referralCode, backgroundBitmap)
        when (sharingButton.buttonType) {
            ButtonTypeEnum.INSTAGRAM -> {
                val outputStream = ByteArrayOutputStream()
                // PNG keeps the sticker's transparency, and the quality argument is ignored for
                // PNG.
                renderedImage?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val inputStream = ByteArrayInputStream(outputStream.toByteArray())
                // The PNG is written into the app cache directory, created if missing, through
                // viewModel.cacheFile. A null result ends the share with an error snackbar.
                val cacheDirectory = File(context?.cacheDir, "")
                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdirs()
                }
                val imageFile = viewModel.cacheFile(cacheDirectory, inputStream, sticker.file.extension)
                val imageWithTransparency = if (imageFile != null) {
                    // The cached file replaces the sticker's file, and copy keeps the sticker's
                    // other fields, such as mediaType.
                    sticker.copy(file = imageFile)
                } else {
                    null
                }
                if (imageWithTransparency == null) {
                    showErrorResource(R.string.snackbar_error_share_text)
                    viewModel.setShareInProgress(false)
                    return
                }

                // The sticker goes first, then the background, but only when it was not merged
                // into the sticker.
                val fileList = mutableListOf<StoryShareFile>()
                fileList.add(imageWithTransparency)
                if (!sharingButton.includeBackgroundInSticker) {
                    fileList.add(background)
                }
                launchWhenResumed {
                    homeNavigationListener.shareToInstagramStory(fileList)
                }
            }
            ButtonTypeEnum.TWITTER -> {
                val imageUri = if (renderedImage != null) {
                    // saveToUri is an extension declared inside ShareImageWriter, hence the with
                    // block. A null image gives a null URI, which is passed on to the share call.
                    with(ShareImageWriter) { renderedImage.saveToUri(requireContext()) }
                } else {
                    null
                }
                launchWhenResumed {
                    // Targets the app by its package name, passing the share URL and the image
                    // URI.
                    activity?.shareToPackage("com.twitter.android", url, imageUri, sticker.mediaType)
                }
            }
            ButtonTypeEnum.WHATSAPP -> {
                val imageUri = if (renderedImage != null) {
                    with(ShareImageWriter) { renderedImage.saveToUri(requireContext()) }
                } else {
                    null
                }
                launchWhenResumed {
                    activity?.shareToPackage("com.whatsapp", url, imageUri, sticker.mediaType)
                }
            }
            ButtonTypeEnum.DOWNLOAD -> {
                val imageUri = if (renderedImage != null) {
                    with(ShareImageWriter) { renderedImage.saveToUri(requireContext()) }
                } else {
                    null
                }
                // A download without an image URI has nothing to show, so it ends early with an
                // error.
                if (imageUri == null) {
                    showErrorResource(R.string.snackbar_error_share_text)
                    viewModel.setShareInProgress(false)
                    return
                }
                launchWhenResumed {
                    requireActivity().showSnackbar(
                        getString(R.string.label_image_downloaded),
                        SnackbarType.SUCCESS,
                        actionResId = R.string.label_view,
                    ) {
                        // The snackbar's action opens the saved image in an external viewer.
                        openImageInViewer(imageUri, sticker)
                    }
                }
            }
            ButtonTypeEnum.MORE -> {
                val uri = if (renderedImage != null) {
                    with(ShareImageWriter) { renderedImage.saveToUri(requireContext()) }
                } else {
                    null
                }
                launchWhenResumed {
                    activity?.shareImage(url, uri, sticker.mediaType)
                }
            }
            else -> Unit
        }
        // Runs after every button type; the early error returns for Instagram and download reset
        // it themselves.
        viewModel.setShareInProgress(false)
    }

    /**
     * Builds an off-screen ConstraintLayout the size of the template and draws it into a bitmap.
     * Offsets are given for a 256 px wide template and scaled by density, the integer width / 256.
     * A 1024 px template gives 4: the badge sits 364 px from the top, 704 px tall, with 80 px side
     * insets, a 96 px title and a 48 px referral code 104 px above the bottom. Widths below 256 px
     * give 0. The badge image is a snapshot of the on-screen unlocked logo, so that view must
     * already be laid out.
     */
    private fun renderBadgeImage(templateBitmap: Bitmap, badgeTitle: String, referralCode: String, backgroundBitmap: Bitmap?): Bitmap? {
        val density = templateBitmap.width / 256
        val constraintSet = ConstraintSet()
        val parentLayout = ConstraintLayout(requireContext())
        val templateView = ImageView(context)
        templateView.apply {
            // Setting image height and width based on its aspect ratio.
            layoutParams = ConstraintLayout.LayoutParams(templateBitmap.width, templateBitmap.height)
            setImageBitmap(templateBitmap)
            id = View.generateViewId()
        }
        var backgroundView: ImageView? = null
        if (backgroundBitmap != null) {
            backgroundView = ImageView(context)
            backgroundView.apply {
                // The background takes the template's size and is centre-cropped into it.
                layoutParams = ConstraintLayout.LayoutParams(templateBitmap.width, templateBitmap.height)
                setImageBitmap(backgroundBitmap)
                scaleType = ImageView.ScaleType.CENTER_CROP
                id = View.generateViewId()
            }
        }
        val badgeView = ImageView(context)
        badgeView.apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Width 0 lets the START and END constraints below set the width: the template width
            // minus both insets.
            layoutParams = ConstraintLayout.LayoutParams(0, 176 * density)
            id = View.generateViewId()
            setImageBitmap(binding.imageBadgeLogoUnlocked.drawToBitmap())
        }
        val titleView = TextView(context, null, 0, R.style.TextAppearance_App_Header1_Inter_ExtraBold).apply {
            id = View.generateViewId()
            text = badgeTitle
            // Long titles wrap to at most two lines and are ellipsized at the end.
            maxLines = 2
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (24 * density).toFloat())
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = ResourcesCompat.getFont(context, R.font.work_sans_regular)
            gravity = Gravity.CENTER_HORIZONTAL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
            }
        }
        val textView = TextView(context, null, 0, R.style.TextAppearance_App_Body1_Inter_Medium).apply {
            id = View.generateViewId()
            text = referralCode
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (12 * density).toFloat())
            isAllCaps = false
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = ResourcesCompat.getFont(context, R.font.work_sans_regular)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // Added before the template, so the template is drawn over it. All children must be added
        // before constraintSet.clone reads them.
        if (backgroundView != null) {
            parentLayout.addView(backgroundView)
        }
        parentLayout.addView(templateView)
        parentLayout.addView(badgeView)
        parentLayout.addView(titleView)
        parentLayout.addView(textView)
        constraintSet.clone(parentLayout)

        // The template fills the parent from the top. The background gets no constraints, so it
        // sits at the top-left under the template of the same size.
        constraintSet.connect(templateView.id, TOP, parentLayout.id, TOP)
        constraintSet.connect(templateView.id, END, parentLayout.id, END)
        constraintSet.connect(templateView.id, START, parentLayout.id, START)

        constraintSet.connect(badgeView.id, TOP, templateView.id, TOP, 91 * density)
        constraintSet.connect(badgeView.id, END, templateView.id, END, 20 * density)
        constraintSet.connect(badgeView.id, START, templateView.id, START, 20 * density)

        // The title hangs directly below the badge, while the referral code is anchored to the
        // template's bottom, so neither pushes the other.
        constraintSet.connect(titleView.id, TOP, badgeView.id, BOTTOM)
        constraintSet.connect(titleView.id, END, templateView.id, END, 20 * density)
        constraintSet.connect(titleView.id, START, templateView.id, START, 20 * density)

        constraintSet.connect(textView.id, BOTTOM, templateView.id, BOTTOM, 26 * density)
        constraintSet.connect(textView.id, END, templateView.id, END, 20 * density)
        constraintSet.connect(textView.id, START, templateView.id, START, 20 * density)
        constraintSet.applyTo(parentLayout)

        // Sets the parent to the template's size before it is turned into a bitmap.
        parentLayout.layoutParams = ViewGroup.LayoutParams(templateBitmap.width, templateBitmap.height)
        return parentLayout.viewToBitmap()
    }

    /**
     * The read permission on the URI lets the viewer app open it; the MIME type comes from the
     * sticker.
     */
    private fun openImageInViewer(uri: Uri, sticker: StoryShareFile) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, sticker.mediaType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    }

    /**
     * Analytics are sent first on every click, even if permission is later refused. On Android Q
     * and up, or when no storage is needed, the cache is cleared straight away. Below Q the write
     * permission is checked: if granted the cache is cleared, otherwise the system dialog opens
     * and permissionLauncher's callback continues. The share itself is driven by shareState, not
     * by this method.
     */
    private fun shareWithPermission(requiredStoragePermission: Boolean = false, event: NamedProperties) {
        analyticManager.trackEventModel(event)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !requiredStoragePermission) {
            clearCache()
            return
        }

        val hasWriteStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED

        if (hasWriteStoragePermission) {
            clearCache()
            return
        }

        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Needs an attached activity and returns without clearing when detached. The directory is
     * created first if absent, then viewModel.clearCache does the clearing.
     */
    private fun clearCache() {
        val context = activity ?: return
        val cacheDirectory = File(context.cacheDir, "")
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs()
        }
        viewModel.clearCache(cacheDirectory)
    }

    /**
     * The ring is shown only for a partial value. Null, 0 and 100 show the plain logo instead,
     * while 40, for example, sets progress 40 of a maximum of 100 and shows the logo inside the
     * ring. The action button appears only when an action exists, and a null link makes its click
     * do nothing.
     */
    private fun showBadgeContent(iconUrl: String, title: String, description: String, action: BadgeContentAction?, progressPercent: Int?) {
        if (progressPercent == null || progressPercent == 0 || progressPercent == 100) {
            binding.imageBadgeLogoLocked.apply {
                visibility = VISIBLE
                loadImage(iconUrl)
            }
        } else {
            binding.progressBar.apply {
                visibility = VISIBLE
                progressMax = 100F
                progress = progressPercent.toFloat()
            }

            binding.imageBadgeLogoProgress.apply {
                visibility = VISIBLE
                loadImage(iconUrl)
            }
        }

        binding.textBadgeTitle.text = title
        binding.textBadgeDescription.text = description
        if (action != null) {
            binding.buttonAction.apply {
                text = action.title
                visibility = VISIBLE
                setOnDebouncedClickListener {
                    action.link?.let { navigationListener.showDeeplinkPageOrWebView(it) }
                }
            }
        }
    }

    /**
     * The badgeId parameter is the user badge id, which the refresh fallback in
     * handleEnrollmentAction uses.
     */
    private fun showEnrollment(cardTitle: String, cardDescription: String, action: BadgeEnrollmentActionPresentationModel, badgeId: String) {
        binding.cardEnrollment.apply {
            visibility = VISIBLE
        }

        binding.textEnrollmentTitle.text = cardTitle
        binding.textEnrollmentDescription.text = cardDescription

        binding.buttonEnrollment.apply {
            text = action.displayText
            setOnDebouncedClickListener {
                handleEnrollmentAction(action, badgeId)
            }
        }
    }

    /**
     * A non-blank link opens as a deep link or web page; a blank one re-fetches the badge instead.
     */
    internal fun handleEnrollmentAction(action: BadgeEnrollmentActionPresentationModel, badgeId: String) {
        if (action.link.isNotBlank()) {
            navigationListener.showDeeplinkPageOrWebView(action.link)
        } else {
            viewModel.refreshBadge(badgeId)
        }
    }

    private fun hideEnrollment() {
        binding.cardEnrollment.isVisible = false
    }

    /**
     * A null section title shows as empty text. Null items leave the rewards list untouched, while
     * the card is still shown.
     */
    private fun showRewardInfo(rewardInfo: RewardInfoDto, status: UserBadgeDto.StatusEnum?) {
        binding.cardRewards.isVisible = true
        binding.textRewardsTitle.text = rewardInfo.sectionTitle.orEmpty()
        val list = rewardInfo.items?.map { it.toRewardInfo() }?.let { ArrayList(it) }
        list?.let { showRewards(it, status) }
    }

    /**
     * Builds a new adapter on every bind, passing the list size and the badge status. Reward links
     * go to the navigation listener.
     */
    private fun showRewards(rewardsList: List<RewardInfo>, status: UserBadgeDto.StatusEnum?) {
        val adapter = RewardsAdapter({
            navigationListener.showDeeplinkPageOrWebView(it)
        }, rewardsList.size, status)
        adapter.submitList(rewardsList)
        binding.recyclerViewRewards.adapter = adapter
    }

    private fun hideRewards() {
        binding.cardRewards.isVisible = false
    }

    /**
     * When the badge is submitted, the info box stays hidden even if a message exists.
     */
    private fun showInfoMessage(message: String, isBadgeSubmitted: Boolean) {
        binding.layoutInfoMessage.isGone = isBadgeSubmitted
        binding.textInfoMessage.text = message
    }

    private fun hideInfoMessage() {
        binding.layoutInfoMessage.isVisible = false
    }

    private fun showTermsAndConditions(cardTitle: String, conditions: List<String>) {
        binding.cardTermsAndConditions.isVisible = true
        binding.textTermsTitle.text = cardTitle
        // The terms strings are converted into paragraph items before submission.
        termsAdapter.submitList(conditions.toParagraphSimpleItems())
    }

    private fun hideTerms() {
        binding.cardTermsAndConditions.isVisible = false
    }

    /**
     * The button opens the verification step through the parent navigator, passing this user
     * badge.
     */
    private fun showVerification(cardTitle: String, verificationInfo: String, verificationBtnText: String, userBadge: UserBadgeDto) {
        binding.cardSubmit.isVisible = true
        binding.textSubmitTitle.text = cardTitle
        binding.textSubmitDescription.text = verificationInfo
        binding.buttonSubmit.apply {
            text = verificationBtnText
            setOnDebouncedClickListener {
                updateBadge(userBadge)
            }
        }
    }

    private fun hideSubmit() {
        binding.cardSubmit.isVisible = false
    }

    private fun showAchievements(cardTitle: String, achievements: List<AchievementProgress>) {
        binding.cardAchievements.apply {
            visibility = VISIBLE
        }

        binding.textAchievementsTitle.text = cardTitle
        achievementsAdapter.submitList(achievements)
    }

    private fun hideAchievements() {
        binding.cardAchievements.isVisible = false
    }

    private fun showPeopleCollected(peopleCollected: String) {
        binding.textPeopleCollected.apply {
            visibility = VISIBLE
        }

        binding.textPeopleCollected.text = peopleCollected
    }

    private fun hidePeopleCollected() {
        binding.textPeopleCollected.isVisible = false
    }

    private fun showCollectedAt(collectedAt: String) {
        binding.textCollectedAt.apply {
            visibility = VISIBLE
        }

        binding.textCollectedAt.text = collectedAt
    }

    private fun hideCollectedAt() {
        binding.textCollectedAt.isVisible = false
    }

    private fun showBenefits(cardTitle: String, benefits: List<BadgeBenefit>) {
        binding.cardBenefits.apply {
            visibility = VISIBLE
        }

        binding.textBenefitsTitle.text = cardTitle
        benefitsAdapter.submitList(benefits)
    }

    private fun hideBenefits() {
        binding.cardBenefits.isVisible = false
    }

    /**
     * Slides the unlocked card, and whichever content cards are present, into view. lastGuide
     * tracks the last card animated, so each card starts lower relative to the one before it. The
     * order benefits, rewards, achievements, terms matches the top-to-bottom chain set by
     * updateLayoutConstraints. Absent sections are skipped and do not become a guide.
     */
    private fun animateCards(hasBenefits: Boolean, hasRewards: Boolean, hasAchievements: Boolean, hasTermsAndConditions: Boolean) {
        var lastGuide: CardView = binding.cardBadgeUnlocked

        animateCardIn(binding.imageBadgeLogoUnlocked)
        animateCardIn(
            binding.cardBadgeUnlocked,
            listener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                // Plays the celebration animation once the unlocked card has landed, but only if
                // the fragment is resumed and the animation is not already playing.
                override fun onAnimationEnd(animation: Animator) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !binding.lottieAnimationView.isAnimating) {
                        binding.lottieAnimationView.playAnimation()
                    }
                }
            },
        )

        if (hasBenefits) {
            val currentGuide = binding.cardBenefits
            animateCardIn(currentGuide, lastGuide)
            lastGuide = binding.cardBenefits
        }

        if (hasRewards) {
            val currentGuide = binding.cardRewards
            animateCardIn(currentGuide, lastGuide)
            lastGuide = binding.cardRewards
        }

        if (hasAchievements) {
            val currentGuide = binding.cardAchievements
            animateCardIn(currentGuide, lastGuide)
            lastGuide = binding.cardAchievements
        }

        if (hasTermsAndConditions) {
            val currentGuide = binding.cardTermsAndConditions
            animateCardIn(currentGuide, lastGuide)
        }
    }

    /**
     * The card starts one screen height minus the toolbar lower, less the bottom of the guide
     * view, then fades and slides into place over 200 ms after a 100 ms delay. For example, a 2000
     * px screen, a 150 px toolbar and a guide bottom at 600 give a start offset of 1250. Without a
     * guide or a context those terms count as 0. The card is made visible here whatever its
     * earlier state.
     */
    private fun animateCardIn(card: View, lastGuide: View? = null, listener: Animator.AnimatorListener? = null) {
        val previousGuidelineHeight = lastGuide?.let { it.top + it.height } ?: 0
        val startOffset = context?.let { it.getScreenHeight() - binding.toolbar.height } ?: 0
        card.translationY = startOffset.toFloat() - previousGuidelineHeight
        card.isVisible = true
        card.alpha = 0F
        card.animate()?.apply {
            translationY(0F)
            alpha(1F)
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(200)
            setStartDelay(100)
            listener?.let {
                setListener(listener)
            }
        }
    }

    /**
     * The item lists decide which cards animate; a section with a null block or no items is not
     * animated. Constraints are rearranged before the animation, which only runs when the feature
     * flag is on.
     */
    private fun bindUnlockedContent(badgeContent: BadgeContentDto) {
        binding.lottieAnimationView.isVisible = true
        val hasBenefits: Boolean = (badgeContent.benefits?.items ?: emptyList()).isNotEmpty()
        val hasRewards = (badgeContent.rewardInfo?.items ?: emptyList()).isNotEmpty()
        val hasAchievements = (badgeContent.campaignProgress?.items ?: emptyList()).isNotEmpty()
        val hasTermsAndConditions = (badgeContent.termsAndConditions?.items ?: emptyList()).isNotEmpty()

        binding.textBadgeUnlockedTitle.text = badgeContent.title
        updateLayoutConstraints()

        if (isFeatureEnabled()) {
            animateCards(hasBenefits, hasRewards, hasAchievements, hasTermsAndConditions)
        }

        binding.cardBadgeUnlocked.isVisible = true
        binding.imageBadgeLogoUnlocked.apply {
            isVisible = true
            loadImage(badgeContent.iconUrl)
        }
    }

    /**
     * Reads the unlock animation flag from featureManager.
     */
    private fun isFeatureEnabled(): Boolean {
        return featureManager.getBoolean(FeatureFlag.APP_GAMIFICATION_UNLOCK_ANIMATION)
    }

    internal fun updateBadge(userBadge: UserBadgeDto) {
        getFlowNavigator().showVerification(userBadge)
    }

    /**
     * Stacks the four cards under the unlocked card in a fixed order, replacing whatever TOP
     * anchors they had before. Padding becomes 20 dp on the left and right and 16 dp on top, and
     * the bottom padding is kept.
     */
    private fun updateLayoutConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layoutBadgeContent)

        constraintSet.clear(binding.cardBenefits.id, TOP)
        constraintSet.clear(binding.cardRewards.id, TOP)
        constraintSet.clear(binding.cardAchievements.id, TOP)
        constraintSet.clear(binding.cardTermsAndConditions.id, TOP)

        constraintSet.connect(binding.cardBenefits.id, TOP, binding.cardBadgeUnlocked.id, BOTTOM)
        constraintSet.connect(binding.cardRewards.id, TOP, binding.cardBenefits.id, BOTTOM)
        constraintSet.connect(binding.cardAchievements.id, TOP, binding.cardRewards.id, BOTTOM)
        constraintSet.connect(binding.cardTermsAndConditions.id, TOP, binding.cardAchievements.id, BOTTOM)

        constraintSet.applyTo(binding.layoutBadgeContent)
        binding.cardBenefits.updatePadding(
            dpToPx(20),
            dpToPx(16),
            dpToPx(20),
        )
        binding.cardRewards.updatePadding(
            dpToPx(20),
            dpToPx(16),
            dpToPx(20),
        )
        binding.cardAchievements.updatePadding(
            dpToPx(20),
            dpToPx(16),
            dpToPx(20),
        )
        binding.cardTermsAndConditions.updatePadding(
            dpToPx(20),
            dpToPx(16),
            dpToPx(20),
        )
    }

    /**
     * The cast throws ClassCastException if the parent fragment is not a BadgeFlowNavigator, and a
     * null parent fails the cast as well.
     */
    private fun getFlowNavigator(): BadgeFlowNavigator {
        return parentFragment as BadgeFlowNavigator
    }

    /**
     * Loads a user badge by id and period through the view model, separately from the load that
     * setupViews starts with the arguments.
     */
    fun loadUserBadge(userBadgeId: String, periodIndex: Int) {
        viewModel.loadUserBadge(userBadgeId, periodIndex)
    }

    companion object {
        /**
         * A null period index is stored as -1, because the argument delegate holds a non-null Int.
         */
        fun newInstance(badgeId: String, badgePeriodIndex: Int? = null, decisionId: String? = null, variationId: String? = null) =
            BadgeDetailsFragment().apply {
                this.badgeId = badgeId
                this.badgePeriodIndex = badgePeriodIndex ?: -1
                this.decisionId = decisionId
                this.variationId = variationId
            }
    }
}
