/*
 * Holds five merchant string fields, the same keys as MerchantDto without id, each mapped to a
 * JSON key by Gson's SerializedName. Fields are written through setters or chainable fluent
 * methods and read through getters, with no validation or conversion. equals, hashCode and
 * toString all cover the five fields.
 */
package my.setel.client.model.stations;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class PosStationMerchantDto {
  @SerializedName("merchantId")
  private String merchantId = null;

  @SerializedName("retailerNumber")
  private String retailerNumber = null;

  @SerializedName("tradingCompanyName")
  private String tradingCompanyName = null;

  @SerializedName("gstNumber")
  private String gstNumber = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  /**
   * Returns "null" for null; otherwise indents each line after the first by four spaces, so "x\ny"
   * becomes "x\n    y".
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Matches only the exact class, so a subclass instance is never equal, even with the same
    // values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PosStationMerchantDto posStationMerchant = (PosStationMerchantDto) o;
    // Compares all five fields with Objects.equals, where two nulls count as equal, so two empty
    // instances are equal.
    return Objects.equals(this.merchantId, posStationMerchant.merchantId)
        && Objects.equals(this.retailerNumber, posStationMerchant.retailerNumber)
        && Objects.equals(this.tradingCompanyName, posStationMerchant.tradingCompanyName)
        && Objects.equals(this.gstNumber, posStationMerchant.gstNumber)
        && Objects.equals(this.phoneNumber, posStationMerchant.phoneNumber);
  }

  /**
   * Get gstNumber
   *
   * @return gstNumber
   */
  public String getGstNumber() {
    return gstNumber;
  }

  /**
   * Get merchantId
   *
   * @return merchantId
   */
  public String getMerchantId() {
    return merchantId;
  }

  /**
   * Get phoneNumber
   *
   * @return phoneNumber
   */
  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * Get retailerNumber
   *
   * @return retailerNumber
   */
  public String getRetailerNumber() {
    return retailerNumber;
  }

  /**
   * Get tradingCompanyName
   *
   * @return tradingCompanyName
   */
  public String getTradingCompanyName() {
    return tradingCompanyName;
  }

  public PosStationMerchantDto gstNumber(String gstNumber) {
    this.gstNumber = gstNumber;
    return this;
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, which keeps equal objects on equal hashes; mutating a
    // field changes the hash.
    return Objects.hash(merchantId, retailerNumber, tradingCompanyName, gstNumber, phoneNumber);
  }

  public PosStationMerchantDto merchantId(String merchantId) {
    this.merchantId = merchantId;
    return this;
  }

  public PosStationMerchantDto phoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  public PosStationMerchantDto retailerNumber(String retailerNumber) {
    this.retailerNumber = retailerNumber;
    return this;
  }

  public void setGstNumber(String gstNumber) {
    this.gstNumber = gstNumber;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setRetailerNumber(String retailerNumber) {
    this.retailerNumber = retailerNumber;
  }

  public void setTradingCompanyName(String tradingCompanyName) {
    this.tradingCompanyName = tradingCompanyName;
  }

  @Override
  public String toString() {

    // Prints merchantId first and retailerNumber second, following the field declarations here,
    // which is a different order from MerchantDto's output.
    return "class PosStationMerchantDto {\n"
        + "    merchantId: "
        + toIndentedString(merchantId)
        + "\n"
        + "    retailerNumber: "
        + toIndentedString(retailerNumber)
        + "\n"
        + "    tradingCompanyName: "
        + toIndentedString(tradingCompanyName)
        + "\n"
        + "    gstNumber: "
        + toIndentedString(gstNumber)
        + "\n"
        + "    phoneNumber: "
        + toIndentedString(phoneNumber)
        + "\n"
        + "}";
  }

  public PosStationMerchantDto tradingCompanyName(String tradingCompanyName) {
    this.tradingCompanyName = tradingCompanyName;
    return this;
  }
}
