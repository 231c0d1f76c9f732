/*
 * Describes UI text without needing a Context. It can be a literal string, a string resource with
 * format arguments, or a plurals resource with a quantity and arguments.
 */
package com.alsaria.zap.parking.onstreet

import androidx.annotation.PluralsRes

sealed class UiText {
  data class Plain(val text: String) : UiText()
  data class StringRes(
    @androidx.annotation.StringRes val resId: Int,
    val args: List<Any> = emptyList()
  ) : UiText()
  data class Plurals(
    @PluralsRes val resId: Int,
    val quantity: Int,
    val args: List<Any>
  ) : UiText()
}
