/*
 * Captures the generic type List<Object> for Gson by subclassing TypeToken, so the type argument
 * survives at runtime.
 */
package gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ObjectListToken extends TypeToken<List<Object>> {
}
