/*
 * Builds the navigation actions that leave the catalogue screen: three bottom sheets that take
 * arguments and a checkout screen that takes none. Callers reach them only through the companion
 * factories, which return the NavDirections interface, so the concrete classes stay private. Each
 * argument-carrying action packs its fields into a fresh Bundle on every read of arguments, under
 * fixed keys that the target screens read back. The data classes replace the default equals,
 * hashCode and toString so that the array argument is compared and printed by content.
 */
package com.alsaria.zap.cafemesra.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import my.setel.client.model.stores.StoreItem

/**
 * Private constructor: the class only holds the companion factories and is never instantiated.
 */
public class CafeMesraCatalogueFragmentDirections private constructor() {
  /**
   * Carries a StoreItem plus an array of StoreItem passed as variationsInCart.
   */
  private data class ActionCafeMesraCatalogueFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment(
    public val storeItem: StoreItem,
    public val variationsInCart: Array<StoreItem>
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_cafeMesraCatalogueFragment_to_cafeMesraItemisedOrderVariationBottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    public override val arguments: Bundle get() {
      // A new Bundle is built on each access, so changes made to a returned Bundle do not affect
      // the action.
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as
      // Parcelable under the same key.
      if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java)) {
        result.putParcelable("storeItem", this.storeItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
        result.putSerializable("storeItem", this.storeItem as Serializable)
      } else {
        // Reached only if StoreItem implements neither interface; arguments then throws on every
        // read.
        throw UnsupportedOperationException(StoreItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putParcelableArray("variationsInCart", this.variationsInCart as Array<Parcelable>)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCafeMesraCatalogueFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment) return false
      if (this.storeItem != other.storeItem) return false
      // contentEquals compares array elements; the array default would compare references, so two
      // actions with equal but distinct arrays would differ.
      if (!this.variationsInCart.contentEquals(other.variationsInCart)) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = storeItem.hashCode()
      // contentHashCode keeps the hash consistent with the content-based equals.
      result = 31 * result + variationsInCart.contentHashCode()
      return result
    }

    public override fun toString(): String {
      // contentToString prints the array elements instead of the array's identity.
      return "ActionCafeMesraCatalogueFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment(storeItem=$storeItem, variationsInCart=${variationsInCart.contentToString()})"
    }
  }

  /**
   * Same storeItem packing as above, plus a source string and an isEdit flag written under their
   * own keys.
   */
  private data class ActionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
    public val storeItem: StoreItem,
    public val source: String,
    public val isEdit: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_cafeMesraCatalogueFragment_to_cafeMesraStoreItemWithVariationBottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java)) {
        result.putParcelable("storeItem", this.storeItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
        result.putSerializable("storeItem", this.storeItem as Serializable)
      } else {
        throw UnsupportedOperationException(StoreItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putBoolean("isEdit", this.isEdit)
      result.putString("source", this.source)
      return result
    }

    /**
     * Compares all three fields in turn; any mismatch returns false.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment) return false
      if (this.storeItem != other.storeItem) return false
      if (this.source != other.source) return false
      if (this.isEdit != other.isEdit) return false
      return true
    }

    /**
     * Worked example: storeItem hash 2, source hash 5 and isEdit true (Boolean hash 1231) give 31
     * * 2 + 5 = 67, then 31 * 67 + 1231 = 3308.
     */
    public override fun hashCode(): Int {
      var result = storeItem.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + isEdit.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(storeItem=$storeItem, source=$source, isEdit=$isEdit)"
    }
  }

  /**
   * Same fields, packing and equality as the with-variation action; only the actionId differs, and
   * that id selects the other destination.
   */
  private data class ActionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(
    public val storeItem: StoreItem,
    public val source: String,
    public val isEdit: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_cafeMesraCatalogueFragment_to_cafeMesraStoreItemWithoutVariationBottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java)) {
        result.putParcelable("storeItem", this.storeItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
        result.putSerializable("storeItem", this.storeItem as Serializable)
      } else {
        throw UnsupportedOperationException(StoreItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putBoolean("isEdit", this.isEdit)
      result.putString("source", this.source)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment) return false
      if (this.storeItem != other.storeItem) return false
      if (this.source != other.source) return false
      if (this.isEdit != other.isEdit) return false
      return true
    }

    /**
     * Same formula as the with-variation action, so equal fields give equal hashes across the two
     * classes; equals still separates them by type.
     */
    public override fun hashCode(): Int {
      var result = storeItem.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + isEdit.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(storeItem=$storeItem, source=$source, isEdit=$isEdit)"
    }
  }

  /**
   * Public entry points; each call returns a new action object.
   */
  public companion object {
    /**
     * isEdit defaults to false, so callers may omit it.
     */
    public fun actionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
      storeItem: StoreItem,
      source: String,
      isEdit: Boolean = false
    ): NavDirections =
        ActionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(storeItem,
        source, isEdit)

    public fun actionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(
      storeItem: StoreItem,
      source: String,
      isEdit: Boolean = false
    ): NavDirections =
        ActionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(storeItem,
        source, isEdit)

    /**
     * No default values here; both the item and the array must be supplied.
     */
    public fun actionCafeMesraCatalogueFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment(storeItem: StoreItem, variationsInCart: Array<StoreItem>): NavDirections =
        ActionCafeMesraCatalogueFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment(storeItem,
        variationsInCart)

    /**
     * Checkout needs no arguments, so an ActionOnlyNavDirections carrying just the action id is
     * enough.
     */
    public fun actionCafeMesraCatalogueFragmentToCafeMesraCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cafeMesraCatalogueFragment_to_cafeMesraCheckoutFragment)
  }
}
