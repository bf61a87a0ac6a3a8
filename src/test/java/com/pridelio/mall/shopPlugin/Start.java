/*
 * Hosts the shop plugin as an interactive session inside a Robolectric test. run() reads one
 * command per line from standard input and applies it to the top page or its showing dialog. After
 * each command it settles, passes time and settles again. A stack of Page records stands in for
 * the activity back stack: push pauses and stops the page below, while settle opens the pages the
 * app starts, answers permission and picture requests, and pops finished pages, handing results
 * back. A TestScheduler replaces RxJava's computation scheduler and is advanced together with the
 * main looper, so countdowns follow real elapsed time.
 */
package com.pridelio.mall.shopPlugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The start: the host of the plugin. Starts the mall server, creates ShopApp, opens MainActivity,
 * then answers one command a line from standard input (see README). Run by ./start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** A page of the stack, with the page that started it and the request code it was given. */
    private static final class Page {
        /**
         * Kept so settle can pause, restart, stop and destroy this page as it moves through the
         * stack.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The intent that started the page, which its result is delivered against.
         */
        final Intent intent;
        /**
         * A value of -1 marks a page started without asking for a result, so popping it delivers
         * nothing.
         */
        final int requestCode;

        Page(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * The head of the deque is the top page; peek and push work on the head.
     */
    private final Deque<Page> stack = new ArrayDeque<>();
    /**
     * The number of toasts already reported, so show prints only the toasts that appeared since
     * its last call.
     */
    private int toastsShown;
    /**
     * nanoTime of the last pass, which gives the real time that elapsed between commands.
     */
    private long lastCommand = System.nanoTime();
    /** The clock of RxJava's timers (countdowns), which moves with the main looper's. */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void server() {
        Shop.server();
    }

    @Test
    public void run() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Timers on the computation scheduler now run only when pass advances this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The first page gets -1, so finishing it never delivers a result; settle also never pops
        // the last page.
        push(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), -1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // The split limit of 3 keeps the third word whole, so typed text and the extras of
            // "open" keep their spaces.
            String[] words = line.trim().split("\\s+", 3);
            // A failing command prints an error and the loop goes on, so one bad line does not end
            // the session.
            try {
                System.out.println(command(words));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            // Settling before and after pass lets pages started by a command open, and lets pages
            // finished by timers close.
            settle();
            pass();
            settle();
        }
    }

    private String command(String[] words) throws Exception {
        switch (words[0]) {
            case "open":
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityName(words[1]));
                if (words.length > 2) {
                    // "key=value" puts a string extra, and "key:int=5" puts the int 5 under "key".
                    // A pair without "=" fails on pair[1] and is reported as an error.
                    for (String extra : words[2].split("\\s+")) {
                        String[] pair = extra.split("=", 2);
                        if (pair[0].endsWith(":int")) {
                            intent.putExtra(pair[0].substring(0, pair[0].length() - 4), Integer.parseInt(pair[1]));
                        } else {
                            intent.putExtra(pair[0], pair[1]);
                        }
                    }
                }
                push(intent, -1);
                return top().getClass().getSimpleName();
            case "tap":
            case "hold":
                boolean hold = "hold".equals(words[0]);
                // The optional number picks the n-th match, starting from 1; without it the first
                // match is used.
                View view = find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                // A touch on a view that takes no clicks (or long presses) lands on the one under
                // its centre that does (a banner's page), or else goes to the nearest one around it.
                View hit = takes(view, hold) ? view : hit(view, view.getWidth() / 2, view.getHeight() / 2, hold);
                view = hit != null ? hit : view;
                // Climbs to the nearest ancestor that takes the action. If none does, the click
                // goes to the topmost view reached, which may ignore it.
                while (!takes(view, hold) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (hold) {
                    view.performLongClick();
                } else {
                    view.performClick();
                }
                return "ok";
            case "type":
                ((EditText) find(words[1], 1)).setText(words.length > 2 ? words[2] : "");
                return "ok";
            case "enter":
                EditText field = (EditText) find(words[1], 1);
                // Masking with IME_MASK_ACTION drops the flag bits, leaving the action the field's
                // listener compares against.
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                return "ok";
            case "scroll":
                // Scrolls by one screen's height, measured from the root of the page or of its
                // dialog.
                find(words[1], 1).scrollBy(0, root().getHeight());
                return "ok";
            case "back":
                // A showing dialog takes the back key before the page does, as on a device.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    top().onBackPressed();
                }
                return "ok";
            case "show":
                return show();
            case "shot":
                try (OutputStream out = new FileOutputStream(words[1])) {
                    draw().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return "saved " + words[1];
            default:
                // Any unknown word, including an empty line, prints this usage.
                return "commands: open <Activity> [key=value key:int=number ...], tap <id or text> [n], hold <id or text> [n], type <id> <text>, enter <id>, scroll <id>, back, show, shot <file.png>";
        }
    }

    private static String activityName(String name) {
        String plugin = "com.pridelio.mall.shopPlugin.";
        // For example "ShopIndexActivity" becomes the plugin's view.activity package plus that
        // name. "MainActivity" sits in the plugin's root package, and a name with a dot is taken
        // as fully qualified.
        return name.contains(".") ? name : "MainActivity".equals(name) ? plugin + name : plugin + "view.activity." + name;
    }

    private Activity top() {
        return stack.peek().controller.get();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return one that was already dismissed, so only a dialog still
        // showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private static boolean takes(View view, boolean hold) {
        return hold ? view.isLongClickable() : view.isClickable();
    }

    /** Draws the screen, as a device does each frame; views that scroll on as they draw (a pager) move. */
    private Bitmap draw() {
        View root = root();
        // createBitmap rejects a zero width or height, which is why pass checks the root's size
        // before drawing. shot has no such check.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The innermost shown view at (x, y) of the view, itself included, that takes clicks (or long presses), or null. */
    private static View hit(View view, int x, int y, boolean hold) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited last to first because later children draw on top and so receive
            // the touch first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Converts the point into the child's coordinates, including the parent's scroll.
                // For example, x=50 in a pager scrolled to 1080 reaches a child at left 1080 as
                // cx=50.
                int cx = x + group.getScrollX() - child.getLeft();
                int cy = y + group.getScrollY() - child.getTop();
                View hit = child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() ? hit(child, cx, cy, hold) : null;
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A group whose children all miss the point, or that has no children, answers for itself
        // if it takes the action.
        return takes(view, hold) ? view : null;
    }

    /** The n-th shown view with that id name, or where no view has it, with that text (a tab's). */
    private View find(String name, int n) {
        // Matching by id name comes first; text is compared only when no shown view has that id
        // name.
        List<View> views = new ArrayList<>();
        collect(root(), views);
        List<View> named = new ArrayList<>();
        for (View view : views) {
            if (name.equals(idName(view))) {
                named.add(view);
            }
        }
        if (named.isEmpty()) {
            for (View view : views) {
                if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
                    named.add(view);
                }
            }
        }
        // n counts from 1. A number above the match count reports the name, and zero or less fails
        // in get and is reported as an error by run.
        if (n > named.size()) {
            throw new IllegalArgumentException("no shown view " + name);
        }
        return named.get(n - 1);
    }

    private static void collect(View view, List<View> views) {
        // isShown is false when the view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A page beside the one a pager shows is off the screen.
                if (child.getWidth() == 0 || view.getWidth() == 0 || child.getLeft() < view.getScrollX() + view.getWidth() && child.getRight() > view.getScrollX()) {
                    collect(child, views);
                }
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids made at run time have no resource entry and throw on lookup, so they print as
            // "-" like views without an id.
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    private String show() {
        StringBuilder out = new StringBuilder(top().getClass().getSimpleName());
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append(" / ").append(dialog.getClass().getSimpleName());
        }
        List<View> views = new ArrayList<>();
        collect(root(), views);
        for (View view : views) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append("\n  ").append(idName(view)).append(": ").append(((TextView) view).getText());
            }
        }
        // Prints only toasts shown since the last show, reading each one's text from its shadow's
        // field.
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(toastsShown, toasts.size())) {
            out.append("\n  toast: ").append((String) ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        toastsShown = toasts.size();
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) throws ClassNotFoundException {
        // Pausing the page below, creating the new one and then stopping the old one follows the
        // order Android uses when a page opens over another.
        Page below = stack.peek();
        if (below != null) {
            below.controller.pause();
        }
        // An unknown class throws ClassNotFoundException here, which settle reports as not in this
        // build.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(new Page(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
        if (below != null) {
            below.controller.stop();
        }
        Shop.idle();
    }

    /**
     * Moves the app's clock on by the time that really passed since the last command, and by at
     * least a second (a user's pause), running each task as it comes due.
     */
    private void pass() {
        long now = System.nanoTime();
        // At least one second passes per command. For example, 250 ms of real time becomes 1 s,
        // while 3 s stays 3 s.
        Duration left = Duration.ofNanos(Math.max(now - lastCommand, 1_000_000_000L));
        lastCommand = now;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            View root = root();
            // Drawing lets views that scroll as they draw, such as an auto-turning banner, move on
            // before the looper runs.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                draw();
            }
            looper.idle();
            if (left.isZero()) {
                return;
            }
            // The time until the main looper's next task. It is zero or negative when nothing
            // later is queued, or when the task is already due.
            Duration next = looper.getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis());
            // Steps to the next task when it falls within the time left, otherwise uses up the
            // rest. For example, 1000 ms left with a task due in 300 ms gives a 300 ms step, then
            // 700 ms remain.
            Duration step = next.isNegative() || next.isZero() || next.compareTo(left) > 0 ? left : next;
            // The Rx clock and the looper move by the same step, so timers on both sides stay in
            // step.
            clock.advanceTimeBy(step.toMillis(), TimeUnit.MILLISECONDS);
            looper.idleFor(step);
            left = left.minus(step);
        }
    }

    /**
     * Runs the app until it is idle: opens the pages it starts and closes the pages it finishes,
     * handing results back.
     */
    private void settle() {
        // Stops after 20 rounds, so a page that keeps starting others cannot loop forever.
        for (int step = 0; step < 20; step++) {
            Shop.idle();
            Activity top = top();
            ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
            // A permission request is recognised by the extra that lists the permission names it
            // asks for.
            String[] asked = started != null ? started.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") : null;
            if (asked != null) {
                // The user allows what the page asked for (a result of 0 is PERMISSION_GRANTED).
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                shadowOf(top).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
            } else if (started != null && started.intent.getComponent() == null) {
                if (!Shop.answerPicture(top, started)) {
                    System.out.println("started " + started.intent.getAction() + " " + started.intent.getData() + ", which no app here answers");
                }
            } else if (started != null) {
                try {
                    push(started.intent, started.requestCode);
                } catch (ClassNotFoundException e) {
                    System.out.println("started " + started.intent.getComponent().getClassName() + ", which is not in this build");
                }
            } else if (top.isFinishing() && stack.size() > 1) {
                Page page = stack.pop();
                page.controller.pause();
                // The page beneath restarts and resumes before it receives the result.
                stack.peek().controller.restart().resume();
                if (page.requestCode >= 0) {
                    // top still holds the finished activity, which supplies the result code and
                    // data, while top() is now the page beneath that receives them.
                    shadowOf(top()).receiveResult(page.intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                // The finished page is stopped and destroyed only after its result has been read.
                page.controller.stop().destroy();
            } else {
                return;
            }
        }
    }
}
