/*
 * Keeps two theme values, but nothing here reads either of them.
 */
package com.cmic.sso.sdk;

/**
 * Stand-in for China Mobile's sign-in SDK auth page theme (com.cmic.sso.sdk), made with its Builder.
 */
public class AuthThemeConfig {
    private final boolean switchAccHidden;
    private final String logoImgPath;

    private AuthThemeConfig(Builder builder) {
        this.switchAccHidden = builder.switchAccHidden;
        this.logoImgPath = builder.logoImgPath;
    }

    public static class Builder {
        private boolean switchAccHidden;
        private String logoImgPath;

        public Builder setSwitchAccHidden(boolean hidden) {
            this.switchAccHidden = hidden;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            this.logoImgPath = path;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
