/*
 * Reads the visible window roots from the framework's WindowManagerGlobal view list and orders
 * them by window type. It then walks their view trees to produce plain text, an indented outline,
 * or a PNG with later windows layered over the first. Each public method calls windows() again, so
 * each reflects the screen at the moment it is called.
 */
package com.valdania.genuserclient_np;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the windows on screen, their views and texts, and a PNG of them. */
public final class ScreenDump {

    private ScreenDump() {
    }

    /** The root views of all windows, the activity's first, then dialogs and popups. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The private mViews list is copied, so removeIf and sort leave the framework's own
            // list unchanged.
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            roots.removeIf(v -> v.getVisibility() != View.VISIBLE);
            // Sorts by ascending window type; List.sort is stable, so roots of equal type keep
            // their registration order.
            roots.sort((a, b) -> type(a) - type(b));
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Roots whose LayoutParams are not window LayoutParams get type 0, which sorts them first.
     */
    private static int type(View root) {
        ViewGroup.LayoutParams p = root.getLayoutParams();
        return p instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) p).type : 0;
    }

    /** Every shown text of every window, in order. */
    public static String texts() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            collect(root, out, -1);
        }
        return out.toString();
    }

    /** An outline of every window: one line per view with an id or a text. */
    public static String outline() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            out.append("window ").append(root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle() : "")
                    .append(" (").append(root.getWidth()).append('x').append(root.getHeight()).append(")\n");
            collect(root, out, 1);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views that extend TextView, such as buttons and edit fields, count as text views here.
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A negative depth means texts() mode: only non-empty texts, no indentation, and depth
        // stays negative for every child.
        if (depth < 0) {
            if (text != null && !text.isEmpty()) {
                out.append(text).append('\n');
            }
        } else if (text != null || view.getId() != View.NO_ID) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            // Resource names are looked up only for positive ids; an id with no resource entry
            // throws, and the bare number is printed instead.
            if (view.getId() != View.NO_ID && view.getId() > 0) {
                try {
                    out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException e) {
                    out.append(" #").append(view.getId());
                }
            }
            if (text != null) {
                // Newlines become spaces so each view keeps to one line of the outline.
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        // Invisible views return early above, so the children of a hidden group are never visited.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, depth < 0 ? depth : depth + 1);
            }
        }
    }

    /** Draws all windows, dialogs centred over a dimmed activity, into a PNG (needs NATIVE graphics). */
    public static File render(String name) throws IOException {
        List<View> roots = windows();
        // Throws IndexOutOfBoundsException when no window is visible.
        View base = roots.get(0);
        // Bitmap size is the display size, clamped to at least 1 pixel because createBitmap
        // rejects a zero dimension.
        int width = Math.max(1, base.getRootView().getResources().getDisplayMetrics().widthPixels);
        int height = Math.max(1, base.getRootView().getResources().getDisplayMetrics().heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            if (i > 0) {
                // Before each later window is drawn, everything so far is covered with black at
                // alpha 0x99 (153 of 255, about 60%).
                canvas.drawColor(0x99000000);
            }
            canvas.save();
            // Only later windows are centred: on a 1080x1920 display a 900x600 dialog moves by
            // (90, 660), while the first window stays at the origin.
            canvas.translate((width - root.getWidth()) / 2f * (i > 0 ? 1 : 0),
                    (height - root.getHeight()) / 2f * (i > 0 ? 1 : 0));
            root.draw(canvas);
            // Undoes the translation so the next window starts from the origin again.
            canvas.restore();
        }
        // The relative path resolves against the working directory; mkdirs creates target/screens
        // if it is missing.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
