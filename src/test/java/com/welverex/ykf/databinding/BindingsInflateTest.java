/*
 * Checks under Robolectric that every generated view-binding class compiled into the databinding
 * package can inflate its layout. It lists that package's class-file directory and loads each
 * class whose file name ends in "Binding.class". It then calls each class's static
 * inflate(LayoutInflater) by reflection and requires a non-null root. Inflation errors are
 * collected rather than thrown, so one run reports every broken binding together.
 */
package com.welverex.ykf.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.welverex.ykf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class inflates its layout and finds each view it looks up there. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes that the layouts reference
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative, so it is resolved against the process working directory.
        File dir = new File("target/classes/com/welverex/ykf/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // Dropping ".class" leaves the simple class name, e.g. "FooBinding.class" becomes
            // "com.welverex.ykf.databinding.FooBinding".
            Class<?> type = Class.forName("com.welverex.ykf.databinding." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                assertTrue(type.getSimpleName(), binding.getRoot() != null);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Exceptions thrown inside inflate arrive wrapped in InvocationTargetException, so
                // the cause is what gets recorded.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Without this guard, an empty directory would let the test pass with nothing checked.
        assertTrue("no binding classes found", count > 0);
        // All failures are joined into the message, so one assertion prints each failing binding
        // on its own line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
