/*
 * Describes one promotion line as a Gson-mapped bean: name, mesraCode and taxCode strings plus
 * five Double numbers for unit price, quantity, amount, tax rate and tax amount. Each of the eight
 * fields starts null and has a void setter and a fluent method that returns this for chaining.
 * Nothing here derives amount from unitPrice and quantity or taxAmount from taxRate, so values are
 * kept exactly as received or set and their consistency is never checked.
 */
package my.setel.client.model.store_orders;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PromotionItemsDto {
	@SerializedName("name")
	private String name = null;

	@SerializedName("mesraCode")
	private String mesraCode = null;

	/**
	 * Double rather than BigDecimal, so a decimal price such as 0.1 is held as the nearest binary
	 * double, and sums or products of these fields can carry small rounding errors.
	 */
	@SerializedName("unitPrice")
	private Double unitPrice = null;

	@SerializedName("quantity")
	private Double quantity = null;

	@SerializedName("amount")
	private Double amount = null;

	@SerializedName("taxCode")
	private String taxCode = null;

	@SerializedName("taxRate")
	private Double taxRate = null;

	@SerializedName("taxAmount")
	private Double taxAmount = null;

	/**
	 * Prints null as the text null and indents continuation lines of a multi-line value by four
	 * spaces.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	/**
	 * Fluent form of setAmount; returns this so calls chain, e.g. new
	 * PromotionItemsDto().name("X").quantity(2.0).amount(5.0).
	 */
	public PromotionItemsDto amount(Double amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public boolean equals(Object other) {
		// Only an object of exactly this runtime class can be equal. The Double fields then
		// compare through Double.equals, which treats NaN as equal to NaN but 0.0 as unequal to
		// -0.0, unlike the == operator.
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			PromotionItemsDto that = (PromotionItemsDto)other;
			if (Objects.equals(this.name, that.name)
					&& Objects.equals(this.mesraCode, that.mesraCode)
					&& Objects.equals(this.unitPrice, that.unitPrice)
					&& Objects.equals(this.quantity, that.quantity)
					&& Objects.equals(this.amount, that.amount)
					&& Objects.equals(this.taxCode, that.taxCode)
					&& Objects.equals(this.taxRate, that.taxRate)
					&& Objects.equals(this.taxAmount, that.taxAmount)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public Double getAmount() {
		return this.amount;
	}

	public String getMesraCode() {
		return this.mesraCode;
	}

	public String getName() {
		return this.name;
	}

	public Double getQuantity() {
		return this.quantity;
	}

	public Double getTaxAmount() {
		return this.taxAmount;
	}

	public String getTaxCode() {
		return this.taxCode;
	}

	public Double getTaxRate() {
		return this.taxRate;
	}

	public Double getUnitPrice() {
		return this.unitPrice;
	}

	@Override
	public int hashCode() {
		// Hashes the same eight fields that equals compares, so equal items give equal hashes;
		// Double's hash follows the same NaN and signed-zero rules as its equals.
		return Objects.hash(new Object[]{this.name, this.mesraCode, this.unitPrice, this.quantity, this.amount, this.taxCode, this.taxRate, this.taxAmount});
	}

	public PromotionItemsDto mesraCode(String mesraCode) {
		this.mesraCode = mesraCode;
		return this;
	}

	public PromotionItemsDto name(String name) {
		this.name = name;
		return this;
	}

	public PromotionItemsDto quantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setMesraCode(String mesraCode) {
		this.mesraCode = mesraCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public void setTaxAmount(Double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public void setTaxRate(Double taxRate) {
		this.taxRate = taxRate;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public PromotionItemsDto taxAmount(Double taxAmount) {
		this.taxAmount = taxAmount;
		return this;
	}

	public PromotionItemsDto taxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	public PromotionItemsDto taxRate(Double taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	@Override
	public String toString() {
		// Doubles print through Double.toString, so 1.5 prints as 1.5 but ten million prints as
		// 1.0E7.
		return "class PromotionItemsDto {\n    name: " + this.toIndentedString(this.name) + "\n    mesraCode: " + this.toIndentedString(this.mesraCode) + "\n    unitPrice: " + this.toIndentedString(this.unitPrice) + "\n    quantity: " + this.toIndentedString(this.quantity) + "\n    amount: " + this.toIndentedString(this.amount) + "\n    taxCode: " + this.toIndentedString(this.taxCode) + "\n    taxRate: " + this.toIndentedString(this.taxRate) + "\n    taxAmount: " + this.toIndentedString(this.taxAmount) + "\n}";
	}

	public PromotionItemsDto unitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
		return this;
	}
}
