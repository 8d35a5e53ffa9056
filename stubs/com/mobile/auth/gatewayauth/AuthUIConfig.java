// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth); no registry serves it.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    public static class Builder {
        public Builder setLogoHidden(boolean p0) { return this; }
        public Builder setSloganHidden(boolean p0) { return this; }
        public Builder setSwitchAccHidden(boolean p0) { return this; }
        public Builder setSwitchAccText(String p0) { return this; }
        public Builder setSwitchAccTextColor(int p0) { return this; }
        public Builder setSwitchAccTextSizeDp(int p0) { return this; }
        public Builder setAppPrivacyOne(String p0, String p1) { return this; }
        public Builder setAppPrivacyTwo(String p0, String p1) { return this; }
        public Builder setAppPrivacyColor(int p0, int p1) { return this; }
        public Builder setPrivacyState(boolean p0) { return this; }
        public Builder setCheckboxHidden(boolean p0) { return this; }
        public Builder setPrivacyTextSizeDp(int p0) { return this; }
        public Builder setCheckedImgDrawable(Drawable p0) { return this; }
        public Builder setUncheckedImgDrawable(Drawable p0) { return this; }
        public Builder setProtocolGravity(int p0) { return this; }
        public Builder setPrivacyMargin(int p0) { return this; }
        public Builder setNavHidden(boolean p0) { return this; }
        public Builder setStatusBarColor(int p0) { return this; }
        public Builder setStatusBarUIFlag(int p0) { return this; }
        public Builder setLightColor(boolean p0) { return this; }
        public Builder setNumberColor(int p0) { return this; }
        public Builder setNumberSizeDp(int p0) { return this; }
        public Builder setNumFieldOffsetY(int p0) { return this; }
        public Builder setLogBtnOffsetY(int p0) { return this; }
        public Builder setSwitchOffsetY(int p0) { return this; }
        public Builder setPrivacyOffsetY(int p0) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable p0) { return this; }
        public Builder setLogBtnTextSizeDp(int p0) { return this; }
        public Builder setLogBtnTextColor(int p0) { return this; }
        public Builder setLogBtnHeight(int p0) { return this; }
        public Builder setLogBtnText(String p0) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int p0) { return this; }
        public Builder setAuthPageActIn(String p0, String p1) { return this; }
        public Builder setAuthPageActOut(String p0, String p1) { return this; }
        public Builder setVendorPrivacyPrefix(String p0) { return this; }
        public Builder setVendorPrivacySuffix(String p0) { return this; }
        public Builder setScreenOrientation(int p0) { return this; }
        public Builder setLogBtnToastHidden(boolean p0) { return this; }
        public Builder setWebNavColor(int p0) { return this; }
        public Builder setWebNavTextColor(int p0) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
