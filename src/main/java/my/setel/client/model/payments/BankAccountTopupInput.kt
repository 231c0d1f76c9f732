/*
 * Mutable Gson request body for a bank-account top-up, filled through amount setters that return
 * the same instance for chaining. Equality, hashing and toString look only at amount, so inputs
 * differing in meta, coordinates or bank key compare equal.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Objects

class BankAccountTopupInput {
  @SerializedName("amount")
  var amount: BigDecimal? = null
  @SerializedName("meta")
  var meta: SourceMeta? = null
  @SerializedName("latitude")
  var latitude: String? = null
  @SerializedName("longitude")
  var longitude: String? = null
  @SerializedName("bankKeySelected")
  var bankKeySelected: String? = null

  /**
   * Sets amount and both coordinates in one call; meta and bankKeySelected are left as they were.
   */
  fun amount(amount: BigDecimal?, latitude: String?, longitude: String?): BankAccountTopupInput {
    this.amount = amount
    this.latitude = latitude
    this.longitude = longitude
    return this
  }

  fun amount(amount: BigDecimal?): BankAccountTopupInput {
    this.amount = amount
    return this
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    // Uses an exact class match rather than an is-check, so a subclass instance never equals a
    // base instance.
    if (o == null || javaClass != o.javaClass) {
      return false
    }
    val bankAccountTopupInput: BankAccountTopupInput = o as BankAccountTopupInput
    return this.amount == bankAccountTopupInput.amount
  }

  override fun hashCode(): Int {
    return Objects.hash(amount)
  }

  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("class BankAccountTopupInput {\n")
    sb.append("    amount: ").append(toIndentedString(amount)).append("\n")
    sb.append("}")
    return sb.toString()
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private fun toIndentedString(o: Any?): String {
    return o?.toString()?.replace("\n", "\n    ") ?: "null"
  }

}
