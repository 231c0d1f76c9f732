/*
 * Models a two-field data block holding a creation value as text and an integer reference id,
 * bound by Gson to the "created" and "reference_id" keys. Setters and chaining methods write the
 * same fields, and equals, hashCode and toString all use both fields.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class InlineResponse2004Data {
    @SerializedName("created")
    private String created = null;

    /**
     * Integer, so a missing key leaves null, and a number beyond the int range makes Gson's parse
     * fail.
     */
    @SerializedName("reference_id")
    private Integer referenceId = null;


    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public InlineResponse2004Data created(String created) {
        this.created = created;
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
        InlineResponse2004Data inlineResponse2004Data = (InlineResponse2004Data) o;
        return Objects.equals(this.created, inlineResponse2004Data.created) &&
                Objects.equals(this.referenceId, inlineResponse2004Data.referenceId);
    }

    public String getCreated() {
        return created;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(created, referenceId);
    }

    public InlineResponse2004Data referenceId(Integer referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        // Gives two indented lines between braces, for example "    referenceId: null" when the id
        // is unset.
        return "class InlineResponse2004Data {\n" +
                "    created: " + toIndentedString(created) + "\n" +
                "    referenceId: " + toIndentedString(referenceId) + "\n" +
                "}";
    }
}
