// Stand-in for uCrop (com.yalantis.ucrop) as PictureSelector uses it; no registry serves it. Options keeps what the app sets.
package com.yalantis.ucrop;

public final class UCrop {
    private UCrop() {
    }

    public static class Options {
        public float aspectRatioX;
        public float aspectRatioY;
        public int maxResultWidth;
        public int maxResultHeight;

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void withMaxResultSize(int width, int height) {
            maxResultWidth = width;
            maxResultHeight = height;
        }

        public void setStatusBarColor(int color) {
        }

        public void setHideBottomControls(boolean hide) {
        }
    }
}
