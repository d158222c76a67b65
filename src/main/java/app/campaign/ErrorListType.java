/*
 * Gson type token letting fromJson decode a JSON array into List<String>.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ErrorListType extends TypeToken<List<String>> {
    public ErrorListType() {}
}
