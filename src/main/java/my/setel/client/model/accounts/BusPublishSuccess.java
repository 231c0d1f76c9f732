/*
 * Models the reply to a bus publish: it has service, operationId, scope, params and userId plus a
 * subUrl string, each bound to its JSON key by Gson. There is no forScope or payload field, so
 * Gson skips those keys if a response carries them. Its ScopeEnum and ServiceEnum are nested types
 * of their own, distinct from the enums inside BusPublishInput, so a value passes between the two
 * classes only by wire string or name. Setters and same-named chaining methods write the fields,
 * and equals, hashCode and toString use all six.
 */
package my.setel.client.model.accounts;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import java.io.IOException;

public class BusPublishSuccess {
    @SerializedName("service")
    private ServiceEnum service = null;
    @SerializedName("operationId")
    private String operationId = null;
    /**
     * Defaults to USER, and a response without a scope key keeps that default because Gson uses
     * the no-argument constructor. A scope string outside the five wire values becomes null.
     */
    @SerializedName("scope")
    private ScopeEnum scope = ScopeEnum.USER;
    /**
     * Typed as Object, so whatever JSON sits under params arrives as generic maps, lists or
     * primitives, and equals compares it through their own equals.
     */
    @SerializedName("params")
    private Object params = null;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("subUrl")
    private String subUrl = null;

    /**
     * Gson routes every ScopeEnum field through the nested Adapter, which writes the constant's
     * lowercase string and reads through fromValue.
     */
    @JsonAdapter(ScopeEnum.Adapter.class)
    public enum ScopeEnum {
        USER("user"),
        OWNER("owner"),
        BACKEND("backend"),
        FRONTEND("frontend"),
        ADMIN("admin");
        
        private String value;

        public static class Adapter extends TypeAdapter<ScopeEnum> {
            @Override
            public void write(JsonWriter writer, ScopeEnum scopeEnum) throws IOException {
                writer.value(scopeEnum.getValue());
            }

            @Override
            public ScopeEnum read(JsonReader reader) throws IOException {
                return ScopeEnum.fromValue(String.valueOf(reader.nextString()));
            }
        }

        private ScopeEnum(String value) {
            this.value = value;
        }

        /**
         * Returns the first constant whose stored string equals text exactly. "frontend" gives
         * FRONTEND, while "Frontend", an unknown word or null gives null.
         */
        public static ScopeEnum fromValue(String text) {
            for (ScopeEnum scopeEnum : values()) {
                if (String.valueOf(scopeEnum.value).equals(text)) {
                    return scopeEnum;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }
    }

    @JsonAdapter(ServiceEnum.Adapter.class)
    public enum ServiceEnum {
        PAYMENTS("payments"),
        ORDERS("orders"),
        KIOSK("kiosk"),
        DEALER("dealer");
        
        private String value;

        /**
         * write calls getValue on the constant it is given, and read maps the JSON string back
         * through fromValue, so "kiosk" round-trips to KIOSK.
         */
        public static class Adapter extends TypeAdapter<ServiceEnum> {
            @Override
            public void write(JsonWriter writer, ServiceEnum serviceEnum) throws IOException {
                writer.value(serviceEnum.getValue());
            }

            @Override
            public ServiceEnum read(JsonReader reader) throws IOException {
                return ServiceEnum.fromValue(String.valueOf(reader.nextString()));
            }
        }

        private ServiceEnum(String value) {
            this.value = value;
        }

        public static ServiceEnum fromValue(String text) {
            for (ServiceEnum serviceEnum : values()) {
                if (String.valueOf(serviceEnum.value).equals(text)) {
                    return serviceEnum;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }
    }

    /**
     * Prefixes each embedded line break of a value's toString with four spaces, so a nested
     * multi-line object stays indented under its label. Null prints as null.
     */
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
        // Requires the exact same class, so subclasses never compare equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BusPublishSuccess busPublishSuccess = (BusPublishSuccess) o;
        return Objects.equals(this.service, busPublishSuccess.service) && Objects.equals(this.operationId, busPublishSuccess.operationId) && Objects.equals(this.scope, busPublishSuccess.scope) && Objects.equals(this.params, busPublishSuccess.params) && Objects.equals(this.userId, busPublishSuccess.userId) && Objects.equals(this.subUrl, busPublishSuccess.subUrl);
    }

    public String getOperationId() {
        return this.operationId;
    }

    public Object getParams() {
        return this.params;
    }

    public ScopeEnum getScope() {
        return this.scope;
    }

    public ServiceEnum getService() {
        return this.service;
    }

    public String getSubUrl() {
        return this.subUrl;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, keeping equal objects' hash codes
        // equal.
        return Objects.hash(new Object[]{this.service, this.operationId, this.scope, this.params, this.userId, this.subUrl});
    }

    public BusPublishSuccess operationId(String operationId) {
        this.operationId = operationId;
        return this;
    }

    public BusPublishSuccess params(Object params) {
        this.params = params;
        return this;
    }

    public BusPublishSuccess scope(ScopeEnum scope) {
        this.scope = scope;
        return this;
    }

    public BusPublishSuccess service(ServiceEnum service) {
        this.service = service;
        return this;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setScope(ScopeEnum scope) {
        this.scope = scope;
    }

    public void setService(ServiceEnum service) {
        this.service = service;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Assigns like setSubUrl but returns this, so it can start, continue or end a chain of the
     * other fluent methods.
     */
    public BusPublishSuccess subUrl(String subUrl) {
        this.subUrl = subUrl;
        return this;
    }

    @Override
    public String toString() {
        return "class BusPublishSuccess {\n    service: " + toIndentedString(this.service) + "\n    operationId: " + toIndentedString(this.operationId) + "\n    scope: " + toIndentedString(this.scope) + "\n    params: " + toIndentedString(this.params) + "\n    userId: " + toIndentedString(this.userId) + "\n    subUrl: " + toIndentedString(this.subUrl) + "\n}";
    }

    public BusPublishSuccess userId(String userId) {
        this.userId = userId;
        return this;
    }
}
