/*
 * Stand-in for the share SDK's platform content (stubs/, see README): keeps what it is given.
 */
package com.umeng.socialize.media;

public class ShareContent implements UMediaObject {
    private String text;
    private String title;
    private String link;
    private UMImage image;

    /** Sets the text. */
    public void setShareContent(String text) {
        this.text = text;
    }

    /** Sets the title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Sets the link. */
    public void setTargetUrl(String link) {
        this.link = link;
    }

    /** Sets the image. */
    public void setShareImage(UMImage image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public UMImage getImage() {
        return image;
    }
}
