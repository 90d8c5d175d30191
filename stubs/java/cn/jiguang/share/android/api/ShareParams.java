// Stand-in for JShare (not rebuilt here): what to share.
package cn.jiguang.share.android.api;

public class ShareParams {
    private int shareType;
    private String text;
    private String imagePath;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
