/*
 * Binds the dialog_trade_pwd_2fa_login layout: a FrameLayout root with a close ImageView, a
 * GridPasswordView and a title TextView. inflate inflates the root detached, optionally attaches
 * it to the parent and passes it to bind. bind finds the three children by ID or throws, naming
 * the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.GridPasswordView;

public final class DialogTradePwd2faLoginBinding implements ViewBinding
{

  @NonNull
  private final FrameLayout rootView;


  @NonNull
  public final ImageView closeIv;


  /**
   * Holds the app's own GridPasswordView type; bind casts the view found under grid_password_view
   * to it.
   */
  @NonNull
  public final GridPasswordView gridPasswordView;


  @NonNull
  public final TextView titleTv;

  private DialogTradePwd2faLoginBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView closeIv, @NonNull final GridPasswordView gridPasswordView,
      @NonNull final TextView titleTv)
  {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.gridPasswordView = gridPasswordView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static DialogTradePwd2faLoginBinding inflate(@NonNull final LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradePwd2faLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent)
  {
    // attachToRoot is false so the layout root, not the parent, reaches bind.
    final View root = inflater.inflate(R.layout.dialog_trade_pwd_2fa_login, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradePwd2faLoginBinding bind(@NonNull final View rootView)
  {
    int id;
    missingId:
    {
      // close_iv is checked first, so if it and title_tv are both missing the error names
      // close_iv.
      id = R.id.close_iv;
      final ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null)
      {
        break missingId;
      }

      id = R.id.grid_password_view;
      final GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null)
      {
        break missingId;
      }

      id = R.id.title_tv;
      final TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null)
      {
        break missingId;
      }

      // Built only after all three lookups succeed; the FrameLayout cast is the last point that
      // can throw.
      return new DialogTradePwd2faLoginBinding(
          (FrameLayout) rootView,
          closeIv,
          gridPasswordView,
          titleTv
      );
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
