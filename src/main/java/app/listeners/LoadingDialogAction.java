package app.listeners;

import com.ixravel.base.BaseActivity;

import ap.n_2;

import no.z_2;

import zo.l_2;

/**
 * One-argument callback that shows the loading dialog on the activity it receives.
 */
public final class LoadingDialogAction extends n_2 implements l_2 {
   @Override
   public Object invoke(Object o) {
      // Any argument other than a BaseActivity throws ClassCastException here.
      BaseActivity instance = (BaseActivity) (o);

      instance.showLoadingDialog();

      return z_2.a;

   }

   public LoadingDialogAction() {
      super(1);
   }
}
