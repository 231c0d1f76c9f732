/*
 * Wraps the single catalogueId argument of the catalogue screen and rebuilds it from a Bundle or a
 * SavedStateHandle. Both readers treat an absent key as the constructor's literal default and a
 * key present with a null value as an error. equals and hashCode depend on catalogueId alone, so
 * instances holding equal ids are interchangeable.
 */
package com.alsaria.zap.shopincar.catalogue

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class ShopInCarStoreCatalogueFragmentArgs(
  public val catalogueId: String = "\"\""
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as ShopInCarStoreCatalogueFragmentArgs

    if (this.catalogueId != other.catalogueId) return false

    return true
  }

  override fun hashCode(): Int {
    return catalogueId.hashCode()
  }

  override fun toString(): String {
    return "ShopInCarStoreCatalogueFragmentArgs(" +
        "catalogueId=$catalogueId" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopInCarStoreCatalogueFragmentArgs {
      bundle.classLoader = ShopInCarStoreCatalogueFragmentArgs::class.java.classLoader
      val __catalogueId : String?
      if (bundle.containsKey("catalogueId")) {
        __catalogueId = bundle.getString("catalogueId")
        // getString returns null both for a stored null and for a value of another type, so either
        // case throws here rather than falling back to the default.
        if (__catalogueId == null) {
          throw IllegalArgumentException("Argument \"catalogueId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __catalogueId = "\"\""
      }
      return ShopInCarStoreCatalogueFragmentArgs(__catalogueId)
    }

    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ShopInCarStoreCatalogueFragmentArgs {
      val __catalogueId : String?
      if (savedStateHandle.contains("catalogueId")) {
        __catalogueId = savedStateHandle["catalogueId"]
        if (__catalogueId == null) {
          throw IllegalArgumentException("Argument \"catalogueId\" is marked as non-null but was passed a null value")
        }
      } else {
        // This is the same default as the constructor, so an empty SavedStateHandle yields an
        // instance equal to one built with no arguments.
        __catalogueId = "\"\""
      }
      return ShopInCarStoreCatalogueFragmentArgs(__catalogueId)
    }
  }
}
