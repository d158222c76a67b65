// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButton (the segmented-button library is
// not served here): one button of a SegmentedButtonGroup, a plain button.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SegmentedButton extends AppCompatButton {
    public SegmentedButton(Context context) {
        super(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
