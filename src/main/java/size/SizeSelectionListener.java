/*
 * Callback interface with one method, which receives the ModifierItem that the customer chose as
 * the item's size.
 */
package size;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Told when the customer picks one of an item's sizes.
 */
public interface SizeSelectionListener {
    void onSizeSelected(ModifierItem size);
}
