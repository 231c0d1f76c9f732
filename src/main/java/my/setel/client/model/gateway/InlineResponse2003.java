/*
 * Holds one JSON response envelope that Gson reads or writes: a success flag, a paging block, a
 * data block, and a code and message pair. Each field can be set with a void setter or with a
 * same-named method that returns this for chaining. equals, hashCode and toString all cover the
 * same five fields, and nested blocks are printed through their own toString.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class InlineResponse2003 {
    @SerializedName("success")
    private Boolean success = null;

    @SerializedName("meta")
    private InlineResponse2003Meta meta = null;

    @SerializedName("data")
    private InlineResponse2003Data data = null;

    @SerializedName("code")
    private String code = null;

    @SerializedName("message")
    private String message = null;


    /**
     * Indents every line after the first by four spaces so a nested object's multi-line toString
     * sits under its parent key; "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
     * }". A null value prints as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public InlineResponse2003 code(String code) {
        this.code = code;
        return this;
    }

    public InlineResponse2003 data(InlineResponse2003Data data) {
        this.data = data;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals an instance of this class, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InlineResponse2003 inlineResponse2003 = (InlineResponse2003) o;
        return Objects.equals(this.success, inlineResponse2003.success) &&
                Objects.equals(this.meta, inlineResponse2003.meta) &&
                Objects.equals(this.data, inlineResponse2003.data) &&
                Objects.equals(this.code, inlineResponse2003.code) &&
                Objects.equals(this.message, inlineResponse2003.message);
    }

    public String getCode() {
        return code;
    }

    public InlineResponse2003Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public InlineResponse2003Meta getMeta() {
        return meta;
    }

    @Override
    public int hashCode() {
        return Objects.hash(success, meta, data, code, message);
    }

    /**
     * Returns the boxed Boolean, so the result is null when no flag was set; assigning it straight
     * to a boolean would then throw NullPointerException.
     */
    public Boolean isSuccess() {
        return success;
    }

    public InlineResponse2003 message(String message) {
        this.message = message;
        return this;
    }

    public InlineResponse2003 meta(InlineResponse2003Meta meta) {
        this.meta = meta;
        return this;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(InlineResponse2003Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeta(InlineResponse2003Meta meta) {
        this.meta = meta;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public InlineResponse2003 success(Boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return "class InlineResponse2003 {\n" +
                "    success: " + toIndentedString(success) + "\n" +
                "    meta: " + toIndentedString(meta) + "\n" +
                "    data: " + toIndentedString(data) + "\n" +
                "    code: " + toIndentedString(code) + "\n" +
                "    message: " + toIndentedString(message) + "\n" +
                "}";
    }
}
