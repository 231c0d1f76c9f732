/*
 * Carries one card transaction record: a POS transaction id, a balance, an expiry date kept as raw
 * text and a merchant id, all bound to JSON by Gson. Equality, hashing and printing each cover all
 * four fields in the same order, so two records count as the same only when every field matches.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class StorecardTransaction {
  @SerializedName("posTransactionId")
  private String posTransactionId;

  @SerializedName("balance")
  private BigDecimal balance;

  /**
   * The expiry stays as the JSON string, unlike the Date in StoreCard, so the caller must do any
   * parsing or time-zone handling.
   */
  @SerializedName("expiryDate")
  private String expiryDate;

  @SerializedName("merchantId")
  private String merchantId;

  /**
   * Indents the continuation lines of a value's text by four spaces; a null field prints as null
   * instead of throwing.
   */
  private String toIndentedString(Object o) {
    return o != null ? o.toString().replace("\n", "\n    ") : "null";
  }

  public StorecardTransaction balance(BigDecimal balance) {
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
    StorecardTransaction storecardTransaction = (StorecardTransaction) o;
    // All four fields must match, and the BigDecimal balance comparison depends on scale, so
    // balances of 3.5 and 3.50 differ here.
    return Objects.equals(this.posTransactionId, storecardTransaction.posTransactionId)
        && Objects.equals(this.balance, storecardTransaction.balance)
        && Objects.equals(this.expiryDate, storecardTransaction.expiryDate)
        && Objects.equals(this.merchantId, storecardTransaction.merchantId);
  }

  public StorecardTransaction expiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
    return this;
  }

  public BigDecimal getBalance() {
    return this.balance;
  }

  public String getExpiryDate() {
    return this.expiryDate;
  }

  public String getMerchantId() {
    return this.merchantId;
  }

  public String getPosTransactionId() {
    return this.posTransactionId;
  }

  @Override
  public int hashCode() {
    // Lists the same four fields as equals, so equal transactions hash alike and work as set
    // members or map keys.
    return Objects.hash(new Object[] { this.posTransactionId, this.balance, this.expiryDate, this.merchantId });
  }

  public StorecardTransaction merchantId(String merchantId) {
    this.merchantId = merchantId;
    return this;
  }

  public StorecardTransaction posTransactionId(String posTransactionId) {
    this.posTransactionId = posTransactionId;
    return this;
  }

  public void setBalance(BigDecimal balance) {
    this.balance = balance;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public void setPosTransactionId(String posTransactionId) {
    this.posTransactionId = posTransactionId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorecardTransaction {\n");
    // Each field goes on its own indented line under the class header, and the closing brace ends
    // the block.
    sb.append("    posTransactionId: ").append(toIndentedString(this.posTransactionId)).append("\n");
    sb.append("    balance: ").append(toIndentedString(this.balance)).append("\n");
    sb.append("    expiryDate: ").append(toIndentedString(this.expiryDate)).append("\n");
    sb.append("    merchantId: ").append(toIndentedString(this.merchantId)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
