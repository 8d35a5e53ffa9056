// Stand-in for SVGAPlayer (com.opensource.svgaplayer); no registry serves it.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

/** Decodes nothing: every decode closes the stream and reports an error on the main thread. */
public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void setFrameSize(int width, int height) {
    }

    public void decodeFromInputStream(InputStream input, String cacheKey, ParseCompletion callback) {
        try {
            input.close();
        } catch (IOException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
