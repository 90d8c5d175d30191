// Stand-in for RichAuth carrier one-key login (not rebuilt here): the login page's look; the settings are only recorded.
package com.rich.oauth.core;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UIConfigBuild {
    private final Map<String, Object> settings;

    private UIConfigBuild(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
    }

    /** The settings by setter name (without "set"); a setter with several arguments gives a List. */
    public Map<String, Object> getSettings() {
        return settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        public Builder setAuthContentView(View contentView) {
            settings.put("AuthContentView", contentView);
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            settings.put("StatusBar", Arrays.<Object>asList(color, lightText));
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            settings.put("FitsSystemWindows", fits);
            return this;
        }

        public Builder setNumberColor(int color) {
            settings.put("NumberColor", color);
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            settings.put("NumberSize", Arrays.<Object>asList(size, bold));
            return this;
        }

        public Builder setNumberOffsetX(int offset) {
            settings.put("NumberOffsetX", offset);
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            settings.put("NumFieldOffsetY", offset);
            return this;
        }

        public Builder setLoginBtnBg(int resId) {
            settings.put("LoginBtnBg", resId);
            return this;
        }

        public Builder setLoginBtnText(String text) {
            settings.put("LoginBtnText", text);
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            settings.put("LoginBtnTextSize", size);
            return this;
        }

        public Builder setLoginBtnTextBold(boolean bold) {
            settings.put("LoginBtnTextBold", bold);
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            settings.put("LoginBtnWidth", width);
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            settings.put("LoginBtnHight", height);
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            settings.put("LoginBtnTextColor", color);
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            settings.put("LogBtnOffsetY", offset);
            return this;
        }

        public Builder setLogBtnMarginLeft(int margin) {
            settings.put("LogBtnMarginLeft", margin);
            return this;
        }

        public Builder setLogBtnMarginRight(int margin) {
            settings.put("LogBtnMarginRight", margin);
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            settings.put("SecondProtocol", Arrays.<Object>asList(name, url));
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            settings.put("PrivacyContentText", text);
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean bookSymbol) {
            settings.put("PrivacyBookSymbol", bookSymbol);
            return this;
        }

        public Builder setPrivacyColor(int clauseColor, int baseColor) {
            settings.put("PrivacyColor", Arrays.<Object>asList(clauseColor, baseColor));
            return this;
        }

        public Builder setPrivacyOffsetY(int offset) {
            settings.put("PrivacyOffsetY", offset);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            settings.put("PrivacyOffsetY_B", offset);
            return this;
        }

        public Builder setPrivacyMarginLeft(int margin) {
            settings.put("PrivacyMarginLeft", margin);
            return this;
        }

        public Builder setPrivacyMarginRight(int margin) {
            settings.put("PrivacyMarginRight", margin);
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            settings.put("PrivacyTextSize", size);
            return this;
        }

        public Builder setClauseBaseColor(int color) {
            settings.put("ClauseBaseColor", color);
            return this;
        }

        public Builder setClauseColor(int color) {
            settings.put("ClauseColor", color);
            return this;
        }

        public Builder setIsGravityCenter(boolean center) {
            settings.put("IsGravityCenter", center);
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            settings.put("CheckBoxLocation", location);
            return this;
        }

        public Builder setCheckBoxImageWidth(int width) {
            settings.put("CheckBoxImageWidth", width);
            return this;
        }

        public Builder setCheckBoxImageheight(int height) {
            settings.put("CheckBoxImageheight", height);
            return this;
        }

        public Builder setPrivacyNavBgColor(int color) {
            settings.put("PrivacyNavBgColor", color);
            return this;
        }

        public Builder setPrivacyNavTextColor(int color) {
            settings.put("PrivacyNavTextColor", color);
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            settings.put("PrivacyNavTextSize", size);
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            settings.put("AuthPageActIn", Arrays.<Object>asList(enterAnim, exitAnim));
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            settings.put("AuthPageActOut", Arrays.<Object>asList(enterAnim, exitAnim));
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClose) {
            settings.put("AutoClosAuthPage", autoClose);
            return this;
        }

        public Builder setAppLanguageType(int type) {
            settings.put("AppLanguageType", type);
            return this;
        }

        public UIConfigBuild build() {
            return new UIConfigBuild(settings);
        }
    }
}
