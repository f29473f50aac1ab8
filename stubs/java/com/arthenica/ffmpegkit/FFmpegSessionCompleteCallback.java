// Stands in for com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback (see FFmpegKit.java): called
// once on the main thread after an async ffmpeg run has ended.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
