/*
 * Chooses each row by the item's class. register fills three parallel lists (class, layout,
 * injector), and their shared index becomes the view type. getItemViewType finds that index for an
 * item, onCreateViewHolder inflates the layout at it and onBindViewHolder calls the injector at
 * it. Registration must be complete before data is bound, since an item with no matching class
 * throws. updateData replaces the list and triggers a full refresh.
 */
package com.fentalor.stock.views.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are chosen by the class of each item: register a layout and an injector per
 * class, attach it to a RecyclerView and hand it the data.
 */
public class SlimAdapter extends RecyclerView.Adapter<SlimViewHolder> {
    /**
     * The three lists stay the same length and in step; index i in each belongs to one
     * registration.
     */
    private final List<Class<?>> dataTypes = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector> injectors = new ArrayList<>();
    /**
     * Null until updateData is called; getItemCount reports 0 while it is null.
     */
    private List<?> data;

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    public <T> SlimAdapter register(int layoutRes, Class<T> clazz, SlimInjector<T> injector) {
        dataTypes.add(clazz);
        layouts.add(layoutRes);
        injectors.add(injector);
        return this;
    }

    /**
     * The item class is taken from the type argument of the injector's class.
     */
    @SuppressWarnings("unchecked")
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        // Only interfaces declared directly by the injector's own class are inspected. A class
        // that gets SlimInjector through a superclass, or whose declared interface has no type
        // argument, reaches the exception.
        for (Type type : injector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A parameterized item type such as List<String> is reduced to its raw class,
                // List.
                Class<T> clazz = (Class<T>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
                return register(layoutRes, clazz, injector);
            }
        }
        throw new IllegalArgumentException("the item type of the injector is unknown");
    }

    public SlimAdapter attachTo(RecyclerView... recyclerViews) {
        for (RecyclerView recyclerView : recyclerViews) {
            // The same adapter instance may serve several RecyclerViews, all showing the same
            // data.
            recyclerView.setAdapter(this);
        }
        return this;
    }

    public SlimAdapter updateData(List<?> data) {
        this.data = data;
        // Full refresh, without per-item change animations.
        notifyDataSetChanged();
        return this;
    }

    public List<?> getData() {
        return data;
    }

    public Object getItem(int position) {
        // Throws if data is null or the position is out of range.
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> clazz = getItem(position).getClass();
        // An exact class match wins; otherwise the first registered supertype or interface is
        // used. Example: with Object registered first and String second, a String item gets the
        // String layout by exact match, but an Integer item falls back to Object.
        int index = dataTypes.indexOf(clazz);
        for (int i = 0; index < 0 && i < dataTypes.size(); i++) {
            if (dataTypes.get(i).isAssignableFrom(clazz)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("no layout registered for " + clazz.getName());
        }
        return index;
    }

    @NonNull
    @Override
    public SlimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlimViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull SlimViewHolder holder, int position) {
        // The view type is recomputed from the current item rather than read from the holder. The
        // unchecked call relies on the item matching the injector registered at that index.
        injectors.get(getItemViewType(position)).onInject(getItem(position), holder);
    }
}
