package app.ui

import theme.resolveColor
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.alsaria.zap.R
import com.alsaria.zap.ui.view.SetelHeaderView

/**
 * Applies colors to a MaterialToolbar based on scroll state
 * @param isOnScrolled Whether the content is scrolled
 * @param textViewHelp Optional help text view to color
 */
fun MaterialToolbar.applyScrollColors(
    isOnScrolled: Boolean = false,
    textViewHelp: TextView? = null
) {
    // The scrolled state uses the theme's surface colours, while the unscrolled state uses fixed
    // app colours.
    setBackgroundColor(
        if (isOnScrolled) {
            this.resolveColor(R.attr.colorSurface)
        } else {
            ContextCompat.getColor(context, R.color.background)
        }
    )

    val contentColor = if (isOnScrolled) {
        this.resolveColor(R.attr.colorOnSurface)
    } else {
        ContextCompat.getColor(context, R.color.text_primary)
    }
    setTitleTextColor(contentColor)
    setNavigationIconTint(contentColor)

    // The help text is only coloured when a view is given; it gets the call-to-action colour once
    // the content is scrolled.
    textViewHelp?.setTextColor(
        if (isOnScrolled) {
            ContextCompat.getColor(context, R.color.cta_on_primary_container)
        } else {
            ContextCompat.getColor(context, R.color.text_primary)
        }
    )
}

/**
 * Extension function for SetelHeaderView to handle toolbar colors
 */
fun SetelHeaderView.applyHeaderScrollColors(isOnScrolled: Boolean) {
    // The header background is set to the same colour as the toolbar so that the two read as one
    // surface.
    getToolbar()?.applyScrollColors(isOnScrolled, getButtonText())
    setBackgroundColor(
        if (isOnScrolled) {
            this.resolveColor(R.attr.colorSurface)
        } else {
            ContextCompat.getColor(context, R.color.background)
        }
    )
}
