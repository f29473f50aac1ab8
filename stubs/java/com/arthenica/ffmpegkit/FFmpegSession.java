// Stands in for com.arthenica.ffmpegkit.FFmpegSession (see FFmpegKit.java): holds the arguments of
// one ffmpeg run and, once the process has ended, its return code and combined stdout/stderr.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private volatile ReturnCode returnCode;
    private volatile String output = "";

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
    }

    void complete(ReturnCode returnCode, String output) {
        this.output = output;
        this.returnCode = returnCode;
    }

    public long getSessionId() { return sessionId; }

    public String[] getArguments() { return arguments; }

    public FFmpegSessionCompleteCallback getCompleteCallback() { return completeCallback; }

    /** Null while ffmpeg is still running. */
    public ReturnCode getReturnCode() { return returnCode; }

    public String getOutput() { return output; }
}
