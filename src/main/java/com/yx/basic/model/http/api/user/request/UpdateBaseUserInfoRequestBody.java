/*
 * Write-only profile update body with avatar, nickname and profile strings, each left null when
 * its setter is not called.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class UpdateBaseUserInfoRequestBody {
    private String avatar;
    private String nickname;
    private String profile;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
