package com.example.topoicpublish;

/** A image on the device, picked for upload: its file path and its width-to-height ratio. */
public class LocalImage {
    private final String path;
    private final float aspectRatio;

    public LocalImage(String path, float aspectRatio) {
        this.path = path;
        this.aspectRatio = aspectRatio;
    }

    public String getPath() {
        return path;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
