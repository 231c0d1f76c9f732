/*
 * Describes one fuel choice: mesraCode, an availability flag, grade, price, taxCode, taxPercentage
 * and taxAmount, each mapped to a JSON key by Gson. Money and rate values are BigDecimal.
 * taxAmount is stored as given; nothing here computes it from price and taxPercentage. Setters and
 * fluent methods write the fields, and equals, hashCode and toString cover all seven.
 */
package my.setel.client.model.stations;

import java.util.Objects;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class PosStationPumpFuelOption {
  @SerializedName("mesraCode")
  private String mesraCode = null;

  /**
   * A Boolean wrapper, so it is null until set; unboxing it before a value is set throws a
   * NullPointerException.
   */
  @SerializedName("isAvailable")
  private Boolean isAvailable = null;

  @SerializedName("grade")
  private String grade = null;

  /**
   * Held as BigDecimal, so there is no binary rounding. Scale still matters in comparisons, as
   * shown in equals below.
   */
  @SerializedName("price")
  private BigDecimal price = null;

  @SerializedName("taxCode")
  private String taxCode = null;

  @SerializedName("taxPercentage")
  private BigDecimal taxPercentage = null;

  @SerializedName("taxAmount")
  private BigDecimal taxAmount = null;

  /**
   * Returns "null" for null; otherwise indents continuation lines by four spaces. BigDecimal
   * values print through their toString, which can use exponent form, for example "1E+3".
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PosStationPumpFuelOption posStationPumpFuelOption = (PosStationPumpFuelOption) o;
    // BigDecimal.equals also compares scale, so a price of 10.5 and a price of 10.50 make two
    // otherwise identical options unequal. The same holds for taxPercentage and taxAmount.
    return Objects.equals(this.mesraCode, posStationPumpFuelOption.mesraCode)
        && Objects.equals(this.isAvailable, posStationPumpFuelOption.isAvailable)
        && Objects.equals(this.grade, posStationPumpFuelOption.grade)
        && Objects.equals(this.price, posStationPumpFuelOption.price)
        && Objects.equals(this.taxCode, posStationPumpFuelOption.taxCode)
        && Objects.equals(this.taxPercentage, posStationPumpFuelOption.taxPercentage)
        && Objects.equals(this.taxAmount, posStationPumpFuelOption.taxAmount);
  }

  /**
   * Get grade
   *
   * @return grade
   */
  public String getGrade() {
    return grade;
  }

  /**
   * Get mesraCode
   *
   * @return mesraCode
   */
  public String getMesraCode() {
    return mesraCode;
  }

  /**
   * Get price
   *
   * @return price
   */
  public BigDecimal getPrice() {
    return price;
  }

  /**
   * Get taxAmount
   *
   * @return taxAmount
   */
  public BigDecimal getTaxAmount() {
    return taxAmount;
  }

  /**
   * Get taxCode
   *
   * @return taxCode
   */
  public String getTaxCode() {
    return taxCode;
  }

  /**
   * Get taxPercentage
   *
   * @return taxPercentage
   */
  public BigDecimal getTaxPercentage() {
    return taxPercentage;
  }

  public PosStationPumpFuelOption grade(String grade) {
    this.grade = grade;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields as equals. Because BigDecimal hashing is scale-dependent, 10.5
    // and 10.50 usually give different hashes, which stays consistent with equals.
    return Objects.hash(
        mesraCode, isAvailable, grade, price, taxCode, taxPercentage, taxAmount);
  }

  public PosStationPumpFuelOption isAvailable(Boolean isAvailable) {
    this.isAvailable = isAvailable;
    return this;
  }

  /** Get isAvailable */
  public Boolean isIsAvailable() {
    return isAvailable;
  }

  public PosStationPumpFuelOption mesraCode(String mesraCode) {
    this.mesraCode = mesraCode;
    return this;
  }

  public PosStationPumpFuelOption price(BigDecimal price) {
    this.price = price;
    return this;
  }

  public void setGrade(String grade) {
    this.grade = grade;
  }

  public void setIsAvailable(Boolean isAvailable) {
    this.isAvailable = isAvailable;
  }

  public void setMesraCode(String mesraCode) {
    this.mesraCode = mesraCode;
  }

  public void setPrice(BigDecimal price) {
    this.price = price;
  }

  public void setTaxAmount(BigDecimal taxAmount) {
    this.taxAmount = taxAmount;
  }

  public void setTaxCode(String taxCode) {
    this.taxCode = taxCode;
  }

  public void setTaxPercentage(BigDecimal taxPercentage) {
    this.taxPercentage = taxPercentage;
  }

  public PosStationPumpFuelOption taxAmount(BigDecimal taxAmount) {
    this.taxAmount = taxAmount;
    return this;
  }

  public PosStationPumpFuelOption taxCode(String taxCode) {
    this.taxCode = taxCode;
    return this;
  }

  public PosStationPumpFuelOption taxPercentage(BigDecimal taxPercentage) {
    this.taxPercentage = taxPercentage;
    return this;
  }

  @Override
  public String toString() {

    // Lists the fields in declaration order, one per line, each passed through toIndentedString.
    return "class PosStationPumpFuelOption {\n"
        + "    mesraCode: "
        + toIndentedString(mesraCode)
        + "\n"
        + "    isAvailable: "
        + toIndentedString(isAvailable)
        + "\n"
        + "    grade: "
        + toIndentedString(grade)
        + "\n"
        + "    price: "
        + toIndentedString(price)
        + "\n"
        + "    taxCode: "
        + toIndentedString(taxCode)
        + "\n"
        + "    taxPercentage: "
        + toIndentedString(taxPercentage)
        + "\n"
        + "    taxAmount: "
        + toIndentedString(taxAmount)
        + "\n"
        + "}";
  }
}
