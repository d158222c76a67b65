// Stand-in for com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar of Firebase
// Dynamic Links (not served here): registers the stand-in's FirebaseDynamicLinks with the
// FirebaseApp, so that FirebaseApp.get(FirebaseDynamicLinks.class) gives it.
package com.google.firebase.dynamiclinks.internal;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.Collections;
import java.util.List;

public class FirebaseDynamicLinkRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // One shared instance serves every FirebaseApp, whereas the real registrar builds one per
        // app.
        return Collections.<Component<?>>singletonList(Component.of(FirebaseDynamicLinks.getInstance(), FirebaseDynamicLinks.class));
    }
}
