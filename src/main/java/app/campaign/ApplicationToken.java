/*
 * Gson type token that parses application JSON into an Application.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

class ApplicationToken extends TypeToken<Application> { }
