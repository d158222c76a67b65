/*
 * Reports whether every promotion rule in a list is met by counting down from the list size once
 * for each unmet rule.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import com.ixravel.solosdk.api.models.objects.PromotionRules;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PromotionUtils {
   public static final boolean allRulesMet(@NotNull List<? extends PromotionRules> rules) {
      Intrinsics.checkNotNullParameter(rules, "<this>");
      int size = rules.size();
      int count = size;

      // Example: three rules with one unmet leave count at 2, not 3, giving false; an empty list
      // gives true.
      for(int i = 0; i < size; ++i) {
         PromotionRules element = rules.get(i);
         if (!element.isMet()) {
            --count;
         }
      }

      return count == size;
   }
}
