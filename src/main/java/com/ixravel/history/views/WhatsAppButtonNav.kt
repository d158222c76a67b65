/*
 * Shows the navigation activity's bottom bar and wires its WhatsApp button to WhatsAppClickNav
 * when a usable number exists; otherwise hides the bar.
 */
package com.ixravel.history.views

import com.ixravel.main.NavigationActivity

class WhatsAppButtonNav(val phoneNumber: String?, val fragment: OrderFragment) : (NavigationActivity) -> Unit {
    override fun invoke(m: NavigationActivity) {
        // Null, blank, or the literal word null in any letter case counts as no number.
        if(phoneNumber == null || phoneNumber.trim { it <= ' ' }.isEmpty() || phoneNumber.trim { it <= ' ' }.equals("null", true)){
            m.setBottomBarVisible(false)
        }else{
            m.setBottomBarVisible(true)

            m.binding.header.whatsAppButton.setOnClickListener(
                WhatsAppClickNav(
                    m,
                    phoneNumber,
                    fragment
                )
            )

        }
    }
}
