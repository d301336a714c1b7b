package com.rallavan.videowall.libffmpeg.exceptions;

/**
 * Thrown when the device's CPU has no ffmpeg binary.
 */
public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
