/*
 * Shows a full-screen dialog that offers the order types configured in the app cache, using one
 * fixed pickup slot and one fixed delivery slot. onCreateView inflates the binding, and
 * onViewCreated fills it with translated labels and icons. onStart sizes and styles the window
 * once the dialog exists. Taps are handed to two listener classes, each of which receives this
 * dialog, the chosen OrderType and a code.
 */
package app.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.OrderTypeDialogBinding
import app.listeners.ActionClickListener
import cart.listeners.OrderTypeClickListener
import app.core.AppCache
import com.lahza.app.R
import com.ixravel.solosdk.api.models.objects.OrderType
import base.BaseDialogFragment
import java.util.Locale

/**
 * The callback is stored for the listeners; this class never invokes it itself.
 */
class SelectOrderTypeDialog(@JvmField val onOrderTypeSelected: (OrderType) -> Unit) : BaseDialogFragment() {
    lateinit var binding: OrderTypeDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OrderTypeDialogBinding.inflate(inflater, container, false)

        // Back presses and outside touches cannot dismiss the dialog, so it must be closed from
        // code such as a listener.
        isCancelable = false
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lowercasing and then capitalising the first character turns "SELECT ORDER TYPE" into
        // "Select order type", whatever casing the translation has.
        binding.title.text = AppCache.getInstance().getTranslationOrDefault("select_order_type", "Select Order Type").lowercase().replaceFirstChar { it.uppercase() }
        val currentOrderTypeTypes = AppCache.getInstance().application.attributes.orderTypeMenus
        if (currentOrderTypeTypes.isNotEmpty()) {
            // Only "pickup" and "deliver" entries are shown, and other types are skipped. If a
            // type appears twice, the later entry overwrites that slot's label, icon and listener.
            // A slot keeps its layout visibility when the list lacks its type.
            currentOrderTypeTypes.forEachIndexed { _, orderType ->
                if (orderType.type == "pickup") {
                    binding.firstOrderTypeContainer.visibility = View.VISIBLE
                    // type equals "pickup" here, so it is non-null and the let blocks always run.
                    binding.firstTypeLabel.text = orderType.type?.let { getOrderTypeLabel(it) }
                    binding.firstOrderTypeIcon.setImageDrawable(
                        orderType.type?.let { ContextCompat.getDrawable(requireContext(), getOrderTypeIcon(it)) }
                    )
                    // Pickup uses OrderTypeClickListener with code 3, while delivery uses
                    // ActionClickListener with code 2.
                    binding.firstOrderTypeContainer.setOnClickListener(
                        OrderTypeClickListener(this, orderType, 3)
                    )
                }

                if (orderType.type == "deliver") {
                    binding.secondOrderTypeContainer.visibility = View.VISIBLE
                    // The non-null assertions hold because type has just matched "deliver".
                    binding.secondTypeLabel.text = getOrderTypeLabel(orderType.type!!)
                    binding.secondOrderTypeIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            getOrderTypeIcon(orderType.type!!)
                        )
                    )
                    binding.secondOrderTypeContainer.setOnClickListener(
                        ActionClickListener(this, orderType, 2)
                    )
                }
            }
        }
    }
    override fun onStart() {
        super.onStart()
        dialog?.run {
            // The window is assumed present once the dialog exists in onStart. It fills the screen
            // over a transparent background, so only the inflated content is drawn.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            window!!.let {
                // FLAG_BLUR_BEHIND is deprecated, hence the suppression.
                @Suppress("DEPRECATION") it.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

                window!!.statusBarColor = typedValue.data
            }
        }
    }

    fun getOrderTypeIcon(orderType: String): Int {
        // Any type other than the three listed, including an unknown one, gets the curbside icon.
        return when (orderType) {
            "deliver" -> R.drawable.ic_delivery_v2
            "pickup" -> R.drawable.ic_pickup_menu
            "dinein" -> R.drawable.ic_dinein
            else -> R.drawable.ic_curbside
        }
    }

    fun getOrderTypeLabel(orderType: String): String {
        // Unknown types fall back to the curbside label. The result is uppercased with Locale.ROOT
        // so casing does not depend on the device locale, so "Store pickup" becomes "STORE
        // PICKUP".
        return when (orderType) {
            "deliver" -> AppCache.getInstance().getTranslationOrDefault("delivery", "DELIVERY")
            "pickup" -> AppCache.getInstance().getTranslationOrDefault("store_pickup", "STORE PICKUP")
            "dinein" -> AppCache.getInstance().getTranslationOrDefault("dine_in", "DINE IN")
            else -> AppCache.getInstance().getTranslationOrDefault("curbside_pickup", "CURBSIDE")
        }.uppercase(Locale.ROOT)
    }
    companion object {
        const val ZERO :Int = 0
    }
}
