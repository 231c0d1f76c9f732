package app.ui.binding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import androidx.navigation.NavOptions;

import app.di2.StyleableAttrs;
import app.resources.ResourceIds;

import com.alsaria.zap.R;
import com.alsaria.zap.utils.NavigationHelpersKt;
import com.ixsafen.workflow.WorkflowResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.xmlpull.v1.XmlPullParser;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resource ids that the code holds, as numbers (2130... to 2132..., 0x7f...) or as R names, resolve in the build's resources,
 * each to the type that its caller reads: a view id where a view is looked up, a layout where one
 * is inflated, a string, plural, colour, dimension, drawable, font or integer where one is read;
 * elsewhere, the type that the id's type byte stands for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    private static final Pattern NUMBER = Pattern.compile("\\b(213[0-2]\\d{6}|0x7f[0-9a-fA-F]{6})\\b");
    private static final Pattern NAMED = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)\\b");
    private static final String[][] CALLERS = {
            {"getQuantityString", "plurals"}, {"[Ff]ind\\w*", "id"}, {"inflate", "layout"},
            {"getString|getText", "string"}, {"getColor", "color"}, {"getDimension\\w*", "dimen"},
            {"getFont", "font"}, {"getInteger", "integer"}, {"getDrawable", "drawable"}};
    private static final String[] TYPES = {"", "anim", "animator", "", "", "", "color", "dimen", "drawable", "font",
            "id", "integer", "", "layout", "", "", "", "", "plurals", "raw", "string", "style", "", "", "xml"};

    @Test
    public void numericIdsResolveToTheTypeTheirCallerReads() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                for (String line : Files.readAllLines(file, StandardCharsets.ISO_8859_1)) {
                    Matcher m = NUMBER.matcher(line);
                    while (m.find()) {
                        int id = Integer.decode(m.group(1));
                        int type = (id >> 16) & 0xff;
                        if (type >= TYPES.length || TYPES[type].isEmpty()) {
                            continue; // a constant that is no resource id
                        }
                        String expected = expected(line.substring(0, m.start()), TYPES[type]);
                        String found;
                        try {
                            found = res.getResourceTypeName(id);
                        } catch (Resources.NotFoundException e) {
                            found = "nothing";
                        }
                        checked++;
                        if (!found.equals(expected)) {
                            wrong.add(file + ": " + m.group(1) + " is " + found + ", caller reads " + expected);
                        }
                    }
                    Matcher n = NAMED.matcher(line);
                    while (n.find()) {
                        if (!Arrays.asList(TYPES).contains(n.group(1)) || n.group(1).isEmpty()
                                || line.startsWith("android.", n.start() - 8)) {
                            continue; // attributes, styleables and the like, as their numbers are skipped; the framework's
                        }
                        String expected = expected(line.substring(0, n.start()), n.group(1));
                        String found;
                        try {
                            found = res.getResourceTypeName(R.class.getClassLoader().loadClass(R.class.getName() + "$" + n.group(1))
                                    .getField(n.group(2)).getInt(null));
                        } catch (ReflectiveOperationException | Resources.NotFoundException e) {
                            found = "nothing";
                        }
                        checked++;
                        if (!found.equals(expected)) {
                            wrong.add(file + ": " + n.group() + " is " + found + ", caller reads " + expected);
                        }
                    }
                }
            }
        }
        assertEquals(String.join("\n", wrong), 0, wrong.size());
        assertEquals(true, checked > 3000);
    }

    /** A class that names resource ids by field (as an R class does) names each by its resource name. */
    @Test
    public void namedIdsCarryTheirResourceNames() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        for (Class<?> names : WorkflowResourceIds.class.getDeclaredClasses()) {
            for (Field field : names.getDeclaredFields()) {
                String found = res.getResourceEntryName(field.getInt(null));
                if (!found.equals(field.getName())) {
                    wrong.add(names.getSimpleName() + "." + field.getName() + " is " + found);
                }
            }
        }
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }

    /** A global action of the home graph, as NavGraphHomeDirections names it, leads to a destination of that graph. */
    @Test
    public void aHomeGraphActionLeadsToItsDestination() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String android = "http://schemas.android.com/apk/res/android";
        String app = "http://schemas.android.com/apk/res-auto";
        int destination = 0;
        String fragment = null;
        XmlResourceParser graph = res.getXml(R.navigation.nav_graph_home);
        for (int e = graph.getEventType(); e != XmlPullParser.END_DOCUMENT; e = graph.next()) {
            if (e != XmlPullParser.START_TAG) {
                continue;
            }
            int id = graph.getAttributeResourceValue(android, "id", 0);
            if (graph.getName().equals("action") && id == R.id.action_global_stationDetailsFragment) {
                destination = graph.getAttributeResourceValue(app, "destination", 0);
            } else if (destination != 0 && id == destination) {
                fragment = graph.getAttributeValue(android, "name");
            }
        }
        assertEquals("com.alsaria.zap.dashboard.stationDetails.StationDetailsFragment", fragment);
    }

    /** A custom view's styleable ids, which the code holds as numbers, are that view's own attributes. */
    @Test
    public void shortcutCardStyleableIdsAreItsAttributes() {
        assertArrayEquals(new int[] {R.attr.action_text, R.attr.cardIconSize, R.attr.description, R.attr.icon,
                R.attr.imageCornerRadius, R.attr.more_icon, R.attr.title}, StyleableAttrs.ShortcutCardView);
    }

    /** A library styleable that the code holds as numbers (AppCompatTheme) is that library's attributes. */
    @Test
    public void appCompatThemeIdsAreItsAttributes() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertArrayEquals(R.styleable.AppCompatTheme, ResourceIds.E);
        assertEquals("windowActionBar", res.getResourceEntryName(ResourceIds.E[R.styleable.AppCompatTheme_windowActionBar]));
    }

    /** The method whose argument list is open at the end of the text: "" if none. */
    /** The type that the call around an id reads, or the id's own type where no known call takes it. */
    private static String expected(String before, String type) {
        String call = callee(before);
        for (String[] caller : CALLERS) {
            if (call.matches(caller[0])) {
                type = caller[1];
            }
        }
        return type;
    }

    private static String callee(String text) {
        int depth = 0;
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (c == ')') {
                depth++;
            } else if (c == '(' && depth-- == 0) {
                int start = i;
                while (start > 0 && Character.isJavaIdentifierPart(text.charAt(start - 1))) {
                    start--;
                }
                return text.substring(start, i);
            }
        }
        return "";
    }

    /** The default navigation slides a screen in from the right and, on pop, back out to the right. */
    @Test
    public void defaultNavigationAnimationsSlideByDirection() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        NavOptions options = NavigationHelpersKt.defaultNavOptions();
        assertEquals("slide_in_right", res.getResourceEntryName(options.getEnterAnim()));
        assertEquals("slide_out_left", res.getResourceEntryName(options.getExitAnim()));
        assertEquals("slide_in_left", res.getResourceEntryName(options.getPopEnterAnim()));
        assertEquals("slide_out_right", res.getResourceEntryName(options.getPopExitAnim()));
    }
}
