/*
 * Lists the brands read from a raw JSON resource, lets the user mark one, and on confirm passes
 * the marked position to the presenter. presenter is assigned only through setPresenter, so the
 * presenter's constructor or start must call it before the next statement uses the field. After
 * that the presenter drives the screen through the view callbacks. setSelectedPosition marks a row
 * and switches confirm on or off. onConceptSelected and showError close the loading dialog, and
 * closeScreen finishes with RESULT_OK.
 */
package com.ixravel.concepts.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.concept.ConceptAdapter;
import app.concept.ConceptListPresenter;
import app.concept.ConceptListPresenterImpl;
import app.concept.ConceptListView;
import app.core.AppCache;
import app.ui.clicks.ClickHandler;
import androidx.emoji2.text.g_2;

/**
 * The brand switch: the brands the app ships with (res/raw/concepts, logos among its drawables),
 * the current one marked. Choosing another and confirming fetches that brand from the server and
 * makes it the app's concept (ConceptListPresenterImpl.selectConcept); the screen then closes.
 */
public class ConceptsActivity extends BaseActivity implements ConceptListView {

    public static final int DEFAULT_INDEX = 0;

    public ConceptListPresenter presenter;
    public ConceptAdapter adapter;
    public RecyclerView conceptsList;
    public View back;
    public AppCompatTextView title;
    public MaterialButton confirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concepts);
        conceptsList = findViewById(R.id.concepts_list);
        back = findViewById(R.id.left_layout);
        title = findViewById(R.id.title);
        confirm = findViewById(R.id.confirm);

        // The new presenter is not stored here; the activity gets it only through setPresenter.
        new ConceptListPresenterImpl(this).start();
        presenter.setConcepts(readConcepts());
    }

    /**
     * The brand list: a JSON:API list ({"data": [{"id", "attributes": {"key", "label", "logo"}}]}).
     */
    public final JSONObject readConcepts() {
        // try-with-resources closes the stream even when reading or parsing throws.
        try (InputStream in = getResources().openRawResource(R.raw.concepts)) {
            // The buffer is sized once from available(), so at most that many bytes are read.
            byte[] bytes = new byte[in.available()];
            int read = 0;
            // read can return fewer bytes than asked for, so the loop continues until the buffer
            // is full; a negative count means the stream ended, and the loop stops.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded, as UTF-8. A short read gives shorter text
            // rather than trailing zero bytes.
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    @Override
    public void setPresenter(ConceptListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        conceptsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ConceptAdapter(this, presenter);
        conceptsList.setAdapter(adapter);
        back.setOnClickListener(new ClickHandler(this, 9));
        // Confirm stays off until setSelectedPosition enables it.
        confirm.setEnabled(false);
        confirm.setOnClickListener(view -> {
            // The loading dialog stays up until the presenter answers through onConceptSelected or
            // showError, and both of those dismiss it.
            showLoadingDialog();
            presenter.selectConcept(adapter.selectedPosition);
        });
    }

    @Override
    public void setupTranslations() {
        g_2.i("choose_brand", "CHOOSE BRAND", title);
        confirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));
    }

    /**
     * Marks the brand at position; the confirm button is on only for a brand other than the
     * current one.
     */
    @Override
    public void setSelectedPosition(int position, boolean isSelected) {
        adapter.selectedPosition = position;
        // A full refresh rebinds every row, so the previously marked row and the newly marked row
        // are both redrawn.
        adapter.notifyDataSetChanged();
        confirm.setEnabled(isSelected);
    }

    @Override
    public void onConceptSelected() {
        dismissDialogs();
    }

    @Override
    public void showError(String message) {
        // The loading dialog from confirm is closed first and the message is shown as a long
        // toast. The screen stays open, so the user can choose again.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void closeScreen() {
        // Reports RESULT_OK to an activity that started this one for a result.
        setResult(RESULT_OK);
        finish();
    }
}
