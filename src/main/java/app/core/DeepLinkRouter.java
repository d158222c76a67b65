package app.core;

import ap.Intrinsics;

import app.analytics.AnalyticsParams;

import org.jetbrains.annotations.NotNull;

public final class DeepLinkRouter {
   // Picks the deep-link target from keywords found in the URL.
   public static final void route(@NotNull String url) {
      Intrinsics.f(url, "url");
      // Checks run in order and the first keyword match wins, so a URL containing both "category"
      // and "order" goes to categories.
      if (!sr.q.v(url, "categories", false) && !sr.q.v(url, "category", false)) {
         if (!sr.q.v(url, "item", false) && !sr.q.v(url, "item", false)) {
            if (!sr.q.v(url, "digital-coupon", false) && !sr.q.v(url, "promotions", false) && !sr.q.v(url, "promo", false)) {
               if (!sr.q.v(url, "shoppingcart", false) && !sr.q.v(url, "shopping-cart", false)) {
                  // A URL with none of the keywords leaves the analytics fields untouched.
                  if (!sr.q.v(url, "order", false)) {
                     return;
                  }

                  handleOrderUrl(url);
               } else {
                  // Cart links set only the type and keep any previous id.
                  AnalyticsParams.deepLinkType = "cart";
               }
            } else {
               handlePromoUrl(url);
            }
         } else {
            handleItemUrl(url);
         }
      } else {
         handleCategoryUrl(url);
      }

   }

   public static final void handleCategoryUrl(@NotNull String url) {
      // The id is the text after the last "/"; a URL ending in "/" yields an empty id.
      String[] parts = (String[])sr.q.Q(url, new String[]{"/"}, 0, 6).toArray(new String[0]);
      String item = parts[parts.length - 1];
      AnalyticsParams.deepLinkType = "categories";
      AnalyticsParams.deepLinkId = item;
   }

   public static final void handleItemUrl(@NotNull String url) {
      String[] parts = (String[])sr.q.Q(url, new String[]{"/"}, 0, 6).toArray(new String[0]);
      String str = parts[parts.length - 1];
      AnalyticsParams.deepLinkType = "items";
      AnalyticsParams.deepLinkId = str;
   }

   public static final void handleOrderUrl(@NotNull String url) {
      String[] parts = (String[])sr.q.Q(url, new String[]{"/"}, 0, 6).toArray(new String[0]);
      String item = parts[parts.length - 1];
      AnalyticsParams.deepLinkType = "order";
      AnalyticsParams.deepLinkId = item;
   }

   public static final void handlePromoUrl(@NotNull String url) {
      String[] parts = (String[])sr.q.Q(url, new String[]{"/"}, 0, 6).toArray(new String[0]);
      String item = parts[parts.length - 1];
      AnalyticsParams.deepLinkType = "promos";
      AnalyticsParams.deepLinkId = item;
   }
}
