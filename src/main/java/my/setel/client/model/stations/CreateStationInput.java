/*
 * Holds the three values of a station-creation request, each mapped to a JSON key through Gson's
 * SerializedName annotation. A field can be set with its setter or with a same-named fluent method
 * that returns this, so calls can be chained. addFeaturesItem appends feature entries one at a
 * time, and equals, hashCode and toString all cover the same three fields.
 */
package my.setel.client.model.stations;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CreateStationInput {
  @SerializedName("id")
  private String id = null;

  @SerializedName("loyaltyVendorMerchantId")
  private String loyaltyVendorMerchantId = null;

  /**
   * Starts as null rather than as an empty list, so getFeatures returns null until a list is set
   * or an item is added.
   */
  @SerializedName("features")
  private List<UpdateStationFeatureInput> features = null;

  /**
   * Puts four spaces after each newline so that a nested object's multi-line text sits under its
   * label; for example "a\nb" becomes "a\n    b", and null prints as "null".
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public CreateStationInput addFeaturesItem(UpdateStationFeatureInput featuresItem) {
    // Creates the list on first use because the field starts null. A list passed to features or
    // setFeatures is stored as given, so later items are added to that same list object.
    if (this.features == null) {
      this.features = new ArrayList<>();
    }
    this.features.add(featuresItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a subclass instance never equals a CreateStationInput,
    // even with matching values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateStationInput createStationInput = (CreateStationInput) o;
    return Objects.equals(this.id, createStationInput.id)
        && Objects.equals(this.loyaltyVendorMerchantId, createStationInput.loyaltyVendorMerchantId)
        && Objects.equals(this.features, createStationInput.features);
  }

  public CreateStationInput features(List<UpdateStationFeatureInput> features) {
    this.features = features;
    return this;
  }

  /**
   * Get features
   *
   * @return features
   */
  public List<UpdateStationFeatureInput> getFeatures() {
    return features;
  }

  /**
   * Get id
   *
   * @return id
   */
  public String getId() {
    return id;
  }

  /** Get loyaltyVendorMerchantId */
  public String getLoyaltyVendorMerchantId() {
    return loyaltyVendorMerchantId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, loyaltyVendorMerchantId, features);
  }

  public CreateStationInput id(String id) {
    this.id = id;
    return this;
  }

  public CreateStationInput loyaltyVendorMerchantId(String loyaltyVendorMerchantId) {
    this.loyaltyVendorMerchantId = loyaltyVendorMerchantId;
    return this;
  }

  public void setFeatures(List<UpdateStationFeatureInput> features) {
    this.features = features;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLoyaltyVendorMerchantId(String loyaltyVendorMerchantId) {
    this.loyaltyVendorMerchantId = loyaltyVendorMerchantId;
  }

  @Override
  public String toString() {

    return "class CreateStationInput {\n"
        + "    id: "
        + toIndentedString(id)
        + "\n"
        + "    loyaltyVendorMerchantId: "
        + toIndentedString(loyaltyVendorMerchantId)
        + "\n"
        + "    features: "
        + toIndentedString(features)
        + "\n"
        + "}";
  }
}
