/*
 * Function1 that sets MainActivity's side-bar label to the order title, keeping the display id
 * until it is invoked.
 */
package app.listeners;

import com.ixravel.main.MainActivity;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class OrderTitleAction extends Lambda implements Function1 {

    /**
     * Wraps the id given at construction, and invoke reads its element each time.
     */
    public final Ref.ObjectRef displayId;

    public OrderTitleAction(String displayId) {
        super(1);
        this.displayId = new Ref.ObjectRef();
        this.displayId.element = displayId;
    }

    @Override
    public final Object invoke(Object p) {
        MainActivity activity = (MainActivity)p;

        String title = AppCache.getInstance().getTranslationOrDefault("order_caps", "ORDER (x)");

        String id = InputValidator.localizeDigits((String)displayId.element);
        // The order_caps translation, or ORDER (x) by default, has (x) replaced by the id; for
        // example, id 1042 gives ORDER 1042 with digits as localizeDigits renders them.
        activity.setSideBarLabel(StringUtils.replace(title, "(x)", id));

        return Unit.INSTANCE;
    }
}
