/*
 * Holds a response payload made of a nested card model plus created, token and authenticate_url
 * strings, which Gson binds to those JSON keys. created is kept as a raw String, so no date
 * parsing happens here and callers must parse it themselves. Setters come in fluent and bean forms
 * that write the same fields, and equals, hashCode and toString use all four fields.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Response data carrying card details, a creation value, a token and an authentication URL, each
 * mapped by its SerializedName key.
 */
public class InlineResponse2002Data {
    @SerializedName("card")
    private InlineResponse2002DataCard card = null;

    /**
     * Stored exactly as the JSON text, so values that differ only in format count as different in
     * equals.
     */
    @SerializedName("created")
    private String created = null;

    @SerializedName("token")
    private String token = null;

    /**
     * The wire key is snake_case, authenticate_url, while the Java field is camelCase.
     */
    @SerializedName("authenticate_url")
    private String authenticateUrl = null;

    /**
     * Indents the nested card's multi-line toString by four spaces per line; null prints as the
     * text null.
     */
    private static String toIndentedString(Object obj) {
        return (obj == null) ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Setter
     * @return {@code InlineResponse2002Data}
     */
    public InlineResponse2002Data authenticateUrl(String authenticateUrl) {
        // Returns this so calls chain, e.g. new
        // InlineResponse2002Data().token(t).authenticateUrl(u).
        this.authenticateUrl = authenticateUrl;
        return this;
    }

    /**
     * Setter
     * @return {@code InlineResponse2002Data}
     */
    public InlineResponse2002Data card(InlineResponse2002DataCard card) {
        this.card = card;
        return this;
    }

    /**
     * Setter
     * @return {@code InlineResponse2002Data}
     */
    public InlineResponse2002Data created(String created) {
        this.created = created;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InlineResponse2002Data inlineResponse2002Data = (InlineResponse2002Data) obj;
        // Compares all four fields with Objects.equals, so the card part relies on
        // InlineResponse2002DataCard's own equals.
        return Objects.equals(this.card, inlineResponse2002Data.card)
                && Objects.equals(this.created, inlineResponse2002Data.created)
                && Objects.equals(this.token, inlineResponse2002Data.token)
                && Objects.equals(this.authenticateUrl, inlineResponse2002Data.authenticateUrl);
    }

    public String getAuthenticateUrl() {
        return this.authenticateUrl;
    }

    public InlineResponse2002DataCard getCard() {
        return this.card;
    }

    public String getCreated() {
        return this.created;
    }

    public String getToken() {
        return this.token;
    }

    public int hashCode() {
        // Hashes the same four fields in the order that equals compares them, so equal instances
        // hash equal.
        return Objects.hash(new Object[] {
                this.card, this.created, this.token, this.authenticateUrl
        });
    }

    public void setAuthenticateUrl(String authenticateUrl) {
        this.authenticateUrl = authenticateUrl;
    }

    public void setCard(InlineResponse2002DataCard card) {
        this.card = card;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String toString() {
        // The card is printed through its own toString and indented one level, so its fields
        // appear eight spaces in.
        return "class InlineResponse2002Data {\n    card: " + toIndentedString(this.card)
                + "\n    created: " + toIndentedString(this.created) + "\n    token: "
                + toIndentedString(this.token) + "\n    authenticateUrl: "
                + toIndentedString(this.authenticateUrl) + "\n" + "}";
    }

    /**
     * Setter
     * @return {@code InlineResponse2002Data}
     */
    public InlineResponse2002Data token(String token) {
        this.token = token;
        return this;
    }
}
