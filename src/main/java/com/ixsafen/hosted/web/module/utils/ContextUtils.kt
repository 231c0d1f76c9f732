/*
 * Turns a theme color attribute into a "#RRGGBB" string, masking off alpha so 0x80FF0000 becomes
 * "#FF0000".
 */
package com.ixsafen.hosted.web.module.utils

import android.content.Context
import androidx.annotation.AttrRes
import theme.resolveColor

internal fun Context.hexFrom(
    @AttrRes colorAttributeResId: Int,
) = resolveColor(colorAttributeResId).let { String.format("#%06X", 0xFFFFFF and it) }
