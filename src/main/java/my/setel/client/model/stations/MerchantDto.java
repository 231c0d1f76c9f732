/*
 * Holds six merchant string fields, each mapped to a JSON key by Gson's SerializedName. Values are
 * set with setters or with same-named fluent methods that return this for chaining, and are read
 * back through getters. Nothing is validated or converted, so any string or null is kept exactly
 * as given. equals and hashCode compare all six fields, and toString prints them one per line in
 * declaration order.
 */
package my.setel.client.model.stations;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class MerchantDto {
  @SerializedName("id")
  private String id = null;

  @SerializedName("merchantId")
  private String merchantId = null;

  @SerializedName("tradingCompanyName")
  private String tradingCompanyName = null;

  @SerializedName("gstNumber")
  private String gstNumber = null;

  @SerializedName("retailerNumber")
  private String retailerNumber = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  /**
   * Returns "null" for a null value. Otherwise it puts four spaces after each newline so that
   * multi-line text stays indented under its field label; for example "x\ny" becomes "x\n    y".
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
    // Requires the exact same class, so an instance of a subclass never equals a MerchantDto, even
    // when all six values match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MerchantDto merchantDto = (MerchantDto) o;
    // Objects.equals counts two nulls as equal, so two fresh instances with nothing set are equal
    // to each other.
    return Objects.equals(this.id, merchantDto.id)
        && Objects.equals(this.merchantId, merchantDto.merchantId)
        && Objects.equals(this.tradingCompanyName, merchantDto.tradingCompanyName)
        && Objects.equals(this.gstNumber, merchantDto.gstNumber)
        && Objects.equals(this.retailerNumber, merchantDto.retailerNumber)
        && Objects.equals(this.phoneNumber, merchantDto.phoneNumber);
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
   * Get id
   *
   * @return id
   */
  public String getId() {
    return id;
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

  public MerchantDto gstNumber(String gstNumber) {
    this.gstNumber = gstNumber;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects give equal hashes, as
    // hash-based collections require. Changing a field after the object has been put into such a
    // collection changes its hash.
    return Objects.hash(id, merchantId, tradingCompanyName, gstNumber, retailerNumber, phoneNumber);
  }

  public MerchantDto id(String id) {
    this.id = id;
    return this;
  }

  public MerchantDto merchantId(String merchantId) {
    this.merchantId = merchantId;
    return this;
  }

  public MerchantDto phoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  public MerchantDto retailerNumber(String retailerNumber) {
    this.retailerNumber = retailerNumber;
    return this;
  }

  public void setGstNumber(String gstNumber) {
    this.gstNumber = gstNumber;
  }

  public void setId(String id) {
    this.id = id;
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

    // Each value goes through toIndentedString, so a field that was never set prints as null
    // instead of causing an error.
    return "class MerchantDto {\n"
        + "    id: "
        + toIndentedString(id)
        + "\n"
        + "    merchantId: "
        + toIndentedString(merchantId)
        + "\n"
        + "    tradingCompanyName: "
        + toIndentedString(tradingCompanyName)
        + "\n"
        + "    gstNumber: "
        + toIndentedString(gstNumber)
        + "\n"
        + "    retailerNumber: "
        + toIndentedString(retailerNumber)
        + "\n"
        + "    phoneNumber: "
        + toIndentedString(phoneNumber)
        + "\n"
        + "}";
  }

  public MerchantDto tradingCompanyName(String tradingCompanyName) {
    this.tradingCompanyName = tradingCompanyName;
    return this;
  }
}
