/*
 * Carries a bus publish request: a target service, an operation id, scope and forScope settings, a
 * user id, and free-form params and payload objects, each bound to a JSON key by Gson. Each of the
 * three nested enums pairs its constants with a lowercase wire string and installs a Gson
 * TypeAdapter. That adapter writes the string and reads it back through fromValue, so the JSON
 * holds values like "user" or "payments" rather than constant names. Fields are set through void
 * setters or through same-named methods that return this for chaining, and equals, hashCode and
 * toString cover all seven fields.
 */
package my.setel.client.model.accounts;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import java.io.IOException;

public class BusPublishInput {
    @SerializedName("service")
    private ServiceEnum service = null;
    @SerializedName("operationId")
    private String operationId = null;
    /**
     * Defaults to USER. Gson instantiates through the implicit no-argument constructor, so this
     * default survives when the JSON has no scope key; forScope below behaves the same way.
     */
    @SerializedName("scope")
    private ScopeEnum scope = ScopeEnum.USER;
    /**
     * Declared as Object, so Gson turns any JSON here into generic maps, lists, strings, numbers
     * or booleans. Equality on this field then rests on their value-based equals; payload is
     * handled the same way.
     */
    @SerializedName("params")
    private Object params = null;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("forScope")
    private ForScopeEnum forScope = ForScopeEnum.USER;
    @SerializedName("payload")
    private Object payload = null;

    /**
     * Gson uses the nested Adapter for every ForScopeEnum field, so the JSON value is the
     * lowercase string passed to each constant's constructor.
     */
    @JsonAdapter(ForScopeEnum.Adapter.class)
    public enum ForScopeEnum {
        USER("user"),
        OWNER("owner"),
        BACKEND("backend"),
        FRONTEND("frontend"),
        ADMIN("admin");
        
        private String value;

        public static class Adapter extends TypeAdapter<ForScopeEnum> {
            @Override
            public void write(JsonWriter writer, ForScopeEnum forScopeEnum) throws IOException {
                writer.value(forScopeEnum.getValue());
            }

            @Override
            public ForScopeEnum read(JsonReader reader) throws IOException {
                // An unrecognized or differently cased string, for example "Admin", yields null
                // from fromValue rather than an exception.
                return ForScopeEnum.fromValue(String.valueOf(reader.nextString()));
            }
        }

        private ForScopeEnum(String value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and compares each stored string exactly and
         * case-sensitively. "backend" returns BACKEND, while "BACKEND" or null matches nothing and
         * returns null.
         */
        public static ForScopeEnum fromValue(String text) {
            for (ForScopeEnum forScopeEnum : values()) {
                if (String.valueOf(forScopeEnum.value).equals(text)) {
                    return forScopeEnum;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // Prints the wire string, so the model's toString shows "user" rather than "USER".
            return String.valueOf(this.value);
        }
    }

    /**
     * Has the same five wire strings, lookup and adapter as ForScopeEnum, but it is a separate
     * type, so a value of one cannot be assigned to the other.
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

    /**
     * Limits service to four wire strings. As with the other enums, reading any other string sets
     * service to null.
     */
    @JsonAdapter(ServiceEnum.Adapter.class)
    public enum ServiceEnum {
        PAYMENTS("payments"),
        ORDERS("orders"),
        KIOSK("kiosk"),
        DEALER("dealer");
        
        private String value;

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
     * Indents every line after the first of a value's toString by four spaces, so nested
     * multi-line output stays under its field label. A null value prints as the text null.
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
        // Comparing exact classes means a subclass instance is never equal to a BusPublishInput,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BusPublishInput busPublishInput = (BusPublishInput) o;
        return Objects.equals(this.service, busPublishInput.service) && Objects.equals(this.operationId, busPublishInput.operationId) && Objects.equals(this.scope, busPublishInput.scope) && Objects.equals(this.params, busPublishInput.params) && Objects.equals(this.userId, busPublishInput.userId) && Objects.equals(this.forScope, busPublishInput.forScope) && Objects.equals(this.payload, busPublishInput.payload);
    }

    /**
     * Sets the field like setForScope but returns this, so calls can be chained, for example new
     * BusPublishInput().service(ServiceEnum.ORDERS).forScope(ForScopeEnum.ADMIN).
     */
    public BusPublishInput forScope(ForScopeEnum forScope) {
        this.forScope = forScope;
        return this;
    }

    public ForScopeEnum getForScope() {
        return this.forScope;
    }

    public String getOperationId() {
        return this.operationId;
    }

    public Object getParams() {
        return this.params;
    }

    public Object getPayload() {
        return this.payload;
    }

    public ScopeEnum getScope() {
        return this.scope;
    }

    public ServiceEnum getService() {
        return this.service;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects give equal hash
        // codes.
        return Objects.hash(new Object[]{this.service, this.operationId, this.scope, this.params, this.userId, this.forScope, this.payload});
    }

    public BusPublishInput operationId(String operationId) {
        this.operationId = operationId;
        return this;
    }

    public BusPublishInput params(Object params) {
        this.params = params;
        return this;
    }

    public BusPublishInput payload(Object payload) {
        this.payload = payload;
        return this;
    }

    public BusPublishInput scope(ScopeEnum scope) {
        this.scope = scope;
        return this;
    }

    public BusPublishInput service(ServiceEnum service) {
        this.service = service;
        return this;
    }

    public void setForScope(ForScopeEnum forScope) {
        this.forScope = forScope;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setScope(ScopeEnum scope) {
        this.scope = scope;
    }

    public void setService(ServiceEnum service) {
        this.service = service;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "class BusPublishInput {\n    service: " + toIndentedString(this.service) + "\n    operationId: " + toIndentedString(this.operationId) + "\n    scope: " + toIndentedString(this.scope) + "\n    params: " + toIndentedString(this.params) + "\n    userId: " + toIndentedString(this.userId) + "\n    forScope: " + toIndentedString(this.forScope) + "\n    payload: " + toIndentedString(this.payload) + "\n}";
    }

    public BusPublishInput userId(String userId) {
        this.userId = userId;
        return this;
    }
}
