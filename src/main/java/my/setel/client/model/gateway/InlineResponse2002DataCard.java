/*
 * Holds four descriptive card strings (scheme, brand, holder name and issuer country) that Gson
 * maps to the keys scheme, brand, holder_name and issuer_country. It appears nested inside
 * InlineResponse2002Data, whose toString indents this class's multi-line output through
 * toIndentedString. Values are stored exactly as received; nothing here normalizes case or checks
 * content, so comparisons are case-sensitive. Fluent setters return this so that calls chain,
 * while bean setters return void.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Card details nested in InlineResponse2002Data; all fields are plain Strings under their SerializedName JSON
 * keys.
 */
public class InlineResponse2002DataCard {
    @SerializedName("scheme")
    private String scheme = null;

    @SerializedName("brand")
    private String brand = null;

    /**
     * The JSON key holder_name differs from the camelCase Java name; renaming the field leaves the
     * wire key unchanged.
     */
    @SerializedName("holder_name")
    private String holderName = null;

    /**
     * The wire key is issuer_country; the value is kept as an unchecked String.
     */
    @SerializedName("issuer_country")
    private String issuerCountry = null;

    /**
     * Adds four spaces after each newline so that output indents under its label; null prints as
     * the text null.
     */
    private static String toIndentedString(Object obj) {
        return (obj == null) ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Setter
     * @return {@code InlineResponse2002DataCard}
     */
    public InlineResponse2002DataCard brand(String brand) {
        // Returns this so calls chain, e.g. new InlineResponse2002DataCard().scheme(s).brand(b).
        this.brand = brand;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InlineResponse2002DataCard inlineResponse2002DataCard = (InlineResponse2002DataCard) obj;
        // String.equals is case-sensitive, so brand values of "visa" and "VISA" make two instances
        // unequal.
        return Objects.equals(this.scheme, inlineResponse2002DataCard.scheme)
                && Objects.equals(this.brand, inlineResponse2002DataCard.brand)
                && Objects.equals(this.holderName, inlineResponse2002DataCard.holderName)
                && Objects.equals(this.issuerCountry, inlineResponse2002DataCard.issuerCountry);
    }

    public String getBrand() {
        return this.brand;
    }

    public String getHolderName() {
        return this.holderName;
    }

    public String getIssuerCountry() {
        return this.issuerCountry;
    }

    public String getScheme() {
        return this.scheme;
    }

    public int hashCode() {
        // Hashes the four fields in the same order that equals compares them, keeping equal
        // instances' hashes equal.
        return Objects.hash(new Object[] {
                this.scheme, this.brand, this.holderName, this.issuerCountry
        });
    }

    /**
     * Setter
     * @return {@code InlineResponse2002DataCard}
     */
    public InlineResponse2002DataCard holderName(String holderName) {
        this.holderName = holderName;
        return this;
    }

    /**
     * Setter
     * @return {@code InlineResponse2002DataCard}
     */
    public InlineResponse2002DataCard issuerCountry(String issuerCountry) {
        this.issuerCountry = issuerCountry;
        return this;
    }

    /**
     * Setter
     * @return {@code InlineResponse2002DataCard}
     */
    public InlineResponse2002DataCard scheme(String scheme) {
        // Returns this, like the other fluent setters, so scheme can start or continue a chain.
        this.scheme = scheme;
        return this;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setIssuerCountry(String issuerCountry) {
        this.issuerCountry = issuerCountry;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String toString() {
        // A field that was never set prints as, for example, "holderName: null", because
        // toIndentedString turns null into that text.
        return "class InlineResponse2002DataCard {\n    scheme: " + toIndentedString(this.scheme)
                + "\n    brand: " + toIndentedString(this.brand) + "\n    holderName: "
                + toIndentedString(this.holderName) + "\n    issuerCountry: "
                + toIndentedString(this.issuerCountry) + "\n" + "}";
    }
}
