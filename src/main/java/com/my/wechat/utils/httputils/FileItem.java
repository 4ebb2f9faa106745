/*
 * Serializable holder for one file to upload: the form parameter name, the file name and the raw
 * bytes, filled by the constructor or the setters.
 */
package com.my.wechat.utils.httputils;

import java.io.Serializable;

public class FileItem implements Serializable {
    /**
     * Defaults to "media" with the no-arg constructor; the three-argument constructor overwrites
     * it, even with null.
     */
    private String paramName = "media";
    private String fileName;
    private byte[] file;

    public String getParamName() {
        return this.paramName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public byte[] getFile() {
        return this.file;
    }

    public void setParamName(final String paramName) {
        this.paramName = paramName;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setFile(final byte[] file) {
        this.file = file;
    }

    public FileItem() {}

    public FileItem(final String paramName, final String fileName, final byte[] file) {
        this.paramName = paramName;
        this.fileName = fileName;
        this.file = file;
    }

}
