// Stand-in for SocialHelper WeChat login (not rebuilt here): the answer to a login.
package net.arvin.socialhelper.callback;

import net.arvin.socialhelper.entities.ThirdInfoEntity;

public interface SocialLoginCallback {
    void loginSuccess(ThirdInfoEntity entity);

    void socialError(String message);
}
