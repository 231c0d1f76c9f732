/*
 * Models card details: number, scheme, brand, holder name and issuer country, all as text. Gson
 * maps holderName and issuerCountry to "holder_name" and "issuer_country", and each other field to
 * a key of the same name. The class stores the strings as sent and checks neither the format nor
 * the length of the number. Each field has both a void setter and a chaining method.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class InlineResponse200DataCard {
    /**
     * The number is a String, so leading zeros and any non-digit characters that arrive are kept;
     * it is never parsed as a number here.
     */
    @SerializedName("number")
    private String number = null;

    @SerializedName("scheme")
    private String scheme = null;

    @SerializedName("brand")
    private String brand = null;

    @SerializedName("holder_name")
    private String holderName = null;

    @SerializedName("issuer_country")
    private String issuerCountry = null;


    /**
     * Four-space nesting helper: every newline in the value's toString gains an indent, and null
     * prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public InlineResponse200DataCard brand(String brand) {
        this.brand = brand;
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
        InlineResponse200DataCard inlineResponse200DataCard = (InlineResponse200DataCard) o;
        return Objects.equals(this.number, inlineResponse200DataCard.number) &&
                Objects.equals(this.scheme, inlineResponse200DataCard.scheme) &&
                Objects.equals(this.brand, inlineResponse200DataCard.brand) &&
                Objects.equals(this.holderName, inlineResponse200DataCard.holderName) &&
                Objects.equals(this.issuerCountry, inlineResponse200DataCard.issuerCountry);
    }

    public String getBrand() {
        return brand;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getIssuerCountry() {
        return issuerCountry;
    }

    public String getNumber() {
        return number;
    }

    public String getScheme() {
        return scheme;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals checks, so equal cards always share a hash
        // code.
        return Objects.hash(number, scheme, brand, holderName, issuerCountry);
    }

    public InlineResponse200DataCard holderName(String holderName) {
        this.holderName = holderName;
        return this;
    }

    public InlineResponse200DataCard issuerCountry(String issuerCountry) {
        this.issuerCountry = issuerCountry;
        return this;
    }

    public InlineResponse200DataCard number(String number) {
        this.number = number;
        return this;
    }

    public InlineResponse200DataCard scheme(String scheme) {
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

    public void setNumber(String number) {
        this.number = number;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public String toString() {
        // Lists all five fields in full, the number included, each on its own line in declaration
        // order.
        return "class InlineResponse200DataCard {\n" +
                "    number: " + toIndentedString(number) + "\n" +
                "    scheme: " + toIndentedString(scheme) + "\n" +
                "    brand: " + toIndentedString(brand) + "\n" +
                "    holderName: " + toIndentedString(holderName) + "\n" +
                "    issuerCountry: " + toIndentedString(issuerCountry) + "\n" +
                "}";
    }
}
