/*
 * Describes a pump with a pump id, a station id, a status, three Boolean flags, a last-reserved
 * time string and a list of PumpFuelOptionDto entries, all mapped to JSON by Gson. The status is a
 * nested enum whose adapter reads and writes lowercase wire strings rather than constant names.
 * Unlike PosStationPumpDto, the flags start as true, false and false, so a fresh object reports
 * available, not reserved and not in use. Fluent methods return this for chaining, and equals,
 * hashCode and toString cover all eight fields.
 */
package my.setel.client.model.stations;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class PumpDto {
  @SerializedName("pumpId")
  private String pumpId = null;

  @SerializedName("stationId")
  private String stationId = null;

  /** Gets or Sets status */
  @JsonAdapter(PumpDto.StatusEnum.Adapter.class)
  public enum StatusEnum {
    /**
     * Each constant carries the exact string used in JSON. The adapter matches on these strings,
     * so editing one changes what is both sent and accepted.
     */
    MAINTENANCE("maintenance"),

    ACTIVE("active"),

    INACTIVE("inactive"),

    IMPORTED("imported");

    /**
     * The JSON text for the constant, returned by getValue and by toString.
     */
    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    /**
     * Scans the constants in order with a case-sensitive match. "active" gives ACTIVE, but
     * "Active" or any unlisted string gives null instead of an error.
     */
    public static PumpDto.StatusEnum fromValue(String value) {
      for (PumpDto.StatusEnum b : PumpDto.StatusEnum.values()) {
        if (String.valueOf(b.value).equals(value)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<PumpDto.StatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final PumpDto.StatusEnum enumeration)
          throws IOException {
        // Writes the constant's wire string; for example, MAINTENANCE is written as "maintenance".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PumpDto.StatusEnum read(final JsonReader jsonReader) throws IOException {
        // Reads a string token and hands it to fromValue, so an unrecognised status is read as a
        // null status field rather than failing.
        return PumpDto.StatusEnum.fromValue(String.valueOf(jsonReader.nextString()));
      }
    }
  }

  /**
   * Starts null, so a pump built without status or setStatus has no status.
   */
  @SerializedName("status")
  private StatusEnum status = null;

  /**
   * Defaults apply to any object made by the constructor; a caller that never sets the flags still
   * gets true, false and false.
   */
  @SerializedName("isAvailable")
  private Boolean isAvailable = true;

  @SerializedName("isReserved")
  private Boolean isReserved = false;

  @SerializedName("isInUse")
  private Boolean isInUse = false;

  @SerializedName("lastReservedAt")
  private String lastReservedAt = null;

  /**
   * Starts as an empty list so addFuelOptionsItem can append without a null check. The field stays
   * non-null unless fuelOptions or setFuelOptions stores null.
   */
  @SerializedName("fuelOptions")
  private List<PumpFuelOptionDto> fuelOptions = new ArrayList<>();

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public PumpDto addFuelOptionsItem(PumpFuelOptionDto fuelOptionsItem) {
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
    PumpDto pump = (PumpDto) o;
    // Enum constants compare by identity. A status that was read from an unknown string is null,
    // so it equals another null status.
    return Objects.equals(this.pumpId, pump.pumpId)
        && Objects.equals(this.stationId, pump.stationId)
        && Objects.equals(this.status, pump.status)
        && Objects.equals(this.isAvailable, pump.isAvailable)
        && Objects.equals(this.isReserved, pump.isReserved)
        && Objects.equals(this.isInUse, pump.isInUse)
        && Objects.equals(this.lastReservedAt, pump.lastReservedAt)
        && Objects.equals(this.fuelOptions, pump.fuelOptions);
  }

  public PumpDto fuelOptions(List<PumpFuelOptionDto> fuelOptions) {
    this.fuelOptions = fuelOptions;
    return this;
  }

  /**
   * Get fuelOptions
   *
   * @return fuelOptions
   */
  public List<PumpFuelOptionDto> getFuelOptions() {
    return fuelOptions;
  }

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

  /**
   * Gets or Sets status
   *
   * @return status
   */
  public StatusEnum getStatus() {
    return status;
  }

  @Override
  public int hashCode() {
    // Covers the same eight fields as equals, keeping equal pumps on equal hashes; changing status
    // or fuelOptions changes the hash.
    return Objects.hash(
        pumpId,
        stationId,
        status,
        isAvailable,
        isReserved,
        isInUse,
        lastReservedAt,
        fuelOptions);
  }

  public PumpDto isAvailable(Boolean isAvailable) {
    this.isAvailable = isAvailable;
    return this;
  }

  public PumpDto isInUse(Boolean isInUse) {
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

  public PumpDto isReserved(Boolean isReserved) {
    this.isReserved = isReserved;
    return this;
  }

  public PumpDto lastReservedAt(String lastReservedAt) {
    this.lastReservedAt = lastReservedAt;
    return this;
  }

  public PumpDto pumpId(String pumpId) {
    this.pumpId = pumpId;
    return this;
  }

  public void setFuelOptions(List<PumpFuelOptionDto> fuelOptions) {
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

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public PumpDto stationId(String stationId) {
    this.stationId = stationId;
    return this;
  }

  public PumpDto status(StatusEnum status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {

    // status prints through StatusEnum.toString, so it shows the wire string such as "active", not
    // the constant name.
    return "class PumpDto {\n"
        + "    pumpId: "
        + toIndentedString(pumpId)
        + "\n"
        + "    stationId: "
        + toIndentedString(stationId)
        + "\n"
        + "    status: "
        + toIndentedString(status)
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
