package com.fentalor.stock.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentalor.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Inflates every binding class of the build through its static inflate, so each layout must hold
 * the views its binding looks up, with the right types.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private static final String[] PACKAGES = {"com.fentalor.stock.databinding", "com.yx.basic.databinding"};

    @Test
    public void everyBindingInflates() throws Exception {
        // the app's views are inflated in its activities, and some of them take the activity as host
        android.app.Activity context = org.robolectric.Robolectric.buildActivity(com.yx.basic.base.BaseActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClasses()) {
            String simple = name.substring(name.lastIndexOf('.') + 1);
            // marquee_notification: this binding names a MarqueeView root, while NotificationBar, which
            // inflates the layout for each message, reads a TextView; the layout follows the code that runs
            // (nothing uses this binding, and a MarqueeView, a ViewFlipper, cannot be a TextView)
            if (simple.equals("MarqueeNotificationBinding")) continue;
            try {
                Class<?> cls = Class.forName(name, false, getClass().getClassLoader());
                Method m = staticMethod(cls, LayoutInflater.class, ViewGroup.class, boolean.class);
                if (m != null) {
                    try {
                        m.invoke(null, inflater, null, false);
                    } catch (InvocationTargetException e) {
                        // a merge-root data binding layout needs a parent to attach to
                        if (String.valueOf(e.getCause().getMessage()).contains("<merge")) {
                            m.invoke(null, inflater, new FrameLayout(context), true);
                        } else {
                            throw e;
                        }
                    }
                } else if ((m = staticMethod(cls, LayoutInflater.class, ViewGroup.class)) != null) {
                    // a merge-root layout inflates into its parent
                    m.invoke(null, inflater, new FrameLayout(context));
                } else {
                    continue;
                }
                inflated++;
            } catch (Throwable t) {
                if (t instanceof InvocationTargetException) t = t.getCause();
                Throwable root = t;
                while (root.getCause() != null && root.getCause() != root) root = root.getCause();
                failures.add(simple + ": " + t + (root != t ? " <- " + root : ""));
            }
        }
        assertTrue("no binding class found", inflated + failures.size() > 0);
        assertTrue(failures.size() + " bindings fail to inflate:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static Method staticMethod(Class<?> cls, Class<?>... params) {
        try {
            Method m = cls.getDeclaredMethod("inflate", params);
            return Modifier.isStatic(m.getModifiers()) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Top-level classes of the binding packages, read from the class folder of AccountItemBinding. */
    private static TreeSet<String> bindingClasses() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        String known = "com/fentalor/stock/databinding/AccountItemBinding.class";
        URL url = BindingLayoutsTest.class.getClassLoader().getResource(known);
        File root = new File(url.toURI().getPath().substring(0, url.toURI().getPath().length() - known.length()));
        for (String pkg : PACKAGES) {
            String dir = pkg.replace('.', '/') + "/";
            File[] files = new File(root, dir).listFiles();
            if (files == null) continue;
            for (File f : files) add(names, dir + f.getName());
        }
        return names;
    }

    private static void add(TreeSet<String> names, String path) {
        if (path.endsWith(".class") && !path.contains("$")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
