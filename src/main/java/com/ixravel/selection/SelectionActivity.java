/*
 * Lets the user choose between quick-order mode and subscriptions mode before entering the main
 * screen. Each choice stores a mode key in AppCache, 1 for quick order and 2 for subscriptions,
 * then calls openHome. openHome starts MainActivity and closes this screen. onCreate inflates the
 * layout, binds views through ButterKnife, loads the concept logo and fills the three labels.
 */
package com.ixravel.selection;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import app.core.AppCache;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.emoji2.text.g_2;

public class SelectionActivity extends BaseActivity {

    @BindView(R.id.quick_text)
    public AppCompatTextView quickText;
    @BindView(R.id.subscriptions_text)
    public AppCompatTextView subscriptionText;
    @BindView(R.id.mode)
    public AppCompatTextView mode;
    @BindView(R.id.image)
    public ImageView image;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selection);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Quick order (1) is the default mode key before the user picks anything.
        AppCache.getInstance().setModeKey(1);

        String iconUrl = AppCache.getInstance().getConcept().getLogo();

        // A null or empty logo URL skips loading, and the image keeps whatever the layout defines.
        if (iconUrl != null && !iconUrl.isEmpty()) {
            Glide.with(this)
                    .load(iconUrl)
                    .apply(RequestOptions.centerCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);
        }

        g_2.i("subscriptions", "Subscriptions", subscriptionText);
        g_2.i("quick_order", "Quick Order", quickText);
        g_2.i("please_pick_a_mode", "Please pick a mode", mode);
    }

    @OnClick(R.id.quick_order)
    public void quickOrder() {
        AppCache.getInstance().setModeKey(1);

        openHome();
    }

    @OnClick(R.id.subscriptions)
    public void subs() {
        AppCache.getInstance().setModeKey(2);

        openHome();
    }

    public final void openHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", true);
        // Passes the caller's forceLocation flag through to MainActivity, with false when the
        // extra is absent.
        intent.putExtra("forceLocation", getIntent().getBooleanExtra("forceLocation", false));

        startActivity(intent);

        // Finishing means Back from the main screen does not return to this picker.
        finish();
    }
}
