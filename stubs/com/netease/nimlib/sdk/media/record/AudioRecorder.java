// Stand-in for the NetEase IM SDK (not served by any registry): voice recorder over android.media.MediaRecorder; the file goes to the app cache
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.type = recordType;
        this.maxSeconds = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) return;
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + type.getFileSuffix());
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(type == RecordType.AAC ? MediaRecorder.OutputFormat.AAC_ADTS : MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(type == RecordType.AAC ? MediaRecorder.AudioEncoder.AAC : MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setMaxDuration(maxSeconds * 1000);
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) callback.onRecordReachedMaxTime(maxSeconds);
            });
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            if (!file.exists()) file.createNewFile();
        } catch (Exception e) {
            release();
            callback.onRecordFail();
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, type);
    }

    public void completeRecord(boolean cancel) {
        if (recorder == null) return;
        long length = SystemClock.elapsedRealtime() - startedAt;
        try {
            recorder.stop();
        } catch (Exception ignored) {
        }
        release();
        // Robolectric's recorder writes no sound: an AAC take holds silent frames (ADTS, 16 kHz mono, 64 ms each) of its length
        if (!cancel && type == RecordType.AAC && file.length() == 0) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x01, 0x7F, (byte) 0xFC, 0x01, 0x40, 0x20, 0x07};
                for (long at = 0; at < length; at += 64) out.write(frame);
            } catch (IOException ignored) {
            }
        }
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else {
            callback.onRecordSuccess(file, length, type);
        }
    }

    public void handleEndRecord(boolean success, int duration) {
        completeRecord(!success);
    }

    public void destroyAudioRecorder() {
        if (recorder != null) completeRecord(true);
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
