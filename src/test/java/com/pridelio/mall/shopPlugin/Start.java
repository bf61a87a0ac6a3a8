package com.pridelio.mall.shopPlugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start: the host of the plugin. Starts the mall server, creates ShopApp, opens MainActivity,
 * then answers one command a line from standard input (see README). Run by ./start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** A page of the stack, with the page that started it and the request code it was given. */
    private static final class Page {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Page(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Page> stack = new ArrayDeque<>();
    private int toastsShown;

    @BeforeClass
    public static void server() {
        Shop.server();
    }

    @Test
    public void run() throws Exception {
        push(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), -1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                System.out.println(command(words));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            settle();
        }
    }

    private String command(String[] words) throws Exception {
        switch (words[0]) {
            case "open":
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityName(words[1]));
                if (words.length > 2) {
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
                View view = find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                // A touch on a view that takes no clicks lands on the clickable one under its
                // centre (a banner's page), or else goes to the nearest one around it.
                View hit = view.isClickable() ? view : hit(view, view.getWidth() / 2, view.getHeight() / 2);
                view = hit != null ? hit : view;
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return "ok";
            case "type":
                ((EditText) find(words[1], 1)).setText(words.length > 2 ? words[2] : "");
                return "ok";
            case "enter":
                EditText field = (EditText) find(words[1], 1);
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                return "ok";
            case "scroll":
                find(words[1], 1).scrollBy(0, root().getHeight());
                return "ok";
            case "back":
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
                View root = root();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(words[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return "saved " + words[1];
            default:
                return "commands: open <Activity> [key=value key:int=number ...], tap <id> [n], type <id> <text>, enter <id>, scroll <id>, back, show, shot <file.png>";
        }
    }

    private static String activityName(String name) {
        String plugin = "com.pridelio.mall.shopPlugin.";
        return name.contains(".") ? name : "MainActivity".equals(name) ? plugin + name : plugin + "view.activity." + name;
    }

    private Activity top() {
        return stack.peek().controller.get();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The innermost shown clickable view at (x, y) of the view, itself included, or null. */
    private static View hit(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int cx = x + group.getScrollX() - child.getLeft();
                int cy = y + group.getScrollY() - child.getTop();
                View hit = child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() ? hit(child, cx, cy) : null;
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private View find(String idName, int n) {
        List<View> views = new ArrayList<>();
        collect(root(), views);
        for (View view : views) {
            if (idName.equals(idName(view)) && --n == 0) {
                return view;
            }
        }
        throw new IllegalArgumentException("no shown view " + idName);
    }

    private static void collect(View view, List<View> views) {
        if (!view.isShown()) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static String idName(View view) {
        try {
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
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(toastsShown, toasts.size())) {
            out.append("\n  toast: ").append((String) ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        toastsShown = toasts.size();
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) throws ClassNotFoundException {
        Page below = stack.peek();
        if (below != null) {
            below.controller.pause();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(new Page(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
        if (below != null) {
            below.controller.stop();
        }
        Shop.idle();
    }

    /**
     * Runs the app until it is idle: opens the pages it starts and closes the pages it finishes,
     * handing results back.
     */
    private void settle() {
        for (int step = 0; step < 20; step++) {
            Shop.idle();
            Activity top = top();
            ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
            if (started != null) {
                try {
                    push(started.intent, started.requestCode);
                } catch (ClassNotFoundException e) {
                    System.out.println("started " + started.intent.getComponent().getClassName() + ", which is not in this build");
                }
            } else if (top.isFinishing() && stack.size() > 1) {
                Page page = stack.pop();
                page.controller.pause();
                stack.peek().controller.restart().resume();
                if (page.requestCode >= 0) {
                    shadowOf(top()).receiveResult(page.intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                page.controller.stop().destroy();
            } else {
                return;
            }
        }
    }
}
