/*
 * Plays one audio file at a time through a shared VoicePlayer instance that owns the current
 * MediaPlayer. Both play methods skip missing or empty files, stop any playback under way, then
 * create and start a new player. If that fails, they show a toast, delete the file and call the
 * exception listener. playVoice also schedules a one-second countdown that sends the remaining
 * seconds to the handler, if one is set, and releases the player when the count ends. stopVoice
 * sets the count to -1, so the running countdown ends within two ticks.
 */
package com.renvifen.ocrtext.activity.service.voice

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message

import com.blankj.utilcode.util.ToastUtils
import com.renvifen.ocrtext.MyApplication

import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * 播放语音的帮助类
 */
class VoicePlayer
/**
 * 构造方法
 */
private constructor() {
    private val timer: Timer = Timer()
    // Volatile because the timer thread and the callers' thread both read and write this count.
    @Volatile
    private var time = 0//音频时长单位：秒
    // The countdown of the playback under way, cancelled when the next one starts.
    private var task: TimerTask? = null
    private var mPlayer: MediaPlayer? = null
    private var handler: Handler? = null
    var isPlay = false// 是否正在播放
    var mListener: ExceptionListener? = null

    /**
     * 播放语音包
     *
     * @param file 音频文件
     */
    fun playPackVoice(file: File) {
        if (!file.exists()) {
            return
        }
        if (file.length() == 0L) {
            return
        }
        if (isPlay) {
            stopVoice()
        }
        if (!isPlay) {
            try {
                mPlayer = MediaPlayer.create(MyApplication.getMyApplication(),
                        Uri.parse(file.absolutePath))
                // The duration in milliseconds is truncated to whole seconds, so 2500 ms gives 2;
                // a null player leaves 0 but still marks playback as running.
                time = if (mPlayer != null) mPlayer!!.duration / 1000 else 0
                if (mPlayer != null) {
                    mPlayer!!.start()
                }
                isPlay = true
            } catch (e: Exception) {
                e.printStackTrace()
                isPlay = false
                ToastUtils.showShort("音频无效或录音时间太短")
                if (file.exists()) {
                    file.delete()
                }
                mListener?.onException()
            }

        }
    }

    // Declared as a member extension, so it can only be called on a MediaPlayer while a
    // VoicePlayer is the receiver in scope.
    fun MediaPlayer.setExceptionListener(listener: ExceptionListener) {
        mListener = listener
    }

    /**
     * 播放语音
     *
     * @param file 音频文件
     *
     */
    fun playVoice(file: File) {
        if (!file.exists()) {
            return
        }
        if (file.length() == 0L) {
            return
        }
        if (isPlay) {
            stopVoice()
        }
        if (!isPlay) {
            task?.cancel()
            try {
                mPlayer = MediaPlayer.create(MyApplication.getMyApplication(),
                        Uri.parse(file.absolutePath))
                time = if (mPlayer != null) mPlayer!!.duration / 1000 else 0
                if (mPlayer != null) {
                    mPlayer!!.start()
                }
                isPlay = true
                // 定时器记录播放时长
                task = object : TimerTask() {
                    override fun run() {
                        // For a 3-second clip, the ticks send 3, 2, 1, 0 and -1, and the next tick
                        // sees -2 and releases the player.
                        if (time < -1) {// 当时长计算结束后就取消定时器
                            isPlay = false
                            release()
                            this.cancel()
                        } else {
                            if (handler != null) {
                                val msg: Message?
                                msg = handler?.obtainMessage()
                                msg?.what = 0
                                if (msg != null) {
                                    // arg1 takes the value before the decrement.
                                    msg.arg1 = time--
                                }
                                handler?.sendMessage(msg)
                            } else {
                                time--
                            }
                        }
                    }
                }
                // The first tick runs at once, then every 1000 ms on the timer's own thread, so
                // handler messages cross to the handler's looper.
                timer.schedule(task, 0, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                isPlay = false
                ToastUtils.showShort("音频无效或录音时间太短")
                if (file.exists()) {
                    file.delete()
                }
                mListener?.onException()
            }

        }
    }

    fun stopVoice() {
        if (isPlay) {
            isPlay = false
            if (mPlayer != null) {
                mPlayer?.stop()
                mPlayer?.release()
            }
            // -1 makes the countdown send one last -1, then stop on the following tick.
            time = -1
        }
    }

    // Stops any playback, then releases the current player even if nothing was playing.
    fun release() {
        if (sharedInstance != null) {
            stopVoice()
            mPlayer?.release()
        }
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    interface ExceptionListener {
        fun onException()
    }

    companion object {

        private var sharedInstance: VoicePlayer? = null

        /**
         * Creates the instance on first access and returns that same instance afterwards.
         */
        val instance: VoicePlayer
            get() {
                if (sharedInstance == null)
                    sharedInstance = VoicePlayer()
                return sharedInstance ?: throw NullPointerException()
            }
    }
}
