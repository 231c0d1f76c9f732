/*
 * Shows a card with a title, subtitle, action value, avatar image and trailing icon, all in an
 * inflated ShapeableCardBinding. Each public property is observable and pushes its value into the
 * bound views only when assigned, so init assigns every one from styled attributes read by index.
 * The avatar comes either from a drawable through setImage or from a URL through loadImage, both
 * using Glide. The trailing icon shows only after setOnMoreListener receives a listener, which is
 * wrapped so its clicks are debounced.
 */
package com.alsaria.zap.ui.view

import theme.resolveColor
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.TextViewCompat
import app.di2.StyleableAttrs
import app.ui.binding.ShapeableCardBinding
import ui.getSelectableItemBackground
import ui.loadImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import kotlin.properties.Delegates

class ShortcutTopicCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    private val binding: ShapeableCardBinding = ShapeableCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var imageCornerRadius: Float = dpToPxFloat(4f)
    /**
     * Whether a title is present also restyles the subtitle. With a title, the subtitle is body
     * text in the primary color; without one, it is a smaller caption in the countdown color. A
     * blank string counts as no title.
     */
    var title: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        when {
            !newValue.isNullOrBlank() -> {
                binding.titleText.isVisible = true
                binding.titleText.text = newValue
                // The color is set after the appearance so it overrides any color the style
                // brings.
                TextViewCompat.setTextAppearance(binding.subtitleText, R.style.TextAppearance_App_BodySmall)
                // Text color from a theme attribute
                binding.subtitleText.setTextColor(binding.subtitleText.resolveColor(R.attr.textColorPrimary))
            }

            else -> {
                binding.titleText.isVisible = false
                TextViewCompat.setTextAppearance(binding.subtitleText, R.style.TextAppearance_App_Caption)
                // Text color from a theme attribute
                binding.subtitleText.setTextColor(binding.subtitleText.resolveColor(R.attr.textColorCountdownNormal))
            }
        }
    }
    var description: String by Delegates.observable("") { _, _, newValue ->
        binding.subtitleText.text = newValue
    }

    var action: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        when {
            !newValue.isNullOrBlank() -> {
                binding.valueText.isVisible = true
                binding.valueText.text = newValue
            }

            else -> {
                binding.valueText.isVisible = false
            }
        }
    }

    /**
     * A null value leaves the icon view showing whatever it already had.
     */
    var moreIcon: Drawable? by Delegates.observable<Drawable?>(null) { _, _, newValue ->
        newValue?.let {
            Glide.with(context).load(newValue).into(binding.iconImage)
        }
    }

    /**
     * The 64dp default reaches the avatar only through an assignment, which init makes.
     */
    var iconSize: Int by Delegates.observable(dpToPx(64)) { _, _, newValue ->
        binding.avatarImage.updateLayoutParams {
            width = newValue
            height = newValue
        }
    }

    class MoreClickListener(
        mills: Long, private val clickListener: (View) -> Unit
    ) : app.ui.DebouncedClickListener(mills) {
        override fun onDebouncedClick(v: View) {
            clickListener(v)
        }
    }

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.ShortcutCardView).apply {
            // Attributes are read by position in StyleableAttrs.ShortcutCardView; a missing
            // description becomes an empty string.
            title = getString(6)
            description = getString(2).orEmpty()
            action = getString(0)

            val imgDrawable = getDrawable(3)
            imageCornerRadius = getDimension(
                4,
                dpToPxFloat(4f)
            )
            // Falls back to the forward arrow when the attribute is not set.
            moreIcon = getDrawable(5) ?: ContextCompat.getDrawable(
                    context, R.drawable.ic_arrow_forward
                )


            iconSize =
                getDimension(1, dpToPxFloat(64f)).toInt()
            recycle()

            // Inside apply this still resolves to the card, so the card gets the theme's
            // selectable item background as its foreground.
            foreground = context.getSelectableItemBackground()

            // The corner radius is applied to the shape before the image is loaded into it.
            setImageCornerRadius(imageCornerRadius)
            setImage(imgDrawable)
        }
    }

    private fun setImageCornerRadius(cornerRadius: Float) {
        val shapeAppearanceModel =
            binding.avatarImage.shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius).build()
        binding.avatarImage.shapeAppearanceModel = shapeAppearanceModel
    }

    fun loadImage(url: String?, @DrawableRes placeHolder: Int? = null) {
        if (url.isNullOrBlank()) {
            binding.avatarImage.isVisible = false
            return
        }
        binding.avatarImage.isVisible = true
        binding.avatarImage.loadImage(
            url = url,
            placeholder = placeHolder,
            diskCacheStrategy = DiskCacheStrategy.DATA,
            listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    // On failure the avatar stays visible only when a placeholder was given.
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target.
                    binding.avatarImage.isVisible = placeHolder != null
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true below stops Glide from setting the resource itself, so it is
                    // set here instead.
                    binding.avatarImage.setImageDrawable(resource)
                    return true
                }

            }
        )
    }

    fun setImage(imgDrawable: Drawable?) {
        if (imgDrawable != null) {
            binding.avatarImage.isVisible = true
            Glide.with(context).load(imgDrawable).into(binding.avatarImage)
        } else {
            binding.avatarImage.isVisible = false
        }
    }

    fun setOnMoreListener(clickListener: ((View) -> Unit)?) {
        when {
            clickListener != null -> {
                binding.iconImage.isVisible = true
                // The 800 ms value goes to DebouncedClickListener, which decides when
                // onDebouncedClick runs; that method forwards to the lambda.
                binding.iconImage.setOnClickListener(
                    MoreClickListener(800L, clickListener)
                )
                // The subtitle gets 16dp of end padding while the icon shows, and none when the
                // icon is hidden.
                binding.subtitleText.updatePaddingRelative(end = dpToPx(16))
            }

            else -> {
                binding.iconImage.isVisible = false
                binding.subtitleText.updatePaddingRelative(end = dpToPx(0))
            }
        }
    }
}
