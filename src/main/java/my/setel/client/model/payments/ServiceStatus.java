/*
 * Carries the outcome for a named service: a name, a success flag held as a string, and a nested
 * ServiceStatusError, all mapped to JSON by Gson through the serialized names.
 */
package my.setel.client.model.payments;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ServiceStatus {
  @SerializedName("name")
  private String name;

  /**
   * Kept as a String rather than a Boolean, so Gson turns a JSON true into the text "true", and
   * callers must compare that text.
   */
  @SerializedName("isSuccess")
  private String isSuccess;

  @SerializedName("error")
  private ServiceStatusError error;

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
    ServiceStatus serviceStatus = (ServiceStatus) o;
    // Objects.equals hands the error comparison to ServiceStatusError's own equals, so the nested
    // type decides whether two errors count as the same.
    return Objects.equals(this.name, serviceStatus.name)
        && Objects.equals(this.isSuccess, serviceStatus.isSuccess)
        && Objects.equals(this.error, serviceStatus.error);
  }

  public ServiceStatus error(ServiceStatusError error) {
    this.error = error;
    return this;
  }

  public ServiceStatusError getError() {
    return this.error;
  }

  public String getIsSuccess() {
    return this.isSuccess;
  }

  public String getName() {
    return this.name;
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { this.name, this.isSuccess, this.error });
  }

  public ServiceStatus isSuccess(String isSuccess) {
    this.isSuccess = isSuccess;
    return this;
  }

  public ServiceStatus name(String name) {
    this.name = name;
    return this;
  }

  public void setError(ServiceStatusError error) {
    this.error = error;
  }

  public void setIsSuccess(String isSuccess) {
    this.isSuccess = isSuccess;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceStatus {\n");
    sb.append("    name: ").append(toIndentedString(this.name)).append("\n");
    sb.append("    isSuccess: ").append(toIndentedString(this.isSuccess)).append("\n");
    // A multi-line error block gets its inner lines shifted four spaces so it sits inside this
    // one; a null error prints as null.
    sb.append("    error: ").append(toIndentedString(this.error)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
