/*
 * Pairs a free-form transaction value with a typed shopper model under the JSON keys transaction
 * and shopper. Both fields have fluent and bean setters, and equals, hashCode and toString all use
 * the same two fields.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Body4 {
    /**
     * Declared as Object, so any value fits; Gson serializes it by runtime type and deserializes
     * JSON into generic maps, lists or primitives.
     */
    @SerializedName("transaction")
    private Object transaction = null;

    @SerializedName("shopper")
    private TransactiontokenIdcapturetransactionIdShopper shopper = null;

    /**
     * Adds four spaces after each newline so nested output indents under its label; null prints as
     * the text null.
     */
    private static String toIndentedString(Object obj) {
        return (obj == null) ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Body4 body4 = (Body4) obj;
        // The exact-class check above means only another instance of this same class can compare
        // equal, even when the field values match.
        return Objects.equals(this.transaction, body4.transaction)
                && Objects.equals(this.shopper, body4.shopper);
    }

    public TransactiontokenIdcapturetransactionIdShopper getShopper() {
        return this.shopper;
    }

    public Object getTransaction() {
        return this.transaction;
    }

    public int hashCode() {
        return Objects.hash(new Object[] {
                this.transaction, this.shopper
        });
    }

    public void setShopper(TransactiontokenIdcapturetransactionIdShopper shopper) {
        this.shopper = shopper;
    }

    public void setTransaction(Object transaction) {
        this.transaction = transaction;
    }

    /**
     * Setter
     * @return {@code Body4}
     */
    public Body4 shopper(TransactiontokenIdcapturetransactionIdShopper shopper) {
        this.shopper = shopper;
        return this;
    }

    public String toString() {
        return "class Body4 {\n    transaction: " + toIndentedString(this.transaction)
                + "\n    shopper: " + toIndentedString(this.shopper) + "\n" + "}";
    }

    /**
     * Setter
     * @return {@code Body4}
     */
    public Body4 transaction(Object transaction) {
        // Returns this so calls chain, e.g. new Body4().transaction(t).shopper(s).
        this.transaction = transaction;
        return this;
    }
}
