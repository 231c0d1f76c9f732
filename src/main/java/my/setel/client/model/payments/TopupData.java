/*
 * Holds top-up result data as Gson-mapped fields: a creation time and reference id as text, a
 * topup value, a current balance and two URL strings. Equality, hashing and printing use only
 * created, referenceId, topup and currentBalance, so the two URL fields can be read but never
 * affect comparison or the printed form.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class TopupData {
  @SerializedName("created")
  private String created;

  /**
   * The JSON key is snake case and the Java field is camel case; the annotation links the two, so
   * renaming the field leaves the wire name as it is.
   */
  @SerializedName("reference_id")
  private String referenceId;

  @SerializedName("topup")
  private String topup;

  @SerializedName("current_balance")
  private BigDecimal currentBalance;

  /**
   * redirectUrl and responseUrl have only getters in this class, so Gson's field binding fills
   * them when it reads a JSON body.
   */
  @SerializedName("redirectUrl")
  private String redirectUrl;

  @SerializedName("responseUrl")
  private String responseUrl;

  private String toIndentedString(Object o) {
    return o != null ? o.toString().replace("\n", "\n    ") : "null";
  }

  public TopupData created(String created) {
    this.created = created;
    return this;
  }

  public TopupData currentBalance(BigDecimal currentBalance) {
    this.currentBalance = currentBalance;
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
    TopupData topupData = (TopupData) o;
    // Two objects that differ only in redirectUrl or responseUrl compare equal, and hashCode
    // leaves those fields out too, so equal objects still hash alike.
    return Objects.equals(this.created, topupData.created)
        && Objects.equals(this.referenceId, topupData.referenceId)
        && Objects.equals(this.topup, topupData.topup)
        && Objects.equals(this.currentBalance, topupData.currentBalance);
  }

  public String getCreated() {
    return this.created;
  }

  public BigDecimal getCurrentBalance() {
    return this.currentBalance;
  }

  public String getRedirectUrl() {
    return this.redirectUrl;
  }

  public String getReferenceId() {
    return this.referenceId;
  }

  public String getResponseUrl() {
    return this.responseUrl;
  }

  public String getTopup() {
    return this.topup;
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { this.created, this.referenceId, this.topup, this.currentBalance });
  }

  public TopupData referenceId(String referenceId) {
    this.referenceId = referenceId;
    return this;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public void setCurrentBalance(BigDecimal currentBalance) {
    this.currentBalance = currentBalance;
  }

  public void setReferenceId(String referenceId) {
    this.referenceId = referenceId;
  }

  public void setTopup(String topup) {
    this.topup = topup;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopupData {\n");
    sb.append("    created: ").append(toIndentedString(this.created)).append("\n");
    sb.append("    referenceId: ").append(toIndentedString(this.referenceId)).append("\n");
    sb.append("    topup: ").append(toIndentedString(this.topup)).append("\n");
    sb.append("    currentBalance: ").append(toIndentedString(this.currentBalance)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Sets the topup text, which here is a String and holds whatever text the JSON gave, unlike the
   * Boolean in TopupWebhookInputData.
   */
  public TopupData topup(String topup) {
    this.topup = topup;
    return this;
  }
}
