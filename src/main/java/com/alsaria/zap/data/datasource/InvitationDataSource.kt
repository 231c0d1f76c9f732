/*
 * Reads and replaces the stored list of contact invitations.
 */
package com.alsaria.zap.data.datasource

import app.model2.ContactInvitationDto

interface InvitationDataSource {
    fun getInvitations(): List<ContactInvitationDto>
    fun saveInvitations(invitations: List<ContactInvitationDto>)
}
