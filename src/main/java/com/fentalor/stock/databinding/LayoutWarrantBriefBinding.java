/*
 * Binds the layout_warrant_brief layout: a LinearLayout root holding twenty TextViews, nine
 * numbered brief texts and eleven named ones. inflate creates the view tree, attaches it only on
 * request and hands it to bind. bind looks up each child by id in a fixed order inside a labeled
 * block. The first lookup that returns null breaks out, and the id then held in id becomes a
 * resource name in the exception. Only when all twenty are found is the root cast and the binding
 * built, so a returned binding never holds a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutWarrantBriefBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The LinearLayout returned by getRoot; every TextView field below is found beneath it by id.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * briefText1 through briefText9 map to tv_brief1 through tv_brief9, in matching order.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView briefText1;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefText2;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefText3;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefText4;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefText5;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefText6;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefText7;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefText8;

  @androidx.annotation.NonNull
  public final android.widget.TextView briefText9;

  /**
   * The remaining fields map to tv_-prefixed ids, for example countPerHandText to tv_count_perhand
   * and titleBriefText to tv_title_brief. Check bind for the exact id before renaming either side.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView changeControlText;

  @androidx.annotation.NonNull
  public final android.widget.TextView countPerHandText;

  @androidx.annotation.NonNull
  public final android.widget.TextView dateComeText;

  @androidx.annotation.NonNull
  public final android.widget.TextView dateLastText;

  @androidx.annotation.NonNull
  public final android.widget.TextView deadlineText;

  @androidx.annotation.NonNull
  public final android.widget.TextView nameControlText;

  @androidx.annotation.NonNull
  public final android.widget.TextView numPublishText;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceRulerText;

  @androidx.annotation.NonNull
  public final android.widget.TextView rateExchangeText;

  @androidx.annotation.NonNull
  public final android.widget.TextView subplusText;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleBriefText;

  /**
   * Private: instances come only from bind, which rejects null for every child first, so the
   * NonNull annotations hold for any binding that exists.
   */
  private LayoutWarrantBriefBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView briefText1,
      @androidx.annotation.NonNull android.widget.TextView briefText2,
      @androidx.annotation.NonNull android.widget.TextView briefText3,
      @androidx.annotation.NonNull android.widget.TextView briefText4,
      @androidx.annotation.NonNull android.widget.TextView briefText5,
      @androidx.annotation.NonNull android.widget.TextView briefText6,
      @androidx.annotation.NonNull android.widget.TextView briefText7,
      @androidx.annotation.NonNull android.widget.TextView briefText8,
      @androidx.annotation.NonNull android.widget.TextView briefText9,
      @androidx.annotation.NonNull android.widget.TextView changeControlText,
      @androidx.annotation.NonNull android.widget.TextView countPerHandText,
      @androidx.annotation.NonNull android.widget.TextView dateComeText,
      @androidx.annotation.NonNull android.widget.TextView dateLastText,
      @androidx.annotation.NonNull android.widget.TextView deadlineText,
      @androidx.annotation.NonNull android.widget.TextView nameControlText,
      @androidx.annotation.NonNull android.widget.TextView numPublishText,
      @androidx.annotation.NonNull android.widget.TextView priceRulerText,
      @androidx.annotation.NonNull android.widget.TextView rateExchangeText,
      @androidx.annotation.NonNull android.widget.TextView subplusText,
      @androidx.annotation.NonNull android.widget.TextView titleBriefText) {
    this.rootView = rootView;
    this.briefText1 = briefText1;
    this.briefText2 = briefText2;
    this.briefText3 = briefText3;
    this.briefText4 = briefText4;
    this.briefText5 = briefText5;
    this.briefText6 = briefText6;
    this.briefText7 = briefText7;
    this.briefText8 = briefText8;
    this.briefText9 = briefText9;
    this.changeControlText = changeControlText;
    this.countPerHandText = countPerHandText;
    this.dateComeText = dateComeText;
    this.dateLastText = dateLastText;
    this.deadlineText = deadlineText;
    this.nameControlText = nameControlText;
    this.numPublishText = numPublishText;
    this.priceRulerText = priceRulerText;
    this.rateExchangeText = rateExchangeText;
    this.subplusText = subplusText;
    this.titleBriefText = titleBriefText;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBriefBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBriefBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent but leaves it
    // detached until the addView below.
    View root = inflater.inflate(R.layout.layout_warrant_brief, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBriefBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Each break jumps past the return to the exception code after this block, with id still
    // naming the failed lookup. Example: if tv_brief1 and tv_brief2 are found but tv_brief3 is
    // not, the third break leaves id as R.id.tv_brief3 and the message names that id.
    missingId: {
      id = R.id.tv_brief1;
      // findChildViewById searches below rootView. A view with this id but another class fails the
      // assignment to TextView with ClassCastException rather than yielding null.
      android.widget.TextView briefText1 = ViewBindings.findChildViewById(rootView, id);
      if (briefText1 == null) {
        break missingId;
      }

      id = R.id.tv_brief2;
      android.widget.TextView briefText2 = ViewBindings.findChildViewById(rootView, id);
      if (briefText2 == null) {
        break missingId;
      }

      id = R.id.tv_brief3;
      android.widget.TextView briefText3 = ViewBindings.findChildViewById(rootView, id);
      if (briefText3 == null) {
        break missingId;
      }

      id = R.id.tv_brief4;
      android.widget.TextView briefText4 = ViewBindings.findChildViewById(rootView, id);
      if (briefText4 == null) {
        break missingId;
      }

      id = R.id.tv_brief5;
      android.widget.TextView briefText5 = ViewBindings.findChildViewById(rootView, id);
      if (briefText5 == null) {
        break missingId;
      }

      id = R.id.tv_brief6;
      android.widget.TextView briefText6 = ViewBindings.findChildViewById(rootView, id);
      if (briefText6 == null) {
        break missingId;
      }

      id = R.id.tv_brief7;
      android.widget.TextView briefText7 = ViewBindings.findChildViewById(rootView, id);
      if (briefText7 == null) {
        break missingId;
      }

      id = R.id.tv_brief8;
      android.widget.TextView briefText8 = ViewBindings.findChildViewById(rootView, id);
      if (briefText8 == null) {
        break missingId;
      }

      id = R.id.tv_brief9;
      android.widget.TextView briefText9 = ViewBindings.findChildViewById(rootView, id);
      if (briefText9 == null) {
        break missingId;
      }

      // The named ids are checked after the numbered ones, in the constructor's parameter order.
      // When several children are absent, that order alone decides which id is reported.
      id = R.id.tv_change_control;
      android.widget.TextView changeControlText = ViewBindings.findChildViewById(rootView, id);
      if (changeControlText == null) {
        break missingId;
      }

      id = R.id.tv_count_perhand;
      android.widget.TextView countPerHandText = ViewBindings.findChildViewById(rootView, id);
      if (countPerHandText == null) {
        break missingId;
      }

      id = R.id.tv_date_come;
      android.widget.TextView dateComeText = ViewBindings.findChildViewById(rootView, id);
      if (dateComeText == null) {
        break missingId;
      }

      id = R.id.tv_date_last;
      android.widget.TextView dateLastText = ViewBindings.findChildViewById(rootView, id);
      if (dateLastText == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      android.widget.TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.tv_name_control;
      android.widget.TextView nameControlText = ViewBindings.findChildViewById(rootView, id);
      if (nameControlText == null) {
        break missingId;
      }

      id = R.id.tv_num_publish;
      android.widget.TextView numPublishText = ViewBindings.findChildViewById(rootView, id);
      if (numPublishText == null) {
        break missingId;
      }

      id = R.id.tv_price_ruler;
      android.widget.TextView priceRulerText = ViewBindings.findChildViewById(rootView, id);
      if (priceRulerText == null) {
        break missingId;
      }

      id = R.id.tv_rate_exchange;
      android.widget.TextView rateExchangeText = ViewBindings.findChildViewById(rootView, id);
      if (rateExchangeText == null) {
        break missingId;
      }

      id = R.id.tv_subplus;
      android.widget.TextView subplusText = ViewBindings.findChildViewById(rootView, id);
      if (subplusText == null) {
        break missingId;
      }

      // tv_title_brief is the last required child; passing this check means all twenty were found.
      id = R.id.tv_title_brief;
      android.widget.TextView titleBriefText = ViewBindings.findChildViewById(rootView, id);
      if (titleBriefText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A layout missing a child therefore reports
      // the missing id before any ClassCastException from the root type.
      return new LayoutWarrantBriefBinding((android.widget.LinearLayout) rootView, briefText1,
          briefText2, briefText3, briefText4, briefText5, briefText6, briefText7, briefText8,
          briefText9, changeControlText, countPerHandText, dateComeText, dateLastText, deadlineText,
          nameControlText, numPublishText, priceRulerText, rateExchangeText, subplusText,
          titleBriefText);
    }
    // getResourceName gives the full package:type/entry name. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means some lookup returned null; no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
