package com.quamevex.shop.mao.bean.old;

/**
 * Latest app version; install "1" means the update may be skipped.
 */
public class APKVersion {
    private String appVersion;
    private String downloadUrl;
    private String install;
    private String content;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getInstall() {
        return install;
    }

    public String getContent() {
        return content;
    }
}
