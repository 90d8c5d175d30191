// Stand-in for RichAuth carrier one-key login (not rebuilt here): the answer to a pre-login.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String message);
}
