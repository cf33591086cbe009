/*
 * Tests the copy, export and translate actions of ResultActivity; for a non-VIP user, each action
 * first shows a dialog offering a video. Before each test, the server starts with ads off, a fresh
 * file provider is set up, and a new phone is signed in, with its id kept for makeVip. recognised
 * builds a result screen around the given text. For a non-VIP user, passVideoDialog is called
 * after each action so that the action can go on.
 */
package com.renvifen.ocrtext.activity;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.nextStarted;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static com.renvifen.ocrtext.TestSupport.waitForDialog;
import static com.renvifen.ocrtext.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.translate.TranslateActivity;
import com.renvifen.ocrtext.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Copy, export and translate a result, and the VIP and ad gate before them. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * The signed-in user's id, used only to make that user a VIP.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.freshFileProvider();
        TestSupport.serverSettings("");
        userId = TestSupport.signIn(TestSupport.newPhone());
    }

    private static String resultText(ResultActivity result) {
        return ((TextView) result.findViewById(R.id.result_tv)).getText().toString();
    }

    /** A non-VIP user passes the video dialog: with ads off it shows no video and goes straight on. */
    private static void passVideoDialog() {
        // waitForDialog is given null here. The dialog it returns must hold look_video_layout, and
        // clicking that must close it.
        Dialog dialog = waitForDialog(null);
        click(dialog.findViewById(R.id.look_video_layout));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void copyAndTranslateTheText() throws Exception {
        ResultActivity result = TestSupport.recognised("Copy me");
        click(result, R.id.tv_copy);
        passVideoDialog();
        waitForToast("复制成功");
        assertEquals(resultText(result), TestSupport.clipboard());

        click(result, R.id.tv_translate);
        passVideoDialog();
        TranslateActivity translate = follow(result, TranslateActivity.class);
        // The translate screen receives the shown text in its translate_text extra.
        assertEquals(resultText(result), translate.getIntent().getStringExtra("translate_text"));
    }

    @Test
    public void exportDownloadsTheDocumentForQq() throws Exception {
        ResultActivity result = TestSupport.recognised("Export me");
        click(result, R.id.tv_export);
        passVideoDialog();
        // After the video dialog, a second dialog offers the share targets.
        Dialog share = waitForDialog(null);
        click(share.findViewById(R.id.share_qq));
        // Without the QQ package installed, the QQ target only shows a toast and sends nothing.
        waitForToast("未检测到QQ客户端");

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package under the name com.tencent.mobileqq is enough for the second try to
        // reach QQ.
        shadowOf(result.getPackageManager()).installPackage(qq);
        click(result, R.id.tv_export);
        passVideoDialog();
        // The earlier share dialog is passed in, so the wait is for the dialog that this second
        // export opens.
        click(waitForDialog(share).findViewById(R.id.share_qq));
        Intent sent = nextStarted(result);
        assertEquals("com.tencent.mobileqq", sent.getComponent().getPackageName());
        Uri document = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The sent Uri is read back through the content resolver, so it must resolve through the
        // file provider set up before the test.
        try (InputStream in = result.getContentResolver().openInputStream(document)) {
            String rtf = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
            // The document is read as US-ASCII. It must start with the RTF header and contain the
            // recognised text, and the whole text is the message on failure.
            assertTrue(rtf, rtf.startsWith("{\\rtf1") && rtf.contains("Export me"));
        }
    }

    @Test
    public void adsOnMakeANonVipUserWatchTheVideoFirst() throws Exception {
        ResultActivity result = TestSupport.recognised("Video first");
        // Both switches are stored after the screen is built, just before copy is clicked.
        SpUtils.putInt(result, "ad_sw", 1);
        SpUtils.putInt(result, "ad_video", 1);
        click(result, R.id.tv_copy);
        passVideoDialog();
        // The video (the ad stand-in shows none) is over, then the copy goes on.
        waitForToast("复制成功");
        assertEquals(resultText(result), TestSupport.clipboard());
    }

    @Test
    public void aVipUserSkipsTheVideoDialog() throws Exception {
        TestSupport.makeVip(userId);
        ResultActivity result = TestSupport.recognised("No ads");
        // The VIP flag arrives after the screen is built, so the test waits for vip to be 1. It
        // then lets 500 ms more pass, since a condition that is never true runs the full time.
        waitFor("the VIP state", () -> "1".equals(SpUtils.getString(result, "vip")));
        TestSupport.within(500, () -> false);
        click(result, R.id.tv_copy);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Any dialog that does show must not be the video dialog. No dialog at all also passes.
        assertNull(latest == null ? null : latest.findViewById(R.id.look_video_layout));
        waitForToast("复制成功");
    }

    @Test
    public void emptyTextIsNotCopied() {
        // Only the type extra is given, with no text, so the result view starts empty.
        Intent intent = new Intent(TestSupport.context(), ResultActivity.class).putExtra("type", "1");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        click(result, R.id.tv_copy);
        passVideoDialog();
        // Even with nothing to copy, the video dialog still comes before the empty-text toast.
        waitForToast("没有内容可以复制");
    }
}
