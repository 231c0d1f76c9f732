package app.ui

import android.content.Context
import com.alsaria.zap.R

/**
 * The width of a card in a horizontal dashboard list: the screen's width less the page margin on
 * both sides.
 */
fun Context.getCardWidth(): Int =
    resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.page_margin) * 2
