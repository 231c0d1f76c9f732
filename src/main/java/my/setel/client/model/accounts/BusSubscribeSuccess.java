/*
 * Models the reply to a bus subscription: the same service, operationId, scope, params, userId and
 * subUrl as the publish reply plus a subscriptionId, each bound to its JSON key by Gson. Its
 * nested ScopeEnum and ServiceEnum pair each constant with a lowercase wire string and install a
 * TypeAdapter, so the JSON carries that string. They are distinct types from the same-named enums
 * in the other bus classes. Values enter through void setters or through same-named methods that
 * return this, and equals, hashCode and toString compare, hash and print all seven fields.
 */
package my.setel.client.model.accounts;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Objects;

import java.io.IOException;

public class BusSubscribeSuccess {
    @SerializedName("service")
    private ServiceEnum service = null;
    @SerializedName("operationId")
    private String operationId = null;
    /**
     * Defaults to USER. Because Gson creates instances through the no-argument constructor, a
     * reply lacking a scope key keeps USER rather than null.
     */
    @SerializedName("scope")
    private ScopeEnum scope = ScopeEnum.USER;
    /**
     * Being Object, this receives Gson's generic rendering of the JSON (maps, lists, strings,
     * numbers, booleans), and equals and hashCode then depend on those values' own equality.
     */
    @SerializedName("params")
    private Object params = null;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("subUrl")
    private String subUrl = null;
    /**
     * Compared in equals and hashed like every other field, so two replies that differ only in
     * subscriptionId are unequal.
     */
    @SerializedName("subscriptionId")
    private String subscriptionId = null;

    /**
     * The annotation makes Gson use the nested Adapter for every ScopeEnum field, writing and
     * reading the lowercase wire string.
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
                // reader.nextString() reads the JSON string, and a value such as "guest" that
                // matches no constant is stored as null rather than rejected.
                return ScopeEnum.fromValue(String.valueOf(reader.nextString()));
            }
        }

        private ScopeEnum(String value) {
            this.value = value;
        }

        /**
         * Walks the constants in order and returns the first whose string equals text exactly.
         * "owner" gives OWNER, while "OWNER", null or any other word returns null.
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
         * Writes each ServiceEnum as its wire string and reads a string back through fromValue, so
         * "dealer" becomes DEALER.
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
     * Indents continuation lines of a nested value's toString, for example turning "a\nb" into
     * "a\n    b", and prints null as the text null.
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
        // The exact class check keeps subclasses from ever being equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BusSubscribeSuccess busSubscribeSuccess = (BusSubscribeSuccess) o;
        return Objects.equals(this.service, busSubscribeSuccess.service) && Objects.equals(this.operationId, busSubscribeSuccess.operationId) && Objects.equals(this.scope, busSubscribeSuccess.scope) && Objects.equals(this.params, busSubscribeSuccess.params) && Objects.equals(this.userId, busSubscribeSuccess.userId) && Objects.equals(this.subUrl, busSubscribeSuccess.subUrl) && Objects.equals(this.subscriptionId, busSubscribeSuccess.subscriptionId);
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

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects share a hash code.
        return Objects.hash(new Object[]{this.service, this.operationId, this.scope, this.params, this.userId, this.subUrl, this.subscriptionId});
    }

    public BusSubscribeSuccess operationId(String operationId) {
        this.operationId = operationId;
        return this;
    }

    public BusSubscribeSuccess params(Object params) {
        this.params = params;
        return this;
    }

    public BusSubscribeSuccess scope(ScopeEnum scope) {
        this.scope = scope;
        return this;
    }

    public BusSubscribeSuccess service(ServiceEnum service) {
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

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BusSubscribeSuccess subUrl(String subUrl) {
        this.subUrl = subUrl;
        return this;
    }

    /**
     * Same assignment as setSubscriptionId, but it returns this for chaining.
     */
    public BusSubscribeSuccess subscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
        return this;
    }

    @Override
    public String toString() {
        return "class BusSubscribeSuccess {\n    service: " + toIndentedString(this.service) + "\n    operationId: " + toIndentedString(this.operationId) + "\n    scope: " + toIndentedString(this.scope) + "\n    params: " + toIndentedString(this.params) + "\n    userId: " + toIndentedString(this.userId) + "\n    subUrl: " + toIndentedString(this.subUrl) + "\n    subscriptionId: " + toIndentedString(this.subscriptionId) + "\n}";
    }

    public BusSubscribeSuccess userId(String userId) {
        this.userId = userId;
        return this;
    }
}
