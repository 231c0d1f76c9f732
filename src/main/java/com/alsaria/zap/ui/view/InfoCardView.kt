/*
 * Builds an information card from a layout binding that holds a title, a description, an optional
 * description header, an action text and an icon. Construction reads XML attributes to set up the
 * card container and text. It then picks one of two animation views to carry the icon, and that
 * choice is kept in animationView. After construction, the public setters change text, styles,
 * visibility, images and animations. The icon-loading methods act only on the view picked during
 * construction. setTitle and setDescriptionHeader both restyle the description, so whichever runs
 * last decides its look.
 */
package com.alsaria.zap.ui.view

import com.alsaria.zap.R
import theme.resolveColor
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import databinding.MaterialCardBinding
import ui.loadImage
import app.di2.StyleableAttrs

class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The binding is inflated and attached to this frame, so the layout's views are the card's
     * children.
     */
    private val binding: MaterialCardBinding =
        MaterialCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set once by the icon gravity branch in init. After a successful construction it is never
     * null, because any other gravity value throws.
     */
    private var animationView: LottieAnimationView? = null
        private set

    init {
        // The theme's card background is read first so it can be the default when no background
        // attribute is given.
        val defaultBackgroundColor = this.resolveColor(R.attr.cardBackgroundColor)

        // Values are read by index in StyleableAttrs.InfoCardView, and each one is copied into a
        // local before the array is recycled.
        val attributesArray = context.obtainStyledAttributes(attrs, StyleableAttrs.InfoCardView)

        with(attributesArray) {
            val amount = getString(12)
            // An absent description becomes an empty string, so the description text is cleared
            // rather than left at the layout default.
            val description = getString(11).orEmpty()
            val action = getString(0)
            val icon = getDrawable(5)
            val iconGravity = getInt(
                6,
                0
            )
            val iconCornerRadius = getDimension(
                3,
                8f.dpToPxFloat()
            )
            // getDimension returns pixels, and this 2f default is not converted from dp, unlike
            // the 8dp corner radius default.
            val iconElevation = getDimension(
                4,
                2f
            )
            val useActionIcon = getBoolean(1, false)
            // A value of -1f means the attribute is absent. Each later block skips its change when
            // it sees this value.
            val iconPadding = getDimension(7, -1f)
            val iconHorizontalBias = getFloat(9, -1f)
            val iconSize = getDimension(8, -1f)
            val backgroundColor =
                getColor(2, defaultBackgroundColor)
            val useMinSize = getBoolean(10, false)

            // The array is recycled here, and everything below uses only the copied locals.
            recycle()

            binding.container.apply {
                elevation = iconElevation
                radius = iconCornerRadius
                setCardBackgroundColor(backgroundColor)
            }

            // setTitle also chooses the description text appearance from whether the title ends up
            // visible.
            setTitle(amount)
            setDescription(description)

            // The action text is shown only when the attribute is present. Otherwise it keeps the
            // visibility set in the layout.
            if (action != null) {
                binding.textAction.apply {
                    isVisible = true
                    text = action
                }
            }

            // The icon gravity attribute picks which of the two animation views shows the icon.
            when (iconGravity) {
                0 -> {
                    binding.apply {
                        secondaryAnimation.isVisible = true
                        primaryAnimation.isGone = true

                        animationView = secondaryAnimation
                    }
                }
                1 -> {
                    binding.apply {
                        primaryAnimation.isVisible = true
                        secondaryAnimation.isGone = true

                        animationView = primaryAnimation
                    }
                }
                else -> {
                    throw IllegalStateException("Invalid icon gravity value")
                }
            }

            // The icon is applied after the gravity branch, so it lands on whichever animation
            // view was chosen.
            if (icon != null) {
                animationView?.setImageDrawable(icon)
            }

            // Without useActionIcon, all relative compound drawables are removed from the action
            // text.
            if (!useActionIcon) {
                binding.textAction.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Compat padding is switched off only when useMinSize is true. When it is false, the
            // layout's own setting is kept.
            if (useMinSize) {
                binding.container.useCompatPadding = !useMinSize
            }

            // Padding is applied only to the top, right and bottom; the left is left as it is. For
            // example, 24.6px becomes 24px when converted with toInt. The description also gets a
            // fixed 16dp top padding.
            if (iconPadding != -1f) {
                binding.layoutInfo.updatePadding(
                    top = iconPadding.toInt(),
                    right = iconPadding.toInt(),
                    bottom = iconPadding.toInt()
                )
                binding.textDescription.updatePadding(
                    top = 16.dpToPx(),
                )
            }

            // The casts require the animation view to sit inside a ConstraintLayout. The bias
            // ranges over 0 to 1, so -1f cannot be a real value.
            if (iconHorizontalBias != -1f) {
                (animationView?.layoutParams as ConstraintLayout.LayoutParams)
                    .horizontalBias = iconHorizontalBias
            }

            // The square size is truncated to whole pixels and applied to both width and height.
            if (iconSize != -1f) {
                (animationView?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = iconSize.toInt()
                    height = iconSize.toInt()
                }
            }
        }
    }

    /**
     * The animation plays as soon as the URL is set.
     */
    fun setAnimationFromUrl(imageUrl: String?) {
        animationView?.apply {
            setAnimationFromUrl(imageUrl)
            playAnimation()
        }
    }

    fun setCardForeground(drawable: Drawable?) {
        binding.container.foreground = drawable
    }

    /**
     * Returns early if there is no animation view. Both callbacks return true, which stops Glide
     * from updating the target itself, so this code decides what the view shows.
     */
    fun loadImage(imageUrl: String?, @DrawableRes errorPlaceholder: Int? = null) {
        val bindingHolder = animationView ?: return
        bindingHolder.loadImage(
            url = imageUrl,
            placeholder = errorPlaceholder,
            diskCacheStrategy = DiskCacheStrategy.DATA,
            listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // After a failure, the view stays visible only when an error placeholder was
                    // supplied.
                    animationView?.isVisible = errorPlaceholder != null

                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    animationView?.apply {
                        // Because the listener returned true, the drawable must be set here by
                        // hand, or the image would never appear.
                        setImageDrawable(resource)
                        isVisible = true
                    }

                    return true
                }
            }
        )
    }

    /**
     * This resource overload always shows the action text, unlike the String overload.
     */
    fun setActionText(@StringRes buttonText: Int) {
        binding.textAction.apply {
            isVisible = true
            setText(buttonText)
        }
    }

    /**
     * The title is hidden when it is null or blank. The color is applied after the text
     * appearance, so a text color set by the style cannot override it.
     */
    fun setTitle(title: String?, @StyleRes styleRes: Int? = null, @AttrRes colorRes: Int? = null) {
        binding.textTitle.apply {
            text = title
            isVisible = !title.isNullOrBlank()
        }

        if (styleRes != null) {
            TextViewCompat.setTextAppearance(binding.textTitle, styleRes)
        }

        if (colorRes != null) {
            binding.textTitle.setTextColor(this.resolveColor(colorRes))
        }

        // For example, with a blank title the description switches to the titleless small style;
        // with a visible title it uses Body2.
        val descriptionTextStyle = if (binding.textTitle.isVisible) {
            R.style.Body2
        } else {
            R.style.TextAppearance_Zap_Titleless_Small
        }

        TextViewCompat.setTextAppearance(binding.textDescription, descriptionTextStyle)
    }

    fun setDescription(@StringRes textDescription: Int) {
        binding.textDescription.setText(textDescription)
    }

    /**
     * The header is hidden when it is null or blank. The description style and color both follow
     * that visibility, and the color is set after the style so the style does not replace it.
     */
    fun setDescriptionHeader(textDescriptionHeader: String?) {
        binding.textDescriptionHeader.apply {
            text = textDescriptionHeader
            isVisible = !textDescriptionHeader.isNullOrBlank()
        }

        val descriptionStyle = if (binding.textDescriptionHeader.isVisible) {
            R.style.Body2
        } else {
            R.style.TextAppearance_Zap_Titleless_Small
        }

        TextViewCompat.setTextAppearance(binding.textDescription, descriptionStyle)
        val descriptionColor = if (binding.textDescriptionHeader.isVisible) {
            R.attr.textColorLightGrey
        } else {
            R.attr.textColorCountdownNormal
        }
        binding.textDescription.setTextColor(this.resolveColor(descriptionColor))
    }

    /**
     * Visibility follows null only, so an empty string still shows an empty action text.
     */
    fun setActionText(buttonText: String?) {
        binding.textAction.apply {
            text = buttonText
            isVisible = buttonText != null
        }
    }

    /**
     * Clicks are forwarded with the clicked view.
     */
    fun setOnActionListener(clickListener: (View) -> Unit) {
        binding.textAction.setOnClickListener { clickListener(it) }
    }

    fun setDescription(textDescription: String?) {
        binding.textDescription.text = textDescription
    }

    /**
     * This overload keeps the spans of the SpannableString; passing null clears the text.
     */
    fun setDescription(textDescription: SpannableString?) {
        binding.textDescription.text = textDescription
    }
}
