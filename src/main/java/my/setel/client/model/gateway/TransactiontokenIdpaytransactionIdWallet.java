/*
 * Models a wallet object with an access token string and a top-up flag, bound by Gson to the
 * "access_token" and "topup" keys. It is written through setters or chaining methods, and both
 * fields are used to compare, hash and print it.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class TransactiontokenIdpaytransactionIdWallet {
    @SerializedName("access_token")
    private String accessToken = null;

    /**
     * Boxed Boolean, so it is null until set, and equals and hashCode treat null as distinct from
     * false.
     */
    @SerializedName("topup")
    private Boolean topup = null;


    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public TransactiontokenIdpaytransactionIdWallet accessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TransactiontokenIdpaytransactionIdWallet transactiontokenIdpaytransactionIdWallet = (TransactiontokenIdpaytransactionIdWallet) o;
        return Objects.equals(this.accessToken, transactiontokenIdpaytransactionIdWallet.accessToken) &&
                Objects.equals(this.topup, transactiontokenIdpaytransactionIdWallet.topup);
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, topup);
    }

    /**
     * Returns null if the flag was never set; unboxing the result into a boolean would then throw
     * NullPointerException.
     */
    public Boolean isTopup() {
        return topup;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTopup(Boolean topup) {
        this.topup = topup;
    }

    @Override
    public String toString() {
        return "class TransactiontokenIdpaytransactionIdWallet {\n" +
                "    accessToken: " + toIndentedString(accessToken) + "\n" +
                "    topup: " + toIndentedString(topup) + "\n" +
                "}";
    }

    public TransactiontokenIdpaytransactionIdWallet topup(Boolean topup) {
        this.topup = topup;
        return this;
    }
}
