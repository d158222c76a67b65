/*
 * Confirms a campaign from a dialog. The click dismisses the dialog and clears the coupon code,
 * coupon name and coupon to add in AppCache. It then shows the loading dialog and has the
 * fragment's presenter redeem the campaign and reload. The activity, fragment and campaign are
 * fixed when the listener is built.
 */
package app.coupons.ui;

import android.content.DialogInterface;

import coupons.DigitalCouponPresenter;
import app.core.AppCache;

import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * Dialog click listener that clears the stored coupon, redeems the campaign
 * (sent as JSON) and reloads the coupons.
 */
public final class CampaignConfirmDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final DigitalCouponsFragment fragment;
    public final Campaign campaign;

    public CampaignConfirmDialogListener(BaseActivity baseActivity, DigitalCouponsFragment digitalCouponsFragment, Campaign campaign2) {
        this.activity = baseActivity;
        this.fragment = digitalCouponsFragment;
        this.campaign = campaign2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        AppCache.getInstance().setCouponCode(null);
        AppCache.getInstance().setCouponName(null);
        AppCache.getInstance().setCouponToAdd(null);
        this.activity.showLoadingDialog();
        // The presenter is read from the fragment when the click happens, not at construction, so
        // it is whichever presenter the fragment holds then.
        DigitalCouponPresenter digitalCouponsPresenter = this.fragment.digitalCouponsPresenter;
        // Gson serializes the whole Campaign to a JSON string, and redeemCampaign is called before
        // reload.
        digitalCouponsPresenter.redeemCampaign(new Gson().toJson(this.campaign));
        DigitalCouponPresenter digitalCouponsPresenter2 = this.fragment.digitalCouponsPresenter;
        digitalCouponsPresenter2.reload();
    }
}
