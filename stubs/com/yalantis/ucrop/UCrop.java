// Stand-in for uCrop (com.yalantis.ucrop) as PictureSelector uses it; no registry serves it.
package com.yalantis.ucrop;

public final class UCrop {
    private UCrop() {
    }

    public static class Options {
        public void withAspectRatio(float x, float y) {
        }

        public void withMaxResultSize(int width, int height) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setHideBottomControls(boolean hide) {
        }
    }
}
