/*
 * Gives typed access to the eight views of the view_stock_chip_cryptos layout. inflate adds the
 * layout to the given parent and then calls bind on that same parent, so getRoot returns the
 * parent itself. bind looks the views up by id in a fixed order and builds the binding through the
 * private constructor only when every one is found. The first id that is not found stops the
 * search, and its name goes into the thrown NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the view_stock_chip_cryptos layout. Its root is a merge tag, so the views go straight into
 * the parent, which getRoot returns.
 */
public final class ViewStockChipCryptosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView averageText;

  @NonNull
  public final TextView goLoginButton;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView levelGuideButton;

  @NonNull
  public final LinearLayout levelGuideLayout;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final TextView profitRatioText;

  @NonNull
  public final TextView supportText;

  private ViewStockChipCryptosBinding(@NonNull View rootView, @NonNull TextView averageText,
      @NonNull TextView goLoginButton, @NonNull ImageView helpIcon,
      @NonNull TextView levelGuideButton, @NonNull LinearLayout levelGuideLayout,
      @NonNull TextView pressureText, @NonNull TextView profitRatioText,
      @NonNull TextView supportText) {
    this.rootView = rootView;
    this.averageText = averageText;
    this.goLoginButton = goLoginButton;
    this.helpIcon = helpIcon;
    this.levelGuideButton = levelGuideButton;
    this.levelGuideLayout = levelGuideLayout;
    this.pressureText = pressureText;
    this.profitRatioText = profitRatioText;
    this.supportText = supportText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockChipCryptosBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is attached to the parent rather than to a root of its own, so there is nothing
    // to bind without it; @NonNull is not checked at run time, hence this explicit check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views
    // straight to that parent.
    inflater.inflate(R.layout.view_stock_chip_cryptos, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockChipCryptosBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.average_text;
      TextView averageText = ViewBindings.findChildViewById(rootView, id);
      if (averageText == null) {
        break missingId;
      }

      id = R.id.go_login_button;
      TextView goLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (goLoginButton == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.level_guide_button;
      TextView levelGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (levelGuideButton == null) {
        break missingId;
      }

      id = R.id.level_guide_layout;
      LinearLayout levelGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelGuideLayout == null) {
        break missingId;
      }

      id = R.id.pressure_text;
      TextView pressureText = ViewBindings.findChildViewById(rootView, id);
      if (pressureText == null) {
        break missingId;
      }

      id = R.id.profit_ratio_text;
      TextView profitRatioText = ViewBindings.findChildViewById(rootView, id);
      if (profitRatioText == null) {
        break missingId;
      }

      id = R.id.support_text;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ViewStockChipCryptosBinding(rootView, averageText, goLoginButton, helpIcon,
          levelGuideButton, levelGuideLayout, pressureText, profitRatioText, supportText);
    }
    // getResourceName gives the full resource name, so a missing help_icon yields a message ending
    // in ":id/help_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
