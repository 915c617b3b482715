package com.norvirel.fqchildren;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

/**
 * Voice recorder of the diary screens: recording starts when the service is started and ends
 * when it is stopped. The file is the one DiaryActivity/EditDiaryActivity play and upload
 * (their RECORDER_File); each take overwrites the previous one.
 */
public class RecordingService extends Service {
    private MediaRecorder mRecorder = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startRecording();
        return START_NOT_STICKY;
    }

    private void startRecording() {
        if (mRecorder != null) {
            return;
        }
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CSSN/cssn_recorder.mp4";
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(filePath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioChannels(1);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e("RecordingService", "prepare()/start() failed", e);
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() (nothing recorded) throws; the file is then unusable
            Log.e("RecordingService", "stop() failed", e);
        }
        mRecorder.release();
        mRecorder = null;
    }

    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }
}
