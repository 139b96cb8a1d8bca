/*
 * Holds a width and a height that never change after construction, since both fields are final.
 */
package com.pelranex.sdk.utils;

/**
 * A pixel size, as Utils.getSize returns it.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
