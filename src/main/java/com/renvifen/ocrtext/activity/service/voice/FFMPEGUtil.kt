package com.renvifen.ocrtext.activity.service.voice

import android.os.Handler
import android.os.Looper

import com.arthenica.mobileffmpeg.FFmpeg

import java.io.File

/**
 * 录音格式转换: turns the recorder's PCM (16 kHz, mono, 16-bit little-endian) into MP3 with
 * FFmpeg, off the main thread; the listener hears back on the main thread.
 */
object FFMPEGUtil {

    fun pcmToMp3(from: File, to: File, listener: PcmToMp3Listener) {
        Thread {
            val rc = FFmpeg.execute(arrayOf("-y", "-f", "s16le", "-ar", "16000", "-ac", "1",
                    "-i", from.absolutePath, "-b:a", "64k", to.absolutePath))
            Handler(Looper.getMainLooper()).post {
                if (rc == 0) listener.onSuccess(to.absolutePath)
                else listener.onFailure("ffmpeg returned $rc")
            }
        }.start()
    }

    interface PcmToMp3Listener {
        fun onSuccess(message: String)
        fun onFailure(message: String)
    }
}
