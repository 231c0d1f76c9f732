/*
 * Immutable state of one contact row. Its three computed properties are recalculated from
 * selectState and phoneNumbers on every read.
 */
package com.alsaria.zap.circles.ui.addmembers

data class PhoneContactViewState(
    val id: String,
    val name: String,
    val phoneNumbers: List<String>,
    val selectState: SelectState,
    val displayedPhoneIndex: Int,
    val enabled: Boolean,
) {
    /**
     * displayedPhoneIndex must lie within phoneNumbers, otherwise reading this throws
     * IndexOutOfBoundsException.
     */
    val displayedPhoneNumber: String get() = phoneNumbers[displayedPhoneIndex]
    val isSelected: Boolean get() = when (selectState) {
        is SelectState.Selected -> true
        else -> false
    }
    /**
     * Only a Selected state can carry the removal mark, so Unselected always reads false.
     */
    val isMarkedForRemovingFromSelected: Boolean get() = when (selectState) {
        is SelectState.Selected -> selectState.isMarkedForRemovingFromSelected
        else -> false
    }
}
