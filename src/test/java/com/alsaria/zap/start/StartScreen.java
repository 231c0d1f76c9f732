/*
 * Finds the application class and the start target, either the manifest's launcher activity or
 * -Dstart.class, and checks that both load. It then runs the nested Screen test through JUnitCore
 * while a security manager turns a process exit into an exception. Screen builds the target under
 * Robolectric, as an activity or as a fragment inside a plain FragmentActivity. It prints every
 * visible, non-empty text in tree order and draws the decor view into a PNG. The target passes
 * between the two through the static Screen.target, so start must set it before Screen runs.
 */
package com.alsaria.zap.start;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (build/start.sh): creates the real application class under Robolectric,
 * launches the manifest's launcher activity, or the activity or fragment named by -Dstart.class,
 * prints the texts that the screen shows and writes a PNG of it (-Dstart.png). Until the classes
 * that this needs are in the build it says which are missing, and why, and fails.
 */
public class StartScreen {
    /**
     * Resolved against the working directory of the test run.
     */
    static final String MANIFEST = "src/main/AndroidManifest.xml";

    @Test
    public void start() throws Exception {
        // Both names are found by regular expressions over the raw text, so they must be written
        // as android:name="..." with double quotes.
        String manifest = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
        List<String> needed = new ArrayList<>();
        // Entry 0 is the application class; match throws IllegalStateException when the
        // application tag carries no android:name.
        needed.add(match(manifest, "<application[^>]*android:name=\"([^\"]+)\""));
        String target = System.getProperty("start.class", "");
        // An unset or empty start.class falls back to the launcher activity.
        needed.add(target.isEmpty() ? launcher(manifest) : target);
        List<String> missing = new ArrayList<>();
        for (String name : needed) {
            try {
                // Passing false loads the class without running its static initialisers, so only
                // its presence is checked. LinkageError is caught too, so a class whose
                // dependencies fail to load also counts as missing.
                Class.forName(name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                missing.add(name + " (" + why(name) + ")");
            }
        }
        if (!missing.isEmpty()) {
            fail("The app can't start yet; not in the build: " + String.join(", ", missing));
        }
        // Entry 1 is the target; it goes through a static field because JUnitCore creates Screen
        // itself and passes it no arguments.
        Screen.target = needed.get(1);
        // The app may end its own process (Runtime.exit): the start then fails with the call that
        // ended it, instead of taking the test run down with it.
        try {
            // checkPermission allows everything so that only exits are refused; checkExit throws a
            // SecurityException naming the status, which fails Screen instead of the whole run.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("the app ended its process (Runtime.exit(" + status + "))");
                }
            });
        } catch (UnsupportedOperationException e) {
            // a Java that allows no security manager: the app's own exit then ends the run
        }
        Result result;
        try {
            result = JUnitCore.runClasses(Screen.class);
        } finally {
            try {
                System.setSecurityManager(null);
            } catch (UnsupportedOperationException | SecurityException e) {
                // none was set
            }
        }
        // The traces are printed because the assertion below reports only that Screen failed.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        assertTrue("the screen did not start", result.wasSuccessful());
    }

    static String launcher(String manifest) {
        // Group 1 is the activity's name and group 2 its body up to the next </activity>; DOTALL
        // lets the body span lines. The first activity whose body mentions the LAUNCHER category
        // wins.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"[^>]*>((?:(?!</activity>).)*)</activity>",
                Pattern.DOTALL).matcher(manifest);
        while (m.find()) {
            if (m.group(2).contains("android.intent.category.LAUNCHER")) {
                return m.group(1);
            }
        }
        throw new IllegalStateException("the manifest names no launcher activity");
    }

    /**
     * Only the first match counts, and only its first group is returned.
     */
    static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        if (!m.find()) {
            throw new IllegalStateException("not found: " + regex);
        }
        return m.group(1);
    }

    /** The reason build/left-out.txt gives for the class's file, if it is listed there. */
    static String why(String className) throws Exception {
        String path = className.replace('.', '/');
        // Each line is a file path, a tab, and a reason; the limit of 2 keeps any further tabs
        // inside the reason.
        for (String line : Files.readAllLines(Paths.get("build/left-out.txt"))) {
            String[] parts = line.split("\t", 2);
            // For example, com.x.Foo matches a listed com/x/Foo.kt or com/x/Foo.java.
            if (parts.length == 2 && (parts[0].equals(path + ".kt") || parts[0].equals(path + ".java"))) {
                return "left out: " + parts[1];
            }
        }
        return "no file declares it";
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        static String target;

        @Test
        public void show() throws Exception {
            Class<?> cls = Class.forName(target);
            Activity activity;
            // A fragment is created through its no-argument constructor and added to the content
            // view with commitNow, so its views exist before the texts are read.
            if (Fragment.class.isAssignableFrom(cls)) {
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, (Fragment) cls.getDeclaredConstructor().newInstance())
                        .commitNow();
                activity = host;
            } else {
                activity = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup().get();
            }
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("Screen " + target + " shows:");
            for (String t : texts) {
                System.out.println("  " + t);
            }
            // A view not yet measured to a size is drawn at 1080 by 1920 pixels.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The default is target/screen.png; FileOutputStream throws if the parent directory
            // does not exist.
            File png = new File(System.getProperty("start.png", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }

        static void collect(View view, List<String> texts) {
            // A view that is invisible or gone is skipped together with all its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Buttons and edit fields are TextViews too, so their labels and contents are listed.
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) {
                    texts.add(text.toString());
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), texts);
                }
            }
        }
    }
}
