/*
 * Holds the JSON body returned when a store order is created, as a plain mutable bean that Gson
 * fills field by field through the @SerializedName keys. Every field starts null and stays null
 * when its key is absent from the JSON, so callers must null-check before use, including the
 * Boolean success flag. Each of the 22 fields can be set two ways: a void setX, or a fluent method
 * of the same name that returns this for chaining, and both write the same field. The two nested
 * enums carry their own Gson adapters that map between constants and exact wire strings, and
 * equals, hashCode and toString all cover the same 22 fields.
 */
package my.setel.client.model.store_orders;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreateStoreOrderResponse {
	/**
	 * Boxed Boolean, so a missing key stays null; read it through isSuccess and check for null
	 * before unboxing, since unboxing null throws NullPointerException.
	 */
	@SerializedName("success")
	private Boolean success = null;

	@SerializedName("orderId")
	private String orderId = null;

	@SerializedName("userId")
	private String userId = null;

	@SerializedName("retailerId")
	private String retailerId = null;

	/**
	 * No date adapter is declared in this class, so Date fields are parsed and written in whatever
	 * date format the Gson instance in use is configured with.
	 */
	@SerializedName("txDate")
	private Date txDate = null;

	@SerializedName("posTransactionId")
	private String posTransactionId = null;

	@SerializedName("stationName")
	private String stationName = null;

	@SerializedName("authorizationId")
	private String authorizationId = null;

	/**
	 * Money fields use BigDecimal, whose equals compares scale as well as value, so a totalAmount
	 * of 10.0 against 10.00 makes two responses unequal in equals below.
	 */
	@SerializedName("totalAmount")
	private BigDecimal totalAmount = null;

	@SerializedName("totalTaxAmount")
	private BigDecimal totalTaxAmount = null;

	/**
	 * Stays null rather than empty until set or until addItemsItem runs, so a response without an
	 * items key gives getItems() == null, not an empty list.
	 */
	@SerializedName("items")
	private List<StoreOrderItemsDto> items = null;

	/**
	 * Decoded through StoreOrderStateEnum.Adapter; a wire string that matches no constant leaves
	 * this null even when the key is present.
	 */
	@SerializedName("storeOrderState")
	private StoreOrderStateEnum storeOrderState = null;

	/**
	 * Decoded through StoreOrderStatusEnum.Adapter, with the same null result for an unmatched
	 * wire string.
	 */
	@SerializedName("storeOrderStatus")
	private StoreOrderStatusEnum storeOrderStatus = null;

	@SerializedName("chargeTransactionId")
	private String chargeTransactionId = null;

	@SerializedName("chargeTransactionReferenceId")
	private String chargeTransactionReferenceId = null;

	@SerializedName("chargeTransactionAmount")
	private BigDecimal chargeTransactionAmount = null;

	@SerializedName("chargeTransactionDate")
	private Date chargeTransactionDate = null;

	@SerializedName("error")
	private String error = null;

	@SerializedName("createdAt")
	private Date createdAt = null;

	@SerializedName("updatedAt")
	private Date updatedAt = null;

	@SerializedName("createdBy")
	private String createdBy = null;

	@SerializedName("updatedBy")
	private String updatedBy = null;

	/**
	 * Prints null as the text null and indents every line after the first by four spaces, so a
	 * nested object's multi-line toString, such as the items list, lines up under its field label;
	 * "a\nb" becomes "a\n    b".
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	/**
	 * Creates the list on first use, so it works whether items is null or already set. When the
	 * list came from items(...) or setItems(...) it is the caller's own list, not a copy, so the
	 * append shows up there too and throws UnsupportedOperationException if that list does not
	 * support add.
	 */
	public CreateStoreOrderResponse addItemsItem(StoreOrderItemsDto item) {
		if (this.items == null) {
			this.items = new ArrayList<>();
		}

		this.items.add(item);
		return this;
	}

	/**
	 * Fluent setters like this one write the same field as the matching void setter and return
	 * this, so calls chain, e.g. new CreateStoreOrderResponse().orderId("A1").success(true).
	 */
	public CreateStoreOrderResponse authorizationId(String authorizationId) {
		this.authorizationId = authorizationId;
		return this;
	}

	public CreateStoreOrderResponse chargeTransactionAmount(BigDecimal chargeTransactionAmount) {
		this.chargeTransactionAmount = chargeTransactionAmount;
		return this;
	}

	public CreateStoreOrderResponse chargeTransactionDate(Date chargeTransactionDate) {
		this.chargeTransactionDate = chargeTransactionDate;
		return this;
	}

	public CreateStoreOrderResponse chargeTransactionId(String chargeTransactionId) {
		this.chargeTransactionId = chargeTransactionId;
		return this;
	}

	public CreateStoreOrderResponse chargeTransactionReferenceId(String chargeTransactionReferenceId) {
		this.chargeTransactionReferenceId = chargeTransactionReferenceId;
		return this;
	}

	public CreateStoreOrderResponse createdAt(Date createdAt) {
		this.createdAt = createdAt;
		return this;
	}

	public CreateStoreOrderResponse createdBy(String createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	@Override
	public boolean equals(Object other) {
		// Same-reference shortcut first; after that only an object of exactly this runtime class
		// can be equal, so a subclass instance never equals a plain one.
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			CreateStoreOrderResponse that = (CreateStoreOrderResponse) other;
			// All 22 fields are compared with Objects.equals, where two nulls count as equal;
			// items compares element by element in order, so the same items in a different order
			// are unequal. A field added to the class must be added here and in hashCode together,
			// or equal objects could hash differently.
			if (Objects.equals(this.success, that.success)
					&& Objects.equals(this.orderId, that.orderId)
					&& Objects.equals(this.userId, that.userId)
					&& Objects.equals(this.retailerId, that.retailerId)
					&& Objects.equals(this.txDate, that.txDate)
					&& Objects.equals(this.posTransactionId, that.posTransactionId)
					&& Objects.equals(this.stationName, that.stationName)
					&& Objects.equals(this.authorizationId, that.authorizationId)
					&& Objects.equals(this.totalAmount, that.totalAmount)
					&& Objects.equals(this.totalTaxAmount, that.totalTaxAmount)
					&& Objects.equals(this.items, that.items)
					&& Objects.equals(this.storeOrderState, that.storeOrderState)
					&& Objects.equals(this.storeOrderStatus, that.storeOrderStatus)
					&& Objects.equals(this.chargeTransactionId, that.chargeTransactionId)
					&& Objects.equals(this.chargeTransactionReferenceId, that.chargeTransactionReferenceId)
					&& Objects.equals(this.chargeTransactionAmount, that.chargeTransactionAmount)
					&& Objects.equals(this.chargeTransactionDate, that.chargeTransactionDate)
					&& Objects.equals(this.error, that.error)
					&& Objects.equals(this.createdAt, that.createdAt)
					&& Objects.equals(this.updatedAt, that.updatedAt)
					&& Objects.equals(this.createdBy, that.createdBy)
					&& Objects.equals(this.updatedBy, that.updatedBy)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public CreateStoreOrderResponse error(String error) {
		this.error = error;
		return this;
	}

	public String getAuthorizationId() {
		return this.authorizationId;
	}

	public BigDecimal getChargeTransactionAmount() {
		return this.chargeTransactionAmount;
	}

	public Date getChargeTransactionDate() {
		return this.chargeTransactionDate;
	}

	public String getChargeTransactionId() {
		return this.chargeTransactionId;
	}

	public String getChargeTransactionReferenceId() {
		return this.chargeTransactionReferenceId;
	}

	public Date getCreatedAt() {
		return this.createdAt;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public String getError() {
		return this.error;
	}

	/**
	 * Returns the stored list itself, so adding or removing through it changes this response.
	 */
	public List<StoreOrderItemsDto> getItems() {
		return this.items;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public String getPosTransactionId() {
		return this.posTransactionId;
	}

	public String getRetailerId() {
		return this.retailerId;
	}

	public String getStationName() {
		return this.stationName;
	}

	/**
	 * Null both when the key was absent and when the wire string matched no constant; the two
	 * cases cannot be told apart from here.
	 */
	public CreateStoreOrderResponse.StoreOrderStateEnum getStoreOrderState() {
		return this.storeOrderState;
	}

	public CreateStoreOrderResponse.StoreOrderStatusEnum getStoreOrderStatus() {
		return this.storeOrderStatus;
	}

	public BigDecimal getTotalAmount() {
		return this.totalAmount;
	}

	public BigDecimal getTotalTaxAmount() {
		return this.totalTaxAmount;
	}

	public Date getTxDate() {
		return this.txDate;
	}

	public Date getUpdatedAt() {
		return this.updatedAt;
	}

	public String getUpdatedBy() {
		return this.updatedBy;
	}

	public String getUserId() {
		return this.userId;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields in the same order as equals compares them, so equal responses
		// give equal hashes; changing any field after using the object as a HashMap key or HashSet
		// element changes its hash and it will no longer be found.
		return Objects.hash(new Object[]{this.success, this.orderId, this.userId, this.retailerId, this.txDate, this.posTransactionId, this.stationName, this.authorizationId, this.totalAmount, this.totalTaxAmount, this.items, this.storeOrderState, this.storeOrderStatus, this.chargeTransactionId, this.chargeTransactionReferenceId, this.chargeTransactionAmount, this.chargeTransactionDate, this.error, this.createdAt, this.updatedAt, this.createdBy, this.updatedBy});
	}

	/**
	 * Returns the boxed value as is; if (response.isSuccess()) throws NullPointerException when
	 * the key was absent, whereas Boolean.TRUE.equals(response.isSuccess()) treats null as false.
	 */
	public Boolean isSuccess() {
		return this.success;
	}

	/**
	 * Stores the given list by reference, not a copy; passing null clears the field, so the next
	 * addItemsItem starts a fresh ArrayList.
	 */
	public CreateStoreOrderResponse items(List<StoreOrderItemsDto> items) {
		this.items = items;
		return this;
	}

	public CreateStoreOrderResponse orderId(String orderId) {
		this.orderId = orderId;
		return this;
	}

	public CreateStoreOrderResponse posTransactionId(String posTransactionId) {
		this.posTransactionId = posTransactionId;
		return this;
	}

	public CreateStoreOrderResponse retailerId(String retailerId) {
		this.retailerId = retailerId;
		return this;
	}

	public void setAuthorizationId(String authorizationId) {
		this.authorizationId = authorizationId;
	}

	public void setChargeTransactionAmount(BigDecimal chargeTransactionAmount) {
		this.chargeTransactionAmount = chargeTransactionAmount;
	}

	public void setChargeTransactionDate(Date chargeTransactionDate) {
		this.chargeTransactionDate = chargeTransactionDate;
	}

	public void setChargeTransactionId(String chargeTransactionId) {
		this.chargeTransactionId = chargeTransactionId;
	}

	public void setChargeTransactionReferenceId(String chargeTransactionReferenceId) {
		this.chargeTransactionReferenceId = chargeTransactionReferenceId;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Same reference rule as items(...): later changes to the passed list show up in this
	 * response.
	 */
	public void setItems(List<StoreOrderItemsDto> items) {
		this.items = items;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPosTransactionId(String posTransactionId) {
		this.posTransactionId = posTransactionId;
	}

	public void setRetailerId(String retailerId) {
		this.retailerId = retailerId;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public void setStoreOrderState(CreateStoreOrderResponse.StoreOrderStateEnum storeOrderState) {
		this.storeOrderState = storeOrderState;
	}

	public void setStoreOrderStatus(CreateStoreOrderResponse.StoreOrderStatusEnum storeOrderStatus) {
		this.storeOrderStatus = storeOrderStatus;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}

	public void setTxDate(Date txDate) {
		this.txDate = txDate;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public CreateStoreOrderResponse stationName(String stationName) {
		this.stationName = stationName;
		return this;
	}

	public CreateStoreOrderResponse storeOrderState(CreateStoreOrderResponse.StoreOrderStateEnum storeOrderState) {
		this.storeOrderState = storeOrderState;
		return this;
	}

	public CreateStoreOrderResponse storeOrderStatus(CreateStoreOrderResponse.StoreOrderStatusEnum storeOrderStatus) {
		this.storeOrderStatus = storeOrderStatus;
		return this;
	}

	public CreateStoreOrderResponse success(Boolean success) {
		this.success = success;
		return this;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order, one per line, through toIndentedString; enum
		// fields print their wire strings because their toString returns value, e.g.
		// "storeOrderStatus: created" rather than CREATED.
		return "class CreateStoreOrderResponse {\n    success: " + this.toIndentedString(this.success) + "\n    orderId: " + this.toIndentedString(this.orderId) + "\n    userId: " + this.toIndentedString(this.userId) + "\n    retailerId: " + this.toIndentedString(this.retailerId) + "\n    txDate: " + this.toIndentedString(this.txDate) + "\n    posTransactionId: " + this.toIndentedString(this.posTransactionId) + "\n    stationName: " + this.toIndentedString(this.stationName) + "\n    authorizationId: " + this.toIndentedString(this.authorizationId) + "\n    totalAmount: " + this.toIndentedString(this.totalAmount) + "\n    totalTaxAmount: " + this.toIndentedString(this.totalTaxAmount) + "\n    items: " + this.toIndentedString(this.items) + "\n    storeOrderState: " + this.toIndentedString(this.storeOrderState) + "\n    storeOrderStatus: " + this.toIndentedString(this.storeOrderStatus) + "\n    chargeTransactionId: " + this.toIndentedString(this.chargeTransactionId) + "\n    chargeTransactionReferenceId: " + this.toIndentedString(this.chargeTransactionReferenceId) + "\n    chargeTransactionAmount: " + this.toIndentedString(this.chargeTransactionAmount) + "\n    chargeTransactionDate: " + this.toIndentedString(this.chargeTransactionDate) + "\n    error: " + this.toIndentedString(this.error) + "\n    createdAt: " + this.toIndentedString(this.createdAt) + "\n    updatedAt: " + this.toIndentedString(this.updatedAt) + "\n    createdBy: " + this.toIndentedString(this.createdBy) + "\n    updatedBy: " + this.toIndentedString(this.updatedBy) + "\n}";
	}

	public CreateStoreOrderResponse totalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
		return this;
	}

	public CreateStoreOrderResponse totalTaxAmount(BigDecimal totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
		return this;
	}

	public CreateStoreOrderResponse txDate(Date txDate) {
		this.txDate = txDate;
		return this;
	}

	public CreateStoreOrderResponse updatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
		return this;
	}

	public CreateStoreOrderResponse updatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public CreateStoreOrderResponse userId(String userId) {
		this.userId = userId;
		return this;
	}

	/**
	 * Gson uses the nested Adapter wherever this type appears, so the JSON carries the strings
	 * given to each constant below rather than the constant names.
	 */
	@JsonAdapter(StoreOrderStateEnum.Adapter.class)
	public static enum  StoreOrderStateEnum {

		/**
		 * Each constant pairs with one wire string, and fromValue and the adapter match only on
		 * that string; renaming a constant leaves the JSON unchanged, but editing a string changes
		 * what is read and written.
		 */
		INIT("CSTORE_ORDER_INIT"),
		CHARGE_SUCCESS("CSTORE_ORDER_CHARGE_SUCCESS"),
		CHARGE_ERROR("CSTORE_ORDER_CHARGE_ERROR"),
		INSUFFICIENT_BALANCE_ERROR("CSTORE_ORDER_INSUFFICIENT_BALANCE_ERROR"),
		ISSUE_LOYALTY_POINTS_SUCCESS("CSTORE_ORDER_ISSUE_LOYALTY_POINTS_SUCCESS"),
		ISSUE_LOYALTY_POINTS_ERROR("CSTORE_ORDER_ISSUE_LOYALTY_POINTS_ERROR"),
		VOID_SUCCESS("CSTORE_ORDER_VOID_SUCCESS"),
		VOID_ERROR("CSTORE_ORDER_VOID_ERROR"),
		CONFIRM_SUCCESS("CSTORE_ORDER_CONFIRM_SUCCESS"),
		CANCEL_SUCCESS("CSTORE_ORDER_CANCEL_SUCCESS");

		/**
		 * Set once by the constructor; every constant passes a non-null literal, so it is never
		 * null.
		 */
		private String value;

		StoreOrderStateEnum(String value) {
			this.value = value;
		}

		/**
		 * Linear scan over all constants, comparing value with exact, case-sensitive
		 * String.equals; returns null when nothing matches, including for null text.
		 * "CSTORE_ORDER_VOID_SUCCESS" gives VOID_SUCCESS, while "VOID_SUCCESS" or
		 * "cstore_order_void_success" gives null.
		 */
		public static CreateStoreOrderResponse.StoreOrderStateEnum fromValue(String text) {
			CreateStoreOrderResponse.StoreOrderStateEnum[] states = values();
			int count = states.length;

			for (int i = 0; i < count; ++i) {
				CreateStoreOrderResponse.StoreOrderStateEnum state = states[i];
				if (String.valueOf(state.value).equals(text)) {
					return state;
				}
			}

			return null;
		}

		public String getValue() {
			return this.value;
		}

		/**
		 * Returns the wire string, not the constant name; name() still gives INIT, CHARGE_SUCCESS
		 * and so on.
		 */
		@Override
		public String toString() {
			return String.valueOf(this.value);
		}

		public static class Adapter extends TypeAdapter<CreateStoreOrderResponse.StoreOrderStateEnum> {
			@Override
			public void write(JsonWriter writer, CreateStoreOrderResponse.StoreOrderStateEnum state) throws IOException {
				// Writes the wire string, so INIT goes out as "CSTORE_ORDER_INIT".
				writer.value(state.getValue());
			}

			@Override
			public CreateStoreOrderResponse.StoreOrderStateEnum read(JsonReader reader) throws IOException {
				// Reads the token as a string and maps it through fromValue, so an unrecognised
				// state becomes a null field instead of a parse exception.
				String text = String.valueOf(reader.nextString());
				return CreateStoreOrderResponse.StoreOrderStateEnum.fromValue(text);
			}
		}
	}

	/**
	 * Same pattern as StoreOrderStateEnum, but the wire strings are unprefixed camel-case words.
	 */
	@JsonAdapter(StoreOrderStatusEnum.Adapter.class)
	public static enum  StoreOrderStatusEnum {

		CREATED("created"),
		SUCCESSFULCHARGE("successfulCharge"),
		ERRORCHARGE("errorCharge"),
		SUCCESSFULVOID("successfulVoid"),
		ERRORVOID("errorVoid"),
		SUCCESSFULPOINTISSUANCE("successfulPointIssuance"),
		ERRORPOINTISSUANCE("errorPointIssuance"),
		CONFIRMED("confirmed"),
		ERROR("error");

		private String value;

		StoreOrderStatusEnum(String value) {
			this.value = value;
		}

		/**
		 * Exact, case-sensitive match, null when nothing matches: "successfulCharge" gives
		 * SUCCESSFULCHARGE, while "SUCCESSFULCHARGE" or "successfulcharge" gives null.
		 */
		public static CreateStoreOrderResponse.StoreOrderStatusEnum fromValue(String text) {
			CreateStoreOrderResponse.StoreOrderStatusEnum[] statuses = values();
			int count = statuses.length;

			for (int i = 0; i < count; ++i) {
				CreateStoreOrderResponse.StoreOrderStatusEnum status = statuses[i];
				if (String.valueOf(status.value).equals(text)) {
					return status;
				}
			}

			return null;
		}

		public String getValue() {
			return this.value;
		}

		@Override
		public String toString() {
			return String.valueOf(this.value);
		}

		public static class Adapter extends TypeAdapter<CreateStoreOrderResponse.StoreOrderStatusEnum> {
			@Override
			public void write(JsonWriter writer, CreateStoreOrderResponse.StoreOrderStatusEnum status) throws IOException {
				// Writes the wire string, so CONFIRMED goes out as "confirmed".
				writer.value(status.getValue());
			}

			@Override
			public CreateStoreOrderResponse.StoreOrderStatusEnum read(JsonReader reader) throws IOException {
				// An unrecognised status string yields null through fromValue rather than an
				// exception.
				String text = String.valueOf(reader.nextString());
				return CreateStoreOrderResponse.StoreOrderStatusEnum.fromValue(text);
			}
		}
	}
}
