/*
 * Turns a UiText into a String. The args are spread as varargs, and for plurals the quantity only
 * picks the form.
 */
package com.alsaria.zap.parking.onstreet

import android.content.res.Resources

fun UiText.resolveText(resources: Resources): String = when (this) {
  is UiText.Plain -> text
  is UiText.StringRes -> resources.getString(resId, *args.toTypedArray())
  is UiText.Plurals -> resources.getQuantityString(resId, quantity, *args.toTypedArray())
}
