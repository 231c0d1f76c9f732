/*
 * Pairs a BigDecimal balance with an expiry date kept as text, the shape that Gson reads into the
 * storecard field of TopupBankAccountWebhookInputDto. Equals, hashCode and toString all use both
 * fields.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class TopupBankAccountWebhookStorecard {
  @SerializedName("balance")
  private BigDecimal balance;

  /**
   * Stored as the raw JSON string with no format check, so an empty or malformed date passes
   * through unchanged.
   */
  @SerializedName("expiryDate")
  private String expiryDate;

  private String toIndentedString(Object o) {
    return o != null ? o.toString().replace("\n", "\n    ") : "null";
  }

  public TopupBankAccountWebhookStorecard balance(BigDecimal balance) {
    this.balance = balance;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopupBankAccountWebhookStorecard topupBankAccountWebhookStorecard = (TopupBankAccountWebhookStorecard) o;
    // Two instances match only when the balances agree in value and scale, and the expiry strings
    // are equal or both null.
    return Objects.equals(this.balance, topupBankAccountWebhookStorecard.balance)
        && Objects.equals(this.expiryDate, topupBankAccountWebhookStorecard.expiryDate);
  }

  public TopupBankAccountWebhookStorecard expiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
    return this;
  }

  public BigDecimal getBalance() {
    return this.balance;
  }

  public String getExpiryDate() {
    return this.expiryDate;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, keeping equal objects' hashes equal.
    return Objects.hash(new Object[] { this.balance, this.expiryDate });
  }

  public void setBalance(BigDecimal balance) {
    this.balance = balance;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopupBankAccountWebhookStorecard {\n");
    sb.append("    balance: ").append(toIndentedString(this.balance)).append("\n");
    sb.append("    expiryDate: ").append(toIndentedString(this.expiryDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
