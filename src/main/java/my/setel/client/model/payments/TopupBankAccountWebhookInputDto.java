/*
 * Groups a state string, a nested top-up object, a nested store-card object and a raw error
 * description into one JSON body that Gson reads and writes through the serialized names. The
 * nested objects are compared, hashed and printed through their own methods, so their equals,
 * hashCode and toString shape how this object behaves.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class TopupBankAccountWebhookInputDto {
  @SerializedName("state")
  private String state;

  /**
   * Gson fills this from the "topup" JSON object; a missing key leaves it null, which equals,
   * hashCode and toString all accept.
   */
  @SerializedName("topup")
  private TopupBankAccountWebhookTopup topup;

  @SerializedName("storecard")
  private TopupBankAccountWebhookStorecard storecard;

  /**
   * The raw error text is stored as received, and nothing in this class ties it to state, so
   * either can be set without the other.
   */
  @SerializedName("rawErrorDescription")
  private String rawErrorDescription;

  private String toIndentedString(Object o) {
    return o != null ? o.toString().replace("\n", "\n    ") : "null";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopupBankAccountWebhookInputDto topupBankAccountWebhookInputDto = (TopupBankAccountWebhookInputDto) o;
    // Objects.equals calls the nested types' equals, so two DTOs match only when those nested
    // objects report themselves equal.
    return Objects.equals(this.state, topupBankAccountWebhookInputDto.state)
        && Objects.equals(this.topup, topupBankAccountWebhookInputDto.topup)
        && Objects.equals(this.storecard, topupBankAccountWebhookInputDto.storecard)
        && Objects.equals(this.rawErrorDescription, topupBankAccountWebhookInputDto.rawErrorDescription);
  }

  public String getRawErrorDescription() {
    return this.rawErrorDescription;
  }

  public String getState() {
    return this.state;
  }

  public TopupBankAccountWebhookStorecard getStorecard() {
    return this.storecard;
  }

  public TopupBankAccountWebhookTopup getTopup() {
    return this.topup;
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { this.state, this.topup, this.storecard, this.rawErrorDescription });
  }

  public TopupBankAccountWebhookInputDto rawErrorDescription(String rawErrorDescription) {
    this.rawErrorDescription = rawErrorDescription;
    return this;
  }

  public void setRawErrorDescription(String rawErrorDescription) {
    this.rawErrorDescription = rawErrorDescription;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setStorecard(TopupBankAccountWebhookStorecard storecard) {
    this.storecard = storecard;
  }

  public void setTopup(TopupBankAccountWebhookTopup topup) {
    this.topup = topup;
  }

  public TopupBankAccountWebhookInputDto state(String state) {
    this.state = state;
    return this;
  }

  public TopupBankAccountWebhookInputDto storecard(TopupBankAccountWebhookStorecard storecard) {
    this.storecard = storecard;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopupBankAccountWebhookInputDto {\n");
    sb.append("    state: ").append(toIndentedString(this.state)).append("\n");
    // Nested output spans several lines, so "class X {\n    a: 1\n}" becomes "class X {\n
    // a: 1\n    }", with the inner line at eight spaces and the brace at four.
    sb.append("    topup: ").append(toIndentedString(this.topup)).append("\n");
    sb.append("    storecard: ").append(toIndentedString(this.storecard)).append("\n");
    sb.append("    rawErrorDescription: ").append(toIndentedString(this.rawErrorDescription)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public TopupBankAccountWebhookInputDto topup(TopupBankAccountWebhookTopup topup) {
    this.topup = topup;
    return this;
  }
}
