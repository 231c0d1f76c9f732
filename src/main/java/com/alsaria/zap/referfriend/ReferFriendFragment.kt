/*
 * Builds the refer-a-friend screen by collecting view-model flows (referral data with sharing
 * options, wrap-up banner settings, loading state, story-share events) and feature-flag flows
 * (terms button, illustration, labels), all tied to the view lifecycle. Referral data drives
 * bindReferralContent, which binds the code panel, the share buttons and the invite panel, then
 * fades the main content in on the first reveal only. Share buttons are shown from remote
 * configuration, laid out as one horizontal chain and then relinked in configuration order. A
 * click sends text to one app package, opens a system chooser, or builds story background layers
 * for the view model to prepare. Click handling lives in separate listener classes that are given
 * this fragment.
 */
package com.alsaria.zap.referfriend

import kotlin.jvm.internal.Ref
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.sharing.Background
import app.sharing.RafPresentationModel
import extensions.launchWhenResumed
import ui.loadImage
import app.ui.openPlayStore
import ui.parseColorOrNull
import ui.setMargins
import app.ui.showSnackbarOnView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.databinding.FragmentReferFriendBinding
import com.alsaria.zap.model.launchdarkly.ButtonTypeEnum
import com.alsaria.zap.model.launchdarkly.ContentTextEnum
import com.alsaria.zap.model.launchdarkly.ImageContent
import com.alsaria.zap.model.launchdarkly.RafShareableBannerSettings
import com.alsaria.zap.model.launchdarkly.SharingOptions
import com.alsaria.zap.model.launchdarkly.SharingOptionsButton
import com.alsaria.zap.model.launchdarkly.StoryBackgroundMediaEnum
import com.alsaria.zap.model.launchdarkly.TncContent
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Screen fragment whose view model supplies referral data and story preparation, while
 * featureManager, analyticManager and navigationListener come from the base class.
 */
class ReferFriendFragment : BaseScreenFragment(R.layout.fragment_refer_friend) {

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation but not removal of
     * the fragment.
     */
    override val viewModel: ReferFriendViewModel by viewModels()

    /**
     * Created from the fragment's root view by the viewBinding delegate.
     */
    internal val binding by viewBinding(FragmentReferFriendBinding::bind)

    companion object {

        fun newInstance(): ReferFriendFragment = ReferFriendFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so returning from the back stack with a
        // recreated view does not log the view again; a new fragment instance does.
        analyticManager.trackEvent(EventName.REFER_FRIEND_MAIN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // header.toolbar is nullable, so no back handler is set when it is missing; back goes
        // through the activity dispatcher so registered callbacks still run.
        binding.header.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.green)
        // Pull-to-refresh only asks the view model to reload; the spinner is switched off by the
        // isLoading collector below, not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshPerformance()
        }
        binding.cardWrapUp.setOnClickListener(
            ShareClickListener(800L, this)
        )

        // Each collector uses flowWithLifecycle, which stops collecting while the view is below
        // STARTED and restarts when it returns; launchIn on viewLifecycleOwner.lifecycleScope
        // cancels it when the view is destroyed.
        viewModel.bannerSettingsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isFlagEnabled, settings) ->
                binding.cardWrapUp.isVisible = isFlagEnabled
                // When the flag is off only visibility changes, so the card keeps whatever it last
                // showed; when it is on, settings that are null or not enabled restore the default
                // look.
                if (isFlagEnabled) {
                    if (settings != null && settings.isEnabled()) {
                        bindWrapUpBanner(settings)
                    } else {
                        resetWrapUpCard()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission rebinds the code panel, the share buttons and the invite panel with the
        // latest data.
        viewModel.sharingOptionsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (data, sharingOptions) ->
                bindReferralContent(data, sharingOptions)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isRefreshing ->
                binding.swipeRefreshLayout.isRefreshing = isRefreshing
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each event is destructured into files, message and link and passed to the home
        // navigation listener for story sharing.
        viewModel.shareEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (files, message, link) ->
                navigationListener.homeNavigationListener
                    .shareToInstagramStory(files, message, link)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Feature-flag collectors start after the view-model collectors; each is independent of
        // the others.
        observeViewState()
    }

    private fun observeViewState() {
        // term & condition
        featureManager.observeValue(
            FeatureFlag.APP_REWARDS_RAF_TNC_BUTTON,
            null,
            TncContent::class.java
        )
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { tnc ->
                if (!tnc.hasValidLink) {
                    // An invalid link leaves the button text untouched and attaches the fallback
                    // terms listener instead of one carrying this content.
                    binding.buttonTnc.setOnClickListener(
                        TermsLinkClickListener(
                            800L,
                            this@ReferFriendFragment
                        )
                    )
                    return@onEach
                }

                // A null content gives an empty label rather than keeping the layout text.
                binding.buttonTnc.text = tnc.content?.localizeString.orEmpty()
                binding.buttonTnc.setOnClickListener(
                    TncLinkClickListener(
                        800L,
                        this@ReferFriendFragment,
                        tnc
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // illustration
        featureManager.observeValue(
            FeatureFlag.APP_REWARDS_RAF_ILLUSTRATION_IMAGE,
            null,
            ImageContent::class.java
        )
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { image ->
                val imageUrl = image?.imageUrl
                // A missing flag value and a value without a URL both reset to the bundled
                // illustration, so an image from an earlier emission is not left in place.
                if (imageUrl == null) {
                    binding.imageIllustration.setImageResource(R.drawable.bg_refer_friend)
                    return@onEach
                }

                // Remote images go through loadIllustration, which falls back to the same drawable
                // on failure.
                loadIllustration(imageUrl)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // illustration title
        featureManager.observeString(FeatureFlag.APP_REWARDS_RAF_TITLE)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { title ->
                binding.value.text = title
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // illustration desc
        featureManager.observeString(FeatureFlag.APP_REWARDS_RAF_DESCRIPTION)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { desc ->
                binding.amount.text = desc
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // copy button
        featureManager.observeString(FeatureFlag.APP_REWARDS_RAF_COPY_BUTTON)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { copyButtonText ->
                binding.detail.text = copyButtonText
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // invite button
        featureManager.observeString(FeatureFlag.APP_REWARDS_RAF_INVITE_BUTTON)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { inviteButtonText ->
                binding.date.text = inviteButtonText
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // your referrals header
        featureManager.observeString(FeatureFlag.APP_REWARDS_RAF_YOUR_REFERRALS)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { yourReferralsText ->
                binding.heading.text = yourReferralsText
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // registered label
        featureManager.observeString(FeatureFlag.APP_REWARDS_RAF_REFERRALS_REGISTERED)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { registeredText ->
                binding.caption.text = registeredText
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // purchased label
        featureManager.observeString(FeatureFlag.APP_REWARDS_RAF_REFERRALS_PURCHASED)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { purchasedText ->
                binding.subtitle.text = purchasedText
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Opens the in-app contacts list with the prepared message.
     */
    internal fun shareViaSms(smsContent: String) {
        navigationListener.homeNavigationListener
            .showInviteContactsListScreen(smsContent)
    }

    /**
     * Passes the message to the navigation listener's openSmsApp instead of the contacts screen.
     */
    internal fun shareViaSmsApp(smsContent: String) {
        navigationListener.homeNavigationListener.openSmsApp(smsContent)
    }

    /**
     * Order is analytics with the code, then a success snackbar anchored on the refresh layout,
     * then the clipboard write; the clip label is metadata and the copied text is the code itself.
     */
    internal fun copyReferralCode(referralCode: String) {
        val params = mapOf(EventParam.CODE to referralCode)
        analyticManager.trackEvent(EventName.REFER_FRIEND_COPY, params)

        binding.swipeRefreshLayout.showSnackbarOnView(
            type = SnackbarType.SUCCESS,
            text = getString(R.string.reward_copied)
        )

        val clipboard = requireActivity()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Referral code", referralCode)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Sends plain text to one named package; if startActivity throws, for example
     * ActivityNotFoundException when that package is not installed, the user is sent to that
     * package's store page instead.
     */
    private fun shareToPackage(packageName: String, message: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                setPackage(packageName)
                putExtra(Intent.EXTRA_TEXT, message)
            }
            startActivity(intent)
        } catch (_: Exception) {
            requireActivity().openPlayStore(packageName)
        }
    }

    /**
     * Restores the default card colour, flag icon, title and chevron tint; used when the flag is
     * on but remote settings are missing or disabled.
     */
    private fun resetWrapUpCard() {
        val primaryBackgroundColor = ContextCompat.getColor(requireContext(), R.color.red_310)
        val primaryTextColor = ContextCompat.getColor(requireContext(), R.color.gray_310)

        binding.cardWrapUp.setCardBackgroundColor(primaryBackgroundColor)
        binding.imageWrapUp.setImageResource(R.drawable.ic_flag_new)
        binding.extra.apply {
            text = getString(R.string.wrap_up_card_title)
            setTextColor(primaryTextColor)
        }
        // status.drawable may be null, in which case no tint is applied.
        binding.status.drawable?.setTint(primaryTextColor)
    }

    /**
     * Binds remote banner settings: image, card colour, description text and colour, and chevron
     * tint. Each colour is applied only when parseColorOrNull returns a value; otherwise the view
     * keeps its current colour, which may come from an earlier binding.
     */
    private fun bindWrapUpBanner(settings: RafShareableBannerSettings) {
        binding.imageWrapUp.loadImage(
            url = settings.imageUrl,
            listener = object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    launchWhenResumed {
                        binding.imageWrapUp.setImageDrawable(resource)
                    }
                    // Returning true tells Glide the listener has handled the result, so Glide
                    // does not set the drawable on the target itself; it is set through
                    // launchWhenResumed instead.
                    return true
                }

                override fun onLoadFailed(
                    glideException: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    launchWhenResumed {
                        binding.imageWrapUp.setImageResource(R.drawable.ic_flag_new)
                    }
                    // On failure the default flag icon is set through launchWhenResumed, and true
                    // stops Glide from running its own failure handling on the target.
                    return true
                }
            }
        )

        val backgroundColor = settings.backgroundColourHex.parseColorOrNull(
            defaultColor = ContextCompat.getColor(requireContext(), R.color.red_310)
        )
        backgroundColor?.let { binding.cardWrapUp.setCardBackgroundColor(it) }

        // descriptions.localizeString may be null, which gives an empty text below.
        val extraText = settings.descriptions.localizeString
        binding.extra.apply {
            text = extraText.orEmpty()

            val textColor = settings.descriptionsColourHex.parseColorOrNull(
                defaultColor = ContextCompat.getColor(requireContext(), R.color.gray_310)
            )
            textColor?.let { setTextColor(it) }
        }

        val iconColor = settings.chevronIconColourHex.parseColorOrNull(
            defaultColor = ContextCompat.getColor(requireContext(), R.color.gray_310)
        )
        iconColor?.let { binding.status.drawable?.setTint(it) }
    }

    /**
     * Always binds the code and its click listener; sharing controls are rebound only when options
     * exist, and the stats block is shown only when the model has stats.
     */
    private fun bindReferralContent(data: RafPresentationModel, sharingOptions: SharingOptions?) {
        binding.label.text = data.referralCode
        binding.layoutReferralCode.setOnClickListener(
            ReferralCodeClickListener(
                800L,
                this@ReferFriendFragment,
                data
            )
        )

        if (sharingOptions != null) {
            bindSharingOptions(sharingOptions, data.referralCode)
        }

        binding.layoutReferral.isVisible = data.hasStats
        binding.hint.text = data.registeredCount
        binding.note.text = data.fuelPurchaseCount

        // The fade-in runs only the first time the content is revealed; later emissions return
        // here after rebinding, so refreshes do not flash the content.
        if (binding.coreContent.isVisible) return

        // Alpha is set to 0 before the view becomes visible so the first frame is transparent,
        // then it animates to 1 over 250 ms.
        binding.coreContent.alpha = 0f
        binding.coreContent.isVisible = true
        binding.coreContent.animate()
            .setDuration(250L)
            .alpha(1f)
    }

    private fun bindSharingOptions(sharingOptions: SharingOptions, referralCode: String) {
        // Counts only visible buttons to pick the chain style; a null list counts as 0. Example:
        // five configured buttons with one hidden gives 4, so CHAIN_SPREAD.
        val numOfButtons = sharingOptions.buttons
            ?.filter { it.isVisible }
            ?.size
            ?: 0

        // Must run before the buttons are linked, because it rebuilds the chain from the current
        // layout and connectSocialButton then overrides start and end links on top of it.
        arrangeShareButtons(numOfButtons = numOfButtons)

        var prevSocialButtonId: Int? = null
        // Buttons are linked in the order the configuration lists them, not the fixed chain order;
        // a type with no view returns null and leaves the previous link as it was, while hidden
        // buttons still take part.
        sharingOptions.buttons?.forEach { button ->
            val buttonId = bindShareButton(button, sharingOptions, referralCode)

            if (buttonId != null) {
                connectSocialButton(buttonId, prevSocialButtonId)
                prevSocialButtonId = buttonId
            }
        }

        // invite contact panel
        val smsContent = sharingOptions.contentText
            ?.short
            ?.localizeMultilingual
            .orEmpty()
        // Example: short text "Use %s to join" with code AB12 gives "Use AB12 to join"; an empty
        // short text gives "AB12".
        val contentText = appendReferralCode(smsContent, referralCode)
        // The message is held in a Ref.ObjectRef whose element is set once here; the listener
        // receives the holder rather than the string.
        binding.layoutInviteContacts.setOnClickListener(
            InviteContactClickListener(
                800L,
                this@ReferFriendFragment,
                Ref.ObjectRef<String>().apply { element = contentText }
            )
        )
    }

    /**
     * Works out the share text, sticker, background media and gradient colours for one configured
     * button, wires the matching view, and returns that view's id, or null for a button type with
     * no view here.
     */
    private fun bindShareButton(
        button: SharingOptionsButton,
        sharingOptions: SharingOptions,
        referralCode: String
    ): Int? {
        // The text variant is chosen by the button's contentText; an unknown or null variant gives
        // an empty text, which appendReferralCode turns into just the code.
        val link = button.contentText.let { content ->
            // determine text content
            val contentText = when (content) {
                ContentTextEnum.SHORT -> sharingOptions.contentText?.short?.localizeMultilingual.orEmpty()
                ContentTextEnum.LONG -> sharingOptions.contentText?.long?.localizeMultilingual.orEmpty()
                ContentTextEnum.LINK -> sharingOptions.contentText?.link.orEmpty()
                else -> ""
            }

            // append referral code to content
            appendReferralCode(contentText, referralCode)
        }

        // Media is always read from the first item. A null or empty media list gives empty
        // strings.
        val stickerImage = if (button.isStickerEnabled) {
            // Stickers are used only when the button enables them; otherwise the story gets no
            // sticker layer.
            sharingOptions.media?.firstOrNull()?.stickerImage.orEmpty()
        } else {
            ""
        }

        // Set only in the VIDEO branch, so every other background type yields an empty video and
        // downloadAndShareStory takes the image path.
        var backgroundVideo = ""
        val background = button.storyBackgroundMedia.let { background ->
            when (background) {
                // For video, the first item's image is kept as well, so both a video URL and an
                // image URL can be passed on.
                StoryBackgroundMediaEnum.VIDEO -> {
                    backgroundVideo = sharingOptions.media?.firstOrNull()?.video.orEmpty()
                    sharingOptions.media?.firstOrNull()?.image
                }

                StoryBackgroundMediaEnum.IMAGE -> {
                    sharingOptions.media?.firstOrNull()?.image.orEmpty()
                }

                // STICKER_IMAGE uses the sticker image as the whole background; a null result from
                // any branch becomes empty through the trailing orEmpty.
                StoryBackgroundMediaEnum.STICKER_IMAGE -> {
                    sharingOptions.media?.firstOrNull()?.stickerImage
                }

                else -> ""
            }
        }.orEmpty()

        // Gradient colours are passed as raw strings, empty when absent; they are not parsed here.
        val bgTopColor = sharingOptions.media?.firstOrNull()?.colour?.top.orEmpty()
        val bgBottomColor = sharingOptions.media?.firstOrNull()?.colour?.bottom.orEmpty()

        // The when must yield the view id because bindSharingOptions uses it to link the buttons.
        return binding.run {
            when (button.buttonType) {
                ButtonTypeEnum.WHATSAPP -> {
                    setupShareButton(
                        eventName = EventName.APP_REWARDS_REFERRAL_SHARE_WHATSAPP,
                        button = buttonWhatsapp,
                        isVisible = button.isVisible
                    ) {
                        // Each click closure captures the link computed above, so it sends the
                        // text from binding time; a later emission rebinds the listener with new
                        // text.
                        shareToPackage("com.whatsapp", link)
                    }

                    buttonWhatsapp.id
                }

                ButtonTypeEnum.TWITTER -> {
                    setupShareButton(
                        eventName = EventName.APP_REWARDS_REFERRAL_SHARE_TWITTER,
                        button = buttonTwitter,
                        isVisible = button.isVisible
                    ) {
                        shareToPackage("com.twitter.android", link)
                    }

                    buttonTwitter.id
                }

                ButtonTypeEnum.FACEBOOK -> {
                    setupShareButton(
                        eventName = EventName.APP_REWARDS_REFERRAL_SHARE_FACEBOOK,
                        button = buttonFacebook,
                        isVisible = button.isVisible
                    ) {
                        shareToPackage("com.facebook.katana", link)
                    }

                    buttonFacebook.id
                }

                // The chooser has no title and no target package, so no store fallback is
                // attempted for this button.
                ButtonTypeEnum.MORE -> {
                    setupShareButton(
                        eventName = EventName.APP_REWARD_REFERRAL_SHARE_MORE,
                        button = buttonMore,
                        isVisible = button.isVisible
                    ) {
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, link)
                            type = "text/plain"
                        }.also { chooser ->
                            val shareIntent = Intent.createChooser(chooser, null)
                            startActivity(shareIntent)
                        }
                    }

                    buttonMore.id
                }

                // The INSTAGRAM button sends no text link here; it passes media URLs, gradient
                // colours and the code so the story layers can be prepared.
                ButtonTypeEnum.INSTAGRAM -> {
                    setupShareButton(
                        eventName = EventName.APP_REWARDS_REFERRAL_SHARE_INSTAGRAM,
                        button = buttonInstagram,
                        isVisible = button.isVisible
                    ) {
                        downloadAndShareStory(
                            backgroundVideoUrl = backgroundVideo,
                            backgroundImageUrl = background,
                            stickerImageUrl = stickerImage,
                            referralCode = referralCode,
                            backgroundTopColor = bgTopColor,
                            backgroundBottomColor = bgBottomColor
                        )
                    }

                    buttonInstagram.id
                }

                else -> null
            }
        }
    }

    /**
     * Visibility comes from the remote button config; the event name and click action are wrapped
     * in a TrackedClickListener given this fragment.
     */
    private fun setupShareButton(
        eventName: EventName,
        button: ImageView,
        isVisible: Boolean,
        onClick: () -> Unit
    ) {
        button.isVisible = isVisible
        button.setOnClickListener(
            TrackedClickListener(
                800L,
                this@ReferFriendFragment,
                eventName,
                onClick
            )
        )
    }

    /**
     * Clones the current layout of coreContent so earlier calls are kept, links this button's
     * start to the previous button's end (or the parent start for the first), links the previous
     * end back to this start, and pins this end to the parent end and this top below the referral
     * code panel. Example: for A then B, A's end first points at the parent end, then the second
     * call repoints it at B, so only the last linked button ends at the parent.
     */
    private fun connectSocialButton(currentSocialButtonId: Int, prevSocialButtonId: Int?): ConstraintSet {
        val constraintSet = ConstraintSet().apply {
            clone(binding.coreContent)

            if (prevSocialButtonId == null) {
                connect(
                    currentSocialButtonId,
                    ConstraintSet.START,
                    binding.coreContent.id,
                    ConstraintSet.START
                )
            } else {
                connect(
                    currentSocialButtonId,
                    ConstraintSet.START,
                    prevSocialButtonId,
                    ConstraintSet.END
                )
                connect(
                    prevSocialButtonId,
                    ConstraintSet.END,
                    currentSocialButtonId,
                    ConstraintSet.START
                )
            }
            connect(
                currentSocialButtonId,
                ConstraintSet.END,
                binding.coreContent.id,
                ConstraintSet.END
            )
            connect(
                currentSocialButtonId,
                ConstraintSet.TOP,
                binding.layoutReferralCode.id,
                ConstraintSet.BOTTOM
            )
        }
        // The layout changes as soon as this is applied.
        constraintSet.applyTo(binding.coreContent)
        return constraintSet
    }

    /**
     * Loads a remote illustration; both callbacks return true so the drawable, or the bundled
     * fallback on failure, is set here through launchWhenResumed rather than by Glide.
     */
    private fun loadIllustration(imageUrl: String) {
        binding.imageIllustration.loadImage(
            url = imageUrl,
            listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    glideException: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    launchWhenResumed {
                        binding.imageIllustration.setImageResource(R.drawable.bg_refer_friend)
                    }
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    launchWhenResumed {
                        binding.imageIllustration.setImageDrawable(resource)
                    }
                    return true
                }
            }
        )
    }

    /**
     * Replaces every "%s" with the code. The code is appended only when the result is blank, so ""
     * becomes the code and "  " becomes the code with the spaces in front, while non-blank text
     * without %s is returned unchanged.
     */
    private fun appendReferralCode(sharingContentText: String, referralCode: String): String {
        val delimText = sharingContentText.replace("%s", referralCode)

        return if (delimText.isBlank()) {
            "$delimText$referralCode"
        } else {
            delimText
        }
    }

    /**
     * Chooses the chain style from the count of visible buttons: 4 gives CHAIN_SPREAD, 5 gives
     * CHAIN_SPREAD_INSIDE, and any other count, including 0, gives CHAIN_PACKED.
     */
    private fun arrangeShareButtons(numOfButtons: Int) {
        val chainStyle = when (numOfButtons) {
            4 -> ConstraintSet.CHAIN_SPREAD
            5 -> ConstraintSet.CHAIN_SPREAD_INSIDE
            else -> ConstraintSet.CHAIN_PACKED
        }

        binding.run {
            val socialButtonIds = intArrayOf(
                buttonWhatsapp.id,
                buttonTwitter.id,
                buttonInstagram.id,
                buttonFacebook.id,
                buttonMore.id
            )
            val buttons = listOf(buttonWhatsapp, buttonTwitter, buttonInstagram, buttonFacebook, buttonMore)

            // In packed mode each button gets dpToPx(10) passed along with its current top and
            // bottom margins; in the other modes only its current top margin is passed to
            // setMargins.
            buttons.forEach { button ->
                if (chainStyle == ConstraintSet.CHAIN_PACKED) {
                    val marginId = dpToPx(10)
                    val topId = button.marginTop
                    val marginBottom = dpToPx(10)
                    val bottomId = button.marginBottom
                    button.setMargins(marginId, topId, marginBottom, bottomId)
                } else {
                    val topId = button.marginTop
                    button.setMargins(top = topId)
                }
            }

            // The chain always spans all five buttons from parent left to right in the fixed order
            // above; hidden buttons are GONE, since isVisible = false sets GONE, so they take no
            // space in the chain.
            val constraintSet = ConstraintSet()
            constraintSet.clone(coreContent)
            constraintSet.createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                socialButtonIds,
                null,
                chainStyle
            )
            constraintSet.applyTo(coreContent)
        }
    }

    private fun downloadAndShareStory(
        backgroundVideoUrl: String,
        backgroundImageUrl: String,
        stickerImageUrl: String,
        referralCode: String,
        backgroundTopColor: String,
        backgroundBottomColor: String
    ) {
        // Returns without preparing anything if the fragment is no longer attached to an activity.
        val activity = activity ?: return

        // Story files go under the activity cache directory, which is created here if missing.
        val storiesPath = File(activity.cacheDir, "")
        if (!storiesPath.exists()) {
            storiesPath.mkdirs()
        }

        val backgrounds = mutableListOf<Background>()

        // Video takes precedence over image; the image, when present, is attached to the video
        // background and not added on its own. With neither, no background entry is added.
        if (!backgroundVideoUrl.isBlank()) {
            val videoFilePath = if (!backgroundImageUrl.isBlank()) {
                Background.BackgroundImage(backgroundImageUrl)
            } else {
                null
            }
            backgrounds.add(
                Background.BackgroundVideo(backgroundVideoUrl, videoFilePath)
            )
        } else if (!backgroundImageUrl.isBlank()) {
            backgrounds.add(
                Background.BackgroundImage(backgroundImageUrl)
            )
        }

        // The sticker is added after any background and carries the referral code, the bundled
        // font and white text; getFont returns a nullable typeface, which is passed on as it is.
        if (!stickerImageUrl.isBlank()) {
            val font = ResourcesCompat.getFont(activity, R.font.nexa_book)
            val textColor = ResourcesCompat.getColor(activity.resources, R.color.white, null)
            backgrounds.add(Background.Sticker(stickerImageUrl, referralCode, font, textColor))
        }

        // Called even when the list is empty, for example with no media and no sticker; the view
        // model receives the directory, the layers and the raw gradient colour strings.
        viewModel.prepareStoryShare(
            storiesPath,
            backgrounds,
            backgroundTopColor,
            backgroundBottomColor
        )
    }
}
