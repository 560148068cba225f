/*
 * Gson model of a navigation response: a version number, a modified flag and a list of groups,
 * each holding a list of labels. Both NavigationType and Label hold three name variants and choose
 * one in getText from GlobalConfig.getEnvironmentType(). Type 2 picks the HK field, type 1 picks
 * the plain field, and any other value picks the US field. Neither getText substitutes anything
 * for a null name, so callers may receive null.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import com.yx.basic.common.GlobalConfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NavigationResponse {

    public static int JUMP_H5 = 1;
    public static int JUMP_APP = 2;
    public static int JUMP_NONE = 3;
    /**
     * Filled from the "list" key; null when it is absent.
     */
    @SerializedName("list")
    private List<NavigationType> navigationTypeList;
    /**
     * version and modified map by field name; a missing key leaves 0 and false.
     */
    private int version;
    private boolean modified;

    public List<NavigationType> getNavigationTypeList() {
        return navigationTypeList;
    }

    public int getVersion() {
        return version;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setNavigationTypeList(List<NavigationType> navigationTypeList) {
        this.navigationTypeList = navigationTypeList;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Keep
    public static class NavigationType {

        /**
         * fold is kept with a setter, so the fold state can be changed on the object after it is
         * parsed.
         */
        private boolean fold;
        private String icon;

        @SerializedName("labelList")
        private List<Label> labelList;
        private String sortName;
        private String sortNameHK;
        private String sortNameUS;

        public String getIcon() {
            return icon;
        }

        public List<Label> getLabelList() {
            return labelList;
        }

        public String getSortName() {
            return sortName;
        }

        public String getSortNameHK() {
            return sortNameHK;
        }

        public String getSortNameUS() {
            return sortNameUS;
        }

        /**
         * Reads the environment type up to twice. For example type 2 returns sortNameHK, type 1
         * returns sortName, and type 3 or 0 both fall through to sortNameUS.
         */
        public String getText() {
            if (GlobalConfig.getEnvironmentType() == 2) {
                return getSortNameHK();
            } else if (GlobalConfig.getEnvironmentType() == 1) {
                return getSortName();
            }
            return getSortNameUS();
        }

        public boolean isFold() {
            return fold;
        }

        public void setFold(boolean fold) {
            this.fold = fold;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLabelList(List<Label> labelList) {
            this.labelList = labelList;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public void setSortNameHK(String sortNameHK) {
            this.sortNameHK = sortNameHK;
        }

        public void setSortNameUS(String sortNameUS) {
            this.sortNameUS = sortNameUS;
        }
    }

    @Keep
    public static class Label {

        /**
         * id is a boxed Long and stays null when absent, while redPointTimeStamp is a primitive
         * and defaults to 0.
         */
        private Long id;
        private String jumpAddress;
        /**
         * Plain int read from the response; an absent key gives 0.
         */
        private int jumpMethod;
        private String labelName;
        private String labelNameHK;
        private String labelNameUS;
        private boolean redPoint;
        private long redPointTimeStamp;

        public Long getId() {
            return id;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public int getJumpMethod() {
            return jumpMethod;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLabelNameHK() {
            return labelNameHK;
        }

        public String getLabelNameUS() {
            return labelNameUS;
        }

        public long getRedPointTimeStamp() {
            return redPointTimeStamp;
        }

        /**
         * Same mapping as NavigationType.getText: 2 returns labelNameHK, 1 returns labelName, any
         * other value returns labelNameUS, with null passed through unchanged.
         */
        public String getText() {
            if (GlobalConfig.getEnvironmentType() == 2) {
                return getLabelNameHK();
            } else if (GlobalConfig.getEnvironmentType() == 1) {
                return getLabelName();
            }
            return getLabelNameUS();
        }

        public boolean isRedPoint() {
            return redPoint;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }

        public void setJumpMethod(int jumpMethod) {
            this.jumpMethod = jumpMethod;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLabelNameHK(String labelNameHK) {
            this.labelNameHK = labelNameHK;
        }

        public void setLabelNameUS(String labelNameUS) {
            this.labelNameUS = labelNameUS;
        }

        public void setRedPoint(boolean redPoint) {
            this.redPoint = redPoint;
        }

        public void setRedPointTimeStamp(long redPointTimeStamp) {
            this.redPointTimeStamp = redPointTimeStamp;
        }
    }
}
