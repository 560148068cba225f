/*
 * Binds the fragment_warrant_profile layout, whose root is a NestedScrollView, to twenty typed
 * child fields. Most of these fields are skin-aware SkinCompatTextView instances, alongside one
 * SkinCompatLinearLayout and one plain LinearLayout. inflate builds the tree and always passes it
 * to bind. bind resolves every child by id in declaration order and then calls the private
 * constructor with the cast root. The references are final, so one binding describes exactly one
 * inflated tree. A missing id makes bind throw rather than leave any field null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentWarrantProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the view passed to bind, cast to NestedScrollView, and getRoot
   * returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by id under content_layout like the other children, not taken from the root. The root is
   * the scroll view itself.
   */
  @NonNull
  public final SkinCompatLinearLayout contentLayout;

  @NonNull
  public final SkinCompatTextView profileCleanForm;

  @NonNull
  public final SkinCompatTextView profileIssuer;

  /**
   * Separate from viewProfileRecoverPrice, a LinearLayout found under its own id. bind requires
   * both, and its order checks this one first.
   */
  @NonNull
  public final SkinCompatTextView profileRecoveryPrice;

  @NonNull
  public final SkinCompatTextView profileStockCode;

  @NonNull
  public final SkinCompatTextView profileStockName;

  @NonNull
  public final SkinCompatTextView profileStockProperty;

  @NonNull
  public final SkinCompatTextView tvBrief5;

  @NonNull
  public final SkinCompatTextView tvChangeControl;

  @NonNull
  public final SkinCompatTextView tvCountPerhand;

  @NonNull
  public final SkinCompatTextView tvDateCome;

  @NonNull
  public final SkinCompatTextView tvDateLast;

  @NonNull
  public final SkinCompatTextView tvDeadline;

  @NonNull
  public final SkinCompatTextView tvNameControl;

  @NonNull
  public final SkinCompatTextView tvNumPublish;

  @NonNull
  public final SkinCompatTextView tvPriceRuler;

  @NonNull
  public final SkinCompatTextView tvRateExchange;

  @NonNull
  public final SkinCompatTextView tvSubplus;

  @NonNull
  public final SkinCompatTextView tvTitleBrief;

  /**
   * Typed as a platform LinearLayout, unlike the skin-aware views around it. The lookup's generic
   * result is cast to this type on assignment, so the view under view_profile_recover_price must
   * be a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewProfileRecoverPrice;

  /**
   * Private, so instances come only from bind. Eighteen of these parameters share the type
   * SkinCompatTextView, so swapping two in bind's call would still compile. When a view is added
   * or removed, keep the field list, this parameter list, the assignments and bind's call in the
   * same order.
   */
  private FragmentWarrantProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull SkinCompatLinearLayout contentLayout,
      @NonNull SkinCompatTextView profileCleanForm, @NonNull SkinCompatTextView profileIssuer,
      @NonNull SkinCompatTextView profileRecoveryPrice,
      @NonNull SkinCompatTextView profileStockCode,
      @NonNull SkinCompatTextView profileStockName,
      @NonNull SkinCompatTextView profileStockProperty, @NonNull SkinCompatTextView tvBrief5,
      @NonNull SkinCompatTextView tvChangeControl, @NonNull SkinCompatTextView tvCountPerhand,
      @NonNull SkinCompatTextView tvDateCome, @NonNull SkinCompatTextView tvDateLast,
      @NonNull SkinCompatTextView tvDeadline, @NonNull SkinCompatTextView tvNameControl,
      @NonNull SkinCompatTextView tvNumPublish, @NonNull SkinCompatTextView tvPriceRuler,
      @NonNull SkinCompatTextView tvRateExchange, @NonNull SkinCompatTextView tvSubplus,
      @NonNull SkinCompatTextView tvTitleBrief, @NonNull LinearLayout viewProfileRecoverPrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.profileCleanForm = profileCleanForm;
    this.profileIssuer = profileIssuer;
    this.profileRecoveryPrice = profileRecoveryPrice;
    this.profileStockCode = profileStockCode;
    this.profileStockName = profileStockName;
    this.profileStockProperty = profileStockProperty;
    this.tvBrief5 = tvBrief5;
    this.tvChangeControl = tvChangeControl;
    this.tvCountPerhand = tvCountPerhand;
    this.tvDateCome = tvDateCome;
    this.tvDateLast = tvDateLast;
    this.tvDeadline = tvDeadline;
    this.tvNameControl = tvNameControl;
    this.tvNumPublish = tvNumPublish;
    this.tvPriceRuler = tvPriceRuler;
    this.tvRateExchange = tvRateExchange;
    this.tvSubplus = tvSubplus;
    this.tvTitleBrief = tvTitleBrief;
    this.viewProfileRecoverPrice = viewProfileRecoverPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and gets no container layout params. The
   * caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentWarrantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and the parent is used only for layout
   * params. addView then attaches the root when requested, so bind sees the same root either way.
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentWarrantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warrant_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty lookups, each storing its id before searching, and stops at the first null by
   * breaking out of the labeled block. For example, if tv_brief5 and tv_subplus are both absent,
   * the exception names only tv_brief5, because it comes earlier. Each found view is also cast to
   * its declared type on assignment, so a view of another class throws ClassCastException instead
   * of being reported as missing.
   */
  @NonNull
  public static FragmentWarrantProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_layout is checked first, so its absence is reported ahead of every text view.
      id = R.id.content_layout;
      SkinCompatLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.profile_clean_form;
      SkinCompatTextView profileCleanForm = ViewBindings.findChildViewById(rootView, id);
      if (profileCleanForm == null) {
        break missingId;
      }

      id = R.id.profile_issuer;
      SkinCompatTextView profileIssuer = ViewBindings.findChildViewById(rootView, id);
      if (profileIssuer == null) {
        break missingId;
      }

      id = R.id.profile_recovery_price;
      SkinCompatTextView profileRecoveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (profileRecoveryPrice == null) {
        break missingId;
      }

      id = R.id.profile_stock_code;
      SkinCompatTextView profileStockCode = ViewBindings.findChildViewById(rootView, id);
      if (profileStockCode == null) {
        break missingId;
      }

      id = R.id.profile_stock_name;
      SkinCompatTextView profileStockName = ViewBindings.findChildViewById(rootView, id);
      if (profileStockName == null) {
        break missingId;
      }

      id = R.id.profile_stock_property;
      SkinCompatTextView profileStockProperty = ViewBindings.findChildViewById(rootView, id);
      if (profileStockProperty == null) {
        break missingId;
      }

      id = R.id.tv_brief5;
      SkinCompatTextView tvBrief5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief5 == null) {
        break missingId;
      }

      id = R.id.tv_change_control;
      SkinCompatTextView tvChangeControl = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeControl == null) {
        break missingId;
      }

      id = R.id.tv_count_perhand;
      SkinCompatTextView tvCountPerhand = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPerhand == null) {
        break missingId;
      }

      id = R.id.tv_date_come;
      SkinCompatTextView tvDateCome = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCome == null) {
        break missingId;
      }

      id = R.id.tv_date_last;
      SkinCompatTextView tvDateLast = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLast == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      SkinCompatTextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_name_control;
      SkinCompatTextView tvNameControl = ViewBindings.findChildViewById(rootView, id);
      if (tvNameControl == null) {
        break missingId;
      }

      id = R.id.tv_num_publish;
      SkinCompatTextView tvNumPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPublish == null) {
        break missingId;
      }

      id = R.id.tv_price_ruler;
      SkinCompatTextView tvPriceRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRuler == null) {
        break missingId;
      }

      id = R.id.tv_rate_exchange;
      SkinCompatTextView tvRateExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvRateExchange == null) {
        break missingId;
      }

      id = R.id.tv_subplus;
      SkinCompatTextView tvSubplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubplus == null) {
        break missingId;
      }

      id = R.id.tv_title_brief;
      SkinCompatTextView tvTitleBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBrief == null) {
        break missingId;
      }

      // Last required lookup. After it succeeds, all twenty children are known to be non-null.
      id = R.id.view_profile_recover_price;
      LinearLayout viewProfileRecoverPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileRecoverPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root passed in is not a NestedScrollView. A
      // binding is returned only when both the cast and all lookups succeed.
      return new FragmentWarrantProfileBinding((NestedScrollView) rootView, contentLayout,
          profileCleanForm, profileIssuer, profileRecoveryPrice, profileStockCode, profileStockName,
          profileStockProperty, tvBrief5, tvChangeControl, tvCountPerhand, tvDateCome, tvDateLast,
          tvDeadline, tvNameControl, tvNumPublish, tvPriceRuler, tvRateExchange, tvSubplus,
          tvTitleBrief, viewProfileRecoverPrice);
    }
    // id holds the first failed lookup. getResourceName expands it to the full resource name
    // carried by the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
