/*
 * One provider class with three roles, chosen by kind. With kind 0, provide builds a PackManager;
 * any other kind makes provide build a PackCoordinator. The four-argument constructor sets kind 2
 * and instead holds an update dispatcher, state, Intent and Context for postResult. The fields are
 * typed Object so that both constructors can share them, and each use casts them back.
 */
package app.errors;

import android.content.Context;
import android.content.Intent;

import core.DependencySource;
import shared.PackExtractor;
import updates.UpdateDispatcher;
import updates.UpdateNotifier;
import updates.UpdateState;

public final class DelegatingProvider implements DependencySource {
  public final Object dependencyA;
  public final Object dependencyB;
  public final Object dependencyC;
  public final Object dependencyD;
  public final int kind;

  public DelegatingProvider(
      DependencySource dependencyA,
      DependencySource dependencyB,
      DependencySource dependencyC,
      DependencySource dependencyD,
      int kind) {
    this.kind = kind;
    this.dependencyA = dependencyA;
    this.dependencyB = dependencyB;
    this.dependencyC = dependencyC;
    this.dependencyD = dependencyD;
  }

  @Override
  public final Object provide() {
    switch (kind) {
      case 0: {
        // dependencyA must be a ContextProvider: its getContext is used directly rather than
        // provide.
        Context context = ((ContextProvider) (DependencySource) dependencyA).getContext();
        Object o = ((DependencySource) dependencyB).provide();
        Object o1 = ((DependencySource) dependencyC).provide();
        Object o2 = ((DependencySource) dependencyD).provide();
        return new PackManager(context, (PackStorage) o, (SessionStore) o1, (ServiceBinder) o2);
      }
      default: {
        Object o = ((DependencySource) dependencyA).provide();
        Object o1 = ((DependencySource) dependencyB).provide();
        Object o2 = ((DependencySource) dependencyC).provide();
        // The fourth source must yield a PackExtractor, or this cast throws ClassCastException.
        PackExtractor extractor = (PackExtractor) ((DependencySource) dependencyD).provide();
        return new PackCoordinator((FileStore) o, (PackStorage) o1, (SessionHandler) o2, extractor);
      }
    }
  }

  /**
   * The parameters land in the fields out of order: the dispatcher goes to dependencyD and the
   * state to dependencyA, which is how postResult reads them.
   */
  public DelegatingProvider(
      UpdateDispatcher dependencyD,
      UpdateState dependencyA,
      Intent dependencyB,
      Context dependencyC) {
    this.kind = 2;
    this.dependencyA = dependencyA;
    this.dependencyB = dependencyB;
    this.dependencyC = dependencyC;
    this.dependencyD = dependencyD;
  }

  public final void postResult(int result) {
    UpdateDispatcher dpc = (UpdateDispatcher) dependencyD;
    UpdateState state = (UpdateState) dependencyA;
    // The UpdateNotifier, built with the fixed code 6 and the given result, runs later on the
    // dispatcher handler's thread, not on the caller's.
    dpc.handler.post(new UpdateNotifier(dpc, state, 6, result));
  }
}
