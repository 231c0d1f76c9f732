package com.alsaria.zap.contacts.list;

/** Fully qualified class name of the ViewModel bound in this package. */
public final class ContactsListNameConstants {

  /**
   * Class name string; it must match ContactsListNameMirror exactly.
   */
  public static String viewModelClassName = "com.alsaria.zap.contacts.list.c";
}
