/*
 * Runs one shared registry that the application registers as an activity lifecycle listener, and
 * before each activity is created it installs a Factory2 on that activity's inflater. At inflation
 * time each tag is offered to the factories in the order they were added, and the first non-null
 * view wins. Tags no factory takes go to the AppCompat delegate, or return null so the inflater
 * builds the default view. Factories must be added before the layouts that need them are inflated,
 * while attach only has to come before activity creation.
 */
package vjn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import java.util.ArrayList;
import java.util.List;

import inflater.ViewFactory;
import skin.SkinManager;

/**
 * Holds the view factories that turn layout tags into skinnable views, and puts them in front of
 * the inflater of every activity the application creates.
 */
public class ViewFactoryRegistry implements Application.ActivityLifecycleCallbacks {
    private static volatile ViewFactoryRegistry instance;
    private final List<ViewFactory> factories = new ArrayList<>();

    /**
     * Double-checked locking on the volatile field builds the registry once; every call returns
     * that instance and ignores its argument.
     */
    public static ViewFactoryRegistry init(Context context) {
        if (instance == null) {
            synchronized (ViewFactoryRegistry.class) {
                if (instance == null) {
                    instance = new ViewFactoryRegistry();
                }
            }
        }
        return instance;
    }

    public ViewFactoryRegistry attach(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        return this;
    }

    /**
     * Duplicates are kept and order matters, since the earliest factory that returns a view
     * decides.
     */
    public ViewFactoryRegistry addFactory(ViewFactory factory) {
        factories.add(factory);
        return this;
    }

    /** Loads the skin saved by the last run. */
    public void apply() {
        SkinManager.getInstance().refresh();
    }

    private View createView(View parent, String name, Context context, AttributeSet attrs, Activity activity) {
        for (ViewFactory factory : factories) {
            View view = factory.createView(context, name, attrs);
            if (view != null) {
                return view;
            }
        }
        // AppCompat's own substitutions still apply to the tags no factory takes.
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        return null;
    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // An inflater takes a factory only once, so an activity whose inflater already has one
        // keeps it and gets no skinnable views from here.
        if (inflater.getFactory() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
                @Override
                public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                    return createView(parent, name, context, attrs, activity);
                }

                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) {
                    // Without a parent, the same lookup runs with a null parent.
                    return createView(null, name, context, attrs, activity);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
