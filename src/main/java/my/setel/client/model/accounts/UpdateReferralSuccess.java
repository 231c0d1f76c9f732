/*
 * Carries the referral record returned after an update: a user id, the referrer and referral
 * codes, two bonus flags, and creation and update timestamps, each bound by Gson to its
 * SerializedName key. Every field can be set through a fluent method that returns this or through
 * a void bean setter. All seven fields feed equals, hashCode and toString alike, which keeps the
 * three consistent. The flags default to false and the other fields to null; because the class has
 * an implicit no-argument constructor, Gson runs these initializers, so a response with no flag
 * key leaves false in place.
 */
package my.setel.client.model.accounts;

import java.util.Objects;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Response model for an updated referral; each field maps to the JSON key in its SerializedName annotation.
 */
public class UpdateReferralSuccess {
    @SerializedName("userId")
    private String userId = null;

    @SerializedName("referrerCode")
    private String referrerCode = null;

    @SerializedName("referralCode")
    private String referralCode = null;

    /**
     * Starts as false rather than null, so an instance that is never given a value still reports
     * false.
     */
    @SerializedName("isBonusGranted")
    private Boolean isBonusGranted = Boolean.valueOf(false);

    @SerializedName("isBonusUnlocked")
    private Boolean isBonusUnlocked = Boolean.valueOf(false);

    /**
     * Date is mutable, and the getter and setters hand over the same object rather than a copy, so
     * changing that Date later also changes this model's equals and hashCode results.
     */
    @SerializedName("createdAt")
    private Date createdAt = null;

    @SerializedName("updatedAt")
    private Date updatedAt = null;

    /**
     * Adds four spaces after each newline so nested multi-line values indent one level under their
     * label, e.g. "x\ny" becomes "x\n    y"; null yields the text null.
     */
    private static String toIndentedString(Object obj) {
        return (obj == null) ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Setter
     * @return {@code UpdateReferralSuccess}
     */
    public UpdateReferralSuccess createdAt(Date createdAt) {
        // Returns this so calls chain, e.g. new UpdateReferralSuccess().createdAt(c).updatedAt(u).
        this.createdAt = createdAt;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact getClass comparison means an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateReferralSuccess updateReferralSuccess = (UpdateReferralSuccess) obj;
        // Date.equals compares the millisecond instant, so two timestamps that print the same in
        // toString but differ in milliseconds are unequal.
        return Objects.equals(this.userId, updateReferralSuccess.userId) && Objects
                .equals(this.referrerCode, updateReferralSuccess.referrerCode)
                && Objects.equals(this.referralCode, updateReferralSuccess.referralCode) && Objects
                .equals(this.isBonusGranted, updateReferralSuccess.isBonusGranted)
                && Objects.equals(this.isBonusUnlocked, updateReferralSuccess.isBonusUnlocked)
                && Objects.equals(this.createdAt, updateReferralSuccess.createdAt)
                && Objects.equals(this.updatedAt, updateReferralSuccess.updatedAt);
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public String getReferralCode() {
        return this.referralCode;
    }

    public String getReferrerCode() {
        return this.referrerCode;
    }

    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Hashes the same seven fields in the same order that equals compares them, so equal instances
     * hash equal. An instance whose Date is changed after it was added to a HashSet can no longer
     * be found by lookup.
     */
    public int hashCode() {
        return Objects.hash(new Object[] {
                this.userId, this.referrerCode, this.referralCode, this.isBonusGranted,
                this.isBonusUnlocked, this.createdAt, this.updatedAt
        });
    }

    /**
     * Setter
     * @return {@code UpdateReferralSuccess}
     */
    public UpdateReferralSuccess isBonusGranted(Boolean isBonusGranted) {
        this.isBonusGranted = isBonusGranted;
        return this;
    }

    /**
     * Setter
     * @return {@code UpdateReferralSuccess}
     */
    public UpdateReferralSuccess isBonusUnlocked(Boolean isBonusUnlocked) {
        this.isBonusUnlocked = isBonusUnlocked;
        return this;
    }

    /**
     * Returns a Boolean, not a boolean, so unboxing a null that a setter stored throws a
     * NullPointerException.
     */
    public Boolean isIsBonusGranted() {
        return this.isBonusGranted;
    }

    public Boolean isIsBonusUnlocked() {
        return this.isBonusUnlocked;
    }

    /**
     * Setter
     * @return {@code UpdateReferralSuccess}
     */
    public UpdateReferralSuccess referralCode(String referralCode) {
        this.referralCode = referralCode;
        return this;
    }

    /**
     * Setter
     * @return {@code UpdateReferralSuccess}
     */
    public UpdateReferralSuccess referrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
        return this;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsBonusGranted(Boolean isBonusGranted) {
        this.isBonusGranted = isBonusGranted;
    }

    public void setIsBonusUnlocked(Boolean isBonusUnlocked) {
        this.isBonusUnlocked = isBonusUnlocked;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String toString() {
        // Dates print through Date.toString, which uses the JVM default time zone, so the same
        // instant can print differently on different machines.
        return "class UpdateReferralSuccess {\n    userId: " + toIndentedString(this.userId)
                + "\n    referrerCode: " + toIndentedString(this.referrerCode)
                + "\n    referralCode: " + toIndentedString(this.referralCode)
                + "\n    isBonusGranted: " + toIndentedString(this.isBonusGranted)
                + "\n    isBonusUnlocked: " + toIndentedString(this.isBonusUnlocked)
                + "\n    createdAt: " + toIndentedString(this.createdAt) + "\n    updatedAt: "
                + toIndentedString(this.updatedAt) + "\n" + "}";
    }

    /**
     * Setter
     * @return {@code UpdateReferralSuccess}
     */
    public UpdateReferralSuccess updatedAt(Date updatedAt) {
        // Returns this so that the timestamp setters chain with the other fluent setters.
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * Setter
     * @return {@code UpdateReferralSuccess}
     */
    public UpdateReferralSuccess userId(String userId) {
        this.userId = userId;
        return this;
    }
}
