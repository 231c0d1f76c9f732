/*
 * Turns a request object into a URL-encoded form body by reflection. The adapter entry point
 * passes its argument to toRequestBody, which walks the object's class chain and hands each field
 * carrying the agconnect Field annotation to addFormField. addFormField picks the form key and
 * gets the text from fieldValueToString, which opens the field for reading and formats the value
 * by its declared type. Fields of the concrete class are added before those of its superclasses.
 */
package net.galvotec;

import com.huawei.agconnect.https.Adapter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;

public class FormRequestConverter<HttpsRequest> implements Adapter {

  @Override
  public Object adapter(Object o) throws IOException {
    // HttpsRequest is a type parameter here, so the cast is erased and checks nothing at run time.
    return this.toRequestBody((HttpsRequest) o);
  }

  public RequestBody toRequestBody(final HttpsRequest req) {
    FormBody.Builder formbodyBuilder = new FormBody.Builder();
    Class<?> clazz = req.getClass();
    // The loop stops once the next class is Object, so Object's own fields are never scanned. Both
    // branches step to the superclass; the empty-class branch just skips the scan.
    do {
      Field[] declaredFields = clazz.getDeclaredFields();
      if (declaredFields.length <= 0) {
        clazz = clazz.getSuperclass();
      } else {
        for (Field field : declaredFields) {
          if (field.isAnnotationPresent(com.huawei.agconnect.https.annotation.Field.class)) {
            addFormField(field, formbodyBuilder, req);
          }
        }
        clazz = clazz.getSuperclass();
      }
    } while (clazz != Object.class);
    return formbodyBuilder.build();
  }

  private void addFormField(Field field, FormBody.Builder builder, HttpsRequest request) {
    try {
      com.huawei.agconnect.https.annotation.Field fieldAnnotation =
          field.getAnnotation(com.huawei.agconnect.https.annotation.Field.class);
      String fieldName = fieldAnnotation.value();
      // An annotation with an empty value falls back to the Java field name, e.g. a field userId
      // with an empty value is sent under the key userId.
      if (fieldName == null || fieldName.isEmpty()) {
        fieldName = field.getName();
      }
      // addEncoded takes the name and value as already percent-encoded, so neither is escaped
      // here.
      builder.addEncoded(fieldName, fieldValueToString(field, request));
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  private String fieldValueToString(Field field, HttpsRequest request) throws IllegalAccessException, JSONException {
    // setAccessible runs inside a privileged action so that private fields can still be read when
    // a security manager is installed.
    if (!field.isAccessible()) {
      AccessController.doPrivileged(
          new PrivilegedAction<Void>() {
            @Override
            public Void run() {
              field.setAccessible(true);
              return null;
            }
          });
    }
    Class<?> type = field.getType();
    Object obj = field.get(request);
    // Null defaults apply only to boxed fields, since primitive fields are never null; e.g. a null
    // Integer gives "0" and a null Boolean gives "false".
    if (isIntegerType(type)) {
      if (obj == null) {
        return "0";
      } else {
        return String.valueOf(obj);
      }
    } else if (isFloatingType(type)) {
      if (obj == null) {
        return "0";
      } else {
        return String.valueOf(obj);
      }
    } else if (isBooleanType(type)) {
      if (obj == null) {
        return "false";
      } else {
        return String.valueOf(obj);
      }
    } else if (isLongType(type)) {
      if (obj == null) {
        return "0";
      } else {
        return String.valueOf(obj);
      }
    } else if (type == String.class) {
      // A null String is sent as the literal text null, not as an empty value.
      if (obj == null) {
        return "null";
      } else {
        return String.valueOf(obj);
      }
    } else {
        // Every other type goes to the JSON encoder, including short, byte and char, which none of
        // the checks above match.
        return new JsonValueEncoder().encode(field.get(request));
    }
  }

  private static boolean isLongType(Class clazz) {
    return clazz == long.class || clazz == Long.class;
  }

  private static boolean isBooleanType(Class clazz) {
    return clazz == boolean.class || clazz == Boolean.class;
  }

  private static boolean isFloatingType(Class clazz) {
    return clazz == double.class
        || clazz == Double.class
        || clazz == float.class
        || clazz == Float.class;
  }

  private static boolean isIntegerType(Class clazz) {
    return clazz == int.class || clazz == Integer.class;
  }
}
