/*
 * Holds progress for HttpUtils.download. total is the reported content length, load is the number
 * of bytes written so far, and file is set only after the stream is fully written. Using floats
 * means load / total can be computed without integer division.
 */
package com.example.api;

import java.io.File;

public class Download {

    private float total;
    private float load;
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getLoad() {
        return load;
    }

    public void setLoad(float load) {
        this.load = load;
    }
}
