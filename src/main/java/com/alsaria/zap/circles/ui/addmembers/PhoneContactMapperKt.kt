/*
 * Converts domain phone contacts into row view states and exposes two fixed lists of id strings.
 */
package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.domain.entity.contacts.PhoneContact

fun getSecondIds(): List<String> {
    return secondIds
}

fun getFirstIds(): List<String> {
    return firstIds
}

/**
 * A new state starts unselected and enabled, showing the first number. displayedPhoneNumber then
 * reads phoneNumbers[0], so the contact needs at least one number before that property is read.
 */
fun PhoneContact.toPhoneContactViewState(): PhoneContactViewState {
    return PhoneContactViewState(
        id = this.id,
        name = this.name,
        phoneNumbers = this.phoneNumbers,
        displayedPhoneIndex = 0,
        selectState = SelectState.Unselected,
        enabled = true,
    )
}

private val firstIds =
    listOf(
        "1700024",
        "1700000",
    )

private val secondIds =
    listOf(
        "1700021",
        "1700012",
        "1700013",
    )
