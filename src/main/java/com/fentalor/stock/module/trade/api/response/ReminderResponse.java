/*
 * Reads one tip text from a response that may name it under any of several sceneType keys. The
 * SCENE_TYPE_ constants hold the matching numbers for callers.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

@Keep
public class ReminderResponse {

    /**
     * Through Gson's alternate names, whichever of these keys is present fills tipText. If several
     * are present, the one read last wins. The alternates match the SCENE_TYPE_ constants one to
     * one, and any key not listed is ignored.
     */
    @SerializedName(alternate = {"sceneType19", "sceneType22", "sceneType23", "sceneType28", "sceneType29", "sceneType30",
            "sceneType31", "sceneType32", "sceneType33", "sceneType34", "sceneType39", "sceneType40"}, value = "sceneType14")
    private String tipText;
    
    /**
     * These ints are not read by this class. A new scene needs both a constant here and a new
     * alternate name above.
     */
    public static final int SCENE_TYPE_14 = 14;
    public static final int SCENE_TYPE_19 = 19;
    public static final int SCENE_TYPE_22 = 22;
    public static final int SCENE_TYPE_23 = 23;
    public static final int SCENE_TYPE_28 = 28; 
    public static final int SCENE_TYPE_29 = 29;
    public static final int SCENE_TYPE_30 = 30;
    public static final int SCENE_TYPE_31 = 31;
    public static final int SCENE_TYPE_32 = 32;
    public static final int SCENE_TYPE_33 = 33;
    public static final int SCENE_TYPE_34 = 34;
    public static final int SCENE_TYPE_39 = 39;
    public static final int SCENE_TYPE_40 = 40;

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    
}
