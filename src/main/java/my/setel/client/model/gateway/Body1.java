/*
 * Assembles a gateway request from four typed nested models (transaction, shopper, wallet and
 * webhook) plus an integer submerchant id written under the snake_case key submerchant_id. Callers
 * fill it through fluent setters that return this or through void bean setters; both forms write
 * the same field, so mixing them is fine. equals, hashCode and toString all pass each field to
 * Objects.equals, Objects.hash and toString, so the nested models' own implementations decide the
 * outcome. toString uses toIndentedString to indent the nested models' multi-line output one level
 * deeper.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Gateway request body combining transaction, shopper, wallet, webhook and submerchant data, each
 * under its SerializedName JSON key.
 */
public class Body1 {
    @SerializedName("transaction")
    private TransactiontokenIdpaytransactionIdTransaction transaction = null;

    @SerializedName("shopper")
    private TransactiontokenIdpaytransactionIdShopper shopper = null;

    @SerializedName("wallet")
    private TransactiontokenIdpaytransactionIdWallet wallet = null;

    @SerializedName("webhook")
    private TransactiontokenIdpaytransactionIdWebhook webhook = null;

    /**
     * The wire key is submerchant_id while the Java name is camelCase. Integer allows null, so the
     * id can be left unset, in which case getSubmerchantId returns null.
     */
    @SerializedName("submerchant_id")
    private Integer submerchantId = null;

    /**
     * A nested toString like "class X {\n    id: 1\n}" becomes "class X {\n        id: 1\n    }",
     * so nested fields sit eight spaces in; null yields the text null.
     */
    private static String toIndentedString(Object obj) {
        return (obj == null) ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match: an instance of a subclass never compares equal to an instance of this
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Body1 body1 = (Body1) obj;
        // Compares field by field with Objects.equals, so null on both sides matches and the
        // nested models decide their own equality.
        return Objects.equals(this.transaction, body1.transaction)
                && Objects.equals(this.shopper, body1.shopper)
                && Objects.equals(this.wallet, body1.wallet)
                && Objects.equals(this.webhook, body1.webhook)
                && Objects.equals(this.submerchantId, body1.submerchantId);
    }

    public TransactiontokenIdpaytransactionIdShopper getShopper() {
        return this.shopper;
    }

    public Integer getSubmerchantId() {
        return this.submerchantId;
    }

    public TransactiontokenIdpaytransactionIdTransaction getTransaction() {
        return this.transaction;
    }

    public TransactiontokenIdpaytransactionIdWallet getWallet() {
        return this.wallet;
    }

    public TransactiontokenIdpaytransactionIdWebhook getWebhook() {
        return this.webhook;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances always produce
        // equal hashes.
        return Objects.hash(new Object[] {
                this.transaction, this.shopper, this.wallet, this.webhook, this.submerchantId
        });
    }

    public void setShopper(TransactiontokenIdpaytransactionIdShopper shopper) {
        this.shopper = shopper;
    }

    public void setSubmerchantId(Integer submerchantId) {
        this.submerchantId = submerchantId;
    }

    public void setTransaction(TransactiontokenIdpaytransactionIdTransaction transaction) {
        this.transaction = transaction;
    }

    public void setWallet(TransactiontokenIdpaytransactionIdWallet wallet) {
        this.wallet = wallet;
    }

    public void setWebhook(TransactiontokenIdpaytransactionIdWebhook webhook) {
        this.webhook = webhook;
    }

    /**
     * Setter
     * @return {@code Body1}
     */
    public Body1 shopper(TransactiontokenIdpaytransactionIdShopper shopper) {
        this.shopper = shopper;
        return this;
    }

    /**
     * Setter
     * @return {@code Body1}
     */
    public Body1 submerchantId(Integer submerchantId) {
        this.submerchantId = submerchantId;
        return this;
    }

    public String toString() {
        // Each nested model is passed through toIndentedString so that its lines align under the
        // field label.
        return "class Body1 {\n    transaction: " + toIndentedString(this.transaction)
                + "\n    shopper: " + toIndentedString(this.shopper) + "\n    wallet: "
                + toIndentedString(this.wallet) + "\n    webhook: " + toIndentedString(this.webhook)
                + "\n    submerchantId: " + toIndentedString(this.submerchantId) + "\n" + "}";
    }

    /**
     * Setter
     * @return {@code Body1}
     */
    public Body1 transaction(TransactiontokenIdpaytransactionIdTransaction transaction) {
        // Returns this so calls chain, e.g. new
        // Body1().transaction(t).shopper(s).submerchantId(7).
        this.transaction = transaction;
        return this;
    }

    /**
     * Setter
     * @return {@code Body1}
     */
    public Body1 wallet(TransactiontokenIdpaytransactionIdWallet wallet) {
        this.wallet = wallet;
        return this;
    }

    /**
     * Setter
     * @return {@code Body1}
     */
    public Body1 webhook(TransactiontokenIdpaytransactionIdWebhook webhook) {
        this.webhook = webhook;
        return this;
    }
}
