/*
 * Carries three text values, a phone number, an SMS message and a status, which Gson maps to JSON
 * through the serialized names. Values arrive from Gson, from the setters or from the chained
 * fluent methods, and equals, hashCode and toString all read the same three fields.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ResetWalletPinOtpSuccess {
  @SerializedName("phone")
  private String phone;

  @SerializedName("smsMessage")
  private String smsMessage;

  @SerializedName("status")
  private String status = "Ok";

  /**
   * Adds four spaces after each newline so a nested value's multi-line output lines up under its
   * label; null prints as the text null.
   */
  private String toIndentedString(Object o) {
    return o != null ? o.toString().replace("\n", "\n    ") : "null";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because this compares getClass rather than using instanceof, a subclass instance never
    // equals this one, even when all its fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResetWalletPinOtpSuccess resetWalletPinOtpSuccess = (ResetWalletPinOtpSuccess) o;
    return Objects.equals(this.phone, resetWalletPinOtpSuccess.phone)
        && Objects.equals(this.smsMessage, resetWalletPinOtpSuccess.smsMessage)
        && Objects.equals(this.status, resetWalletPinOtpSuccess.status);
  }

  public String getPhone() {
    return this.phone;
  }

  public String getSmsMessage() {
    return this.smsMessage;
  }

  public String getStatus() {
    return this.status;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects give equal hashes, as
    // HashMap and HashSet need.
    return Objects.hash(new Object[] { this.phone, this.smsMessage, this.status });
  }

  public ResetWalletPinOtpSuccess phone(String phone) {
    this.phone = phone;
    return this;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setSmsMessage(String smsMessage) {
    this.smsMessage = smsMessage;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public ResetWalletPinOtpSuccess smsMessage(String smsMessage) {
    this.smsMessage = smsMessage;
    return this;
  }

  public ResetWalletPinOtpSuccess status(String status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResetWalletPinOtpSuccess {\n");
    sb.append("    phone: ").append(toIndentedString(this.phone)).append("\n");
    sb.append("    smsMessage: ").append(toIndentedString(this.smsMessage)).append("\n");
    sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
