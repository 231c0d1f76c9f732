/*
 * Describes an automatic top-up setting as a Gson-mapped response: a minimum balance threshold and
 * a top-up amount as Doubles, a credit card id, an activation flag, and creation and update times.
 * The fluent methods and bean setters write the same six fields, and equals, hashCode and toString
 * all read every one of them in the same order.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class WalletAutoTopUpResponse {
  /**
   * A Double rather than the BigDecimal used for amounts elsewhere in this package, so values are
   * binary floating point; e.g. 0.1 + 0.2 gives 0.30000000000000004, and exact comparison of
   * computed amounts can fail.
   */
  @SerializedName("minimumBalanceThreshold")
  private Double minimumBalanceThreshold;

  @SerializedName("topupAmount")
  private Double topupAmount;

  @SerializedName("creditCardId")
  private String creditCardId;

  /**
   * A boxed Boolean, so a JSON body without isActivated leaves it null, a third state apart from
   * true and false.
   */
  @SerializedName("isActivated")
  private Boolean isActivated;

  @SerializedName("createdAt")
  private Date createdAt;

  /**
   * Both timestamps are Date references that the setters store as given, so mutating the caller's
   * object later changes this response's equality and hash.
   */
  @SerializedName("updatedAt")
  private Date updatedAt;

  private String toIndentedString(Object o) {
    return o != null ? o.toString().replace("\n", "\n    ") : "null";
  }

  public WalletAutoTopUpResponse createdAt(Date createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  public WalletAutoTopUpResponse creditCardId(String creditCardId) {
    this.creditCardId = creditCardId;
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
    WalletAutoTopUpResponse walletAutoTopUpResponse = (WalletAutoTopUpResponse) o;
    // Double.equals compares bit patterns, so 0.0 and -0.0 count as different while two NaN values
    // match, unlike the == operator.
    return Objects.equals(this.minimumBalanceThreshold, walletAutoTopUpResponse.minimumBalanceThreshold)
        && Objects.equals(this.topupAmount, walletAutoTopUpResponse.topupAmount)
        && Objects.equals(this.creditCardId, walletAutoTopUpResponse.creditCardId)
        && Objects.equals(this.isActivated, walletAutoTopUpResponse.isActivated)
        && Objects.equals(this.createdAt, walletAutoTopUpResponse.createdAt)
        && Objects.equals(this.updatedAt, walletAutoTopUpResponse.updatedAt);
  }

  public Date getCreatedAt() {
    return this.createdAt;
  }

  public String getCreditCardId() {
    return this.creditCardId;
  }

  public Double getMinimumBalanceThreshold() {
    return this.minimumBalanceThreshold;
  }

  public Double getTopupAmount() {
    return this.topupAmount;
  }

  public Date getUpdatedAt() {
    return this.updatedAt;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields as equals, so equal responses hash alike.
    return Objects.hash(new Object[] { this.minimumBalanceThreshold, this.topupAmount, this.creditCardId,
        this.isActivated, this.createdAt, this.updatedAt });
  }

  public WalletAutoTopUpResponse isActivated(Boolean isActivated) {
    this.isActivated = isActivated;
    return this;
  }

  /**
   * The getter for isActivated under the name isIsActivated; it returns null when the flag is
   * absent, so check for null before unboxing.
   */
  public Boolean isIsActivated() {
    return this.isActivated;
  }

  public WalletAutoTopUpResponse minimumBalanceThreshold(Double minimumBalanceThreshold) {
    this.minimumBalanceThreshold = minimumBalanceThreshold;
    return this;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public void setCreditCardId(String creditCardId) {
    this.creditCardId = creditCardId;
  }

  public void setIsActivated(Boolean isActivated) {
    this.isActivated = isActivated;
  }

  public void setMinimumBalanceThreshold(Double minimumBalanceThreshold) {
    this.minimumBalanceThreshold = minimumBalanceThreshold;
  }

  public void setTopupAmount(Double topupAmount) {
    this.topupAmount = topupAmount;
  }

  public void setUpdatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WalletAutoTopUpResponse {\n");
    sb.append("    minimumBalanceThreshold: ").append(toIndentedString(this.minimumBalanceThreshold)).append("\n");
    sb.append("    topupAmount: ").append(toIndentedString(this.topupAmount)).append("\n");
    sb.append("    creditCardId: ").append(toIndentedString(this.creditCardId)).append("\n");
    sb.append("    isActivated: ").append(toIndentedString(this.isActivated)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(this.createdAt)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(this.updatedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns this so a setting can be built in one chain, e.g. new
   * WalletAutoTopUpResponse().minimumBalanceThreshold(20.0).topupAmount(50.0).
   */
  public WalletAutoTopUpResponse topupAmount(Double topupAmount) {
    this.topupAmount = topupAmount;
    return this;
  }

  public WalletAutoTopUpResponse updatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }
}
