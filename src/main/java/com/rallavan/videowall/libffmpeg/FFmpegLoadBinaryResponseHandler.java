package com.rallavan.videowall.libffmpeg;

/**
 * Told how installing the ffmpeg binary went, then onFinish.
 */
public interface FFmpegLoadBinaryResponseHandler {
    void onFailure();

    void onSuccess();

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
