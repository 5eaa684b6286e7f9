/*
 * Checks under Robolectric that the project's view binding classes all inflate their layouts.
 * bindingClasses walks the compiled classes directory and keeps each concrete ViewBinding type
 * whose file name ends in Binding. The test then calls each class's static inflate(LayoutInflater)
 * by reflection. It gathers every failure as text, so one run reports all broken bindings instead
 * of stopping at the first.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weather.forecast.storm.radar.R;

/**
 * Every view binding in the build inflates its layout and finds each view its bind() looks up
 * (bind throws "Missing required view" otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts inflate under the app's theme so the theme attributes they reference can
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<String> bindings = bindingClasses();
        // Fails a walk that found too few classes, such as a wrong working directory; otherwise
        // the loop would pass with nothing checked.
        assertTrue("bindings found: " + bindings.size(), bindings.size() > 100);
        for (String name : bindings) {
            Class<?> type = Class.forName(name);
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                View root = binding.getRoot();
                if (root == null) failures.add(name + ": no root");
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Method.invoke wraps the inflate error, so the chain is followed to its deepest
                // cause, which holds the useful message.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        // Comparing against an empty list prints every collected failure in the assertion message.
        assertEquals(List.of(), failures);
    }

    /** The project's binding classes compiled into target/classes (library classes left aside). */
    private static List<String> bindingClasses() throws IOException, ClassNotFoundException {
        // Resolved against the working directory of the test run.
        Path root = new File("target/classes").toPath();
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String relative = root.relativize(file).toString();
                // Nested classes ($) and library packages are left out.
                if (!relative.endsWith("Binding.class") || relative.contains("$")
                        || relative.startsWith("androidx") || relative.startsWith("com/google")) {
                    continue;
                }
                // For example, "a/b/FooBinding.class" becomes "a.b.FooBinding".
                String name = relative.substring(0, relative.length() - ".class".length()).replace('/', '.');
                Class<?> type = Class.forName(name);
                if (ViewBinding.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    names.add(name);
                }
            }
        }
        return names;
    }
}
