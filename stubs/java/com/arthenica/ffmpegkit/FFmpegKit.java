// Stands in for com.arthenica.ffmpegkit.FFmpegKit (not served by the reachable registries, and its
// FFmpeg is native Android code). Here every call runs Debian's /usr/bin/ffmpeg through
// ProcessBuilder: execute* waits for it; execute*Async runs it on a background thread and then
// delivers the complete callback on the main thread (the app's callbacks touch views and dialogs).
package com.arthenica.ffmpegkit;

import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FFmpegKit {
    static final String FFMPEG = "/usr/bin/ffmpeg";

    public static FFmpegSession execute(String command) {
        return executeWithArguments(parseArguments(command));
    }

    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null);
        run(session);
        return session;
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeWithArgumentsAsync(parseArguments(command), completeCallback);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        final FFmpegSession session = new FFmpegSession(arguments, completeCallback);
        // This creates a new daemon thread for each session, while the FFmpegKit library runs
        // async sessions on a shared thread pool.
        Thread thread = new Thread(() -> {
            run(session);
            if (session.getCompleteCallback() != null) {
                // Posting to the main looper is done only by this stub; the library calls the
                // complete callback on its own async executor thread.
                new Handler(Looper.getMainLooper()).post(() -> session.getCompleteCallback().apply(session));
            }
        }, "ffmpeg-session-" + session.getSessionId());
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    /** Splits a command line on spaces; single or double quotes group text and are removed. */
    public static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArg = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else current.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
                inArg = true;
            } else if (c == ' ' || c == '\t' || c == '\n') {
                if (inArg) {
                    args.add(current.toString());
                    current.setLength(0);
                    inArg = false;
                }
            } else {
                current.append(c);
                inArg = true;
            }
        }
        if (inArg) args.add(current.toString());
        return args.toArray(new String[0]);
    }

    private static void run(FFmpegSession session) {
        List<String> cmd = new ArrayList<>();
        cmd.add(FFMPEG);
        // -nostdin is added to every run, while the library passes only the arguments it is given.
        cmd.add("-nostdin");
        for (String a : session.getArguments()) cmd.add(a);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int rc;
        try {
            Process process = new ProcessBuilder(cmd)
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .start();
            try (InputStream in = process.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            rc = process.waitFor();
        } catch (Exception e) {
            byte[] msg = String.valueOf(e).getBytes();
            out.write(msg, 0, msg.length);
            rc = 1;
        }
        session.complete(new ReturnCode(rc), out.toString());
    }
}
