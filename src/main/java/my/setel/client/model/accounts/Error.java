/*
 * Holds an error response body: free-form errors and stack objects and a message string, bound to
 * JSON keys by Gson. It has setters, chaining methods, and equals, hashCode and toString over all
 * three fields. Inside this package the simple name Error refers to this class, not
 * java.lang.Error.
 */
package my.setel.client.model.accounts;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Error {
    @SerializedName("errors")
    private Object errors = null;
    /**
     * Gson creates the object through the no-argument constructor, so a body without a message key
     * keeps "Internal Server Error". An explicit JSON null replaces it with null.
     */
    @SerializedName("message")
    private String message = "Internal Server Error";
    @SerializedName("stack")
    private Object stack = null;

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
        Error error = (Error) o;
        return Objects.equals(this.errors, error.errors) && Objects.equals(this.message, error.message) && Objects.equals(this.stack, error.stack);
    }

    public Error errors(Object errors) {
        this.errors = errors;
        return this;
    }

    public Object getErrors() {
        return this.errors;
    }

    public String getMessage() {
        return this.message;
    }

    public Object getStack() {
        return this.stack;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.errors, this.message, this.stack});
    }

    public Error message(String message) {
        this.message = message;
        return this;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStack(Object stack) {
        this.stack = stack;
    }

    public Error stack(Object stack) {
        this.stack = stack;
        return this;
    }

    @Override
    public String toString() {
        return "class Error {\n    errors: " + toIndentedString(this.errors) + "\n    message: " + toIndentedString(this.message) + "\n    stack: " + toIndentedString(this.stack) + "\n}";
    }
}
