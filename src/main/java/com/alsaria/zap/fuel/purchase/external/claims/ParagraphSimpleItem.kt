/*
 * Holds a paragraph's number label and text, Parcelable so it can go in a Parcel.
 */
package com.alsaria.zap.fuel.purchase.external.claims

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParagraphSimpleItem(
    val no: String,
    val terms: String,
) : Parcelable
