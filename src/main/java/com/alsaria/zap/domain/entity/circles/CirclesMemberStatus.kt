/*
 * Six circle membership states, declared Parcelable so a status can be parcelled on its own.
 */
package com.alsaria.zap.domain.entity.circles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("kotlin:S6218")
@Parcelize
enum class CirclesMemberStatus : Parcelable {
    JOINED,
    INVITED,
    BLOCKED,
    REMOVED,
    PENDING,
    CANCELLED;
}
