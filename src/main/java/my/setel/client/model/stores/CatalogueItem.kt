/*
 * Holds a store catalogue item read from JSON through the Gson key names, and lets it be passed
 * through Android Parcels by a hand-written writer and reader that must agree field by field. Its
 * price, barcode, variation id and discount values are worked out from the variation list each
 * time they are read. The extension functions turn a CatalogueItem, a DiscountItem or a
 * CatalogueItemDiscount into a StoreItem. A combo discount is turned into a StoreItem by the
 * DiscountItem conversion first, and some of that result's fields are then replaced with the
 * bundle's own values.
 */
package my.setel.client.model.stores

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON key "quantity" fills selectedQuantity. selectedQuantity, storeId and catalogueId are
 * vars, so they can be changed after parsing while every other field stays fixed.
 */
data class CatalogueItem(
    @SerializedName("itemAvailability")
    val itemAvailability: StoreItemAvailabilityStatusEnum? = null,
    @SerializedName("_id")
    val itemId: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("status")
    val status: StoreItemAvailabilityStatusEnum? = null,
    @SerializedName("tax")
    val tax: BigDecimal? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: List<CatalogueItemImage>? = null,
    @SerializedName("variations")
    val variations: List<CatalogueItemVariation>? = null,
    @SerializedName("companyId")
    val companyId: String? = null,
    @SerializedName("maxQuantity")
    val maxQuantity: Int? = null,
    @SerializedName("quantity")
    var selectedQuantity: Int = 0,
    @SerializedName("storeId")
    var storeId: String? = null,
    @SerializedName("catalogueId")
    var catalogueId: String? = null,
    @SerializedName("multipleVariations")
    val multipleVariations: StoreToggleEnum? = StoreToggleEnum.OFF,
    @SerializedName("modifiers")
    val modifiers: Boolean = false,
    @SerializedName("forSale")
    val forSale: Boolean? = false,
    @SerializedName("selectedOptions")
    val selectedOptions: MutableList<CatalogueItemOption>? = null,
    @SerializedName("modifierValues")
    val modifierValues: MutableList<CatalogueItemModifier>? = null,
    @SerializedName("originalCatalogueName")
    val originalCatalogueName: String? = null,

) : Parcelable {

  // Takes the first barcode of the cheapest variation. It gives an empty string when there are no
  // variations, the cheapest one has no barcodes, or its barcode list is empty.
  val barcode: String
    get() = baseVariation?.barcodes?.getOrNull(0) ?: ""

  // Sorts the variations by sellingPrice in ascending order and takes the first. For example,
  // variations at 5.00 and 3.50 give 3.50, and a null or empty list gives BigDecimal.ZERO.
  val price: BigDecimal
    get() = variations?.sortedBy { it.sellingPrice }?.getOrNull(0)?.sellingPrice ?: BigDecimal.ZERO

  // Uses the same sort as price and baseVariation. sortedBy is stable, so when two variations have
  // the same price, the one earlier in the list gives the id.
  val variationId: String?
    get() = variations?.sortedBy { it.sellingPrice }?.getOrNull(0)?.variationId

  // True only if some variation has a discount whose minBundleQuantity is 1. The elvis return
  // makes a null variation list count as false.
  val hasDiscount: Boolean
    get() = variations?.any { it.discounts?.any { discount -> discount.minBundleQuantity == 1 } == true } ?: return false

  // The variation with the lowest selling price
  private val baseVariation: CatalogueItemVariation?
    get() = variations?.sortedBy { it.sellingPrice }?.getOrNull(0)

  // For each variation in list order, this sorts its discounts by priority and keeps those with
  // minBundleQuantity 1. It then flattens the lists and takes the first bundlePrice. The first
  // variation with such a discount therefore decides the result: if variation A has one at
  // priority 2 priced 4.00 and variation B has one at priority 1 priced 3.00, the result is 4.00.
  val discountedPrice: BigDecimal?
    get() = when (hasDiscount) {
      true -> variations?.map { variation ->
        variation.discounts.orEmpty().sortedBy { it.priority }
            .filter { it.minBundleQuantity == 1 }
      }?.flatten()?.getOrNull(0)?.bundlePrice
      false -> null
    }

  // 0 tells the Parcelable framework that the written content holds no file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // Each nullable field is written as a flag int, 0 for null and 1 followed by the value. Enums
  // are written by their name. Each list is written as a flag, then its size, then each element's
  // own writeToParcel. Creator.createFromParcel must read in exactly this order.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (itemAvailability == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(itemAvailability.name)
    }
    dest.writeString(itemId)
    if (priority == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(priority)
    }
    if (status == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(status.name)
    }
    // BigDecimal is Serializable, and readSerializable with a cast reads it back, null included.
    dest.writeSerializable(tax)
    dest.writeString(name)
    dest.writeString(description)
    if (image == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(image.size)
      for (image1 in image) {
        image1.writeToParcel(dest, flags)
      }
    }
    if (variations == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(variations.size)
      for (aVariations in variations) {
        aVariations.writeToParcel(dest, flags)
      }
    }
    dest.writeString(companyId)
    if (maxQuantity == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(maxQuantity)
    }
    // selectedQuantity and modifiers are non-null, so they are written with no presence flag.
    dest.writeInt(selectedQuantity)
    dest.writeString(storeId)
    dest.writeString(catalogueId)
    if (multipleVariations == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(multipleVariations.name)
    }
    dest.writeInt(if (modifiers) 1 else 0)
    // forSale can be null, so it takes two ints: a presence flag and then 1 or 0 for the value.
    if (forSale == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (forSale) 1 else 0)
    }
    if (selectedOptions == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(selectedOptions.size)
      for (option in selectedOptions) {
        option.writeToParcel(dest, flags)
      }
    }
    if (modifierValues == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(modifierValues.size)
      for (value in modifierValues) {
        value.writeToParcel(dest, flags)
      }
    }
    dest.writeString(originalCatalogueName)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CatalogueItem> = Creator()
  }

  // Reads the values back in the order writeToParcel wrote them. A read that is out of step moves
  // every later read to the wrong bytes.
  class Creator : Parcelable.Creator<CatalogueItem> {
    override fun createFromParcel(`in`: Parcel): CatalogueItem {
      // valueOf throws if the written name is not a constant of the enum, for example after a
      // constant has been renamed.
      val _itemAvailability: StoreItemAvailabilityStatusEnum? = if (`in`.readInt() == 0) null else StoreItemAvailabilityStatusEnum.valueOf(`in`.readString()!!)
      val _itemId = `in`.readString()
      val _priority: Int? = if (`in`.readInt() == 0) null else `in`.readInt()
      val _status: StoreItemAvailabilityStatusEnum? = if (`in`.readInt() == 0) null else StoreItemAvailabilityStatusEnum.valueOf(`in`.readString()!!)
      val _tax = `in`.readSerializable() as BigDecimal?
      val _name = `in`.readString()
      val _description = `in`.readString()
      val _image: MutableList<CatalogueItemImage>? = if (`in`.readInt() == 0) null else {
        val imageSize = `in`.readInt()
        val imageList: MutableList<CatalogueItemImage> = ArrayList(imageSize)
        for (i in 0 until imageSize) {
          // parcelableCreator looks up the element type's creator, while variations use
          // CatalogueItemVariation.CREATOR directly. Either way, each element reader must use up
          // exactly what that element's writeToParcel wrote.
          imageList.add(parcelableCreator<CatalogueItemImage>().createFromParcel(`in`))
        }
        imageList
      }

      val _variations: MutableList<CatalogueItemVariation>? = if (`in`.readInt() == 0) null else {
        val variationsSize = `in`.readInt()
        val variationsList: MutableList<CatalogueItemVariation> = ArrayList(variationsSize)
        for (i in 0 until variationsSize) {
          variationsList.add(CatalogueItemVariation.CREATOR.createFromParcel(`in`))
        }
        variationsList
      }

      val _companyId = `in`.readString()
      val _maxQuantity: Int? = if (`in`.readInt() == 0) null else `in`.readInt()
      // Read into the value passed to the constructor as selectedQuantity.
      val _quantity = `in`.readInt()
      val _storeId = `in`.readString()
      val _catalogueId = `in`.readString()
      val _multipleVariations: StoreToggleEnum? = if (`in`.readInt() == 0) null else StoreToggleEnum.valueOf(`in`.readString()!!)
      val _modifiers = `in`.readInt() != 0
      val _forSale: Boolean? = if (`in`.readInt() == 0) null else `in`.readInt() != 0
      val selectedOptions = if (`in`.readInt() == 0) null else {
        val selectedOptionsSize = `in`.readInt()
        val selectedOptionsList: MutableList<CatalogueItemOption> = ArrayList(selectedOptionsSize)
        for (i in 0 until selectedOptionsSize) {
          selectedOptionsList.add(parcelableCreator<CatalogueItemOption>().createFromParcel(`in`))
        }
        selectedOptionsList
      }
      val modifierValues = if (`in`.readInt() == 0) null else {
        val modifierValuesSize = `in`.readInt()
        val tempModifierValues: MutableList<CatalogueItemModifier> = ArrayList(modifierValuesSize)
        for (i in 0 until modifierValuesSize) {
          tempModifierValues.add(parcelableCreator<CatalogueItemModifier>().createFromParcel(`in`))
        }
        tempModifierValues
      }
      val _originalCatalogueName = `in`.readString()

      // The arguments are positional, so they must follow the constructor's parameter order. A new
      // field must be added here, in writeToParcel and in the reads above.
      return CatalogueItem(_itemAvailability, _itemId, _priority, _status, _tax, _name, _description, _image,
          _variations, _companyId, _maxQuantity, _quantity, _storeId, _catalogueId, _multipleVariations, _modifiers, _forSale,
          selectedOptions, modifierValues, _originalCatalogueName)
    }

    override fun newArray(_size: Int): Array<CatalogueItem?>? {
      return arrayOfNulls(_size)
    }
  }
}

/**
 * Null itemId and catalogueId become empty strings, and the image is the first image's URL or an
 * empty string. Availability is true only when itemAvailability is ACTIVE; status plays no part.
 */
fun CatalogueItem.toStoreItem(): StoreItem {
    val itemId = this.itemId ?: ""
    val url = this.image?.getOrNull(0)?.imageUrl ?: ""
    val isAvailable =
        this.itemAvailability == StoreItemAvailabilityStatusEnum.ACTIVE
    val catalogueId = this.catalogueId ?: ""
    val selectedQuantity = this.selectedQuantity

    // Only items with multiple variations ON pass on their variations and selected options, and
    // these always pass null discounts.
    return if (multipleVariations == StoreToggleEnum.ON) {
        StoreItem(
            itemId = itemId,
            name = name,
            image = url,
            isAvailable = isAvailable,
            catalogueId = catalogueId,
            selectedQuantity = selectedQuantity,
            price = price,
            discountedPrice = discountedPrice,
            variations = this.variations,
            maxQuantity = maxQuantity,
            selectedOptions = this.selectedOptions,
            selectedModifiers = if (this.modifiers) this.modifierValues else null,
            variationId = this.variationId,
            barcode = this.barcode,
            storeId = this.storeId,
            isCookingGasItem = this.variations?.any { it.isCookingGas } ?: false,
            discounts = null,
            tax = tax
        )
    } else {
        // This branch covers both OFF and a null multipleVariations. Only an explicit OFF gets
        // discounts here, so a null toggle gives null discounts.
        StoreItem(
            itemId = itemId,
            name = name,
            image = url,
            isAvailable = isAvailable,
            catalogueId = catalogueId,
            selectedQuantity = selectedQuantity,
            price = price,
            discountedPrice = discountedPrice,
            variations = null,
            maxQuantity = maxQuantity,
            selectedOptions = null,
            selectedModifiers = if (this.modifiers) this.modifierValues else null,
            variationId = this.variationId,
            barcode = this.barcode,
            storeId = this.storeId,
            isCookingGasItem = this.variations?.any { it.isCookingGas } ?: false,
            // only items with variations switched off take the discounts of their selected variation
            discounts = if (multipleVariations == StoreToggleEnum.OFF) this.variations?.find { it.variationId == variationId }?.discounts else null,
            tax = tax
        )
    }
}

/**
 * The price is originalPrice. Availability, quantity, store, catalogue and discounts all come from
 * the caller, and the other StoreItem fields keep their defaults.
 */
fun DiscountItem.toStoreItem(storeId: String?,
                             catalogueId: String?,
                             isAvailableToAdd: Boolean,
                             quantity: Int,
                             discounts: List<CatalogueItemDiscount>? = null): StoreItem {
    return StoreItem(
        itemId = this.itemId ?: "",
        name = this.name,
        image = this.image?.getOrNull(0)?.imageUrl ?: "",
        price = originalPrice,
        isAvailable = isAvailableToAdd,
        selectedQuantity = quantity,
        catalogueId = catalogueId,
        storeId = storeId,
        variationId = variationId,
        barcode = this.getBarcode(),
        discounts = discounts
    )
}

/**
 * Uses only the first available item of the first bundle config. It returns null when either of
 * these is missing.
 */
fun CatalogueItemDiscount.toStoreItem(storeId: String?): StoreItem? =
    bundleConfigs?.firstOrNull()?.availableItems?.firstOrNull()?.let {
        // The catalogue id is the COMBO value, the item is always available, the quantity is the
        // discount's selectedQuantity, and the discount list holds only this discount. copy then
        // replaces the item's name, image and originalPrice with the bundle's, so the price shown
        // is bundlePrice.
        it.toStoreItem(storeId, CatalogueTypeEnum.COMBO.value,
                       true, this.selectedQuantity, listOf(this)).copy(
            comboId = this.id,
            name = discountName,
            image = imageUrl,
            price = bundlePrice
        )
    }
