/*
 * Copies the ffmpeg executable that matches the device's first listed ABI from assets into the
 * app's files directory, then marks it executable and reports the outcome to an
 * FFmpegLoadBinaryResponseHandler. getInstance keeps one shared object, built from the first
 * caller's application context.
 */
package com.rallavan.videowall.libffmpeg;

import android.content.Context;
import android.os.Build;

import com.rallavan.videowall.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the ffmpeg binary for this CPU (arm or x86) from the app's assets (arm/ffmpeg,
 * x86/ffmpeg) into the app's files as an executable.
 */
public class FFmpeg {
    public static FFmpeg instance;
    public final Context context;

    public FFmpeg(Context context) {
        // The application context is kept so the shared instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg(context);
        }
        return instance;
    }

    public void loadBinary(FFmpegLoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        String abi = Build.SUPPORTED_ABIS[0];
        // Only the first listed ABI counts: "arm64-v8a" and "armeabi-v7a" both map to arm,
        // "x86_64" to x86, and anything else throws before a file is written.
        String cpu = abi.startsWith("arm") ? "arm" : abi.startsWith("x86") ? "x86" : null;
        if (cpu == null) {
            throw new FFmpegNotSupportedException("No ffmpeg binary for " + abi);
        }
        File binary = new File(context.getFilesDir(), "ffmpeg");
        try (InputStream in = context.getAssets().open(cpu + "/ffmpeg");
             OutputStream out = new FileOutputStream(binary)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy removes the partial or earlier file, so the existence check below
            // reports failure.
            binary.delete();
        }
        if (binary.exists() && binary.setExecutable(true)) {
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
        // Runs after whichever of onSuccess or onFailure was called.
        handler.onFinish();
    }
}
