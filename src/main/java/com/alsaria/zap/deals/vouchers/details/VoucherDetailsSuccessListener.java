/*
 * Adapts a Kotlin one-argument function to the task library's success listener: onSuccess passes
 * the task result straight to that function. The getGInstanceOnSuccessListener,
 * getHInstanceOnSuccessListener and getZInstanceOnSuccessListener overrides defer to the
 * interface's defaults without change.
 */
package com.alsaria.zap.deals.vouchers.details;


import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class VoucherDetailsSuccessListener implements OnSuccessListener {
   /**
    * Invoked once for each onSuccess call, with the raw result.
    */
   public final Function1 callback;

   public VoucherDetailsSuccessListener(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
      return OnSuccessListener.super.getGInstanceOnSuccessListener();
   }

   @Override
   public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
      return OnSuccessListener.super.getHInstanceOnSuccessListener();
   }

   @Override
   public Object getZInstanceOnSuccessListener() {
      return OnSuccessListener.super.getZInstanceOnSuccessListener();
   }

   @Override
   public final void onSuccess(Object result) {
      // The function's return value is discarded, and any exception it throws propagates to the
      // caller of onSuccess.
      this.callback.invoke(result);
   }
}
