/*
 * Models a data block that pairs a nested card object with a token-last-used value kept as text,
 * bound by Gson to the "card" and "token_last_used" keys. equals and hashCode reach into the card
 * object, so two blocks match only when their cards match field by field.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class InlineResponse200Data {
    @SerializedName("card")
    private InlineResponse200DataCard card = null;

    /**
     * Raw string; no time parsing or format check is done here.
     */
    @SerializedName("token_last_used")
    private String tokenLastUsed = null;


    /**
     * Indents the card's multi-line toString output by four more spaces, and prints null as the
     * word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public InlineResponse200Data card(InlineResponse200DataCard card) {
        this.card = card;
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
        InlineResponse200Data inlineResponse200Data = (InlineResponse200Data) o;
        return Objects.equals(this.card, inlineResponse200Data.card) &&
                Objects.equals(this.tokenLastUsed, inlineResponse200Data.tokenLastUsed);
    }

    public InlineResponse200DataCard getCard() {
        return card;
    }

    public String getTokenLastUsed() {
        return tokenLastUsed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(card, tokenLastUsed);
    }

    public void setCard(InlineResponse200DataCard card) {
        this.card = card;
    }

    public void setTokenLastUsed(String tokenLastUsed) {
        this.tokenLastUsed = tokenLastUsed;
    }

    @Override
    public String toString() {
        // The card's own fields end up eight spaces in: four from its toString and four added by
        // toIndentedString.
        return "class InlineResponse200Data {\n" +
                "    card: " + toIndentedString(card) + "\n" +
                "    tokenLastUsed: " + toIndentedString(tokenLastUsed) + "\n" +
                "}";
    }

    public InlineResponse200Data tokenLastUsed(String tokenLastUsed) {
        this.tokenLastUsed = tokenLastUsed;
        return this;
    }
}
