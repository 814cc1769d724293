package com.quamevex.shop.improve.bean;

import java.io.Serializable;

/**
 * An uploaded file: the server's fileId and the file's URL or local path.
 */
public class FileOnServer implements Serializable {
    private String fileId;
    private String filePath;
    private String fileType;

    public FileOnServer() {
    }

    public FileOnServer(String fileId, String filePath, String fileType) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileType = fileType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }
}
