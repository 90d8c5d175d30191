// Stand-in for lzy OkGo (not served by any registry): how far an upload or download has come.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String filePath;
    public String fileName;
    public long currentSize;
    public long totalSize = -1;
    public float fraction;

    @Override
    public String toString() {
        return "Progress{" + currentSize + "/" + totalSize + ", " + fileName + "}";
    }
}
