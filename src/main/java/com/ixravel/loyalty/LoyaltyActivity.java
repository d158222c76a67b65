package com.ixravel.loyalty;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;
import app.core.TransitionAnimations;

import fonts.FontManager;

import android.text.Html;


import java.text.DecimalFormat;
import java.util.ArrayList;

import loyaltyscreen.LoyaltyPresenter;
import loyaltyscreen.LoyaltyTransactionsLoader;
import loyaltyscreen.LoyaltyView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import app.errors.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.DataSource;

/**
 * Loyalty screen: shows the tier card, balance and tier progress, and starts in-store redemption
 * and the QR code dialog.
 */
public class LoyaltyActivity extends BaseActivity implements LoyaltyView,RedeemLoyaltyDialog.OnAction, LoyaltyQrCodeDialog.QrOnAction {

    public static final int DEFAULT_ACTIVITY_VALUE = 0;

    @BindView(R.id.mainLayout)
    public ConstraintLayout mainLayout;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tier_card)
    public MaterialCardView tierCard;
    @BindView(R.id.tier)
    public TextView tier;
    @BindView(R.id.card)
    public ImageView card;
    @BindView(R.id.card_number_label)
    public TextView cardNumberLabel;
    @BindView(R.id.card_number)
    public TextView cardNumber;
    @BindView(R.id.customer_name)
    public TextView customerName;
    @BindView(R.id.sar_value)
    public TextView tvSarValue;
    @BindView(R.id.points)
    public TextView tvPoints;
    @BindView(R.id.points_label)
    public TextView tvPointsLabel;
    @BindView(R.id.total_points)
    public TextView tvTotalPoints;
    @BindView(R.id.progress_label)
    public TextView progressLabel;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.btnHistory)
    public MaterialButton btnHistory;
    @BindView(R.id.btnRedeem)
    public MaterialButton btnRedeem;
    @BindView(R.id.tv_currency_equivalence)
    public TextView tvCurrencyEquivalence;
    @BindView(R.id.tv_sar_label)
    public TextView tvSarLabel;
    @BindView(R.id.iv_default_art)
    public ImageView ivDefaultArt;
    @BindView(R.id.btnLearnMore)
    public MaterialButton btnLearnMore;
    @BindView(R.id.qr_code_toolbar)
    public ImageView qrImageToolbar;

    public String pointsKey = "points";
    public String valueKey = "value";
    public String codeKey = "code";
    public String expiresAtKey = "expires-at";
    public String qrDataKey = "qr-data";

    public LoyaltyPresenter presenter;
    public RedeemLoyaltyDialog redeemDialog;
    public LoyaltyQrCodeDialog qrDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
        ButterKnife.bind(this);
        // The loader is the presenter; setPresenter may replace it later.
        presenter = new LoyaltyTransactionsLoader(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        // The 350 ms delay runs after the screen resumes; the loading dialog is shown unless a
        // redeem or QR dialog is currently visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isNetworkAvailable()) {
                    try{
                        if( redeemDialog != null || qrDialog != null){
                            if(redeemDialog != null && !redeemDialog.isVisible()){
                                showLoadingDialog();
                            }

                            if(qrDialog != null && !qrDialog.isVisible()){
                                showLoadingDialog();
                            }
                        }else{
                            showLoadingDialog();
                        }

                    }catch (Exception e){
                        showLoadingDialog();
                        e.printStackTrace();
                    }

                    // Loading is done only when the network is available, otherwise nothing is
                    // requested and no loader is shown.
                    presenter.fetchLoyaltyData();
                    presenter.getLoyalty();
                }
            }
        },350);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (LoyaltyPresenter) presenter;
    }

    @Override
    public void setupTranslations() {
        btnLearnMore.setText(AppCache.getInstance().getTranslationOrDefault("learn_about_this_points_label","Learn about points").toUpperCase());
        androidx.emoji2.text.g_2.i("pts_caps","PTS",tvPointsLabel);
        androidx.emoji2.text.g_2.i("points_history_caps","POINTS HISTORY",btnHistory);
        // The currency symbol, lower-cased, is itself used as the translation key.
        tvSarLabel.setText(AppCache.getInstance().getTranslation(AppCache.getInstance().getConcept().getCurrencySymbol().toLowerCase()));
        androidx.emoji2.text.g_2.i("total_numer_of_points","Total number of points",tvTotalPoints);
        androidx.emoji2.text.g_2.i("mobile_number_caps","MOBILE NUMBER",cardNumberLabel);
        androidx.emoji2.text.g_2.i("redeem_in_store","REDEEM IN STORE",btnRedeem);
        androidx.emoji2.text.g_2.i("close","Close",back);
        androidx.emoji2.text.g_2.i("loyalty_page_caps","LOYALTY",title);
        tvCurrencyEquivalence.setText(AppCache.getInstance().getTranslationOrDefault("points_equivalence","(x) Equivalence").replace("(x)",AppCache.getInstance().getConcept().getCurrencySymbol()));
    }

    @Override
    public void setupFonts() {
        tier.setTypeface(FontManager.instance.primaryTypeface);
        cardNumberLabel.setTypeface(FontManager.instance.secondaryTypeface);
        cardNumber.setTypeface(FontManager.instance.secondaryTypeface);
        customerName.setTypeface(FontManager.instance.primaryTypeface);
        tvPoints.setTypeface(FontManager.instance.numberTypeface);
        tvPointsLabel.setTypeface(FontManager.instance.numberTypeface);
        tvTotalPoints.setTypeface(FontManager.instance.primaryTypeface);
        tvSarValue.setTypeface(FontManager.instance.numberTypeface);
        tvSarLabel.setTypeface(FontManager.instance.numberTypeface);
        tvCurrencyEquivalence.setTypeface(FontManager.instance.primaryTypeface);
    }

    @Override
    public void setupViews() {
        cart.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        // The back button's icon is tinted transparent so only its text shows.
        back.setIconTint(ContextCompat.getColorStateList(this, R.color.transparent));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoyaltyActivity.this, LoyaltyPointsHistory.class);
                startActivityForResult(i, 1111);
            }
        });
    }

    @Override
    public void showTransactions(boolean success, ArrayList<LoyaltyTransaction> result) {
    }

    @Override
    public void showLoyalty(Loyalty loyalty, String id) {

        // The learn-more listener is rebound on every load so it carries the latest loyalty data.
        btnLearnMore.setOnClickListener(new bh.a_2(LoyaltyActivity.this,loyalty,3));

        if (loyalty.getAttributes().getLoyaltyTier() != null && !android.text.TextUtils.isEmpty(loyalty.getAttributes().getLoyaltyTier().getImageUrl())) {
            ivDefaultArt.setVisibility(View.GONE);

            Glide.with(this)
                    .load(loyalty.getAttributes().getLoyaltyTier().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform()).addListener(
                    new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                            // On image load failure the card falls back to a solid colour with
                            // white text; returning false lets the loader run its own failure
                            // handling too.
                            tierCard.setCardBackgroundColor(Color.parseColor("#5730BF"));
                            tier.setTextColor(ContextCompat.getColor(LoyaltyActivity.this, R.color.white));
                            cardNumberLabel.setTextColor(ContextCompat.getColor(LoyaltyActivity.this, R.color.white));
                            cardNumber.setTextColor(ContextCompat.getColor(LoyaltyActivity.this, R.color.white));
                            customerName.setTextColor(ContextCompat.getColor(LoyaltyActivity.this, R.color.white));

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;

                            new Thread(new k_2(this, 14)).start();

                            // Returning false lets the loader still place the image into card.
                            return false;
                        }
                    }).into(card);

        } else {
            ivDefaultArt.setVisibility(View.VISIBLE);
            tierCard.setCardBackgroundColor(Color.parseColor("#5730BF"));
        }

        // Without a tier on the account, the first tier from the presenter is shown; if there are
        // none the tier text is left as it was.
        if (loyalty.getAttributes().getLoyaltyTier() == null) {
            if (presenter.getTiers() != null && presenter.getTiers().size() > 0) {
                tier.setText(presenter.getTiers().get(0).getName());
            }
        } else {
            tier.setText(loyalty.getAttributes().getLoyaltyTier().getName());
        }

        // Assumes a stored customer; a null customer here throws.
        Customer customer = PreferencesStore.getInstance().getCustomer();
        cardNumber.setText(customer.getAttributes().getMobile());
        customerName.setText(id);


        // Whole amounts use the digit formatting of their string form, e.g. 25.0 is formatted from
        // "25.0"; fractional amounts use formatAmount, e.g. 25.5.
        if ((int)loyalty.getAttributes().getCurrentBalanceAmount() == loyalty.getAttributes().getCurrentBalanceAmount()) {
            tvSarValue.setText(InputValidator.localizeDigits(String.valueOf(loyalty.getAttributes().getCurrentBalanceAmount())));
        } else {
            tvSarValue.setText(InputValidator.formatAmount(loyalty.getAttributes().getCurrentBalanceAmount()));
        }

        // Points are grouped in thousands, e.g. 12345 becomes "12,345".
        DecimalFormat formatter = new DecimalFormat("#,###");
        String formattedPoints = formatter.format(loyalty.getAttributes().getCurrentBalance());
        tvPoints.setText(InputValidator.localizeDigits(formattedPoints));

        // Redeem is offered only for a positive point balance, and opening it further requires a
        // positive currency amount.
        if (loyalty.getAttributes().getCurrentBalance() > 0){
            btnRedeem.setVisibility(View.VISIBLE);
            btnRedeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(loyalty.getAttributes().getCurrentBalanceAmount() > 0){
                       redeemDialog = new RedeemLoyaltyDialog(loyalty);
                       redeemDialog.setCancelable(true);
                       redeemDialog.show(getSupportFragmentManager(),RedeemLoyaltyDialog.class.toString());
                    }else{
                        showAlertDialog("",AppCache.getInstance().getTranslationOrDefault("not_enough_balance_amount_message","Please make sure you have at least 1 (x) to redeem")
                                        .replace("(x)",AppCache.getInstance().getTranslation(AppCache.getInstance().getConcept().getCurrencySymbol().toLowerCase()))
                                ,AppCache.getInstance().getTranslation("ok"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }

                }
            });
        }else{
            btnRedeem.setVisibility(View.GONE);
        }

        // Data is shown, so any loading dialog is closed.
        dismissDialogs();

    }

    @Override
    public void showTierProgress(Tier nextTier, int currentPoints, int pointsRemaining, int pointsRequired) {
        // No remaining points with no next tier shows an empty bar; with a next tier it shows a
        // full bar.
        if (pointsRemaining <= 0) {
            if (nextTier == null) {
                progress.setMax(100);
                progress.setProgress(0);
                progressLabel.setText("You are now a Tier member");
            } else {
                progress.setMax(100);
                progress.setProgress(100);
                progressLabel.setText(AppCache.getInstance().getTranslationOrDefault("total_points_max_out", "You have maxed out on our tier levels"));
            }
        } else {
            // Bar scale is pointsRequired, e.g. 300 of 500 fills 60 percent.
            progress.setMax(pointsRequired);
            progress.setProgress(currentPoints);
            // next tier name is shown in bold with only its first letter capitalised
            progressLabel.setText(Html.fromHtml(InputValidator.localizeDigits(AppCache.getInstance()
                    .getTranslation("points_until_tier", "(x) points till you reach (y) Tier").replace("(x)", String.valueOf(pointsRemaining))
                    .replace("(y)", android.support.v4.media.c_2.j("<b>").append(nextTier.getName().substring(0, 1).toUpperCase())
                            .append(nextTier.getName().substring(1).toLowerCase()).toString())) + "</b>"));
        }
    }

    @Override
    public void showError(String message) {
        // Confirming an error also leaves the screen.
        showAlertDialog("", message, AppCache.getInstance().getTranslation("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        });
    }

    @Override
    public void showRedemption(LoyaltyPointsPosRedemption response) {
        // The loading dialog from onPointsApplied is closed on both success and failure.
        dismissDialogs();
        if(response != null){
            if(redeemDialog != null){
               redeemDialog.dismiss();
               redeemDialog = null;
            }

            Intent i = new Intent(LoyaltyActivity.this,LoyaltyQrActivity.class);
            i.putExtra(pointsKey,response.getPoints());
            i.putExtra(valueKey,response.getValue());
            i.putExtra(codeKey,response.getCode());
            response.getExpiresAt();
            // Expiry is only added when non-empty; getExpiresAt must not be null or this throws.
            if(!response.getExpiresAt().isEmpty()){
                String expiresAt = String.valueOf(AppUtils.toEpochMillis(response.getExpiresAt()));
                i.putExtra(expiresAtKey,expiresAt);
            }
            // QR data is passed as a JSON string for the next screen to decode.
            i.putExtra(qrDataKey,new Gson().toJson(response.getQrData()));

            startActivity(i);
        }else{
            showError(AppCache.getInstance().getTranslation("an_error_occurred"));
        }
    }

    @Override
    public void cancel() {
        // Safe to call repeatedly: does nothing once the dialog is gone.
        if(redeemDialog == null){
            return;
        }

        redeemDialog.dismiss();
        redeemDialog = null;

    }

    @Override
    public void onPointsApplied(int amount) {
        // The loader stays up until showRedemption dismisses it.
        showLoadingDialog();
        presenter.redeemPoints(amount);
    }

    @Override
    public void onClose() {
        if(qrDialog == null){
            return;
        }
        qrDialog.dismiss();
        qrDialog = null;
    }

    @Override
    public void showQrCode(String qrData){
        qrImageToolbar.setVisibility(View.VISIBLE);
        Log.e("ADADADADAD","ADADAD1");
        qrImageToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrDialog = new LoyaltyQrCodeDialog(qrData);
                qrDialog.setCancelable(true);
                qrDialog.show(getSupportFragmentManager(),LoyaltyQrCodeDialog.class.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1024 from the history screen closes this screen too.
        if (resultCode == 1024) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Exit animation is applied after the activity finishes, for every back path including
        // errors.
        overridePendingTransition(TransitionAnimations.getSystemExitAnimation(), TransitionAnimations.getReverseEnterAnimation());
    }

}
