package com.alsaria.zap.circles.ui.addmembers

private suspend fun AddMembersViewModel.selectContactCoroutine(item: AddMemberItem) {
    // A checked contact is removed by phone number; an unchecked one is selected.
    if (item.isChecked) {
        removeContactById(
            phoneNumber = item.phoneNumber,
        )
    } else {
        selectContact(
            item = item,
        )
    }
}
