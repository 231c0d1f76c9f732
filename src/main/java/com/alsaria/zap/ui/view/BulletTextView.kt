/*
 * Row view that shows either an icon or a bullet character beside text, inflated from
 * item_bullet_text. The setters only store bullet, text and textColor, and applyStyle copies the
 * stored values into bulletView and textView, so callers must run it after changing them. init
 * applies the defaults, reads the XML attributes, then applies again.
 */
package com.alsaria.zap.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import com.alsaria.zap.R

class BulletTextView(
    context: Context,
    attrs: AttributeSet?,
    paramInt: Int,
) : FrameLayout(context, attrs, paramInt) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var bullet: String = "\u2022"
    private var text: CharSequence = ""
    private var textColor: Int = ResourcesCompat.getColor(resources, R.color.zap_black, null)
    /**
     * -1 means no size was given, and applyStyle then leaves the layout's text size unchanged.
     */
    private var textSize: Float = -1F

    private val iconView: ImageView
    private val bulletView: TextView
    private val textView: TextView

    @SuppressLint("ResourceAsColor")
    fun applyStyle() {
        bulletView.text = bullet
        // SPANNABLE keeps the spans that setHtml builds.
        textView.setText(text, TextView.BufferType.SPANNABLE)
        bulletView.setTextColor(textColor)
        textView.setTextColor(textColor)
        if (textSize > 0) {
            // getDimension supplied pixels, so the size is applied in pixel units.
            bulletView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        invalidate()
    }

    /**
     * Switches the row from icon to bullet, but the new character appears only on the next
     * applyStyle.
     */
    fun setBullet(bullet: String) {
        this.bullet = bullet
        iconView.isVisible = false
        bulletView.isVisible = true
        invalidate()
    }

    /**
     * On API 24 and up the compact mode separates block elements with single line breaks; older
     * versions use the legacy call.
     */
    fun setHtml(text: String) {
        this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
        invalidate()
    }

    fun setText(@StringRes resId: Int) {
        text = context.getString(resId)
        invalidate()
    }

    /**
     * This does not invalidate; the color shows only after applyStyle runs.
     */
    fun setTextColor(@ColorInt textColor: Int) {
        this.textColor = textColor
    }

    init {
        View.inflate(context, R.layout.item_bullet_text, this)
        // With !!, a layout that lacks any of these ids fails during construction.
        iconView = findViewById<ImageView>(R.id.iconView)!!
        bulletView = findViewById<TextView>(R.id.bulletView)!!
        textView = findViewById<TextView>(R.id.textView)!!

        applyStyle()

        context.withStyledAttributes(attrs, R.styleable.BulletTextView) {
            bullet = getString(R.styleable.BulletTextView_bullet) ?: "\u2022"
            text = getString(R.styleable.BulletTextView_android_text) ?: ""
            // The -1f default keeps the no-size marker when the attribute is absent.
            textSize = getDimension(R.styleable.BulletTextView_android_textSize, -1f)
            textColor = getColor(R.styleable.BulletTextView_android_textColor, ResourcesCompat.getColor(resources, R.color.zap_black, null))
        }

        applyStyle()
    }
}
