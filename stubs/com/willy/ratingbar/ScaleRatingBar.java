// Stand-in for SimpleRatingBar's ScaleRatingBar (the library is not served): the plain five-star bar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** The star bar used in layouts. */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
