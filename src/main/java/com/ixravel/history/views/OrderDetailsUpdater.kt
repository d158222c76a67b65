/*
 * Runnable that writes one order's details and current status into an OrderFragment's binding
 * views, so it must run on the main thread. It first fills in the driver name and mobile. It then
 * hides the cancel and reorder controls by comparing status.sequence with the cached cancellation
 * limit and with OrderStatusType values. Last, it shows d0 and c0 only inside the delivery window,
 * and otherwise runs loader-hiding callables on the hosting activity.
 */
package com.ixravel.history.views

import android.view.View
import androidx.emoji2.text.g_2
import app.core.AppCache
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType

class OrderDetailsUpdater(
    private val details: OrderDetails,
    private val fragment: OrderFragment,
    private val status: OrderStatus
) : Runnable {
    override fun run() {
        val c = AppCache.instance.concept
        // The cancellation limit comes from the cached concept, and status sequences strictly
        // above it hide the cancel button below.
        val orderStatusLimit = c.orderCancellationMaxStatus
        // Driver info appears only for delivery orders with a non-empty driver name, and
        // deliveryOption must match either literal exactly, with case counted.
        if (details?.driverName != null && details.driverName.isNotEmpty() && (details.deliveryOption.equals("deliver") || details.deliveryOption.equals(
                "ايصال"
            ))
        ) {
            fragment.binding.k.visibility = View.VISIBLE
            g_2.i("driver_name_caps", "DRIVER NAME", fragment.binding.l)
            fragment.binding.j.text = details?.driverName

            // The mobile is stored on the fragment and wired to CallDriverClick only when
            // non-empty; otherwise n keeps its earlier visibility.
            if (details?.driverMobile != null && details?.driverMobile!!.isNotEmpty()) {
                fragment.driverMobile = details.driverMobile
                fragment.binding.n.visibility = View.VISIBLE
                g_2.i("driver_number_caps", "DRIVER NUMBER", fragment.binding.o)
                fragment.binding.m.text = details?.driverMobile

                fragment.binding.n.setOnClickListener(
                    CallDriverClick(fragment, details)
                )
            }
        } else {
            fragment.binding.k.visibility = View.GONE
            fragment.binding.n.visibility = View.GONE
        }

        // For example, a limit of 3 keeps cancel for sequence 3 but hides it at 4; this code never
        // makes cancel visible.
        if (status!!.sequence > orderStatusLimit) {
            fragment.binding.cancel.visibility = View.GONE
        }

        // At FINISHED or later, reorder follows isReorderable; earlier statuses leave reorder
        // untouched.
        if (status.sequence >= OrderStatusType.FINISHED.value) {
            fragment.binding.J.visibility = View.GONE
            fragment.binding.cancel.visibility = View.GONE
            fragment.binding.reorder.visibility = if (details.isReorderable) View.VISIBLE else View.GONE
        } else {
            fragment.binding.J.visibility = View.VISIBLE
        }

        //Driver details
        if ((details.deliveryOption.equals("deliver")
                    || details.deliveryOption.equals("ايصال"))
            && status.sequence >= OrderStatusType.DELIVERY_IN_PROGRESS.value
            && status.sequence <= OrderStatusType.ARRIVED_AT_CUSTOMER.value
        ) {
            try {
                // Inside the inclusive DELIVERY_IN_PROGRESS to ARRIVED_AT_CUSTOMER window, a
                // driverId shows d0 and c0; a null driverMobile makes the !! throw, which lands in
                // the catch.
                if (details.driverId != null && details.driverId.isNotEmpty()) {
                    fragment.binding.d0.visibility = View.VISIBLE
                    fragment.binding.c0.visibility = View.VISIBLE
                    val driverNumber = details?.driverMobile
                    fragment.showSubtitle(driverNumber!!)
                } else {
                    (fragment.activity as? MainActivity)?.run(HideLoadingMain())
                    (fragment.activity as? NavigationActivity)?.run(HideLoadingNav())
                    fragment.binding.d0.visibility = View.GONE
                    fragment.binding.c0.visibility = View.GONE
                }
                fragment.statusAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                // Any exception from the try hides d0 and c0 and runs the Alt loader callables
                // instead.
                e.printStackTrace()
                fragment.binding.d0.visibility = View.GONE
                fragment.binding.c0.visibility = View.GONE
                (fragment.activity as? MainActivity)?.run(HideLoadingMainAlt())
                (fragment.activity as? NavigationActivity)?.run(HideLoadingNavAlt())
                fragment.statusAdapter?.notifyDataSetChanged()
            }
        } else {
            // Outside the window, the ribbon (MainActivity) or bottom bar (NavigationActivity) is
            // hidden; as? skips the non-matching type and a null activity.
            fragment.activity?.let {
                (it as? MainActivity)?.run(HideMainLoader())
            }
            fragment.activity?.let {
                (it as? NavigationActivity)?.run(HideNavigationLoader())
            }
            fragment.statusAdapter?.notifyDataSetChanged()
            fragment.binding.d0.visibility = View.GONE
            fragment.binding.c0.visibility = View.GONE
        }
    }
}
