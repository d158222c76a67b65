/*
 * Shows a loyalty redemption as a QR code, a promo code and an expiry label. onCreate binds every
 * required view by hand, reads points, code, expiry and QR data from the intent extras, then
 * creates and starts a LoyaltyQrPresenter with this activity as its view. The LoyaltyQrView
 * callbacks fill the screen: setupViews wires the buttons, setupTranslations sets every label, and
 * onRedemptionLoaded overwrites the stored fields and the QR JSON. Whenever QR data is in hand, a
 * QrCodeFetcher coroutine is launched on GlobalScope with the current qrData string.
 */
package com.ixravel.loyalty;

import androidx.viewbinding.ViewBindings;
import app.errors.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LoyaltyQrBinding;
import binding.ToolbarBinding;
import app.core.AppCache;
import app.core.DimensionUtils;
import app.loyalty.redeem.LoyaltyQrCountdownTimer;
import redeem.LoyaltyQrPresenter;
import redeem.LoyaltyQrPresenterContract;
import redeem.LoyaltyQrView;
import redeem.QrCodeFetcher;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.QrData;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

import listeners.ApplyChangesClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import profile.ui.ActionClickListener;


import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

public final class LoyaltyQrActivity extends BaseActivity implements LoyaltyQrView {

  /**
   * Points and code of the current redemption, set from the intent extras in onCreate and
   * overwritten by onRedemptionLoaded.
   */
  public int points;
  public int code;
  /**
   * Epoch milliseconds; stays 0 unless an expires-at extra or a non-empty redemption expiry
   * supplies a value.
   */
  public long expiresAtMillis;
  /**
   * Created in onCreate; setPresenter can later replace it with any non-null object of this
   * contract type.
   */
  public LoyaltyQrPresenterContract presenter;
  /**
   * The string handed to QrCodeFetcher: the raw qr-data extra, or Gson JSON of a redemption's
   * QrData once one arrives.
   */
  @NotNull
  public String qrData = "";

  /**
   * Set to null in onDestroy so the activity no longer holds the timer.
   */
  @Nullable
  public LoyaltyQrCountdownTimer countDownTimer;
  public static final int INITIAL_STATE;

  /**
   * Built in onCreate from the manual lookups; every other method reaches views through it, so
   * none of them may run before onCreate has finished binding.
   */
  public LoyaltyQrBinding binding;

  static {
    INITIAL_STATE = 0;
  }

  @Override
  public final void setPresenter(Object presenter) {
    // A null argument is ignored and the current presenter stays; any other object is cast, so a
    // wrong type throws ClassCastException.
    if (presenter != null) {
      this.presenter = (LoyaltyQrPresenterContract) (presenter);
    }

  }

  @Override
  public final void setupFonts() {
  }

  @Override
  public final void setupViews() {
    // The loading dialog is shown while the listeners are attached, and it is dismissed just
    // before the fetch is launched.
    showLoadingDialog();
    ((MaterialButton) binding.toolbar.closeButton).setOnClickListener(new ActionClickListener(this, 9));
    binding.generateCode.setOnClickListener(new ApplyChangesClickListener(this, 8));
    // 8 underlines the text
    binding.generateCode.setPaintFlags(binding.generateCode.getPaintFlags() | 8);
    // The reference is taken before the launch, so a later reassignment of qrData does not change
    // what this fetch receives.
    String currentQrData = this.qrData;
    dismissDialogs();
    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrCodeFetcher(this, currentQrData, null));
  }

  @Override
  public final void setupTranslations() {
    // Each label uses the cached translation for its key and falls back to the English default
    // given beside it.
    AppCache cacheUtil = AppCache.getInstance();

    ((TextView) binding.toolbar.title).setText(cacheUtil.getTranslationOrDefault("loyalty_qr_code", "LOYALTY QR CODE"));
    binding.claimDiscountInStore.setText(cacheUtil.getTranslationOrDefault("claim_discount_in_store", "Claim your discount In-store:"));
    binding.scanQrCode.setText(cacheUtil.getTranslationOrDefault("scan_qr_code", "Scan this QR Code to your nearest store to avail this discount."));
    binding.claimYourDiscount.setText(cacheUtil.getTranslationOrDefault("claim_your_discount", "Claim your discount"));
    binding.whenComeToOrder.setText(cacheUtil.getTranslationOrDefault("when_come_to_order", "When you come in to order, tell this promo code to get your discount:"));
    ((MaterialButton) binding.toolbar.closeButton).setText(cacheUtil.getTranslationOrDefault("close", "Close"));
    TextView expiryText = binding.expiryText;
    String expiryLabel = cacheUtil.getTranslationOrDefault("qr_code_will_expire", "This QR Code will expire in");
    // The (x) placeholder is removed case-sensitively, so "This QR Code will expire in (x)"
    // becomes "This QR Code will expire in ".
    expiryText.setText(StringsKt.replace(expiryLabel, "(x)", "", false));
    binding.generateCode.setText(cacheUtil.getTranslationOrDefault("generate_new_code", "Generate new code"));
  }

  /**
   * Left empty, like the tier, transaction and error callbacks below; this screen acts only on
   * redemption results.
   */
  @Override
  public final void onLoyaltyLoaded(@Nullable Loyalty loyalty, @Nullable String error) {
  }

  @Override
  public final void onRedemptionLoaded(@Nullable LoyaltyPointsPosRedemption redemption) {
    // A null redemption leaves the fields and views unchanged.
    if (redemption != null) {
      this.points = redemption.getPoints();
      redemption.getValue();
      this.code = redemption.getCode();
      // An empty expiry string keeps the previous expiresAtMillis instead of being parsed.
      if (redemption.getExpiresAt().length() > 0) {
        this.expiresAtMillis = AppUtils.toEpochMillis(redemption.getExpiresAt());
      }

      QrData qr = redemption.getQrData();
      // Without QrData the fields are still updated, but the image, the promo code and the fetch
      // are left as they were.
      if (qr != null) {
        // Puts full opacity back on the QR image and promo code and gives the code the theme
        // color.
        binding.qrImage.setAlpha(1.0F);
        binding.promoCode.setAlpha(1.0F);
        TextView promoCode = binding.promoCode;
        promoCode.setTextColor(DimensionUtils.getThemeColor(promoCode.getContext()));
        // Gson turns the QrData object into JSON; keeping it in qrData lets later fetches reuse
        // the same payload.
        String json = new Gson().toJson(qr);
        this.qrData = json;
        this.dismissDialogs();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrCodeFetcher(this, json, null));
      }
    }
  }

  @Override
  public final void onTierLoaded(@Nullable Tier tier, int points, int scantity, int channels) {
  }

  @Override
  public final void onTransactionsLoaded(boolean success, @Nullable ArrayList<LoyaltyTransaction> transactions) {
  }

  @Override
  public final void onPromoError(@Nullable String error) {
  }

  @Override
  public final void onLoyaltyError(@Nullable String error) {
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent; the root becomes the content view only after every required child
    // has been found.
    View root = this.getLayoutInflater().inflate(R.layout.activity_loyalty_qr, null, false);
    // missingId always holds the id of the latest lookup, so whichever check fails, the exception
    // at the end names that view. The lookups run in a fixed order: root views, then the toolbar's
    // own children, then the remaining text views. bottom and container are only checked for
    // presence and are not kept in the binding.
    int missingId = R.id.bottom;
    if ((ConstraintLayout) ViewBindings.findChildViewById(root, missingId) != null) {
      missingId = R.id.btn_regenerate;
      TextView regenerateButton = (TextView) ViewBindings.findChildViewById(root, missingId);
      if (regenerateButton != null) {
        missingId = R.id.container;
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, missingId) != null) {
          missingId = R.id.expiry_layout;
          LinearLayout expiryLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
          if (expiryLayout != null) {
            missingId = R.id.iv_qr_code;
            ImageView qrImage = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (qrImage != null) {
              missingId = R.id.toolbar;
              View toolbarView = ViewBindings.findChildViewById(root, missingId);
              if (toolbarView != null) {
                missingId = R.id.close;
                // close, qr_img_toolbar and title are searched inside the toolbar view, not from
                // the root.
                MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(toolbarView, missingId);
                if (closeButton != null) {
                  missingId = R.id.qr_img_toolbar;
                  AppCompatImageView qrImgToolbar = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, missingId);
                  if (qrImgToolbar != null) {
                    // This id comes from the com.garvatro.R class, not from the app's own R.
                    missingId = com.garvatro.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(toolbarView, missingId);
                    if (title != null) {
                      Toolbar toolbar = (Toolbar) toolbarView;
                      // The same Toolbar is passed both as the binding's root and as its toolbar
                      // view.
                      ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, closeButton, qrImgToolbar, title, toolbar);
                      missingId = R.id.tv_claim_discount_in_store;
                      TextView claimInStore = (TextView) ViewBindings.findChildViewById(root, missingId);
                      if (claimInStore != null) {
                        missingId = R.id.tv_claim_discount_in_store_sub;
                        TextView claimInStoreSub = (TextView) ViewBindings.findChildViewById(root, missingId);
                        if (claimInStoreSub != null) {
                          missingId = R.id.tv_claim_your_discount;
                          TextView claimYourDiscount = (TextView) ViewBindings.findChildViewById(root, missingId);
                          if (claimYourDiscount != null) {
                            missingId = R.id.tv_claim_your_discount_sub;
                            TextView claimYourDiscountSub = (TextView) ViewBindings.findChildViewById(root, missingId);
                            if (claimYourDiscountSub != null) {
                              missingId = R.id.tv_expiry;
                              TextView expiry = (TextView) ViewBindings.findChildViewById(root, missingId);
                              if (expiry != null) {
                                missingId = R.id.tv_expiry_time;
                                TextView expiryTime = (TextView) ViewBindings.findChildViewById(root, missingId);
                                if (expiryTime != null) {
                                  missingId = R.id.tv_promo_code;
                                  TextView promoCode = (TextView) ViewBindings.findChildViewById(root, missingId);
                                  if (promoCode != null) {
                                    ConstraintLayout layout = (ConstraintLayout) root;
                                    this.binding = new LoyaltyQrBinding(layout, regenerateButton, expiryLayout, qrImage, toolbarBinding, claimInStore, claimInStoreSub, claimYourDiscount, claimYourDiscountSub, expiry, expiryTime, promoCode);
                                    this.setContentView(layout);
                                    // With no extras, points, code and expiry stay 0 and qrData
                                    // stays empty.
                                    Bundle extras = this.getIntent().getExtras();
                                    if (extras != null) {
                                      this.points = extras.getInt("points", 0);
                                      extras.getDouble("value", 0.0D);
                                      this.code = extras.getInt("code", 0);
                                      // expires-at must be a string of epoch milliseconds: "12345"
                                      // parses to 12345, while a non-numeric value makes
                                      // Long.parseLong throw NumberFormatException.
                                      String expiresAt = extras.getString("expires-at");
                                      if (expiresAt != null) {
                                        this.expiresAtMillis = Long.parseLong(expiresAt);
                                      }

                                      String qrDataExtra = extras.getString("qr-data");
                                      if (qrDataExtra != null) {
                                        this.qrData = qrDataExtra;
                                      }
                                    }

                                    // All fields are filled before the presenter is created and
                                    // started with this activity as its view.
                                    LoyaltyQrPresenterContract loyaltyPresenter = new LoyaltyQrPresenter(this);
                                    this.presenter = loyaltyPresenter;
                                    loyaltyPresenter.start();
                                    return;
                                  }

                                  missingId = R.id.tv_promo_code;
                                } else {
                                  missingId = R.id.tv_expiry_time;
                                }
                              } else {
                                missingId = R.id.tv_expiry;
                              }
                            } else {
                              missingId = R.id.tv_claim_your_discount_sub;
                            }
                          } else {
                            missingId = R.id.tv_claim_your_discount;
                          }
                        } else {
                          missingId = R.id.tv_claim_discount_in_store_sub;
                        }
                      } else {
                        missingId = R.id.tv_claim_discount_in_store;
                      }

                      // Reached when one of the text views after the toolbar is missing; the
                      // root's resources turn the id into its full resource name for the message.
                      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    } else {
                      missingId = com.garvatro.R.id.title;
                    }
                  } else {
                    missingId = R.id.qr_img_toolbar;
                  }
                } else {
                  missingId = R.id.close;
                }

                // A failure among the toolbar's children is reported through the toolbar view's
                // resources.
                throw new NullPointerException("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(missingId)));
              }

              missingId = R.id.toolbar;
            } else {
              missingId = R.id.iv_qr_code;
            }
          } else {
            missingId = R.id.expiry_layout;
          }
        } else {
          missingId = R.id.container;
        }
      } else {
        missingId = R.id.btn_regenerate;
      }
    } else {
      missingId = R.id.bottom;
    }

    // Thrown for the earlier root lookups, including a missing toolbar view.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Called after super.onDestroy so the timer reference does not outlive the activity.
    this.countDownTimer = null;
  }
}
