/*
 * Wraps a contact-list flow so each list emitted by the source passes through
 * mapSelectableContacts.
 */
package com.alsaria.zap.circles.ui.addmembers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MappedMembersFlow(private val source: Flow<List<PhoneContactViewState>>) : Flow<List<PhoneContactViewState>> by source
    .map(::mapSelectableContacts)
