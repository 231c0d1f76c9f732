/*
 * Holds two referral counters as BigDecimal values that Gson reads from and writes to JSON. Both
 * the fluent setters, which return this, and the bean setters, which return void, write the same
 * two fields. equals, hashCode and toString are all built from those same two fields, so they stay
 * consistent with one another. toString output nests cleanly inside other models' output because
 * values pass through toIndentedString.
 */
package my.setel.client.model.accounts;

import java.util.Objects;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Data model for referral statistics; each field is bound to the JSON key named in its SerializedName
 * annotation, so renaming a Java field does not change the wire name.
 */
public class ReadReferralsStatisticsSuccess {
    @SerializedName("referralRegistrationCount")
    private BigDecimal referralRegistrationCount = null;

    @SerializedName("referralTopUpCount")
    private BigDecimal referralTopUpCount = null;

    /**
     * Indents every line after the first by four spaces, so a nested value's multi-line toString
     * lines up under its field label; null prints as the text null. Example: "a\nb" becomes "a\n
     * b".
     */
    private static String toIndentedString(Object obj) {
        return (obj == null) ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReadReferralsStatisticsSuccess readReferralsStatisticsSuccess = (ReadReferralsStatisticsSuccess) obj;
        // BigDecimal.equals also compares scale, so counts of 5 and 5.0 are unequal here and hash
        // differently; null on both sides counts as equal.
        return Objects.equals(this.referralRegistrationCount, readReferralsStatisticsSuccess.referralRegistrationCount)
                && Objects.equals(this.referralTopUpCount, readReferralsStatisticsSuccess.referralTopUpCount);
    }

    public BigDecimal getReferralRegistrationCount() {
        return this.referralRegistrationCount;
    }

    public BigDecimal getReferralTopUpCount() {
        return this.referralTopUpCount;
    }

    public int hashCode() {
        return Objects.hash(new Object[] {
                this.referralRegistrationCount, this.referralTopUpCount
        });
    }

    /**
     * Setter
     * @return {@code ReadReferralsStatisticsSuccess}
     */
    public ReadReferralsStatisticsSuccess referralRegistrationCount(
            BigDecimal referralRegistrationCount) {
        // Returns this so calls chain, e.g. new
        // ReadReferralsStatisticsSuccess().referralRegistrationCount(a).referralTopUpCount(b).
        this.referralRegistrationCount = referralRegistrationCount;
        return this;
    }

    /**
     * Setter
     * @return {@code ReadReferralsStatisticsSuccess}
     */
    public ReadReferralsStatisticsSuccess referralTopUpCount(BigDecimal referralTopUpCount) {
        this.referralTopUpCount = referralTopUpCount;
        return this;
    }

    public void setReferralRegistrationCount(BigDecimal referralRegistrationCount) {
        this.referralRegistrationCount = referralRegistrationCount;
    }

    public void setReferralTopUpCount(BigDecimal referralTopUpCount) {
        this.referralTopUpCount = referralTopUpCount;
    }

    public String toString() {
        return "class ReadReferralsStatisticsSuccess {\n    referralRegistrationCount: "
                + toIndentedString(this.referralRegistrationCount) + "\n    referralTopUpCount: "
                + toIndentedString(this.referralTopUpCount) + "\n" + "}";
    }
}
