/*
 * A frame that shows a single content-feed campaign card, built from the campaign's card type. A
 * shortcut type becomes a ShortcutTopicCard, and a video or image type becomes a MarketingBanner.
 * bindCampaign removes the previously tagged card, builds a new one with localized texts and
 * wrapped listeners, and inserts it into layoutRoot. It hides the whole layout when no card can be
 * built. The divider's visibility follows showDivider, which is set from XML in init.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import com.dorvobex.mobile.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import app.ui.DebouncedClickListener
import my.setel.client.model.experience.CampaignVariation
import my.setel.client.model.experience.ContentCardType
import my.setel.client.model.experience.ContentFeed
import ph.ContentFeedBinding

class ContentFeedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ContentFeedBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the language is resolved on first bind rather than during inflation.
     */
    private val appLanguage: AppLanguage by lazy { binding.root.context.appLanguage }

    /**
     * The setter immediately shows or hides the divider view, so assigning it at any time updates
     * the layout.
     */
    var showDivider: Boolean = false
        set(value) {
            field = value
            binding.viewDivider.isVisible = value
        }

    init {
        context.withStyledAttributes(attrs, R.styleable.ContentFeedLayout) {
            // Reads index 0 of the ContentFeedLayout styleable, defaulting to false, and goes
            // through the setter so the divider's visibility matches.
            showDivider = getBoolean(0, false)
        }
    }

    fun bindCampaign(
        campaign: CampaignVariation<ContentFeed>,
        onMediaClickListener: OnClickListener?,
        onInfoClickListener: OnClickListener?,
        onMoreClickListener: ((View) -> Unit)?
    ) {
        // Without this, each rebind would stack another card inside layoutRoot.
        removeContentView()

        val contentView = buildContentView(campaign, onMediaClickListener, onInfoClickListener, onMoreClickListener)
        contentView?.let {
            // Shortcut cards get 20dp on the left, right and bottom, while other cards get 0; the
            // existing top padding is kept.
            val horizontalPadding = if (it is ShortcutTopicCard) 20.dpToPx else 0.dpToPx
            binding.layoutRoot.setPadding(
                horizontalPadding, binding.layoutRoot.paddingTop, horizontalPadding, horizontalPadding
            )
            // Inserted at index 0 so the card comes before the other children of layoutRoot.
            binding.layoutRoot.addView(it, 0)
        }

        // A null card, from missing data or an unsupported type, hides the entire layout.
        isVisible = contentView != null
    }

    private fun removeContentView() {
        // Finds the card by the tag assigned at the end of buildContentView; only the first match
        // is removed.
        val existingContentView = binding.layoutRoot.findViewWithTag<View>("content_feed")
        if (existingContentView != null) {
            binding.layoutRoot.removeView(existingContentView)
        }
    }

    private fun buildContentView(
        campaign: CampaignVariation<ContentFeed>,
        onMediaClickListener: OnClickListener?,
        onInfoClickListener: OnClickListener?,
        onMoreClickListener: ((View) -> Unit)?
    ): View? {
        // Missing campaign data yields no view.
        val data = campaign.data ?: return null
        val title = data.title?.getLocalizedString(appLanguage)
        val description = data.description?.getLocalizedString(appLanguage)
        val actionTitle = data.actionTitle?.getLocalizedString(appLanguage)

        // Only SHORTCUT, MEDIA_VIDEO and MEDIA_IMAGE produce a view, and every other type falls
        // through to null.
        return when (data.contentCardType) {
            ContentCardType.SHORTCUT -> {
                ShortcutTopicCard(context).apply {
                    loadImage(data.imageUrl, R.drawable.placeholder_setel_logo)
                    this.title = title
                    this.description = description.orEmpty()
                    action = actionTitle

                    // Clicks pass through the debounced listener with 800 ms, and the callback
                    // receives the card itself rather than the clicked view.
                    setOnClickListener(ThrottledClickListener(800L, onInfoClickListener, this))
                    setOnMoreListener(MoreClickListener(onMoreClickListener, this))

                    cardElevation = 0f
                    radius = 8f.dpToPxFloat
                    setBackgroundResource(R.drawable.bg_card_short_card)
                }
            }

            ContentCardType.MEDIA_VIDEO, ContentCardType.MEDIA_IMAGE -> {
                // Both media types share one banner, and only the mediaType differs.
                val mediaType = if (data.contentCardType == ContentCardType.MEDIA_VIDEO) {
                    MediaType.VIDEO
                } else {
                    MediaType.IMAGE
                }

                MarketingBanner(context).apply {
                    this.mediaType = mediaType
                    // Media is loaded only when an image URL exists; otherwise nothing is loaded.
                    data.imageUrl?.let { loadMedia(it, R.drawable.placeholder_setel_logo_landscape) }
                    this.title = title
                    this.description = description
                    action = actionTitle

                    // Media
                    if (mediaType == MediaType.VIDEO) {
                        // The duration and the media click are wired only for video banners.
                        setMediaDuration(data.mediaDuration)
                        setOnMediaClickListener { _ ->
                            onMediaClickListener?.onClick(this)
                        }
                    }

                    // Action
                    setOnContentClickListener { _ ->
                        onInfoClickListener?.onClick(this)
                    }

                    onMoreListener = BannerMoreClickListener(onMoreClickListener, this)
                }
            }

            else -> null
        }.apply {
            // The safe call leaves null results untouched; the tag lets removeContentView find
            // this card on the next bind.
            this?.tag = "content_feed"
        }
    }

    /**
     * Forwards debounced clicks with the card as the argument, whatever view was actually clicked.
     */
    private class ThrottledClickListener(
        delayMillis: Long,
        private val listener: OnClickListener?,
        private val card: ShortcutTopicCard
    ) : DebouncedClickListener(delayMillis) {
        override fun onDebouncedClick(view: View) {
            listener?.onClick(card)
        }
    }

    /**
     * Forwards "more" clicks with the card, ignoring the view passed in.
     */
    private class MoreClickListener(
        private val onMoreClickListener: ((View) -> Unit)?,
        private val card: ShortcutTopicCard
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            onMoreClickListener?.invoke(card)
        }
    }

    /**
     * The banner counterpart of MoreClickListener; it forwards the banner instead of the clicked
     * view.
     */
    private class BannerMoreClickListener(
        private val onMoreClickListener: ((View) -> Unit)?,
        private val banner: MarketingBanner
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            onMoreClickListener?.invoke(banner)
        }
    }
}
