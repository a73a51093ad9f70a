// Stand-in for ExoPlayer 2's SimpleExoPlayerView: a plain view holding its place in the layout (nothing plays video).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SimpleExoPlayerView extends View {

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
