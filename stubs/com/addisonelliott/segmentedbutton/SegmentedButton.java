// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButton (the segmented-button library is
// not served here): one button of a SegmentedButtonGroup, a plain button that shows whether it is the
// group's selected one (dark with light text) or not (light with dark text).
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Colours are fixed in this stub; the library's button reads its selected and unselected colours
 * from layout attributes.
 */
public class SegmentedButton extends AppCompatButton {
    public SegmentedButton(Context context) {
        super(context);
        showSelection();
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showSelection();
    }

    private void showSelection() {
        int[][] states = {{android.R.attr.state_selected}, {}};
        StateListDrawable background = new StateListDrawable();
        background.addState(states[0], new ColorDrawable(0xFF37474F));
        background.addState(states[1], new ColorDrawable(0xFFE0E0E0));
        setBackground(background);
        setTextColor(new ColorStateList(states, new int[]{0xFFFFFFFF, 0xFF212121}));
    }
}
