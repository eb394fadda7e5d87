/*
 * Holds the auth page settings that a Builder fills in: each Builder setter writes one field of a
 * single config object made with that Builder and returns the Builder, and build() hands back that
 * same object, so a setter called after build() still changes it and a second build() gives the
 * same instance. Custom views are kept in the order they are added, and getCmUIConfigBuilder
 * carries over only the logo image path.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import cn.jiguang.verifysdk.model.CustomView;

import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;

/**
 * Stand-in for the JVerification SDK's auth page settings (cn.jiguang.verifysdk.api), made with
 * its Builder. Colours are ARGB ints, offsets and sizes dp, images drawable resource names.
 */
public class JVerifyUIConfig {
    private int navColor;
    private String navText;
    private int navTextColor;
    private String navReturnImgPath;
    private int logoWidth;
    private int logoHeight;
    private int logoOffsetY;
    private boolean logoHidden;
    private String logoImgPath;
    private int numberColor;
    private int numFieldOffsetY;
    private int sloganTextColor;
    private int sloganOffsetY;
    private String logBtnText;
    private int logBtnTextColor;
    private String logBtnBackgroundPath;
    private int logBtnOffsetY;
    private String clauseName;
    private String clauseUrl;
    private String clauseNameTwo;
    private String clauseUrlTwo;
    private int clauseBaseColor;
    private int clauseColor;
    private String checkedImgPath;
    private String uncheckedImgPath;
    private int privacyOffsetY;
    private String authBGImgPath;
    private final ArrayList<CustomView> customViews = new ArrayList<>();

    private JVerifyUIConfig() {
    }

    /** China Mobile's auth page takes its own theme, started from these settings. */
    public AuthThemeConfig.Builder getCmUIConfigBuilder() {
        return new AuthThemeConfig.Builder().setLogoImgPath(logoImgPath);
    }

    public ArrayList<CustomView> getCustomViews() {
        return customViews;
    }

    public int getNavColor() {
        return navColor;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public String getNavReturnImgPath() {
        return navReturnImgPath;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public String getLogBtnBackgroundPath() {
        return logBtnBackgroundPath;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public String getClauseName() {
        return clauseName;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }

    public String getClauseNameTwo() {
        return clauseNameTwo;
    }

    public String getClauseUrlTwo() {
        return clauseUrlTwo;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public String getCheckedImgPath() {
        return checkedImgPath;
    }

    public String getUncheckedImgPath() {
        return uncheckedImgPath;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public String getAuthBGImgPath() {
        return authBGImgPath;
    }

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setNavTextColor(int color) {
            config.navTextColor = color;
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            config.navReturnImgPath = path;
            return this;
        }

        public Builder setLogoWidth(int width) {
            config.logoWidth = width;
            return this;
        }

        public Builder setLogoHeight(int height) {
            config.logoHeight = height;
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            config.logoOffsetY = offsetY;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            config.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        /** The app's own agreement shown after the operator's: its name and page. */
        public Builder setAppPrivacyOne(String name, String url) {
            config.clauseName = name;
            config.clauseUrl = url;
            return this;
        }

        /** The colour of the agreement text and of the agreement names in it. */
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            config.clauseBaseColor = baseColor;
            config.clauseColor = clauseColor;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            config.checkedImgPath = path;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            config.uncheckedImgPath = path;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder addCustomView(View view, boolean closePage, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, closePage, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
