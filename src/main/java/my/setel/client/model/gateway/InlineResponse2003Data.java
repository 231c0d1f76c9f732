/*
 * Models the data block of the InlineResponse2003 envelope: a nested transaction object and a
 * nested settlement object, plus a transaction id, a numeric reference id and a creation value.
 * Gson fills each field from its JSON key. Chaining methods and void setters write the same
 * fields. equals, hashCode and toString walk all five fields in one fixed order.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class InlineResponse2003Data {
    @SerializedName("transaction")
    private InlineResponse2003DataTransaction transaction = null;

    @SerializedName("settlement")
    private InlineResponse2003DataSettlement settlement = null;

    @SerializedName("transaction_id")
    private String transactionId = null;

    /**
     * Mapped to an Integer, so a missing key leaves null, and a JSON number outside the 32-bit int
     * range makes Gson's parse of the whole response fail.
     */
    @SerializedName("reference_id")
    private Integer referenceId = null;

    /**
     * Kept as the raw string from "created"; no date parsing or format check happens in this
     * class.
     */
    @SerializedName("created")
    private String created = null;


    /**
     * Same four-space nesting helper as in the envelope: each newline in the value's toString
     * gains an indent, and null prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public InlineResponse2003Data created(String created) {
        this.created = created;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InlineResponse2003Data inlineResponse2003Data = (InlineResponse2003Data) o;
        // Calls equals on the nested transaction and settlement objects, so two data blocks match
        // only when those sub-objects also match field by field; null on both sides counts as
        // equal.
        return Objects.equals(this.transaction, inlineResponse2003Data.transaction) &&
                Objects.equals(this.settlement, inlineResponse2003Data.settlement) &&
                Objects.equals(this.transactionId, inlineResponse2003Data.transactionId) &&
                Objects.equals(this.referenceId, inlineResponse2003Data.referenceId) &&
                Objects.equals(this.created, inlineResponse2003Data.created);
    }

    public String getCreated() {
        return created;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public InlineResponse2003DataSettlement getSettlement() {
        return settlement;
    }

    public InlineResponse2003DataTransaction getTransaction() {
        return transaction;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public int hashCode() {
        // Built from the same five fields as equals, so equal objects get equal hash codes.
        // Changing a field after the object is used as a HashSet entry or HashMap key changes its
        // hash.
        return Objects.hash(transaction, settlement, transactionId, referenceId, created);
    }

    public InlineResponse2003Data referenceId(Integer referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setSettlement(InlineResponse2003DataSettlement settlement) {
        this.settlement = settlement;
    }

    public void setTransaction(InlineResponse2003DataTransaction transaction) {
        this.transaction = transaction;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public InlineResponse2003Data settlement(InlineResponse2003DataSettlement settlement) {
        this.settlement = settlement;
        return this;
    }

    @Override
    public String toString() {
        return "class InlineResponse2003Data {\n" +
                "    transaction: " + toIndentedString(transaction) + "\n" +
                "    settlement: " + toIndentedString(settlement) + "\n" +
                "    transactionId: " + toIndentedString(transactionId) + "\n" +
                "    referenceId: " + toIndentedString(referenceId) + "\n" +
                "    created: " + toIndentedString(created) + "\n" +
                "}";
    }

    public InlineResponse2003Data transaction(InlineResponse2003DataTransaction transaction) {
        this.transaction = transaction;
        return this;
    }

    public InlineResponse2003Data transactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }
}
