package com.renvifen.ocrtext;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.renvifen.ocrtext.activity.ResultActivity;
import com.renvifen.ocrtext.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Runs the stand-in server of stubs/server (the JVM's HTTP proxy, as surefire sets it) and plays the
 * user's and the device's part: waiting for the app's work, reading what it shows.
 */
public final class TestSupport {
    public static final Path DATA = Paths.get("target", "server-data");
    private static final int PORT = Integer.getInteger("http.proxyPort");

    private TestSupport() {
    }

    /** Starts the server once for the whole test run; its data starts empty. */
    public static synchronized void startServer() throws Exception {
        if (portOpen()) {
            return;
        }
        deleteTree(DATA);
        Process server = new ProcessBuilder("java", "stubs/server/AppServer.java", String.valueOf(PORT), DATA.toString())
                .redirectErrorStream(true).redirectOutput(Paths.get("target", "server.log").toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long end = System.currentTimeMillis() + 60_000;
        while (!portOpen()) {
            if (!server.isAlive() || System.currentTimeMillis() > end) {
                fail("stand-in server did not start, see target/server.log");
            }
            Thread.sleep(100);
        }
    }

    private static boolean portOpen() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (java.util.stream.Stream<Path> paths = Files.walk(dir)) {
                paths.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    /**
     * Each test has a storage folder of its own, while FileProvider keeps the folders it saw first
     * for the whole JVM: this makes it read them again, as on a freshly started device.
     */
    public static void freshFileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The server's ad switches (settings.properties), e.g. "editiongg=1\nmotivationalvideo=1". */
    public static void serverSettings(String properties) throws IOException {
        Files.createDirectories(DATA);
        Files.write(DATA.resolve("settings.properties"), properties.getBytes(StandardCharsets.UTF_8));
    }

    /** The last code the server sent to the phone, read from its SMS log. */
    public static String smsCode(String phone) throws IOException {
        List<String> lines = Files.readAllLines(DATA.resolve("sms.log"));
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(phone + " ")) {
                return lines.get(i).substring(phone.length() + 1);
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /**
     * Signs a phone user in the way LoginActivity leaves it (server account, user_id and isLogin
     * stored) and returns the user's id.
     */
    public static String signIn(String phone) throws IOException {
        String body = post("http://www.api.example/fuzhu_web/appUser/appUserLogin.action", "userTelephone=" + phone);
        String id = body.replaceAll(".*\"id\":(\\d+).*", "$1");
        SpUtils.putString(context(), "user_id", id);
        SpUtils.putString(context(), "isLogin", "1");
        return id;
    }

    /** A phone number no test has used yet, for a user of its own. */
    public static String newPhone() {
        return "139" + String.format("%08d", System.nanoTime() % 100_000_000);
    }

    /** Posts a form to the server, as the app's own requests reach it, and returns its answer. */
    public static String post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Marks a user VIP in the server's store: only tests do this, nothing in the app pays. */
    public static void makeVip(String userId) throws IOException {
        Path file = DATA.resolve("users").resolve(userId + ".properties");
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        Files.write(file, text.replace("vip=0", "vip=1").getBytes(StandardCharsets.UTF_8));
    }

    /** A PNG picture of the text in black on white, as an album or a camera would hold it. */
    public static File picture(String text) throws IOException {
        BufferedImage image = new BufferedImage(640, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        g.drawString(text, 20, 100);
        g.dispose();
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The text spoken by Debian's flite, as a file of the given format ("wav", "mp3", "s16le": 16 kHz mono PCM). */
    public static File speechFile(String text, String format) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        File out = File.createTempFile("speech", "." + format);
        run("flite", "-t", text, "-o", wav.getPath());
        run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", format, out.getPath());
        return out;
    }

    public static byte[] speech(String text, String format) throws Exception {
        return Files.readAllBytes(speechFile(text, format).toPath());
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).inheritIO().start();
        assertTrue(String.join(" ", command), process.waitFor() == 0);
    }

    /** The result screen of a picture of the text, opened as the home page opens it, once recognised. */
    public static ResultActivity recognised(String text) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture(text).getAbsolutePath());
        Intent intent = new Intent(context(), ResultActivity.class)
                .putStringArrayListExtra("pathList", paths).putExtra("type", "1");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TextView resultTv = result.findViewById(R.id.result_tv);
        waitFor("the recognised text", () -> resultTv.getText().toString().contains(text));
        return result;
    }

    /** Runs the main looper until the condition holds; fails after a minute. */
    public static void waitFor(String what, BooleanSupplier condition) {
        if (!within(60_000, condition)) {
            fail("timed out waiting for " + what);
        }
    }

    /**
     * Runs the main looper until the condition holds or the time is up, and tells which; the app's
     * threads and the server work meanwhile, and the looper's clock goes on with the real one, so
     * delayed messages come in time.
     */
    public static boolean within(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // Permission requests go to the system's dialog, which the tests leave unanswered.
        waitFor("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    /** Waits for the activity to start one of this class, builds it and brings it up. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view; ButterKnife's listeners take the next tap only after the looper has run. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a dialog other than the one given (null: any) to be showing. */
    public static Dialog waitForDialog(Dialog other) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != other
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(cm.getPrimaryClip());
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
