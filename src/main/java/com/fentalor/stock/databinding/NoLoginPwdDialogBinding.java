/*
 * Binds the single TextView content_tv inside R.layout.no_login_pwd_dialog, whose root is a
 * LinearLayout. Both inflate overloads hand the detached root to bind, which either returns the
 * binding or throws with the missing id's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NoLoginPwdDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    /**
     * Private, so bind is the only way to obtain an instance, and it runs only after content_tv
     * was found.
     */
    private NoLoginPwdDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoLoginPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller attaches getRoot() wherever the layout is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoLoginPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false so the returned view is the layout root, which bind then casts;
        // when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.no_login_pwd_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoLoginPwdDialogBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the required view that is missing.
                int id;
                // With only one required view, the block exits early only when content_tv is
                // absent.
                missingId: {
                id = R.id.content_tv;
                TextView contentTv = ViewBindings.findChildViewById(rootView, id);
                if (contentTv == null) {
                        break missingId;
                }
                // Casting throws ClassCastException if rootView is not a LinearLayout.
                return new NoLoginPwdDialogBinding((LinearLayout) rootView, contentTv);
            }
            // Shared failure path, which resolves id to its resource name for the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
