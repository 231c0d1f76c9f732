/*
 * Wraps a RemoteException in the Huawei or the Google maps RuntimeRemoteException, picked by
 * GlobalEnvSetting.isHms(), and keeps it in one of two slots read through XGettable. The XBox
 * constructor copies both slots from another holder instead.
 */
package org.norvevik.g.maps.model;

import android.os.RemoteException;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XGettable;

public final class RuntimeRemoteException extends RuntimeException implements XGettable{
  public Object gInstance = null;

  public Object hInstance = null;
  @Override
  public Object getGInstance() {
    return gInstance;
  }
  @Override
  public Object getHInstance() {
    return hInstance;
  }
  public void setGInstance(Object o) {
    gInstance =o ;
  }
  public void  setHInstance(Object o) {
    hInstance =o ;
  }
  /**
   * Only the slot for the current environment is filled; the other stays null.
   */
  public RuntimeRemoteException(RemoteException remoteException) {
    if(GlobalEnvSetting.isHms()){
      setHInstance(new com.huawei.hms.maps.model.RuntimeRemoteException(remoteException));
    }else{
      setGInstance(new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException));
    }
  }
  /**
   * Plain cast: throws ClassCastException for other types and returns null for null.
   */
  public static org.norvevik.g.maps.model.RuntimeRemoteException dynamicCast(Object object){
    return (org.norvevik.g.maps.model.RuntimeRemoteException)object;
  }
  /**
   * Tests the wrapped slot, not this class, so any XGettable whose slot holds the platform
   * exception passes.
   */
  public static boolean isInstance(Object object){
    if (!(object instanceof XGettable)) {
      return false;
    } else if (GlobalEnvSetting.isHms()) {
      return ((XGettable) object).getHInstance() instanceof com.huawei.hms.maps.model.RuntimeRemoteException;
    } else {
      return ((XGettable) object).getGInstance() instanceof com.google.android.gms.maps.model.RuntimeRemoteException;
    }
  }
  /**
   * A null xBox leaves both slots null.
   */
  public RuntimeRemoteException(XBox xBox) {
    if (xBox == null) {
      return;
    }
    setGInstance(xBox.getGInstance());
    setHInstance(xBox.getHInstance());
  }
}
