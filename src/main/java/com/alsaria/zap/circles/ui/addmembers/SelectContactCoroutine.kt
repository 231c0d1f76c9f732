package com.alsaria.zap.circles.ui.addmembers

private suspend fun AddMembersViewModel.selectContactCoroutine(item: PhoneContactViewState) {
    // A selected contact is unselected by id; an unselected one is selected.
    if (item.isSelected) {
        unselectContact(
            contactId = item.id,
        )
    } else {
        selectContact(
            contactId = item.id,
        )
    }
}
