/*
 * Carries one product line of a store order as a Gson-mapped bean: code, id, unit price and
 * quantity, each set through either a void setter or a fluent method that returns this. Nothing
 * computes a line total here; price and quantity are stored as given, as BigDecimal.
 */
package my.setel.client.model.store_orders;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.math.BigDecimal;

public class ProductDto {
	@SerializedName("productCode")
	private String productCode = null;

	/**
	 * BigDecimal equals compares scale too, so a productQuantity of 2 and one of 2.0 make two
	 * products unequal.
	 */
	@SerializedName("productUnitPrice")
	private BigDecimal productUnitPrice = null;

	@SerializedName("productQuantity")
	private BigDecimal productQuantity = null;

	@SerializedName("productId")
	private String productId = null;

	/**
	 * Prints null as the text null and indents continuation lines of a multi-line value by four
	 * spaces.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	@Override
	public boolean equals(Object other) {
		// Only an object of exactly this runtime class can be equal; the four fields are then
		// compared with Objects.equals, where two nulls count as equal.
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			ProductDto that = (ProductDto)other;
			if (Objects.equals(this.productCode, that.productCode)
					&& Objects.equals(this.productUnitPrice, that.productUnitPrice)
					&& Objects.equals(this.productQuantity, that.productQuantity)
					&& Objects.equals(this.productId, that.productId)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public String getProductCode() {
		return this.productCode;
	}

	public String getProductId() {
		return this.productId;
	}

	public BigDecimal getProductQuantity() {
		return this.productQuantity;
	}

	public BigDecimal getProductUnitPrice() {
		return this.productUnitPrice;
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal products give equal hashes.
		return Objects.hash(new Object[]{this.productCode, this.productUnitPrice, this.productQuantity, this.productId});
	}

	public ProductDto productCode(String productCode) {
		this.productCode = productCode;
		return this;
	}

	public ProductDto productId(String productId) {
		this.productId = productId;
		return this;
	}

	public ProductDto productQuantity(BigDecimal productQuantity) {
		this.productQuantity = productQuantity;
		return this;
	}

	public ProductDto productUnitPrice(BigDecimal productUnitPrice) {
		this.productUnitPrice = productUnitPrice;
		return this;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductQuantity(BigDecimal productQuantity) {
		this.productQuantity = productQuantity;
	}

	public void setProductUnitPrice(BigDecimal productUnitPrice) {
		this.productUnitPrice = productUnitPrice;
	}

	@Override
	public String toString() {
		return "class ProductDto {\n    productCode: " + this.toIndentedString(this.productCode) + "\n    productUnitPrice: " + this.toIndentedString(this.productUnitPrice) + "\n    productQuantity: " + this.toIndentedString(this.productQuantity) + "\n    productId: " + this.toIndentedString(this.productId) + "\n}";
	}
}
