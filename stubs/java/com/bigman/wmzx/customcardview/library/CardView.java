// Stands in for the customcardview library's CardView (com.bigman.wmzx.customcardview.library.CardView): the called members only.
package com.bigman.wmzx.customcardview.library;

import android.content.Context;
import android.util.AttributeSet;

/** A card with rounded corners and a shadow; the androidx CardView does the drawing and reads the card* attributes. */
public class CardView extends androidx.cardview.widget.CardView {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
