/*
 * Holds one study video as the server sends it: a cover picture for the list and the URL of the
 * video itself.
 */
package com.velrenia.sixmiaotutor.entity;

/**
 * A study video.
 */
public class StudyEntiy {
    /**
     * Cover picture.
     */
    private String image;
    private String video_url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
