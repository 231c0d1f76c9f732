/*
 * Describes a pump with its id, a station id, three Boolean flags, a last-reserved time kept as a
 * string, and a list of PosStationPumpFuelOption entries, all mapped to JSON keys by Gson. Fields
 * are written with setters or chained fluent methods; the flags are read back through the isIs
 * getters. equals, hashCode and toString cover all seven fields. toString nests each fuel option's
 * own multi-line output under the fuelOptions label.
 */
package my.setel.client.model.stations;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PosStationPumpDto {
  @SerializedName("pumpId")
  private String pumpId = null;

  @SerializedName("stationId")
  private String stationId = null;

  /**
   * Boolean wrappers, so each flag has three states: true, false, or null when never set. Code
   * that unboxes these to boolean has to handle null first.
   */
  @SerializedName("isAvailable")
  private Boolean isAvailable = null;

  @SerializedName("isReserved")
  private Boolean isReserved = null;

  @SerializedName("isInUse")
  private Boolean isInUse = null;

  /**
   * Kept as a plain string; nothing here parses it or checks its format.
   */
  @SerializedName("lastReservedAt")
  private String lastReservedAt = null;

  /**
   * Starts as an empty list, unlike the other fields, so addFuelOptionsItem can append without a
   * null check. The field stays non-null unless fuelOptions or setFuelOptions stores null.
   */
  @SerializedName("fuelOptions")
  private List<PosStationPumpFuelOption> fuelOptions = new ArrayList<>();

  /**
   * For fuelOptions the list text holds each option's multi-line output, and this pushes those
   * lines four spaces right; null prints as "null".
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public PosStationPumpDto addFuelOptionsItem(PosStationPumpFuelOption fuelOptionsItem) {
    this.fuelOptions.add(fuelOptionsItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PosStationPumpDto posStationPump = (PosStationPumpDto) o;
    // List equality is element by element and order-sensitive, using
    // PosStationPumpFuelOption.equals. An empty list never equals null, so a fresh instance
    // differs from one whose fuelOptions was set to null.
    return Objects.equals(this.pumpId, posStationPump.pumpId)
        && Objects.equals(this.stationId, posStationPump.stationId)
        && Objects.equals(this.isAvailable, posStationPump.isAvailable)
        && Objects.equals(this.isReserved, posStationPump.isReserved)
        && Objects.equals(this.isInUse, posStationPump.isInUse)
        && Objects.equals(this.lastReservedAt, posStationPump.lastReservedAt)
        && Objects.equals(this.fuelOptions, posStationPump.fuelOptions);
  }

  public PosStationPumpDto fuelOptions(List<PosStationPumpFuelOption> fuelOptions) {
    this.fuelOptions = fuelOptions;
    return this;
  }

  /**
   * Get fuelOptions
   *
   * @return fuelOptions
   */
  public List<PosStationPumpFuelOption> getFuelOptions() {
    return fuelOptions;
  }

  /**
   * Get lastReservedAt
   *
   * @return lastReservedAt
   */
  public String getLastReservedAt() {
    return lastReservedAt;
  }

  /**
   * Get pumpId
   *
   * @return pumpId
   */
  public String getPumpId() {
    return pumpId;
  }

  /**
   * Get stationId
   *
   * @return stationId
   */
  public String getStationId() {
    return stationId;
  }

  @Override
  public int hashCode() {
    // Covers the same seven fields as equals, so equal pumps hash equally. Adding a fuel option
    // changes the hash.
    return Objects.hash(
        pumpId, stationId, isAvailable, isReserved, isInUse, lastReservedAt, fuelOptions);
  }

  public PosStationPumpDto isAvailable(Boolean isAvailable) {
    this.isAvailable = isAvailable;
    return this;
  }

  public PosStationPumpDto isInUse(Boolean isInUse) {
    this.isInUse = isInUse;
    return this;
  }

  /** Get isAvailable */
  public Boolean isIsAvailable() {
    return isAvailable;
  }

  public Boolean isIsInUse() {
    return isInUse;
  }

  public Boolean isIsReserved() {
    return isReserved;
  }

  public PosStationPumpDto isReserved(Boolean isReserved) {
    this.isReserved = isReserved;
    return this;
  }

  public PosStationPumpDto lastReservedAt(String lastReservedAt) {
    this.lastReservedAt = lastReservedAt;
    return this;
  }

  public PosStationPumpDto pumpId(String pumpId) {
    this.pumpId = pumpId;
    return this;
  }

  public void setFuelOptions(List<PosStationPumpFuelOption> fuelOptions) {
    this.fuelOptions = fuelOptions;
  }

  public void setIsAvailable(Boolean isAvailable) {
    this.isAvailable = isAvailable;
  }

  public void setIsInUse(Boolean isInUse) {
    this.isInUse = isInUse;
  }

  public void setIsReserved(Boolean isReserved) {
    this.isReserved = isReserved;
  }

  public void setLastReservedAt(String lastReservedAt) {
    this.lastReservedAt = lastReservedAt;
  }

  public void setPumpId(String pumpId) {
    this.pumpId = pumpId;
  }

  public void setStationId(String stationId) {
    this.stationId = stationId;
  }

  public PosStationPumpDto stationId(String stationId) {
    this.stationId = stationId;
    return this;
  }

  @Override
  public String toString() {

    return "class PosStationPumpDto {\n"
        + "    pumpId: "
        + toIndentedString(pumpId)
        + "\n"
        + "    stationId: "
        + toIndentedString(stationId)
        + "\n"
        + "    isAvailable: "
        + toIndentedString(isAvailable)
        + "\n"
        + "    isReserved: "
        + toIndentedString(isReserved)
        + "\n"
        + "    isInUse: "
        + toIndentedString(isInUse)
        + "\n"
        + "    lastReservedAt: "
        + toIndentedString(lastReservedAt)
        + "\n"
        + "    fuelOptions: "
        + toIndentedString(fuelOptions)
        + "\n"
        + "}";
  }
}
