/*
 * Reads the device address book through a ContentResolver. getPhoneContacts first queries contacts
 * flagged as having a phone number, then runs a second query on the phone data table for each of
 * them, so it makes one extra query per contact. lookupContactId uses the phone-lookup filter URI
 * and takes the id of the first match. Both read text through getStringColumn, which trims values
 * and treats absent or blank columns as null.
 */
package com.alsaria.zap.data.datasource

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import javax.inject.Inject
import kotlin.io.use

class ContactsDataSourceImpl @Inject constructor(
    private val contentResolver: ContentResolver,
) : ContactsDataSource {
    override fun getPhoneContacts(): List<PhoneContact> {
        val contacts = mutableListOf<PhoneContact>()
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
        )
        // If the provider returns no cursor, the result is an empty list.
        val phones = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0",
            null,
            null,
        ) ?: return emptyList()

        while (phones.moveToNext()) {
            // Rows missing an id or display name are skipped.
            val id = phones.getStringColumn(ContactsContract.Contacts._ID) ?: continue
            val name = phones.getStringColumn(ContactsContract.Contacts.DISPLAY_NAME) ?: continue
            // A null cursor here drops the contact. An empty one still adds the contact, with no
            // numbers.
            val nums = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(id),
                null,
            ) ?: continue

            val numbers = mutableListOf<String>()
            while (nums.moveToNext()) {
                val number = nums.getStringColumn(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    ?: continue
                numbers.add(number)
            }
            // Each inner cursor is closed before the next contact is read.
            nums.close()

            contacts.add(PhoneContact(id, name, numbers))
        }
        phones.close()
        return contacts
    }

    override fun lookupContactId(phoneNumber: String): String {
        // Uri.encode escapes characters such as spaces or '+' so that the number forms a single
        // path segment.
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val projection = arrayOf(PhoneLookup._ID)
        // A missing cursor, no matching row and a null id all give the same empty result.
        return contentResolver.query(uri, projection, null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                c.getString(c.getColumnIndexOrThrow(PhoneLookup._ID)) ?: ""
            } else {
                ""
            }
        } ?: ""
    }

    private fun Cursor.getStringColumn(name: String): String? {
        val index = this.getColumnIndex(name)
        // getColumnIndex returns -1 for a column absent from the projection, which is reported as
        // null.
        if (index < 0) {
            return null
        }
        // For example, "  Ann " becomes "Ann", and "   " becomes null.
        return this.getString(index)?.trim()?.takeIf { it.isNotBlank() }
    }
}
