package com.pridelio.mall.shopPlugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.pridelio.mall.server.MallServer;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.UserRouter;
import com.pridelio.router.RouterClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the tests and the start share: the mall server the app talks to, requests run on the main
 * thread so that idling the main looper finishes them, and the host's way of starting pages.
 */
public final class Shop {
    /**
     * Static, so each Robolectric sandbox, with its own class loader, holds its own server.
     */
    private static MallServer server;

    private Shop() {
    }

    /**
     * Starts the mall server once and points the app's host keys at it; runs before the app is
     * created (JUnit's BeforeClass, or the start). Each Robolectric sandbox (a test with its own
     * graphics mode, for one) has its own server, so every call points the keys at this one.
     */
    public static synchronized MallServer server() {
        if (server == null) {
            // Port 0 takes any free port; baseUrl tells which one was taken.
            server = MallServer.start(0);
        }
        // Set on every call, not only the first, so a test that points api.API elsewhere can call
        // this again to restore it.
        for (String key : new String[]{"API", "LIVE", "USER"}) {
            System.setProperty("api." + key, server.baseUrl());
        }
        // Requests scheduled on the io scheduler run on the calling (main) thread. Idling the main
        // looper then finishes them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return server;
    }

    public static void idle() {
        // Runs only the main-looper tasks already due; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup takes the page through create, start, resume and making it visible.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Opens the page that the app asked for last, as the host would.
     */
    @SuppressWarnings("unchecked")
    public static Activity openStarted() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Throws ClassNotFoundException when the requested page is not in this build.
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /**
     * Signs the server's user in through the user plugin's login screen.
     */
    public static void signIn(Activity from) throws ClassNotFoundException {
        RouterClient.get(UserRouter.class).startLoginActivity(from);
        click(openStarted(), android.R.id.button1);
    }

    public static void signOut() {
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().logout();
        }
    }

    /**
     * Answers the camera or the gallery that a page started for a result, as the host's apps
     * would, then lets a second pass: the camera writes a new 1600 x 1200 picture to the file it
     * was given; the gallery answers the content uri of a new picture, which its media provider
     * resolves to the file. Returns false, answering nothing, for any other request.
     */
    public static boolean answerPicture(Activity page, ShadowActivity.IntentForResult request) {
        Intent answer = null;
        File picture;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            // The camera writes to the file the page named in EXTRA_OUTPUT.
            picture = new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        } else if (Intent.ACTION_PICK.equals(request.intent.getAction())) {
            File dir = page.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Named by the clock, so every gallery pick makes a new file.
            picture = new File(dir, "gallery_" + System.currentTimeMillis() + ".jpg");
            Gallery.picture = picture.getPath();
            // Registered under the media authority so the page's query on the content uri reaches
            // Gallery. The id 1 is ignored by its query.
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            answer = new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
        } else {
            return false;
        }
        // A 1600 x 1200 picture, so that the page's compression shows in the width.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The camera answers without data, since the page reads the file it named itself. The
        // gallery answers the content uri.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, answer);
        // Moves the main clock a second on, so that work the page posts with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    /** The gallery's media provider: every picture uri stands for the gallery's last picture. */
    public static class Gallery extends ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column, one row, whatever the uri, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
