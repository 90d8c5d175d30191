/*
 * Downloads a URL on OkHttp's background threads into HttpUrls.FILE_PATH and reports progress only
 * through EventBus. download() checks the URL and registers its call in downCalls; save() then
 * reserves a free name, streams the body into a .tmp file and renames it onto that name. finish()
 * drops the URL from downCalls and posts the final status.
 */
package com.velrenia.sixmiaotutor.manger;

import android.text.TextUtils;

import com.velrenia.sixmiaotutor.network.HttpUrls;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：把 url 的内容保存到 HttpUrls.FILE_PATH 目录，文件名取自 url 的最后一段路径
 * （已有同名文件时加 (1)、(2)…）。
 * 下载状态以 {@link DownloadInfo} 通过 EventBus 发出：wait、download(进度)、over 或 error。
 * 同一个 url 正在下载时再次调用会被忽略。
 */
public class DownloadManager {

    /**
     * volatile so the double-checked lock in getInstance cannot hand out a partly built manager.
     */
    private static volatile DownloadManager instance;

    /**
     * One client for every download; the read and write timeouts apply per operation, not to the
     * whole transfer.
     */
    private final OkHttpClient client;
    //正在下载的 url 和对应的请求
    private final Map<String, Call> downCalls = new HashMap<>();

    private DownloadManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始下载
     */
    public void download(String url) {
        // Built before validation so that even a rejected URL produces one error event.
        final DownloadInfo info = new DownloadInfo(url, DownloadInfo.DOWNLOAD_WAIT);
        HttpUrl httpUrl = TextUtils.isEmpty(url) ? null : HttpUrl.parse(url);
        // Empty or unparsable URLs end here; they were never put in downCalls, so finish() is not
        // needed.
        if (httpUrl == null) {
            info.setDownloadStatus(DownloadInfo.DOWNLOAD_ERROR);
            post(info);
            return;
        }
        Call call;
        synchronized (downCalls) {
            // A duplicate returns silently with no event of its own; the running task's events
            // still arrive.
            if (downCalls.containsKey(url)) {
                return;
            }
            // Check and put under one lock, so two threads cannot both start the same URL.
            call = client.newCall(new Request.Builder().url(httpUrl).get().build());
            downCalls.put(url, call);
        }
        // Only a first suggestion; save() may replace it with a numbered variant.
        info.setFileName(getFileName(httpUrl));
        post(info);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(info, DownloadInfo.DOWNLOAD_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(info, response);
                    finish(info, DownloadInfo.DOWNLOAD_OVER);
                } catch (IOException e) {
                    finish(info, DownloadInfo.DOWNLOAD_ERROR);
                } finally {
                    // Closing in finally releases the connection even when save() threw before
                    // reading the body.
                    response.close();
                }
            }
        });
    }

    private void save(DownloadInfo info, Response response) throws IOException {
        ResponseBody body = response.body();
        // Any non-2xx code, such as 404, throws here and ends as an error event before any file
        // exists.
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = new File(HttpUrls.FILE_PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target;
        File temp;
        // Class-wide lock so two downloads choosing a name at once cannot both pick the same free
        // one.
        synchronized (DownloadManager.class) {
            target = uniqueFile(dir, info.getFileName());
            info.setFileName(target.getName());
            temp = new File(dir, target.getName() + ".tmp");
            //占住文件名，避免同名文件同时下载时互相覆盖
            target.createNewFile();
        }
        long total = body.contentLength();
        // contentLength() is -1 when the length is unknown; 0 is mapped to TOTAL_ERROR too.
        info.setTotal(total > 0 ? total : DownloadInfo.TOTAL_ERROR);
        info.setProgress(0);
        info.setDownloadStatus(DownloadInfo.DOWNLOAD);
        post(info);

        InputStream is = body.byteStream();
        OutputStream os = new FileOutputStream(temp);
        boolean ok = false;
        try {
            byte[] buffer = new byte[8192];
            long progress = 0;
            long lastPosted = 0;
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                progress += len;
                //每 1%（总长未知时每 256KB）发一次进度
                long step = total > 0 ? Math.max(total / 100, 1) : 256 * 1024;
                if (progress - lastPosted >= step) {
                    lastPosted = progress;
                    info.setProgress(progress);
                    post(info);
                }
            }
            os.flush();
            // Stored but not posted here; the over event from finish() carries the final count.
            info.setProgress(progress);
            ok = true;
        } finally {
            os.close();
            is.close();
            // On any failure both the partial temp file and the placeholder go, so no empty file
            // keeps the reserved name.
            if (!ok) {
                temp.delete();
                target.delete();
            }
        }
        // Only a complete temp file is renamed onto the reserved name; a failed rename removes
        // both files and reports an error.
        if (!temp.renameTo(target)) {
            temp.delete();
            target.delete();
            throw new IOException("cannot rename " + temp);
        }
    }

    private void finish(DownloadInfo info, String status) {
        synchronized (downCalls) {
            // Removed before posting, so a subscriber reacting to over or error can call
            // download() again for the same URL.
            downCalls.remove(info.getUrl());
        }
        info.setDownloadStatus(status);
        post(info);
    }

    private void post(DownloadInfo info) {
        EventBus.getDefault().post(info.copy());
    }

    /**
     * url 最后一段路径作为文件名，没有时用时间戳
     */
    private static String getFileName(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        // Segments come back percent-decoded, so characters such as / or : can appear; each of
        // these becomes _.
        name = name.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
        if (TextUtils.isEmpty(name)) {
            name = "download_" + System.currentTimeMillis();
        }
        return name;
    }

    /**
     * 目录中不存在的文件：name、name(1).ext、name(2).ext …
     */
    private static File uniqueFile(File dir, String name) {
        File file = new File(dir, name);
        // A name counts as taken if the file or its .tmp exists, so a download still writing
        // blocks the name too.
        if (!file.exists() && !new File(dir, name + ".tmp").exists()) {
            return file;
        }
        String base = name;
        String ext = "";
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names that start with a dot whole: ".nomedia" becomes ".nomedia(1)", while
        // "a.b.pdf" becomes "a.b(1).pdf".
        if (dot > 0) {
            base = name.substring(0, dot);
            ext = name.substring(dot);
        }
        // Counts up from 1; with report.pdf and report(1).pdf present it returns report(2).pdf.
        for (int i = 1; ; i++) {
            String candidate = base + "(" + i + ")" + ext;
            file = new File(dir, candidate);
            if (!file.exists() && !new File(dir, candidate + ".tmp").exists()) {
                return file;
            }
        }
    }
}
