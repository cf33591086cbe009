/*
 * Drives VoiceActivity with Robolectric shadows in place of the microphone, media player and file
 * picker. It covers a held recording, picked WAV and MP3 files, refusals by file type, length and
 * content, VoicePlayer's playback, and the empty-result toasts. setUp starts the server with empty
 * settings, signs in a new phone, grants RECORD_AUDIO, creates the public Music folder and builds
 * the activity. Tests that reach recognition set a duration with durationOfEveryFile before the
 * audio is handed over. speech and speechFile supply audio of a known phrase, which must come back
 * as the recognised text.
 */
package com.renvifen.ocrtext.activity;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.type;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static com.renvifen.ocrtext.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.activity.service.voice.VoicePlayer;
import com.renvifen.ocrtext.translate.TranslateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

/** Voice to text. The test plays the device: its microphone, its media player, its file picker. */
@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {
    /**
     * Rebuilt before every test, after the permission and the Music folder are in place.
     */
    private VoiceActivity voice;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.serverSettings("");
        TestSupport.signIn(TestSupport.newPhone());
        // The permission is granted before the activity is built, so the activity's setup can
        // already see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).mkdirs();
        voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
    }

    /** The media player knows every file as lasting this long. */
    private static void durationOfEveryFile(int millis) {
        // Every source gets the same MediaInfo, millis long, so each test controls the length the
        // app reads for any recording or picked file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    private String result() {
        return ((TextView) voice.findViewById(R.id.turn_result)).getText().toString();
    }

    /**
     * Sends one touch at (10, 10), using the current uptime as both the down time and the event
     * time. Down and up are sent as separate calls so the button can be held.
     */
    private void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Answers the file picker with a copy of the file under the given name. */
    private void pick(File file, String name) throws Exception {
        // Clicking download_img must start a picker for a result with ACTION_GET_CONTENT.
        click(voice, R.id.download_img);
        ShadowActivity.IntentForResult picker = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The copy sits beside the source under the new name, so the same audio can carry a
        // different extension. REPLACE_EXISTING lets a name be reused.
        File named = new File(file.getParentFile(), name);
        Files.copy(file.toPath(), named.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The picker answers RESULT_OK with the copy's file Uri as the data, as if the user had
        // chosen it.
        shadowOf(voice).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(named)));
    }

    @Test
    public void heldRecordingIsRecognisedWithTheChosenVoiceType() throws Exception {
        byte[] speech = TestSupport.speech("good morning", "s16le");
        // A one-element array, so the lambda can count the bytes it has handed out and the test
        // can see when the whole phrase has been read.
        int[] read = {0};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Each read hands out at most size bytes, starting where the last read stopped.
                // For example, 3,200 bytes read in 1,280-byte chunks give 1,280, 1,280, 640, then
                // 0.
                int n = Math.min(size, speech.length - read[0]);
                if (n <= 0) {
                    // Once the speech is used up, each read waits 10 ms and returns 0 bytes, so
                    // the recording keeps running without new audio until the touch is released.
                    SystemClock.sleep(10);
                    return 0;
                }
                System.arraycopy(speech, read[0], buffer, offset, n);
                read[0] += n;
                return n;
            }
        });
        durationOfEveryFile(2_000);
        RecyclerView types = voice.findViewById(R.id.turn_type_recycler);
        // The third voice type in the list is chosen, and the log check below expects it to send
        // 16k_en.
        click(types.getChildAt(2));

        View touchLayout = voice.findViewById(R.id.touch_layout);
        touch(touchLayout, MotionEvent.ACTION_DOWN);
        // The touch is released only after every speech byte has been read, so the whole phrase is
        // recorded.
        waitFor("the microphone to be read", () -> read[0] == speech.length);
        touch(touchLayout, MotionEvent.ACTION_UP);

        waitFor("the recognised text", () -> result().equals("good morning"));
        // A message logged under --onsucc must carry engSerViceType 16k_en, the type chosen above.
        assertTrue(ShadowLog.getLogsForTag("--onsucc").stream().anyMatch(log -> log.msg.contains("\"engSerViceType\":\"16k_en\"")));

        // Clicking delete_img is expected to start playback of the recording.
        assertEquals(View.VISIBLE, voice.findViewById(R.id.delete_img).getVisibility());
        click(voice, R.id.delete_img);
        waitFor("the playback", () -> VoicePlayer.Companion.getInstance().isPlay());
        // Playback is stopped because VoicePlayer is one shared instance.
        VoicePlayer.Companion.getInstance().stopVoice();

        click(voice, R.id.copy_result);
        assertEquals("good morning", TestSupport.clipboard());
        click(voice, R.id.voice_result_trans);
        TranslateActivity translate = follow(voice, TranslateActivity.class);
        assertEquals("good morning", translate.getIntent().getStringExtra("translate_text"));
    }

    @Test
    public void pickedWavFileIsRecognised() throws Exception {
        durationOfEveryFile(2_000);
        // speechFile gives a WAV of the phrase, which is picked as speech.wav with a reported
        // length of 2 s.
        pick(TestSupport.speechFile("hello world", "wav"), "speech.wav");
        waitFor("the recognised text", () -> result().equals("hello world"));
    }

    @Test
    public void otherFileTypesAreRefused() throws Exception {
        // WAV content under an .ogg name is refused with the format toast, before any duration is
        // set.
        pick(TestSupport.speechFile("hello world", "wav"), "speech.ogg");
        waitForToast("当前文件格式不支持，仅支持MP3,WAV类型文件");
    }

    @Test
    public void recordingsOverSixtySecondsAreRefused() throws Exception {
        // 61 s is just over the 60 s limit named in the toast, and the result view stays empty.
        durationOfEveryFile(61_000);
        pick(TestSupport.speechFile("hello world", "mp3"), "long.mp3");
        waitForToast("转换失败,当前仅支持小于60秒的录音文件");
        assertEquals("", result());
    }

    @Test
    public void audioTheServerCannotReadGetsItsToast() throws Exception {
        durationOfEveryFile(2_000);
        File noise = File.createTempFile("noise", ".bin");
        // Eight bytes that are not audio, named .mp3 and reported as 2 s long, end in the failure
        // toast rather than a result.
        Files.write(noise.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        pick(noise, "noise.mp3");
        waitForToast("转换失败,仅支持小于3M的音频文件!");
    }

    @Test
    public void playingAgainKeepsOneCountdown() throws Exception {
        durationOfEveryFile(4_000);
        File file = File.createTempFile("voice", ".mp3");
        Files.write(file.toPath(), new byte[]{1});
        VoicePlayer player = VoicePlayer.Companion.getInstance();
        // The one-byte file is never read as audio here; only its reported 4 s length counts.
        player.playVoice(file);
        // The second play starts 1.5 s after the first.
        TestSupport.within(1_500, () -> false);
        player.playVoice(file);
        // Its countdown releases a 4 s file 6 s after it starts.
        TestSupport.within(4_000, () -> false);
        // This check falls 5.5 s after the first play and 4 s after the second.
        assertTrue(player.isPlay());
        player.stopVoice();
    }

    @Test
    public void emptyResultIsNeitherCopiedNorTranslated() {
        // The result view is typed empty before either button is clicked.
        type(voice, R.id.turn_result, "");
        click(voice, R.id.copy_result);
        waitForToast("暂无可复制的内容");
        click(voice, R.id.voice_result_trans);
        waitForToast("暂无可翻译的内容");
    }
}
