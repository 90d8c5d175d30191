// Stand-in for kongzue BaseFramework (not served by any registry): receives what an opened screen set with setResponse when it finishes.
package com.kongzue.baseframework.util;

public interface OnJumpResponseListener {
    void OnResponse(JumpParameter jumpParameter);
}
