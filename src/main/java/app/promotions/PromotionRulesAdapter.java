/*
 * Lists promotion requirements as rows, each with a check icon and a label. onCreateViewHolder
 * inflates the requirements item layout and checks that both child views exist. It wraps them in
 * an ItemRequirementsBinding inside a RequirementViewHolder. onBindViewHolder picks the checked or
 * unchecked icon from each rule and sets the rule's text.
 */
package app.promotions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemRequirementsBinding;
import androidx.viewbinding.ViewBindings;

import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.PromotionRules;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PromotionRulesAdapter extends RecyclerView.Adapter {

    /**
     * Rows map one to one onto this array by position; its length is the item count.
     */
    @NotNull
    public PromotionRules[] rules;

    public PromotionRulesAdapter(@NotNull PromotionRules[] rules) {
        super();
        this.rules = rules;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_requirements, parent, false);

        // missingId is set before each lookup, so the exception names the view that was not found:
        // requirement_check is checked first, then requirement_label.
        int missingId = R.id.requirement_check;
        ImageView requirementCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.requirement_check);
        if (requirementCheck != null) {
            missingId = R.id.requirement_label;
            TextView requirementLabel = (TextView) ViewBindings.findChildViewById(view, R.id.requirement_label);
            if (requirementLabel != null) {
                ItemRequirementsBinding binding = new ItemRequirementsBinding((ConstraintLayout) view, requirementCheck, requirementLabel);
                return new PromotionRulesAdapter.RequirementViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns a RequirementViewHolder.
        PromotionRulesAdapter.RequirementViewHolder promoViewHolder = (PromotionRulesAdapter.RequirementViewHolder) holder;
        Intrinsics.checkNotNullParameter(promoViewHolder, "holder");
        PromotionRules requirement = rules[position];
        Intrinsics.checkNotNullParameter(requirement, "rule");

        // Both branches set an icon, so a recycled row never keeps the icon of the rule it showed
        // before.
        if (requirement.isMet()) {
            ((ImageView) promoViewHolder.binding.requirementCheck).setImageResource(R.drawable.ic_check_instore);
        } else {
            ((ImageView) promoViewHolder.binding.requirementCheck).setImageResource(R.drawable.ic_uncheck_instore);
        }

        ((TextView) promoViewHolder.binding.requirementLabel).setText(requirement.getText());

    }

    @Override
    public int getItemCount() {
        // Zero rules give an empty list, so no holder is created or bound.
        return rules.length;
    }

    public static final class RequirementViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemRequirementsBinding binding;

        public RequirementViewHolder(@NotNull ItemRequirementsBinding binding) {
            // The root is the inflated ConstraintLayout that onCreateViewHolder passed into the
            // binding.
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
