/*
 * Explains how loyalty points are earned, using the earn rate of a single tier. The creator fills
 * the public tiers list and tierName before showing the dialog. onSaveInstanceState stores both,
 * and onCreate restores them after recreation. onViewCreated picks the tier that matches tierName,
 * or else the last tier, and writes that tier's rate into the description. onCreateView must bind
 * the views first.
 */
package com.ixravel.loyalty;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.c_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.emoji2.text.g_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Tier;

import app.core.AppCache;
import app.errors.AppUtils;
import app.core.MoneyFormatter;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.IndexedClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LearnPointsDialog extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_LEARN_VALUE = 0;

    @BindView(com.garvatro.R.id.title)
    public TextView title;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.btnOkay)
    public MaterialButton btnOkay;

    /**
     * Filled by the creator before show; the rate shown is taken from one of these tiers, so the
     * list must not be empty when the view is created.
     */
    public List<Tier> tiers = new ArrayList<>();
    public Tier selectedTier;
    public String tierName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored after a rotation or process death takes back the tiers it was given.
        if (savedInstanceState != null) {
            // Gson rebuilds Tier objects from the JSON array written in onSaveInstanceState, and
            // they are appended to the list created with the fragment.
            tiers.addAll(Arrays.asList(AppUtils.getGson().fromJson(savedInstanceState.getString("tiers"), Tier[].class)));
            tierName = savedInstanceState.getString("tier_name", "");
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Tiers go into the Bundle as one JSON string under "tiers", which onCreate reads back
        // with the same Gson instance source.
        outState.putString("tiers", AppUtils.getGson().toJson(tiers));
        outState.putString("tier_name", tierName);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            c_2.f(dialog,width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            // typedValue is never resolved, so the status bar color set here is 0, which is
            // transparent. Unlike EarnablePointsDialog, touching outside is not set to cancel.
            android.support.v4.media.a_2.b(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        g_2.i("how_to_earn_points_label","HOW DO I EARN POINTS?",title);
        g_2.i("okay_caps","OKAY",btnOkay);

        // There is no break, so if several tiers match, the last one wins; case is ignored, so
        // tierName "gold" selects a tier named "Gold".
        for(Tier tier : tiers){
            if(tier.getName().equalsIgnoreCase(tierName)){
                selectedTier = tier;
            }
        }

        // no tier matched the name: fall back to the last tier
        if(selectedTier == null){
            // With an empty tiers list this index is -1 and get throws, so callers must supply at
            // least one tier.
            selectedTier = tiers.get(tiers.size()-1);
        }

        // Example: earnPoint 5 and perSar 10 give "You will earn 5 points for every ", then 10 as
        // formatted by MoneyFormatter, then " you spend."; the " (z)" token is removed together
        // with its leading space.
        String desc = AppCache.getInstance().getTranslationOrDefault("how_to_earn_points_message","You can earn points by ordering food from this app. You will earn (x) points for every (y) (z) you spend.")
                .replace("(x)",String.valueOf(selectedTier.getCollectRules().getEarnPoint()))
                .replace("(y)",MoneyFormatter.formatter.formatWithSpace(selectedTier.getCollectRules().getPerSar(),true))
                .replace(" (z)","");

        description.setText(desc);

        btnOkay.setOnClickListener(new IndexedClickListener(LearnPointsDialog.this, 12));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View  mDialogView = inflater.inflate(R.layout.fragment_dialog_learn_points, container, false);
        // This sets title, description and btnOkay before onViewCreated uses them.
        ButterKnife.bind(LearnPointsDialog.this, mDialogView);

        return mDialogView;
    }
}
