/*
 * Classifies a deep-link URL by case-sensitive keyword checks and records its kind and last path
 * segment in the static AnalyticsParams fields. route tests the keyword groups in a fixed order:
 * category, item, promotion, cart, then order. The first group found decides. Each handler splits
 * the URL on slashes and keeps the final piece as the id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsParams;

import org.jetbrains.annotations.NotNull;

public final class DeepLinkRouter {
   // Picks the deep-link target from keywords found in the URL.
   public static final void route(@NotNull String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      // Order matters here: a URL holding both keywords, such as "/category/item/7", is taken as a
      // category with id "7". A URL with none of the keywords leaves both fields unchanged.
      if (!kotlin.text.StringsKt.contains(url, "categories", false) && !kotlin.text.StringsKt.contains(url, "category", false)) {
         if (!kotlin.text.StringsKt.contains(url, "item", false) && !kotlin.text.StringsKt.contains(url, "item", false)) {
            if (!kotlin.text.StringsKt.contains(url, "digital-coupon", false) && !kotlin.text.StringsKt.contains(url, "promotions", false) && !kotlin.text.StringsKt.contains(url, "promo", false)) {
               if (!kotlin.text.StringsKt.contains(url, "shoppingcart", false) && !kotlin.text.StringsKt.contains(url, "shopping-cart", false)) {
                  if (!kotlin.text.StringsKt.contains(url, "order", false)) {
                     return;
                  }

                  handleOrderUrl(url);
               } else {
                  // Cart links set only the type; deepLinkId keeps whatever value it held before.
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
      // Kotlin's split keeps trailing empty pieces, so a URL ending in a slash yields an empty id.
      // A URL without any slash yields the whole URL as the id.
      String[] parts = (String[])kotlin.text.StringsKt.split(url, new String[]{"/"}, false, 0).toArray(new String[0]);
      String item = parts[parts.length - 1];
      AnalyticsParams.deepLinkType = "categories";
      AnalyticsParams.deepLinkId = item;
   }

   public static final void handleItemUrl(@NotNull String url) {
      String[] parts = (String[])kotlin.text.StringsKt.split(url, new String[]{"/"}, false, 0).toArray(new String[0]);
      String str = parts[parts.length - 1];
      AnalyticsParams.deepLinkType = "items";
      AnalyticsParams.deepLinkId = str;
   }

   public static final void handleOrderUrl(@NotNull String url) {
      String[] parts = (String[])kotlin.text.StringsKt.split(url, new String[]{"/"}, false, 0).toArray(new String[0]);
      String item = parts[parts.length - 1];
      AnalyticsParams.deepLinkType = "order";
      AnalyticsParams.deepLinkId = item;
   }

   public static final void handlePromoUrl(@NotNull String url) {
      String[] parts = (String[])kotlin.text.StringsKt.split(url, new String[]{"/"}, false, 0).toArray(new String[0]);
      String item = parts[parts.length - 1];
      AnalyticsParams.deepLinkType = "promos";
      AnalyticsParams.deepLinkId = item;
   }
}
