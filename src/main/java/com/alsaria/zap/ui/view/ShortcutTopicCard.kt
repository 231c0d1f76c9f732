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
import androidx.core.widget.TextViewCompat
import app.di2.StyleableAttrs
import app.ui.binding.ShapeableCardBinding
import app.ui.getSelectableItemBackground
import app.ui.loadImageInto
import app.ui.setTextPadding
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
     * The description style depends on whether a title is shown, so setting the title also
     * restyles the description.
     */
    var title: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        when {
            !newValue.isNullOrBlank() -> {
                binding.textTitle.isVisible = true
                binding.textTitle.text = newValue
                TextViewCompat.setTextAppearance(binding.textDescription, R.style.TextAppearance_App_BodySmall)
                // Text color from a theme attribute
                binding.textDescription.setTextColor(binding.textDescription.resolveColor(2130970331))
            }

            else -> {
                binding.textTitle.isVisible = false
                TextViewCompat.setTextAppearance(binding.textDescription, R.style.TextAppearance_App_Caption)
                // Text color from a theme attribute
                binding.textDescription.setTextColor(binding.textDescription.resolveColor(2130970328))
            }
        }
    }
    var description: String by Delegates.observable("") { _, _, newValue ->
        binding.textDescription.text = newValue
    }

    var action: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        when {
            !newValue.isNullOrBlank() -> {
                binding.buttonAction.isVisible = true
                binding.buttonAction.text = newValue
            }

            else -> {
                binding.buttonAction.isVisible = false
            }
        }
    }

    /**
     * A null drawable leaves the previous image in place.
     */
    var moreIcon: Drawable? by Delegates.observable<Drawable?>(null) { _, _, newValue ->
        newValue?.let {
            Glide.with(context).load(newValue).into(binding.imageMore)
        }
    }

    /**
     * Applied to both width and height, keeping the icon square.
     */
    var iconSize: Int by Delegates.observable(dpToPx(64)) { _, _, newValue ->
        binding.imageIcon.updateLayoutParams {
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
            title = getString(6)
            description = getString(2).orEmpty()
            action = getString(0)

            val imgDrawable = getDrawable(3)
            imageCornerRadius = getDimension(
                4,
                dpToPxFloat(4f)
            )
            // Falls back to a forward arrow when no more icon is given.
            moreIcon = getDrawable(5) ?: ContextCompat.getDrawable(
                    context, R.drawable.ic_arrow_forward
                )


            // The dimension is truncated toward zero when converted to pixels.
            iconSize =
                getDimension(1, dpToPxFloat(64f)).toInt()
            // Attributes are recycled here; the calls below use only values already read.
            recycle()

            foreground = getSelectableItemBackground(context)

            // Corner radius is applied before the image so the first load uses the chosen shape.
            setImageCornerRadius(imageCornerRadius)
            setImage(imgDrawable)
        }
    }

    private fun setImageCornerRadius(cornerRadius: Float) {
        val shapeAppearanceModel =
            binding.imageIcon.shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius).build()
        binding.imageIcon.shapeAppearanceModel = shapeAppearanceModel
    }

    fun loadImage(url: String?, @DrawableRes placeHolder: Int? = null) {
        // A null or blank url hides the icon and starts no load.
        if (url.isNullOrBlank()) {
            binding.imageIcon.isVisible = false
            return
        }
        binding.imageIcon.isVisible = true
        binding.imageIcon.loadImageInto(
            url = url,
            placeholder = placeHolder,
            diskCacheStrategy = DiskCacheStrategy.DATA,
            requestListener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    // On failure the icon stays visible only when a placeholder was provided.
                    binding.imageIcon.isVisible = placeHolder != null
                    // Returning true means the listener handled the result, so the drawable is set
                    // by hand on success.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imageIcon.setImageDrawable(resource)
                    return true
                }

            }
        )
    }

    fun setImage(imgDrawable: Drawable?) {
        if (imgDrawable != null) {
            binding.imageIcon.isVisible = true
            Glide.with(context).load(imgDrawable).into(binding.imageIcon)
        } else {
            binding.imageIcon.isVisible = false
        }
    }

    fun setOnMoreListener(clickListener: ((View) -> Unit)?) {
        when {
            clickListener != null -> {
                binding.imageMore.isVisible = true
                // Clicks closer than 800 ms apart are ignored.
                binding.imageMore.setOnClickListener(
                    MoreClickListener(800L, clickListener)
                )
                // End padding leaves room for the more icon; it is reset to zero when the icon is
                // hidden.
                binding.textDescription.setTextPadding(end = dpToPx(16))
            }

            else -> {
                binding.imageMore.isVisible = false
                binding.textDescription.setTextPadding(end = dpToPx(0))
            }
        }
    }
}
