// Stands in for com.arthenica.ffmpegkit.ReturnCode (see FFmpegKit.java): the exit status of the
// ffmpeg process; 0 is success.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;

    private final int value;

    public ReturnCode(int value) { this.value = value; }

    public int getValue() { return value; }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    @Override
    public String toString() { return String.valueOf(value); }
}
