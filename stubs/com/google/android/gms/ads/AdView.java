// Stand-in for the ad SDK's banner view, which no registry here serves: ads are not rebuilt.
// A plain grey banner that the layout inflates; loadAd shows nothing and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF3A3A3A);
    }

    public void loadAd(AdRequest request) {
    }
}
