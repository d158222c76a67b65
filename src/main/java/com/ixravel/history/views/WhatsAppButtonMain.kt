/*
 * Shows the main activity's ribbon and wires its WhatsApp button to WhatsAppClickMain when a
 * usable phone number exists; otherwise hides the ribbon.
 */
package com.ixravel.history.views

import com.ixravel.main.MainActivity

class WhatsAppButtonMain(val phoneNumber: String?, val fragment: OrderFragment) : (MainActivity) -> Unit {
    override fun invoke(m: MainActivity) {
        // Null, blank, or the word null in any letter case counts as no number.
        if(phoneNumber == null || phoneNumber.trim { it <= ' ' }.isEmpty() || phoneNumber.trim { it <= ' ' }.equals("null", true)){
            m.setRibbonVisible(false)
        }else{
            m.setRibbonVisible(true)


            m.binding.header.whatsAppButton.setOnClickListener(
                WhatsAppClickMain(
                    m,
                    phoneNumber,
                    fragment
                )
            )

        }
    }
}
