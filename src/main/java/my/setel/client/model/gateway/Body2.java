/*
 * Holds a request with free-form transaction and shopper sections typed as Object and a typed
 * webhook model, all mapped by Gson to their SerializedName keys. Fluent and bean setters write
 * the same fields, and equals, hashCode and toString all cover the three fields.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Body2 {
    /**
     * Typed as Object, so any value is accepted; Gson serializes it by its runtime type and reads
     * JSON into generic maps, lists or primitives.
     */
    @SerializedName("transaction")
    private Object transaction = null;

    @SerializedName("shopper")
    private Object shopper = null;

    /**
     * Uses the same webhook model type as Body1, so one webhook instance can be set on either
     * request.
     */
    @SerializedName("webhook")
    private TransactiontokenIdpaytransactionIdWebhook webhook = null;

    /**
     * Indents continuation lines by four spaces and turns null into the text null.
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
        Body2 body2 = (Body2) obj;
        // Uses Objects.equals on each field, so null on both sides matches and Object values
        // compare by their own equals.
        return Objects.equals(this.transaction, body2.transaction)
                && Objects.equals(this.shopper, body2.shopper)
                && Objects.equals(this.webhook, body2.webhook);
    }

    public Object getShopper() {
        return this.shopper;
    }

    public Object getTransaction() {
        return this.transaction;
    }

    public TransactiontokenIdpaytransactionIdWebhook getWebhook() {
        return this.webhook;
    }

    public int hashCode() {
        return Objects.hash(new Object[] {
                this.transaction, this.shopper, this.webhook
        });
    }

    public void setShopper(Object shopper) {
        this.shopper = shopper;
    }

    public void setTransaction(Object transaction) {
        this.transaction = transaction;
    }

    public void setWebhook(TransactiontokenIdpaytransactionIdWebhook webhook) {
        this.webhook = webhook;
    }

    /**
     * Setter
     * @return {@code Body2}
     */
    public Body2 shopper(Object shopper) {
        this.shopper = shopper;
        return this;
    }

    public String toString() {
        return "class Body2 {\n    transaction: " + toIndentedString(this.transaction)
                + "\n    shopper: " + toIndentedString(this.shopper) + "\n    webhook: "
                + toIndentedString(this.webhook) + "\n" + "}";
    }

    /**
     * Setter
     * @return {@code Body2}
     */
    public Body2 transaction(Object transaction) {
        // Returns this so calls chain, e.g. new Body2().transaction(t).shopper(s).webhook(w).
        this.transaction = transaction;
        return this;
    }

    /**
     * Setter
     * @return {@code Body2}
     */
    public Body2 webhook(TransactiontokenIdpaytransactionIdWebhook webhook) {
        this.webhook = webhook;
        return this;
    }
}
