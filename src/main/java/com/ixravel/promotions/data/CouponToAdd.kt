/*
 * Pairs an optional coupon code and name with a menu item, all nullable.
 */
package com.ixravel.promotions.data

import com.ixravel.solosdk.api.models.objects.MenuItem

data class CouponToAdd(
    val couponCode: String? = null,
    val couponName: String? = null,
    val menuItem: MenuItem? = null,
)
