/*
 * Maps a badge verification form field to its UI form item: text fields become a text input with
 * an empty value, and image fields become an add-photo item.
 */
package com.alsaria.zap.badges.verification

import app.ui.state.AddPhoto
import app.ui.state.FormItem
import app.ui.state.TextInput
import my.setel.client.model.rewards.BadgeVerificationFormFieldDto
import my.setel.client.model.rewards.BadgeVerificationFormFieldDto.TypeEnum

fun BadgeVerificationFormFieldDto.toFormItem(): FormItem? =
    when (type) {
        TypeEnum.TEXT -> TextInput(key, name, "", description, hint)
        TypeEnum.IMAGE -> AddPhoto(key, name.orEmpty(), description, sampleImageUrl.orEmpty(), sampleImageDescription.orEmpty())
        // Returning null lets callers drop these fields with mapNotNull.
        TypeEnum.UNKNOWN, null -> null
    }
