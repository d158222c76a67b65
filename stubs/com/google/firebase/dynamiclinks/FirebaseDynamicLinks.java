// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks of Firebase Dynamic Links (not
// served here): resolves a link offline. A long dynamic link gives the deep link in its "link"
// parameter; any other link is its own deep link (a short link can't be looked up here); no link
// gives no data.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        if (dynamicLinkUri == null) {
            return Tasks.forResult(null);
        }
        String deepLink = dynamicLinkUri.isHierarchical() ? dynamicLinkUri.getQueryParameter("link") : null;
        Uri link = deepLink != null ? Uri.parse(deepLink) : dynamicLinkUri;
        // The click time is the time of this call, not the time of the user's click.
        return Tasks.forResult(new PendingDynamicLinkData(link, System.currentTimeMillis()));
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent == null ? null : intent.getData());
    }
}
