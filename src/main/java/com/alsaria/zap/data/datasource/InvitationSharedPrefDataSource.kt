/*
 * Persists contact invitations in shared preferences as a single JSON string. The list is wrapped
 * in ContactInvitationsDto on save and unwrapped on read.
 */
package com.alsaria.zap.data.datasource

import app.model2.ContactInvitationDto
import app.model2.ContactInvitationsDto
import prefs.AppSharedPreference
import com.alsaria.zap.utils.ErrorBodyParser
import javax.inject.Inject

class InvitationSharedPrefDataSource @Inject constructor(
    private val jsonConverter: ErrorBodyParser,
    private val appSharedPreference: AppSharedPreference,
) : InvitationDataSource {

    override fun getInvitations(): List<ContactInvitationDto> {
        val json = appSharedPreference.getContactInvitations()
        // An empty stored string gives an empty list without being parsed.
        if (json.isNotEmpty()) {
            return jsonConverter.fromJson(json, ContactInvitationsDto::class.java).invitations
        }
        return emptyList()
    }

    override fun saveInvitations(invitations: List<ContactInvitationDto>) {
        // Each save replaces the whole stored list instead of merging with it.
        jsonConverter.toJson(ContactInvitationsDto(invitations)).let {
            appSharedPreference.setContactInvitations(it)
        }
    }
}
