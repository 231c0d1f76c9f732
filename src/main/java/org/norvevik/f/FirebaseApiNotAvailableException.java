/*
 * Exception type on top of FirebaseException whose two constructors each pass through to a
 * superclass constructor, while the static dynamicCast and isInstance throw a RuntimeException for
 * any argument.
 */
package org.norvevik.f;

import com.google.firebase.b_2;
import com.google.firebase.k_2;

public class FirebaseApiNotAvailableException extends FirebaseException {
    private boolean wrapper = true;

    public FirebaseApiNotAvailableException(b_2 gmsObject, Object xmsObject) {
        super(gmsObject, null);
    }

    public FirebaseApiNotAvailableException(String message) {
        super((k_2) null, (Object) null);
    }

    public static FirebaseApiNotAvailableException dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

}
