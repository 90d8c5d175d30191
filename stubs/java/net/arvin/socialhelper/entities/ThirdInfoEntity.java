// Stand-in for SocialHelper WeChat login (not rebuilt here): the account a login returns.
package net.arvin.socialhelper.entities;

public class ThirdInfoEntity {
    private String openId;

    public String getOpenId() {
        return openId;
    }
}
