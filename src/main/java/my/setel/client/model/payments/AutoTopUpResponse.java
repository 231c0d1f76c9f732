package my.setel.client.model.payments;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet's auto top-up as the app keeps it: below minimumBalance the wallet is topped up by
 * topupAmount from the credit card creditCardId while isActivated is true. Every field may be
 * null.
 */
public class AutoTopUpResponse {
  @SerializedName("minimumBalance")
  private Double minimumBalance;

  @SerializedName("topupAmount")
  private Double topupAmount;

  @SerializedName("creditCardId")
  private String creditCardId;

  @SerializedName("isActivated")
  private Boolean isActivated;

  public Double getMinimumBalance() {
    return this.minimumBalance;
  }

  public void setMinimumBalance(Double minimumBalance) {
    this.minimumBalance = minimumBalance;
  }

  public Double getTopupAmount() {
    return this.topupAmount;
  }

  public void setTopupAmount(Double topupAmount) {
    this.topupAmount = topupAmount;
  }

  public String getCreditCardId() {
    return this.creditCardId;
  }

  public void setCreditCardId(String creditCardId) {
    this.creditCardId = creditCardId;
  }

  public Boolean isIsActivated() {
    return this.isActivated;
  }

  public void setIsActivated(Boolean isActivated) {
    this.isActivated = isActivated;
  }
}
