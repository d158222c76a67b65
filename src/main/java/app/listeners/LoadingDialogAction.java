/*
 * A one-argument function object that shows the loading dialog on the BaseActivity passed to
 * invoke.
 */
package app.listeners;

import com.ixravel.base.BaseActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LoadingDialogAction extends Lambda implements Function1 {
   @Override
   public Object invoke(Object o) {
      BaseActivity instance = (BaseActivity) (o);

      instance.showLoadingDialog();

      return Unit.INSTANCE;

   }

   public LoadingDialogAction() {
      // Passes arity 1 for the single activity argument.
      super(1);
   }
}
