/*
 * Write-only request body holding the content text, a contact area code and phone number, and a
 * list of file paths.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class FeedbackRequestBody {
    private String areaCode;
    private String content;
    private List<String> filePath;
    private String phoneNumber;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list alter this body too.
     */
    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
