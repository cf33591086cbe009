/*
 * Tests that pictures picked from the album and a photo from the camera end up as recognised text
 * in ResultActivity on MainActivity's home tab. Each result round trip is fed back by hand with
 * Robolectric's receiveResult, innermost first. In the album path the picker's answer goes to
 * ImageSelectorActivity, and that activity's result goes to main. In the camera path the test
 * writes picture bytes to the URI the capture intent names and returns RESULT_OK with no data.
 * setUp prepares the server, the file provider, the settings and a signed-in user before
 * MainActivity is built.
 */
package com.renvifen.ocrtext.activity.fragment;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static com.renvifen.ocrtext.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.activity.CameraActivity;
import com.renvifen.ocrtext.activity.MainActivity;
import com.renvifen.ocrtext.activity.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/** Picture OCR from the album and from the camera. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own MainActivity from
     * setUp.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.freshFileProvider();
        TestSupport.serverSettings("");
        TestSupport.signIn("13800000060");
        // The activity is built last, so its setup() lifecycle runs after the server and sign-in
        // steps above have taken place.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The view under id must be a TextView. Any other kind of view throws ClassCastException, and
     * an id that is missing throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void albumPicturesAreRecognisedAndShown() throws Exception {
        // The two pictures carry different texts, so the assertions can tell that both pages were
        // recognised and not one page twice.
        File first = TestSupport.picture("Hello OCR");
        File second = TestSupport.picture("Second page");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(main, R.id.album_layout);
        // The toast is awaited before the picker is handled, so the tap must show it before or
        // while it starts the selector.
        waitForToast("单张图片大小不能超过7M，超过将无法识别");

        // The picker: ImageSelector asks the device's picker, which answers with two pictures.
        ShadowActivity.IntentForResult toSelector = shadowOf(main).getNextStartedActivityForResult();
        // The selector is built from the exact intent the home tab started, so the maximum count
        // that tab put in it reaches the selector's onCreate and onActivityResult.
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, toSelector.intent).setup().get();
        ShadowActivity.IntentForResult toPicker = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.intent.getAction());
        // Both pictures go in the ClipData, and getData holds the first. ImageSelectorActivity
        // reads the ClipData first, so it takes two URIs, and it keeps both only if the maximum
        // count is at least 2.
        Intent picked = new Intent().setData(Uri.fromFile(first));
        picked.setClipData(android.content.ClipData.newRawUri("", Uri.fromFile(first)));
        picked.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(second)));
        shadowOf(selector).receiveResult(toPicker.intent, Activity.RESULT_OK, picked);
        // The selector must have finished with RESULT_OK. If it had failed to copy a picture, it
        // would have answered RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        shadowOf(main).receiveResult(toSelector.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        ResultActivity result = follow(main, ResultActivity.class);
        // Only the first text is awaited. The second is checked once, right after, so both pages
        // must reach result_tv together, and the assertion message prints the whole text on
        // failure.
        waitFor("the recognised text", () -> text(result, R.id.result_tv).contains("Hello OCR"));
        assertTrue(text(result, R.id.result_tv), text(result, R.id.result_tv).contains("Second page"));

        // Tapping the picture button swaps the text view for the picture list.
        click(result, R.id.result_img_btn);
        RecyclerView pictures = result.findViewById(R.id.result_img_recycler);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.result_tv).getVisibility());
        // Two items, one for each picked picture.
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    @Test
    public void cameraPhotoIsRecognised() throws Exception {
        click(main, R.id.camera_layout);
        CameraActivity camera = follow(main, CameraActivity.class);

        // The device's camera writes its photo where it is asked to.
        ShadowActivity.IntentForResult toCamera = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.intent.getAction());
        // The capture intent must name an output URI. The app later reads the photo back from
        // there, so the test writes to it through the content resolver.
        Uri output = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = camera.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(TestSupport.picture("Camera text").toPath()));
        }
        // The result intent is null, as a camera that was given EXTRA_OUTPUT returns. The photo
        // has to be read from the output URI, not from the result.
        shadowOf(camera).receiveResult(toCamera.intent, Activity.RESULT_OK, null);

        ResultActivity result = follow(camera, ResultActivity.class);
        // CameraActivity closes itself once it has handed over to ResultActivity.
        assertTrue(camera.isFinishing());
        waitFor("the recognised text", () -> text(result, R.id.result_tv).contains("Camera text"));
    }
}
