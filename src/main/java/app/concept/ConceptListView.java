/*
 * Callbacks the concept presenter uses to mark a row, report errors and close the screen.
 */
package app.concept;

import app.base.BaseView;

public interface ConceptListView extends BaseView<ConceptListPresenter> {

    void setSelectedPosition(int position, boolean isSelected);

    void onConceptSelected();

    void showError(String message);

    void closeScreen();
}
