/*
 * Stand-in for the audio recorder library (com.example.yllds.audiorecorddemo), which no registry
 * serves: records the microphone with android.media.AudioRecord as 16 kHz mono 16-bit PCM into
 * a file, until stop().
 */
package com.example.yllds.audiorecorddemo.recoder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import java.io.File
import java.io.FileOutputStream

class AudioRecordRecorderService private constructor() {
    private var audioRecord: AudioRecord? = null
    private var bufferSize = 0
    private var thread: Thread? = null
    @Volatile
    private var recording = false

    fun initMeta() {
        audioRecord?.release()
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT)
        audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
    }

    fun start(path: String) {
        val record = audioRecord ?: return
        val file = File(path)
        file.parentFile?.mkdirs()
        record.startRecording()
        recording = true
        thread = Thread {
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(bufferSize)
                while (recording) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read > 0) out.write(buffer, 0, read)
                }
            }
        }.also { it.start() }
    }

    fun stop() {
        recording = false
        thread?.join()
        thread = null
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
    }

    companion object {
        private const val SAMPLE_RATE = 16000
        private var instance: AudioRecordRecorderService? = null

        fun getInstance(): AudioRecordRecorderService {
            return instance ?: AudioRecordRecorderService().also { instance = it }
        }
    }
}
