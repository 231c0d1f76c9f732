/*
 * Forwards task failures to VoucherDetailsFragment.handleResolutionError, together with the
 * fragment this listener was created for. The two getters return the interface's default results
 * for the gms and hmf listener types unchanged.
 */
package com.alsaria.zap.deals.vouchers.details;


import org.norvevik.g.tasks.OnFailureListener;

public final class VoucherDetailsFailureListener implements OnFailureListener {
   /**
    * Held for the listener's lifetime and passed back on every failure.
    */
   public final VoucherDetailsFragment fragment;

   public VoucherDetailsFailureListener(VoucherDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
      return OnFailureListener.super.getGInstanceOnFailureListener();
   }

   @Override
   public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
      return OnFailureListener.super.getHInstanceOnFailureListener();
   }

   @Override
   public final void onFailure(Exception error) {
      VoucherDetailsFragment.handleResolutionError(this.fragment, error);
   }
}
