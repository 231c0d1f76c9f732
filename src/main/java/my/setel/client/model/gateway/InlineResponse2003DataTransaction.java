/*
 * Models the transaction block nested in InlineResponse2003Data: a type, an amount and a currency
 * as text, and an integer merchant id. Gson maps merchantId to the "merchant_id" key and each
 * other field to a key of the same name. The class only stores and compares these values and
 * converts none of them.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class InlineResponse2003DataTransaction {
    @SerializedName("type")
    private String type = null;

    /**
     * The amount stays a String, so no rounding or floating-point conversion happens on the way in
     * or out; equals compares it as text, so "10.0" and "10.00" count as different.
     */
    @SerializedName("amount")
    private String amount = null;

    @SerializedName("currency")
    private String currency = null;

    /**
     * An absent key leaves this null, and a number beyond the int range makes Gson's parse fail.
     */
    @SerializedName("merchant_id")
    private Integer merchantId = null;


    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public InlineResponse2003DataTransaction amount(String amount) {
        this.amount = amount;
        return this;
    }

    public InlineResponse2003DataTransaction currency(String currency) {
        this.currency = currency;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a subclass instance is never equal to an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InlineResponse2003DataTransaction inlineResponse2003DataTransaction = (InlineResponse2003DataTransaction) o;
        return Objects.equals(this.type, inlineResponse2003DataTransaction.type) &&
                Objects.equals(this.amount, inlineResponse2003DataTransaction.amount) &&
                Objects.equals(this.currency, inlineResponse2003DataTransaction.currency) &&
                Objects.equals(this.merchantId, inlineResponse2003DataTransaction.merchantId);
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, currency, merchantId);
    }

    public InlineResponse2003DataTransaction merchantId(Integer merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Each value goes through toIndentedString, so a null field prints as "null" and is not
        // skipped.
        return "class InlineResponse2003DataTransaction {\n" +
                "    type: " + toIndentedString(type) + "\n" +
                "    amount: " + toIndentedString(amount) + "\n" +
                "    currency: " + toIndentedString(currency) + "\n" +
                "    merchantId: " + toIndentedString(merchantId) + "\n" +
                "}";
    }

    public InlineResponse2003DataTransaction type(String type) {
        this.type = type;
        return this;
    }
}
