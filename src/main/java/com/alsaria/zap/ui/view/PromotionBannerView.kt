/*
 * A FrameLayout that draws a promotional card from either PromotionBannerSettings or
 * PayBannerContent and shows it only when the data is non-null and enabled is true. Each bind
 * clears unfinished Glide requests, bumps a generation counter, then submits new image and
 * background loads. Their listeners hand results to the view tree's lifecycle scope and apply them
 * only if the generation still matches, so a slow load from an earlier bind cannot overwrite a
 * newer one. Text, colours, the click action and the chevron are set synchronously during the same
 * bind.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.PromotionBannerSettings
import com.alsaria.zap.pay.PayBannerContent
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.DebouncedClickListener
import ui.parseColorOrNull
import databinding.CardItemBinding
import kotlinx.coroutines.launch

class PromotionBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the card layout becomes this FrameLayout's
     * child.
     */
    private val binding = CardItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved once on first use and read only by bindPayBanner for the image URL. bindDescription
     * and bindFooter look the language up again on every bind.
     */
    private val appLanguage: AppLanguage by lazy { binding.root.context.appLanguage }

    /**
     * Requests from the latest bind, kept so that clearLoads can cancel them if they are still
     * running.
     */
    private var imageFuture: FutureTarget<Drawable>? = null
    private var backgroundFuture: FutureTarget<Drawable>? = null
    /**
     * Each listener copies this value when it is created and ignores its result once the value has
     * moved on. For example, bind A runs at 1 and bind B raises it to 2. A's late image then sees
     * 1 != 2 and is dropped.
     */
    private var loadGeneration = 0

    private fun clearLoads() {
        // The increment comes first, so results that already finished and queued a coroutine are
        // still filtered, even though they can no longer be cleared.
        loadGeneration++
        // A finished load is not cleared: the view may still show its drawable.
        imageFuture?.takeUnless { it.isDone }?.let { Glide.with(context).clear(it) }
        backgroundFuture?.takeUnless { it.isDone }?.let { Glide.with(context).clear(it) }
    }

    init {
        // Sets the top of the view hierarchy behind the card to transparent, so only the card's
        // own colours show.
        binding.root.rootView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    private fun bindAction(
        actionUrl: String?,
        onActionListener: ((String) -> Unit)?,
    ) {
        // Only a non-blank URL installs a click listener. A null or blank URL sets nothing here.
        actionUrl?.takeIf { it.isNotBlank() }?.let { url ->
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    onActionListener?.invoke(url)
                }
            })
        }
    }

    private fun loadBackground(
        backgroundUrl: String?,
        backgroundColourHex: String?,
    ): FutureTarget<Drawable> {
        // Transparent is passed to parseColorOrNull as the fallback. Whenever a colour comes back
        // it fills the card, and the loaded image later becomes contentLayout's background.
        backgroundColourHex.parseColorOrNull(
            ContextCompat.getColor(context, android.R.color.transparent),
        )?.let { binding.cardView.setCardBackgroundColor(it) }

        // The returned future is kept by callers so a later bind can clear it. The listener
        // applies the result itself, so no target is involved.
        return Glide.with(context)
            .load(backgroundUrl)
            .listener(object : RequestListener<Drawable> {
                // Captured after clearLoads has already incremented the counter, so it equals the
                // generation of this bind.
                private val generation = loadGeneration

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The coroutine runs on the lifecycle scope's main dispatcher. If the view has
                    // no lifecycle owner, the drawable is never applied.
                    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        if (generation == loadGeneration) binding.contentLayout.background = resource
                    }
                    // Returning true tells Glide the result is handled, so Glide does nothing
                    // further with the target.
                    return true
                }

                // Failures are swallowed. contentLayout keeps whatever background it had.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean = true
            })
            .submit()
    }

    private fun bindDescription(
        description: MultilingualText?,
        descriptionColourHex: String?,
    ) {
        val titleView = binding.titleView
        // A null description yields null text, which leaves the title empty.
        titleView.text = description?.getLocalizedText(titleView.context.appLanguage)
        // Falls back to white when parseColorOrNull returns null.
        val textColor = descriptionColourHex.parseColorOrNull() ?: Color.WHITE
        titleView.setTextColor(textColor)
    }

    private fun bindFooter(footer: MultilingualText?, footerColourHex: String?) {
        val subtitleView = binding.subtitleView
        // The footer view is hidden when there is no footer. Its text colour is still set, so it
        // is ready for a later bind.
        subtitleView.isVisible = footer != null
        subtitleView.text = footer?.getLocalizedText(subtitleView.context.appLanguage)
        val textColor = footerColourHex.parseColorOrNull() ?: Color.WHITE
        subtitleView.setTextColor(textColor)
    }

    /**
     * On success, imageVisual is shown with the drawable. On failure it is hidden so no empty slot
     * remains. Both outcomes are checked against the generation before touching the view.
     */
    private fun loadImage(imageUrl: String?): FutureTarget<Drawable> =
        Glide.with(context)
            .load(imageUrl)
            .placeholder(R.drawable.app_image_placeholder)
            .listener(object : RequestListener<Drawable> {
                private val generation = loadGeneration

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        // Stale result from an earlier bind, so leave the view alone.
                        if (generation != loadGeneration) return@launch
                        binding.imageVisual.isVisible = true
                        binding.imageVisual.setImageDrawable(resource)
                    }
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        if (generation != loadGeneration) return@launch
                        binding.imageVisual.isVisible = false
                    }
                    return true
                }
            })
            .submit()

    private fun bindChevron(
        showChevronIcon: Boolean?,
        chevronIconColourHex: String?,
    ) {
        val imageView = binding.imageView
        // Used as the fallback colour for parseColorOrNull.
        val color = ContextCompat.getColor(imageView.context, R.color.cardview_light_background)
        // Tints the current drawable in place.
        chevronIconColourHex.parseColorOrNull(color)?.let { colorInt ->
            imageView.drawable.setTint(colorInt)
        }
        // A null flag counts as false.
        imageView.isVisible = showChevronIcon == true
    }

    /**
     * A null argument or an enabled value other than true hides the banner, and no loads are
     * touched in that case.
     */
    fun bind(
        promotionBannerSettings: PromotionBannerSettings?,
        onActionListener: ((String) -> Unit)?,
    ) {
        val isVisible: Boolean = promotionBannerSettings?.let { promotionBannerSettings ->
            if (promotionBannerSettings.enabled != true) return@let false
            // Must run before loadImage and loadBackground, because their listeners read
            // loadGeneration when they are created.
            clearLoads()
            imageFuture = loadImage(promotionBannerSettings.imageUrl)
            backgroundFuture = loadBackground(promotionBannerSettings.backgroundUrl, promotionBannerSettings.backgroundColourHex)
            bindAction(promotionBannerSettings.actionUrl, onActionListener)
            bindDescription(promotionBannerSettings.description, promotionBannerSettings.descriptionColourHex)
            bindFooter(promotionBannerSettings.footer, promotionBannerSettings.footerColourHex)
            bindChevron(promotionBannerSettings.showChevronIcon, promotionBannerSettings.chevronIconColourHex)
            true
        } ?: false
        // GONE also frees the banner's layout space.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Same flow as bind, except the image URL is multilingual and is resolved with the cached
     * appLanguage.
     */
    fun bindPayBanner(
        payBannerContent: PayBannerContent?,
        onActionListener: ((String) -> Unit)?,
    ) {
        val isVisible: Boolean = payBannerContent?.let { content ->
            if (content.enabled != true) return@let false
            clearLoads()
            imageFuture = loadImage(content.imageUrl?.getLocalizedText(appLanguage))
            backgroundFuture = loadBackground(content.backgroundUrl, content.backgroundColourHex)
            bindAction(content.actionUrl, onActionListener)
            bindDescription(content.description, content.descriptionColourHex)
            bindFooter(content.footer, content.footerColourHex)
            bindChevron(content.showChevronIcon, content.chevronIconColourHex)
            true
        } ?: false
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
