package com.yx.basic.model.http.api.stock.remind.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Changes the stored warning with this id; the other fields are those of a new warning.
 */
@Keep
public class ModifyStockRemindRequestBody extends AddStockRemindRequestBody {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
