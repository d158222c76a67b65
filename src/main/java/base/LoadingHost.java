/*
 * Child screens use this pair to show the loading dialog and hide it again.
 */
package base;

/**
 * A host that shows and hides the loading dialog for its child screens.
 */
public interface LoadingHost {
    void showLoadingDialog();

    void hideLoading();
}
