package com.velrenia.sixmiaotutor.entity;

/**
 * Answer of info.upload. The form views show url and send image_id.
 */
public class UploadImgEntity {
    /**
     * Id to send back to the server when the image is used.
     */
    private String image_id;
    /**
     * Where the uploaded image can be loaded from.
     */
    private String url;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
