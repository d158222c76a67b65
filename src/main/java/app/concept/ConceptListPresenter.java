/*
 * Presenter contract for the concept list: load concepts from JSON, count and bind rows, and
 * handle highlighting apart from confirmed selection.
 */
package app.concept;

import androidx.annotation.NonNull;

import com.ixravel.concepts.views.ConceptViewHolder;

import org.json.JSONObject;

import app.base.BasePresenter;

public interface ConceptListPresenter extends BasePresenter {

    void selectConcept(int position);

    int getConceptCount();

    void bindConceptView(@NonNull ConceptViewHolder holder, int position, boolean isSelected);

    void setConcepts(JSONObject response);

    void highlightConcept(int position);

}
