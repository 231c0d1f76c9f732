/*
 * Models the settlement block nested in InlineResponse2003Data: fee, feeGst, payable, date and
 * reference as text, and status as an integer. Gson binds each field to its snake_case JSON key,
 * for example feeGst to "fee_gst". Values pass through unchanged, and nothing is computed or
 * validated between fee, feeGst and payable. Setters and chaining methods are two ways to write
 * the same fields.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class InlineResponse2003DataSettlement {
    /**
     * The amount fields are Strings, so they keep the exact text that was sent, such as "1.50"
     * with its trailing zero; any sum must parse them first, for example with BigDecimal.
     */
    @SerializedName("fee")
    private String fee = null;

    @SerializedName("fee_gst")
    private String feeGst = null;

    @SerializedName("payable")
    private String payable = null;

    @SerializedName("date")
    private String date = null;

    /**
     * An Integer whose values are not interpreted anywhere in this class; it is null when the key
     * is missing and fails Gson parsing if the number exceeds the int range.
     */
    @SerializedName("status")
    private Integer status = null;

    @SerializedName("reference")
    private String reference = null;


    /**
     * Four-space nesting helper: every newline in the value's toString is followed by an indent,
     * and null prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public InlineResponse2003DataSettlement date(String date) {
        this.date = date;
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
        InlineResponse2003DataSettlement inlineResponse2003DataSettlement = (InlineResponse2003DataSettlement) o;
        return Objects.equals(this.fee, inlineResponse2003DataSettlement.fee) &&
                Objects.equals(this.feeGst, inlineResponse2003DataSettlement.feeGst) &&
                Objects.equals(this.payable, inlineResponse2003DataSettlement.payable) &&
                Objects.equals(this.date, inlineResponse2003DataSettlement.date) &&
                Objects.equals(this.status, inlineResponse2003DataSettlement.status) &&
                Objects.equals(this.reference, inlineResponse2003DataSettlement.reference);
    }

    public InlineResponse2003DataSettlement fee(String fee) {
        this.fee = fee;
        return this;
    }

    public InlineResponse2003DataSettlement feeGst(String feeGst) {
        this.feeGst = feeGst;
        return this;
    }

    public String getDate() {
        return date;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeGst() {
        return feeGst;
    }

    public String getPayable() {
        return payable;
    }

    public String getReference() {
        return reference;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, which keeps equal settlements at equal hash codes.
        return Objects.hash(fee, feeGst, payable, date, status, reference);
    }

    public InlineResponse2003DataSettlement payable(String payable) {
        this.payable = payable;
        return this;
    }

    public InlineResponse2003DataSettlement reference(String reference) {
        this.reference = reference;
        return this;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeGst(String feeGst) {
        this.feeGst = feeGst;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public InlineResponse2003DataSettlement status(Integer status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, one per line and indented four spaces, for
        // example "    status: 1"; a missing value appears as "null".
        return "class InlineResponse2003DataSettlement {\n" +
                "    fee: " + toIndentedString(fee) + "\n" +
                "    feeGst: " + toIndentedString(feeGst) + "\n" +
                "    payable: " + toIndentedString(payable) + "\n" +
                "    date: " + toIndentedString(date) + "\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    reference: " + toIndentedString(reference) + "\n" +
                "}";
    }
}
