/*
 * Stand-in for the FFmpeg library that FFMPEGUtil calls (com.arthenica.mobileffmpeg): its Android
 * builds cannot load here, so the same command goes to Debian's ffmpeg.
 */
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    /**
     * Runs ffmpeg with the arguments and returns its exit code: 0 on success.
     */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-loglevel");
        command.add("error");
        command.addAll(Arrays.asList(arguments));
        try {
            return new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (IOException e) {
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
