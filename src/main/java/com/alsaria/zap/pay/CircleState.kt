/*
 * Models whether the user has no circle, owns one, or belongs to one.
 */
package com.alsaria.zap.pay

import com.alsaria.zap.domain.entity.circles.SetelCircle

sealed class CircleState(private val circle: SetelCircle? = null) {
    data object NoCircle : CircleState()
    data class Owner(val data: SetelCircle) : CircleState()
    data class Member(val data: SetelCircle) : CircleState()
}
