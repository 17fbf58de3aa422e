/*
 * A mutable name and image URL pair, used as the element type of the image lists in Face and
 * HomeResult.
 */
package com.king.android.model;

public class ImageBean {

    private String name;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
