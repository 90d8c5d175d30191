/*
 * Carries one download's state from DownloadManager to EventBus subscribers. The manager changes a
 * single instance per download and posts copies of it, so each event a subscriber receives is a
 * fixed snapshot. Subscribers tell downloads apart by url.
 */
package com.velrenia.sixmiaotutor.manger;

/**
 * 一个下载任务的状态，由 DownloadManager 通过 EventBus 发出。
 * downloadStatus 依次为 wait(排队) -> download(下载中，带进度) -> over(完成) 或 error(失败)。
 * 完成的文件为 HttpUrls.FILE_PATH + fileName。
 */
public class DownloadInfo {

    /**
     * Statuses are plain strings; compare them with equals against these constants.
     */
    public static final String DOWNLOAD_WAIT = "wait";
    public static final String DOWNLOAD = "download";
    public static final String DOWNLOAD_OVER = "over";
    public static final String DOWNLOAD_ERROR = "error";

    /**
     * 未知的文件总长度
     */
    public static final long TOTAL_ERROR = -1;

    /**
     * Same string DownloadManager uses as the key of its running-call map.
     */
    private String url;
    //文件总长度（字节），未知时为 TOTAL_ERROR
    private long total;
    //已下载长度（字节）
    private long progress;
    //保存的文件名（不含目录）
    private String fileName;
    /**
     * Null after the one-argument constructor until a status is set.
     */
    private String downloadStatus;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public DownloadInfo(String url, String downloadStatus) {
        this.url = url;
        this.downloadStatus = downloadStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * 复制一份当前状态，用于发送事件（避免订阅者拿到之后被继续修改）
     */
    public DownloadInfo copy() {
        // Every field goes into the copy; a field added to this class must be added here too, or
        // events will lose it.
        DownloadInfo info = new DownloadInfo(url, downloadStatus);
        info.total = total;
        info.progress = progress;
        info.fileName = fileName;
        return info;
    }
}
