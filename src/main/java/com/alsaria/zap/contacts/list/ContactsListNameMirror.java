/*
 * Same class name string as ContactsListNameConstants.
 */
package com.alsaria.zap.contacts.list;

public final class ContactsListNameMirror {

  public static String viewModelClassName = "com.alsaria.zap.contacts.list.c";
}
