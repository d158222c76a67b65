/*
 * A Kotlin binding whose constructor properties become public Java fields through @JvmField, so
 * Java callers read binding.btnApply directly rather than through a getter.
 */
package bindings

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * Binding for the points redemption dialog (dialog_redeem_loyalty). The points field is also read
 * as pointsInput and its error text as errorText.
 */
class RedeemLoyaltyBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val availableLabel: AppCompatTextView,
    @JvmField val btnApply: MaterialButton,
    @JvmField val btnCancel: MaterialButton,
    @JvmField val btnUseAll: MaterialButton,
    @JvmField val howMuchLabel: AppCompatTextView,
    @JvmField val loyaltyLabel: AppCompatTextView,
    @JvmField val pointsInSar: TextInputEditText,
    @JvmField val tvErrorPointsInSar: AppCompatTextView,
) {
    /**
     * root, pointsInput and errorText point to the same objects as rootView, pointsInSar and
     * tvErrorPointsInSar, set once at construction; changing a view through one name is seen
     * through the other.
     */
    @JvmField
    val root: ConstraintLayout = rootView

    @JvmField
    val pointsInput: TextInputEditText = pointsInSar

    @JvmField
    val errorText: AppCompatTextView = tvErrorPointsInSar
}
