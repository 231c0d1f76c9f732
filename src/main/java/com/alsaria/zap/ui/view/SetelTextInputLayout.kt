/*
 * Uppercases the hint and gives it its own caption text appearance, then moves the end icon view
 * according to the endIconGravity attribute. The hint work has to wait until the view has been
 * laid out. In a constructor the view is normally not laid out yet, so that work is handed to a
 * one-shot layout listener. The icon work runs at once and needs the end icon view to exist
 * already.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import java.util.Locale

/**
 * A custom TextInputLayout with:
 * - All caps hint with its own text appearance
 * - Adjustable end icon position
 */
class SetelTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextInputLayout(context, attrs, defStyleAttr) {

    init {
        if (isLaidOut() && !isLayoutRequested()) {
            setHint(hint.toString().uppercase(Locale.getDefault()))
            setHintTextAppearance(R.style.TextAppearance_App_OverFieldCaptionLabel)
        } else {
            addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first so it fires only once; otherwise every
                    // later layout would uppercase and restyle the hint again.
                    v.removeOnLayoutChangeListener(this)
                    setHint(hint?.toString()?.uppercase(Locale.getDefault()))
                    setHintTextAppearance(R.style.TextAppearance_App_OverFieldCaptionLabel)
                }
            })
        }

        // endIconGravity selects the end icon placement; any value other than 1,
        // including a missing attribute, takes the else branch.
        context.obtainStyledAttributes(attrs, R.styleable.InputText).apply {
            val iconGravity: Int = getInt(R.styleable.InputText_endIconGravity, 0)
            when (iconGravity) {
                1 -> {
                    // The !! throws if the end icon view is missing, and the cast below throws
                    // unless its params are FrameLayout.LayoutParams.
                    val endIconImage: ImageView = findViewById<ImageView>(R.id.text_input_end_icon)!!
                    endIconImage.translationX = dpToPxFloat(16f)
                    val params = endIconImage.layoutParams as FrameLayout.LayoutParams
                    params.apply {
                        gravity = Gravity.NO_GRAVITY
                        // Only the top margin changes, to 21dp. With NO_GRAVITY the icon is placed
                        // from the parent's top-left and then shifted 16dp to the right.
                        setMargins(leftMargin, dpToPx(21), rightMargin, bottomMargin)
                    }
                }

                else -> {
                    findViewById<ImageView>(R.id.text_input_end_icon)!!.apply {
                        translationY = dpToPxFloat(12f)
                        translationX = dpToPxFloat(16f)
                    }

                }
            }
            // All reads come before this recycle, because the TypedArray cannot be used after it.
            recycle()
        }
    }
}
