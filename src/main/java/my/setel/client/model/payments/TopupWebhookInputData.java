/*
 * Holds a creation time as text, a numeric reference id and a boolean topup flag, which Gson maps
 * to the keys created, reference_id and topup. The same three fields drive equals, hashCode and
 * toString.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class TopupWebhookInputData {
  @SerializedName("created")
  private String created;

  /**
   * Typed as BigDecimal, so Gson accepts a JSON number or a numeric string here, and a non-numeric
   * value fails the parse instead of being kept as text as in TopupData.
   */
  @SerializedName("reference_id")
  private BigDecimal referenceId;

  @SerializedName("topup")
  private Boolean topup;

  private String toIndentedString(Object o) {
    return o != null ? o.toString().replace("\n", "\n    ") : "null";
  }

  public TopupWebhookInputData created(String created) {
    this.created = created;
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
    TopupWebhookInputData topupWebhookInputData = (TopupWebhookInputData) o;
    return Objects.equals(this.created, topupWebhookInputData.created)
        && Objects.equals(this.referenceId, topupWebhookInputData.referenceId)
        && Objects.equals(this.topup, topupWebhookInputData.topup);
  }

  public String getCreated() {
    return this.created;
  }

  public BigDecimal getReferenceId() {
    return this.referenceId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { this.created, this.referenceId, this.topup });
  }

  /**
   * Returns the boxed Boolean, which stays null when the JSON had no topup key; using it directly
   * in a condition then throws NullPointerException on unboxing.
   */
  public Boolean isTopup() {
    return this.topup;
  }

  public TopupWebhookInputData referenceId(BigDecimal referenceId) {
    this.referenceId = referenceId;
    return this;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public void setReferenceId(BigDecimal referenceId) {
    this.referenceId = referenceId;
  }

  public void setTopup(Boolean topup) {
    this.topup = topup;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopupWebhookInputData {\n");
    sb.append("    created: ").append(toIndentedString(this.created)).append("\n");
    sb.append("    referenceId: ").append(toIndentedString(this.referenceId)).append("\n");
    sb.append("    topup: ").append(toIndentedString(this.topup)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * The fluent setter for the flag; passing null puts it back in the same state as an absent key.
   */
  public TopupWebhookInputData topup(Boolean topup) {
    this.topup = topup;
    return this;
  }
}
