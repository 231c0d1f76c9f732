/*
 * Builds a banner view from a bound layout with a title row, media card, description, action
 * button and a "more" icon, all controlled through property setters. Each setter stores its value
 * and then updates visibility. The title setter re-places the more icon, and the description and
 * action setters decide whether the shared content block shows. The init block feeds styled
 * attributes through these setters and sets the image last. Click handlers are wrapped in listener
 * classes built with an 800 ms interval; these hold this banner and pass one of its child views to
 * the caller.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import databinding.MarketingBannerBinding
import ui.loadImage
import ui.setMargins

class MarketingBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this FrameLayout at construction; internal so the listener classes
     * can reach its child views.
     */
    internal val binding =
        MarketingBannerBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            // A null, empty or whitespace-only title hides the whole title row, which also moves
            // the more icon over the content.
            if (!value.isNullOrBlank()) {
                binding.layoutBannerTitle.visibility = VISIBLE
                binding.textBannerTitle.text = value
            } else {
                binding.layoutBannerTitle.visibility = GONE
            }
            // Runs after the row visibility is set, because icon placement is decided from that
            // visibility.
            updateMoreVisibility()
        }
    var description: String? = null
        set(value) {
            field = value
            binding.textBannerDescription.text = value
            binding.textBannerDescription.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
            // Description and action share one container; if either is visible, the container
            // stays shown.
            updateBannerContentVisibility()
        }
    var action: String? = null
        set(value) {
            field = value
            if (!value.isNullOrBlank()) {
                binding.buttonBannerAction.visibility = VISIBLE
                binding.buttonBannerAction.text = value
            } else {
                binding.buttonBannerAction.visibility = GONE
            }
            updateBannerContentVisibility()
        }
    var moreIcon: Drawable? = null
        set(value) {
            field = value
            // Both image views get the icon, so it is ready wherever updateMoreVisibility places
            // it; null leaves both unchanged.
            if (value != null) {
                Glide.with(context).load(value).into(binding.imageMoreTitle)
                Glide.with(context).load(value).into(binding.imageMore)
            }
        }
    var useCompactMargin = false
        set(value) {
            field = value
            // Example: false applies 20dp, converted to pixels, as the title row's left margin and
            // the content's side margins; true sets them to 0.
            val divider = if (value) {
                0
            } else {
                20.dpToPx()
            }
            binding.layoutBannerTitle.setMargins(left = divider)
            binding.layoutContent.setMargins(left = divider, right = divider)
        }
    var onMoreListener: ((View) -> Unit)? = null
        set(value) {
            field = value
            updateMoreVisibility()
        }

    /**
     * Reads the child visibilities, so it is called only after the description or action setter
     * has updated its own view.
     */
    private fun updateBannerContentVisibility() {
        binding.layoutBannerContent.visibility =
            if (binding.textBannerDescription.visibility == VISIBLE || binding.buttonBannerAction.visibility == VISIBLE) {
                View.VISIBLE
            } else {
                GONE
            }
    }

    /**
     * A new listener is attached on every call; icon visibility and click handling both depend on
     * onMoreListener being non-null.
     */
    private fun updateMoreVisibility() {
        // The more icon sits next to the title when the title row is shown, otherwise over the content
        if (binding.layoutBannerTitle.visibility == View.VISIBLE) {
            binding.imageMoreTitle.setOnClickListener(MoreTitleClickListener(800, this))
            binding.imageMoreTitle.visibility = if (onMoreListener != null) VISIBLE else GONE
            binding.imageMore.visibility = GONE
        } else {
            binding.imageMore.setOnClickListener(MoreClickListener(800, this))
            binding.imageMore.visibility = if (onMoreListener != null) VISIBLE else GONE
        }
        // The overlay follows the content-side icon, so it is hidden whenever the icon sits in the
        // title row.
        binding.viewOverlayMore.visibility =
            if (binding.imageMore.visibility == VISIBLE) VISIBLE else GONE
    }

    var mediaType: MediaType = MediaType.IMAGE
        set(value) {
            field = value
            val isVideo = field == MediaType.VIDEO
            binding.viewOverlayVideo.visibility = if (isVideo) VISIBLE else GONE
            binding.imagePlay.visibility = if (isVideo) VISIBLE else GONE
        }

    /**
     * The initializer does not run the setter, so the root's bottom padding changes only on
     * assignment, as init does.
     */
    var spaceBottom: Int = 20.dpToPx()
        set(value) {
            field = value
            binding.layoutBannerRoot.setPadding(
                binding.layoutBannerRoot.paddingLeft,
                binding.layoutBannerRoot.paddingTop,
                binding.layoutBannerRoot.paddingRight,
                value
            )
        }

    init {
        // Values are read by index from the styleable array, so each index must match that array's
        // attribute order.
        attrs.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SmartCONTENT)
            title = typedArray.getString(6)
            description = typedArray.getString(1)
            action = typedArray.getString(0)
            val image = typedArray.getDrawable(2)
            // Falls back to the arrow drawable when the attribute is absent.
            moreIcon =
                typedArray.getDrawable(4)
                    ?: ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_24)

            // Indexes MediaType.values(): 0 gives IMAGE and 1 gives VIDEO; any other stored value
            // is out of range.
            mediaType = MediaType.values()[typedArray.getInt(3, 0)]
            useCompactMargin = typedArray.getBoolean(7, false)
            // Defaults to 20dp in pixels, the property's initial value; the float dimension is
            // truncated to an Int.
            spaceBottom = typedArray.getDimension(
                5,
                20f.dpToPxFloat()
            ).toInt()

            // The image was already copied into a local, so setImage can still use it after the
            // recycle.
            typedArray.recycle()

            setImage(image)
        }
    }

    /**
     * Uses data disk caching. On success the drawable is set directly, and returning true tells
     * Glide the listener handled it. Returning false on failure lets Glide run its usual failure
     * handling.
     */
    fun loadMedia(url: String?, placeholderResId: Int?) {
        binding.imageMedia.loadImage(
            url,
            placeholder = placeholderResId,
            diskCacheStrategy = DiskCacheStrategy.DATA,
            listener = object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imageMedia.setImageDrawable(resource)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }
        )
    }

    /**
     * With the default true and an IMAGE banner, the inner content layout receives clicks;
     * otherwise the outer content block does. Example: a VIDEO banner always uses the outer block.
     */
    fun setOnContentClickListener(overrideForMediaImage: Boolean = true, clickListener: OnClickListener?) {
        if (!overrideForMediaImage || mediaType != MediaType.IMAGE) {
            binding.layoutBannerContent.setOnClickListener(BannerClickListener(800, clickListener, this))
        } else {
            binding.layoutContent.setOnClickListener(ContentClickListener(800, clickListener, this))
        }
    }

    fun setDescriptionLines(lines: Int) {
        binding.textBannerDescription.setLines(lines)
    }

    fun setImage(drawable: Drawable?) {
        // A null drawable is ignored, and the current image stays.
        if (drawable != null) Glide.with(context).load(drawable).into(binding.imageMedia)
    }

    fun setMediaDuration(duration: String?) {
        // Null or blank hides the label; the text is assigned either way.
        binding.textMediaDuration.visibility = if (duration == null || duration.isBlank()) GONE else VISIBLE
        binding.textMediaDuration.text = duration
    }

    fun setOnMediaClickListener(clickListener: OnClickListener?) {
        binding.cardMedia.setOnClickListener(MediaClickListener(800, clickListener, this))
    }
}
