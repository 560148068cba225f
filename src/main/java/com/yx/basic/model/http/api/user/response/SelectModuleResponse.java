/*
 * Gson model for a list of selectable app modules. Each module works out what to display at read
 * time. The icon depends on whether ResourceLoader reports the default resources, and the name
 * depends on GlobalConfig.getEnvironmentType(). Both return an empty string instead of null.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import com.yx.basic.common.GlobalConfig;

import app.resource.ResourceLoader;

import java.util.List;

@Keep
public class SelectModuleResponse {

    /**
     * Mapped by field name; null when the response lacks the key.
     */
    private List<AppModuleVOS> appModuleVOS;

    public List<AppModuleVOS> getAppModuleVOS() {
        return appModuleVOS;
    }

    public void setAppModuleVOS(List<AppModuleVOS> appModuleVOS) {
        this.appModuleVOS = appModuleVOS;
    }

    @Keep
    public static class AppModuleVOS {

        private String blackIcon;
        private String icon;
        private String jumpAddress;
        private int jumpMethod;
        private String moduleName;
        private String moduleNameHk;
        private String moduleNameUs;
        /**
         * Boxed Long, so an absent timestamp stays null rather than 0.
         */
        private Long redPointTimestamp;

        public String getBlackIcon() {
            return blackIcon;
        }

        /**
         * Uses blackIcon whenever default resources are not in use, with no fallback to icon. If
         * blackIcon is null in that case, the result is "" even when icon is set.
         */
        public String getIcon() {
            String icon = this.icon;
            if (!ResourceLoader.getInstance().isUsingDefault()) {
                icon = this.blackIcon;
            }
            return icon == null ? "" : icon;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public int getJumpMethod() {
            return jumpMethod;
        }

        /**
         * Type 2 picks moduleNameHk and type 3 picks moduleNameUs. Any other value, 1 for example,
         * keeps moduleName, and a null choice becomes "".
         */
        public String getModuleName() {
            String text = this.moduleName;
            int environmentType = GlobalConfig.getEnvironmentType();
            if (environmentType != 2) {
                if (environmentType == 3) {
                    text = moduleNameUs;
                }
            } else {
                text = moduleNameHk;
            }
            return text == null ? "" : text;
        }

        public String getModuleNameHk() {
            return moduleNameHk;
        }

        public String getModuleNameUs() {
            return moduleNameUs;
        }

        public Long getRedPointTimestamp() {
            return redPointTimestamp;
        }

        public void setBlackIcon(String blackIcon) {
            this.blackIcon = blackIcon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }

        public void setJumpMethod(int jumpMethod) {
            this.jumpMethod = jumpMethod;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setModuleNameHk(String moduleNameHk) {
            this.moduleNameHk = moduleNameHk;
        }

        public void setModuleNameUs(String moduleNameUs) {
            this.moduleNameUs = moduleNameUs;
        }

        public void setRedPointTimestamp(Long redPointTimestamp) {
            this.redPointTimestamp = redPointTimestamp;
        }
    }
}
