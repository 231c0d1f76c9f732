/*
 * Column list holding the contact id and display name for contact queries.
 */
package com.alsaria.zap.data.datasource

import android.provider.ContactsContract

val projection: Array<String> = arrayOf(
    ContactsContract.Contacts._ID,
    ContactsContract.Contacts.DISPLAY_NAME,
)
