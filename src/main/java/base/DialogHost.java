/*
 * Child screens call through this to show a titled alert and to close every open dialog.
 */
package base;

/**
 * A host that shows and closes alert dialogs for its child screens.
 */
public interface DialogHost {
    void showAlertDialog(String title, String message);

    void dismissDialogs();
}
