package com.allenliu.versionchecklib.v2.builder;

/**
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which cannot be had here: what
 * the update dialog shows and where the APK is downloaded from.
 */
public class UIData {
    String title;
    String content;
    String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
