/*
 * Checked exception telling the caller to re-execute a call, built either around a cause or with a
 * fixed message.
 */
package com.ixrerex.core.network;

public class KeyUpdateException extends Exception {

    public KeyUpdateException(Exception e) {
        super(e);
    }

    public KeyUpdateException() {
        super("keyupdate - re-execute call!");
    }
}
