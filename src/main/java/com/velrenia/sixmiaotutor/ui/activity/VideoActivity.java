/*
 * Plays one video whose address and cover image arrive as jump parameters, and offers buttons to
 * close the screen or download the video. While the activity lives it listens on EventBus; when a
 * download event reports "over", it asks the media scanner to index the saved file and shows a
 * toast. All playback is released whenever the screen pauses.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.media.MediaScannerConnection;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.manger.DownloadInfo;
import com.velrenia.sixmiaotutor.ui.BActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_video)
@DarkStatusBarTheme(true)
public class VideoActivity extends BActivity {
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard videoplayer;
    String video;
    String cover;

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. EventBus rejects registering the same
        // subscriber twice, so this should run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(JumpParameter paramsData) {
        video = paramsData.getString("video");
        cover = paramsData.getString("cover");
        // Uses the bound player, so the views must be bound before initData runs.
        videoplayer.setUp(video, 0, "");
        // The cover is drawn into the player's own thumbnail view.
        Glide.with(me).load(cover).into(videoplayer.thumbImageView);
    }

    @Override
    public void setEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, no more download events reach this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo info) {
        // Only the exact status "over" acts. Putting the constant first also copes with a null
        // status.
        if ("over".equals(info.getDownloadStatus())) {
            // The path is a fixed folder plus the event's file name, so the scan only finds the
            // file if it was saved under that folder.
            String[] filePaths = {new File("/sdcard/sixmiaotutor/" + info.getFileName()).getAbsolutePath()};
            // With null MIME types, the scanner infers each type from the file extension. The null
            // callback means no notice comes when the scan ends.
            MediaScannerConnection.scanFile(me, filePaths,
                    null, null);
            toast("下载完成");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground, so sound does not keep playing
        // in the background.
        JCVideoPlayer.releaseAllVideos();
    }

    @OnClick({R.id.close, R.id.download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.download:
                // If the permission is held, the download starts at once. Otherwise a dialog
                // appears first, its OK button starts the same download, and Cancel does nothing.
                if (XXPermissions.isGranted(me, "android.permission.MANAGE_EXTERNAL_STORAGE")){
                    dowmLoadSource(video);
                }else {
                    MessageDialog.show("提示", "将要获取您的储存权限下载图片", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    dowmLoadSource(video);
                                    // Returning false lets DialogX close the dialog after OK.
                                    return false;
                                }
                            });
                }

                break;
        }
    }

}
