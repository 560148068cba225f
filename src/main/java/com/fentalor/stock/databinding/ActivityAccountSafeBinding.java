/*
 * Binds the activity_account_safe layout: a ScrollView root holding a title, a TitleBar, two
 * LinearLayout groups, two switch rows and many navigable rows. inflate builds the tree and passes
 * the root to bind. bind checks eighteen child views one by one, in a fixed order. It returns an
 * immutable holder only when all eighteen exist; otherwise it throws a NullPointerException naming
 * the first id it could not find. Because the constructor is private, every instance has gone
 * through that check.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityAccountSafeBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type. The LinearLayout containers are held
   * separately as layoutRoot and layoutTradeSetting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CommonNextItemView addLoginAccount;

  @NonNull
  public final CommonNextItemView assetProtect;

  /**
   * This view is found by its own id inside the ScrollView. It is a distinct object from rootView,
   * unlike the contentLayout field of the account binding.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTradeSetting;

  @NonNull
  public final CommonNextItemView lockInterval;

  /**
   * These are the two CommonSettingItemSwitchView fields; the other row fields use
   * CommonNextItemView. The switch fields must keep this type, because bind assigns the lookup
   * result straight into a variable of the declared type.
   */
  @NonNull
  public final CommonSettingItemSwitchView lockSwitch;

  @NonNull
  public final CommonNextItemView loginDeviceManagement;

  @NonNull
  public final CommonNextItemView modifyEmail;

  @NonNull
  public final CommonNextItemView modifyLoginPassword;

  @NonNull
  public final CommonNextItemView modifyTradePassword;

  @NonNull
  public final CommonNextItemView phoneNumber;

  @NonNull
  public final CommonNextItemView setTradePassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CommonNextItemView tokenApp;

  @NonNull
  public final CommonNextItemView tradeLockInterval;

  @NonNull
  public final CommonSettingItemSwitchView tradeLockSwitch;

  @NonNull
  public final CommonNextItemView tradeSetting;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final CommonNextItemView unRegisterAccount;

  /**
   * The parameter order follows the field declarations exactly, starting with the ScrollView root.
   * bind passes its arguments in the same order, so adding a view means updating the field, this
   * signature, the assignments and the call in bind together.
   */
  private ActivityAccountSafeBinding(@NonNull ScrollView rootView,
      @NonNull CommonNextItemView addLoginAccount, @NonNull CommonNextItemView assetProtect,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutTradeSetting,
      @NonNull CommonNextItemView lockInterval, @NonNull CommonSettingItemSwitchView lockSwitch,
      @NonNull CommonNextItemView loginDeviceManagement, @NonNull CommonNextItemView modifyEmail,
      @NonNull CommonNextItemView modifyLoginPassword,
      @NonNull CommonNextItemView modifyTradePassword, @NonNull CommonNextItemView phoneNumber,
      @NonNull CommonNextItemView setTradePassword, @NonNull TitleBar titleBar,
      @NonNull CommonNextItemView tokenApp, @NonNull CommonNextItemView tradeLockInterval,
      @NonNull CommonSettingItemSwitchView tradeLockSwitch,
      @NonNull CommonNextItemView tradeSetting, @NonNull TextView tvAccountTitle,
      @NonNull CommonNextItemView unRegisterAccount) {
    this.rootView = rootView;
    this.addLoginAccount = addLoginAccount;
    this.assetProtect = assetProtect;
    this.layoutRoot = layoutRoot;
    this.layoutTradeSetting = layoutTradeSetting;
    this.lockInterval = lockInterval;
    this.lockSwitch = lockSwitch;
    this.loginDeviceManagement = loginDeviceManagement;
    this.modifyEmail = modifyEmail;
    this.modifyLoginPassword = modifyLoginPassword;
    this.modifyTradePassword = modifyTradePassword;
    this.phoneNumber = phoneNumber;
    this.setTradePassword = setTradePassword;
    this.titleBar = titleBar;
    this.tokenApp = tokenApp;
    this.tradeLockInterval = tradeLockInterval;
    this.tradeLockSwitch = tradeLockSwitch;
    this.tradeSetting = tradeSetting;
    this.tvAccountTitle = tvAccountTitle;
    this.unRegisterAccount = unRegisterAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed to ScrollView, so callers can scroll the content without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the ScrollView root rather than parent.
    // That root is the view bind expects.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, for example one obtained elsewhere. The lookups
   * search only beneath rootView, so all eighteen ids must belong to its descendants and not to
   * rootView itself.
   */
  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails jumps past the return statement to the error path below. The
    // constructor therefore never receives a null view.
    missingId: {
      @NonNull CommonNextItemView addLoginAccount;
      // Setting id before each search is what lets the error path report the right view. For
      // example, if modify_email were absent, the break would leave id at R.id.modify_email, and
      // no later view would be searched.
      id = R.id.add_login_account;
      addLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (addLoginAccount == null) {
        break missingId;
      }

      @NonNull CommonNextItemView assetProtect;
      id = R.id.asset_protect;
      assetProtect = ViewBindings.findChildViewById(rootView, id);
      if (assetProtect == null) {
        break missingId;
      }

      // The LinearLayout type is checked here by the assignment from the generic lookup. A view
      // with this id of another type fails when the value is assigned, not when it is used later.
      @NonNull LinearLayout layoutRoot;
      id = R.id.layout_root;
      layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      @NonNull LinearLayout layoutTradeSetting;
      id = R.id.layout_trade_setting;
      layoutTradeSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeSetting == null) {
        break missingId;
      }

      @NonNull CommonNextItemView lockInterval;
      id = R.id.lock_interval;
      lockInterval = ViewBindings.findChildViewById(rootView, id);
      if (lockInterval == null) {
        break missingId;
      }

      @NonNull CommonSettingItemSwitchView lockSwitch;
      id = R.id.lock_switch;
      lockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockSwitch == null) {
        break missingId;
      }

      @NonNull CommonNextItemView loginDeviceManagement;
      id = R.id.login_device_management;
      loginDeviceManagement = ViewBindings.findChildViewById(rootView, id);
      if (loginDeviceManagement == null) {
        break missingId;
      }

      @NonNull CommonNextItemView modifyEmail;
      id = R.id.modify_email;
      modifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmail == null) {
        break missingId;
      }

      @NonNull CommonNextItemView modifyLoginPassword;
      id = R.id.modify_login_password;
      modifyLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyLoginPassword == null) {
        break missingId;
      }

      @NonNull CommonNextItemView modifyTradePassword;
      id = R.id.modify_trade_password;
      modifyTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyTradePassword == null) {
        break missingId;
      }

      @NonNull CommonNextItemView phoneNumber;
      id = R.id.phone_number;
      phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      @NonNull CommonNextItemView setTradePassword;
      id = R.id.set_trade_password;
      setTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (setTradePassword == null) {
        break missingId;
      }

      @NonNull TitleBar titleBar;
      id = R.id.title_bar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      @NonNull CommonNextItemView tokenApp;
      id = R.id.token_app;
      tokenApp = ViewBindings.findChildViewById(rootView, id);
      if (tokenApp == null) {
        break missingId;
      }

      @NonNull CommonNextItemView tradeLockInterval;
      id = R.id.trade_lock_interval;
      tradeLockInterval = ViewBindings.findChildViewById(rootView, id);
      if (tradeLockInterval == null) {
        break missingId;
      }

      // The lookup order matters only for error reporting: the first missing id in this sequence
      // is the one that gets named.
      @NonNull CommonSettingItemSwitchView tradeLockSwitch;
      id = R.id.trade_lock_switch;
      tradeLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tradeLockSwitch == null) {
        break missingId;
      }

      @NonNull CommonNextItemView tradeSetting;
      id = R.id.trade_setting;
      tradeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tradeSetting == null) {
        break missingId;
      }

      @NonNull TextView tvAccountTitle;
      id = R.id.tv_account_title;
      tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      @NonNull CommonNextItemView unRegisterAccount;
      id = R.id.un_register_account;
      unRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (unRegisterAccount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView. It runs only after all eighteen
      // lookups succeed, so missing children are reported before a wrong root type would be.
      return new ActivityAccountSafeBinding((ScrollView) rootView, addLoginAccount, assetProtect,
          layoutRoot, layoutTradeSetting, lockInterval, lockSwitch, loginDeviceManagement,
          modifyEmail, modifyLoginPassword, modifyTradePassword, phoneNumber, setTradePassword,
          titleBar, tokenApp, tradeLockInterval, tradeLockSwitch, tradeSetting, tvAccountTitle,
          unRegisterAccount);
    }
    // getResourceName turns the failing numeric id into its full resource name, for example
    // package:id/trade_setting. The NullPointerException therefore points at the layout entry
    // rather than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
