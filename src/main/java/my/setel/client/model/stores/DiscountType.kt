/*
 * Maps discount type strings to constants, ignoring case.
 */
package my.setel.client.model.stores

public enum class DiscountType(public val type: String) {
  STRIKETHROUGH("strikethrough"),
  UPSELL("upsell"),
  COMBO("combo");

  public companion object {
    /**
     * Returns null when type is null or matches no constant.
     */
    public fun fromString(type: String?): DiscountType? {
      return values().find { it.type.equals(type, ignoreCase = true) }
    }
  }

  override fun toString(): String {
    return type
  }
}
