// Stand-in for Unity Ads' VideoPlayerView: Unity Ads is an ad service served by no registry here.
// Only androidx/tracing/Trace$$ExternalSyntheticApiModelOutline0.java names it; it plays no ads.
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
