/*
 * Builds a request payload naming a user and two bonus flags, which Gson serializes under the keys
 * in the SerializedName annotations. Both flags start as false rather than null, so a payload
 * where only the user id is set still carries explicit false values. Each field has a fluent
 * setter that returns this and a bean setter that returns void, and both write the same field.
 */
package my.setel.client.model.accounts;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Request model for updating a referral; fields map to the JSON keys in their SerializedName annotations.
 */
public class UpdateReferralInput {
    @SerializedName("userId")
    private String userId = null;

    /**
     * Defaults to false; passing null through a setter clears it, and equals then treats null and
     * false as different values.
     */
    @SerializedName("isBonusGranted")
    private Boolean isBonusGranted = Boolean.valueOf(false);

    @SerializedName("isBonusUnlocked")
    private Boolean isBonusUnlocked = Boolean.valueOf(false);

    private static String toIndentedString(Object obj) {
        return (obj == null) ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateReferralInput updateReferralInput = (UpdateReferralInput) obj;
        // Compares all three fields, so two freshly built instances are equal: userId is null in
        // both and both flags default to false.
        return Objects.equals(this.userId, updateReferralInput.userId) && Objects
                .equals(this.isBonusGranted, updateReferralInput.isBonusGranted)
                && Objects.equals(this.isBonusUnlocked, updateReferralInput.isBonusUnlocked);
    }

    public String getUserId() {
        return this.userId;
    }

    public int hashCode() {
        return Objects.hash(new Object[] {
                this.userId, this.isBonusGranted, this.isBonusUnlocked
        });
    }

    /**
     * Setter
     * @return {@code UpdateReferralInput}
     */
    public UpdateReferralInput isBonusGranted(Boolean isBonusGranted) {
        // Returns this so calls chain, e.g. new
        // UpdateReferralInput().userId(id).isBonusGranted(true).
        this.isBonusGranted = isBonusGranted;
        return this;
    }

    /**
     * Setter
     * @return {@code UpdateReferralInput}
     */
    public UpdateReferralInput isBonusUnlocked(Boolean isBonusUnlocked) {
        this.isBonusUnlocked = isBonusUnlocked;
        return this;
    }

    /**
     * The getter keeps the field's is prefix, giving isIsBonusGranted. It returns a Boolean, so a
     * caller that unboxes a null value gets a NullPointerException.
     */
    public Boolean isIsBonusGranted() {
        return this.isBonusGranted;
    }

    public Boolean isIsBonusUnlocked() {
        return this.isBonusUnlocked;
    }

    public void setIsBonusGranted(Boolean isBonusGranted) {
        this.isBonusGranted = isBonusGranted;
    }

    public void setIsBonusUnlocked(Boolean isBonusUnlocked) {
        this.isBonusUnlocked = isBonusUnlocked;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String toString() {
        // Each value goes through toIndentedString, so a null userId prints as the text null
        // instead of throwing.
        return "class UpdateReferralInput {\n    userId: " + toIndentedString(this.userId)
                + "\n    isBonusGranted: " + toIndentedString(this.isBonusGranted)
                + "\n    isBonusUnlocked: " + toIndentedString(this.isBonusUnlocked) + "\n}";
    }

    /**
     * Setter
     * @return {@code UpdateReferralInput}
     */
    public UpdateReferralInput userId(String userId) {
        this.userId = userId;
        return this;
    }
}
