// Stand-in for JShare (not rebuilt here): a share target, named by its platform name.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;

    private final String name;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
