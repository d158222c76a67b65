/*
 * An Android ViewModel subclass with no fields or methods of its own.
 */
package app.menu;

import androidx.lifecycle.ViewModel;

public final class MenuViewModel extends ViewModel {
}
