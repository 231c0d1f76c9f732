/*
 * Holds a boolean setting and the time it was last updated, bound by Gson to the JSON keys value
 * and updatedAt. The setters and the chaining methods of the same names write the same fields, and
 * equals, hashCode and toString all read both fields.
 */
package my.setel.client.model.accounts;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class AccountSettingIsSafetyAgreed {
    /**
     * Starts as false. Gson builds the object through its no-argument constructor, so a response
     * without a value key keeps false instead of null.
     */
    @SerializedName("value")
    private Boolean value = false;
    @SerializedName("updatedAt")
    private Date updatedAt = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountSettingIsSafetyAgreed accountSettingIsSafetyAgreed = (AccountSettingIsSafetyAgreed) o;
        return Objects.equals(this.value, accountSettingIsSafetyAgreed.value) && Objects.equals(this.updatedAt, accountSettingIsSafetyAgreed.updatedAt);
    }

    /**
     * Returns the stored Date itself rather than a copy, so mutating it also changes what equals
     * and hashCode see for this object.
     */
    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public Boolean getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.value, this.updatedAt});
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        return "class AccountSettingIsSafetyAgreed {\n    value: " + toIndentedString(this.value) + "\n    updatedAt: " + toIndentedString(this.updatedAt) + "\n}";
    }

    public AccountSettingIsSafetyAgreed updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public AccountSettingIsSafetyAgreed value(Boolean value) {
        this.value = value;
        return this;
    }
}
