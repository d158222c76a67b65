// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData of Firebase Dynamic Links
// (not served here): the deep link a dynamic link carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {
    private final Uri link;
    private final long clickTimestamp;

    public PendingDynamicLinkData(Uri link, long clickTimestamp) {
        this.link = link;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() {
        return link;
    }

    /**
     * The link's UTM parameters (utm_source, utm_medium, utm_campaign, ...), empty when it has none.
     */
    public Bundle getUtmParameters() {
        Bundle parameters = new Bundle();
        if (link != null && link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                if (name.startsWith("utm_")) {
                    parameters.putString(name, link.getQueryParameter(name));
                }
            }
        }
        return parameters;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
