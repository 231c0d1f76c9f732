/*
 * Holds three free-form JSON sections, card, urls and shopper, as plain Object values, together
 * with a public reference field. Gson writes Object values by their runtime type. Fluent and bean
 * setters are provided for card, urls and shopper, and equals, hashCode and toString are built
 * from those three fields.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Body {
    /**
     * Typed as Object, so any value is accepted. When Gson reads JSON into an Object field it
     * builds generic maps, lists, strings, numbers or booleans, and JSON numbers become Double.
     */
    @SerializedName("card")
    private Object card = null;

    @SerializedName("urls")
    private Object urls = null;

    @SerializedName("shopper")
    private Object shopper = null;

    @SerializedName("reference")
    public Object reference = null;

    /**
     * Indents each line after the first by four spaces so that nested output sits under its label;
     * null prints as the text null.
     */
    private static String toIndentedString(Object obj) {
        return (obj == null) ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Setter
     * @return {@code Body}
     */
    public Body card(Object card) {
        // Returns this so calls chain, e.g. new Body().card(c).urls(u).shopper(s).
        this.card = card;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Body body = (Body) obj;
        // Each comparison uses the value's own equals, so maps that Gson built compare by their
        // content rather than by identity.
        return Objects.equals(this.card, body.card) && Objects.equals(this.urls, body.urls)
                && Objects.equals(this.shopper, body.shopper);
    }

    public Object getCard() {
        return this.card;
    }

    public Object getShopper() {
        return this.shopper;
    }

    public Object getUrls() {
        return this.urls;
    }

    public int hashCode() {
        return Objects.hash(new Object[] {
                this.card, this.urls, this.shopper
        });
    }

    public void setCard(Object card) {
        this.card = card;
    }

    public void setShopper(Object shopper) {
        this.shopper = shopper;
    }

    public void setUrls(Object urls) {
        this.urls = urls;
    }

    /**
     * Setter
     * @return {@code Body}
     */
    public Body shopper(Object shopper) {
        this.shopper = shopper;
        return this;
    }

    public String toString() {
        return "class Body {\n    card: " + toIndentedString(this.card) + "\n    urls: "
                + toIndentedString(this.urls) + "\n    shopper: " + toIndentedString(this.shopper)
                + "\n" + "}";
    }

    /**
     * Setter
     * @return {@code Body}
     */
    public Body urls(Object urls) {
        this.urls = urls;
        return this;
    }
}
