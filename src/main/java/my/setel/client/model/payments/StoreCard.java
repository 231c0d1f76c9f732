/*
 * Holds a stored-value card's balance, granted bonus and expiry time as Gson-mapped fields. The
 * fluent methods and the bean setters fill the same fields, and equals, hashCode and toString
 * compare and print all three.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class StoreCard {
  /**
   * BigDecimal keeps decimal amounts exact, but its equals also compares scale, so balances of
   * 10.0 and 10.00 make two StoreCard objects unequal.
   */
  @SerializedName("balance")
  private BigDecimal balance;

  @SerializedName("bonusGranted")
  private BigDecimal bonusGranted;

  /**
   * A mutable Date that the getter and setters pass through uncopied, so a caller who changes it
   * afterwards changes this card's equality and hash.
   */
  @SerializedName("expiresAt")
  private Date expiresAt;

  private String toIndentedString(Object o) {
    return o != null ? o.toString().replace("\n", "\n    ") : "null";
  }

  /**
   * Returns this so that setup chains, e.g. new StoreCard().balance(new
   * BigDecimal("5.00")).expiresAt(d).
   */
  public StoreCard balance(BigDecimal balance) {
    this.balance = balance;
    return this;
  }

  public StoreCard bonusGranted(BigDecimal bonusGranted) {
    this.bonusGranted = bonusGranted;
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
    StoreCard storeCard = (StoreCard) o;
    return Objects.equals(this.balance, storeCard.balance)
        && Objects.equals(this.bonusGranted, storeCard.bonusGranted)
        && Objects.equals(this.expiresAt, storeCard.expiresAt);
  }

  public StoreCard expiresAt(Date expiresAt) {
    this.expiresAt = expiresAt;
    return this;
  }

  public BigDecimal getBalance() {
    return this.balance;
  }

  public BigDecimal getBonusGranted() {
    return this.bonusGranted;
  }

  public Date getExpiresAt() {
    return this.expiresAt;
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { this.balance, this.bonusGranted, this.expiresAt });
  }

  public void setBalance(BigDecimal balance) {
    this.balance = balance;
  }

  public void setBonusGranted(BigDecimal bonusGranted) {
    this.bonusGranted = bonusGranted;
  }

  public void setExpiresAt(Date expiresAt) {
    this.expiresAt = expiresAt;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StoreCard {\n");
    sb.append("    balance: ").append(toIndentedString(this.balance)).append("\n");
    sb.append("    bonusGranted: ").append(toIndentedString(this.bonusGranted)).append("\n");
    sb.append("    expiresAt: ").append(toIndentedString(this.expiresAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
