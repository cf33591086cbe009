/*
 * Tests the records tab (lin_2): listing, opening, sharing and deleting records, and the empty
 * view. Records are created with TestSupport.recognised before recordsPage builds MainActivity, so
 * the page finds them when it first loads. Sharing goes through the row's "more" menu and then a
 * share dialog. Deletion is checked both on the page, at once, and on the server, by polling.
 */
package com.renvifen.ocrtext.activity.fragment;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.nextStarted;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static com.renvifen.ocrtext.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.activity.MainActivity;
import com.renvifen.ocrtext.activity.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/** The records. */
@RunWith(RobolectricTestRunner.class)
public class FragmentRecordTest {
    private String userId;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.freshFileProvider();
        TestSupport.serverSettings("");
        // A new phone number gives every test its own user, so records left by other tests don't
        // show up in the list.
        userId = TestSupport.signIn(TestSupport.newPhone());
    }

    /**
     * Builds a new MainActivity on each call and opens the records tab. Anything it should list
     * must exist before this is called.
     */
    private MainActivity recordsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.lin_2);
        return main;
    }

    @Test
    public void recordsAreListedOpenedSharedAndDeleted() throws Exception {
        TestSupport.recognised("Record one");
        MainActivity main = recordsPage();
        RecyclerView list = main.findViewById(R.id.record_recycler);
        // The child count is awaited as well as the adapter count, because getChildAt(0) below
        // needs a row that has been laid out, not just an item in the adapter.
        waitFor("the record", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // Names are cut in the list: "Record one" shows as its first five characters plus "...",
        // giving "Recor...".
        assertEquals("Recor...", ((TextView) row.findViewById(R.id.record_item_name)).getText().toString());
        // The time has a four-digit year, two-digit month and day, and hours and minutes with no
        // seconds.
        assertTrue(((TextView) row.findViewById(R.id.record_item_time)).getText().toString().matches("\\d{4}年\\d\\d月\\d\\d日\\d\\d:\\d\\d"));

        click(row);
        ResultActivity opened = follow(main, ResultActivity.class);
        assertEquals("0", opened.getIntent().getStringExtra("type"));
        // The opened result shows the full text, not the cut name.
        assertEquals("Record one", ((TextView) opened.findViewById(R.id.result_tv)).getText().toString());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installs a package under this name so the app sees the share target as present. The
        // share is then expected to be addressed to that package.
        shadowOf(main.getPackageManager()).installPackage(wechat);
        click(row.findViewById(R.id.record_item_more));
        Dialog menu = waitForDialog(null);
        click(menu.findViewById(R.id.dialog_record_share));
        click(waitForDialog(menu).findViewById(R.id.share_wechat));
        Intent shared = nextStarted(main);
        assertEquals("com.tencent.mm", shared.getComponent().getPackageName());

        click(row.findViewById(R.id.record_item_more));
        click(waitForDialog(menu).findViewById(R.id.dialog_record_delete));
        // The row goes at once, with no waiting. The server side is checked separately below.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nodata_layout).getVisibility());
        // The server is polled until the user's record list comes back empty.
        waitFor("the deletion on the server", () -> {
            try {
                return TestSupport.post("http://www.app-server.example/fuzhu_web/ctszContent/getCtszContentApi.action",
                        "userid=" + userId).contains("\"datas\":[]");
            } catch (Exception e) {
                // post throws checked exceptions, which are rethrown as AssertionError so that a
                // failed request fails the test with its cause instead of counting as a condition
                // not yet met.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void eachRowSharesItsOwnDocument() throws Exception {
        // Two records with different names, so the shared document can be matched to the row that
        // shared it.
        TestSupport.recognised("Alpha one");
        TestSupport.recognised("Bravo two");
        MainActivity main = recordsPage();
        RecyclerView list = main.findViewById(R.id.record_recycler);
        waitFor("the records", () -> list.getChildCount() == 2);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(wechat);

        // The second row is used, so a share that always took the first record would fail the
        // check below.
        View row = list.getChildAt(1);
        // Drops the "..." and keeps the shown prefix: "Alpha one" is shown as "Alpha..." and gives
        // "Alpha".
        String name = ((TextView) row.findViewById(R.id.record_item_name)).getText().toString().replace("...", "");
        click(row.findViewById(R.id.record_item_more));
        Dialog menu = waitForDialog(null);
        click(menu.findViewById(R.id.dialog_record_share));
        click(waitForDialog(menu).findViewById(R.id.share_wechat));
        Uri shared = nextStarted(main).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI's last segment names the file in the download folder of external storage.
        // The file is read as US-ASCII and must contain that row's prefix.
        File document = new File(Environment.getExternalStorageDirectory(), "download/" + shared.getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(document.toPath()), StandardCharsets.US_ASCII).contains(name));
    }

    @Test
    public void noRecordsShowTheEmptyView() {
        MainActivity main = recordsPage();
        // The condition is always false, so nothing ends the call early. The empty-view checks
        // below run only after it returns.
        TestSupport.within(1_000, () -> false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.record_recycler).getVisibility());
    }
}
