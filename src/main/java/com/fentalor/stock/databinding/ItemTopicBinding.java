/*
 * Collects the eleven child views of the item_topic layout beneath a ConstraintLayout root: the
 * topic icon and title, two comment rows each made of an icon, a title and a Group, a
 * topic_comment_all text view, a TagFlowLayout and a TopicVoteView. The inflate overloads inflate
 * the layout and pass its root to bind, which looks up every child by id in declaration order and
 * builds the binding through the private constructor only when all eleven are found. The first
 * lookup that returns null stops the search, and its id is named in the thrown exception.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.views.TopicVoteView;
import com.fentalor.stock.views.TagFlowLayout;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopicIcon;

  @NonNull
  public final TextView topicCommentAll;

  @NonNull
  public final ImageView topicCommentIcon1;

  @NonNull
  public final ImageView topicCommentIcon2;

  @NonNull
  public final TextView topicCommentTitle1;

  @NonNull
  public final TextView topicCommentTitle2;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references; bind
   * requires it like any other child.
   */
  @NonNull
  public final Group topicGroupComment1;

  @NonNull
  public final Group topicGroupComment2;

  /**
   * Declared as the TagFlowLayout class, so the view with this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final TagFlowLayout topicQuoteContainer;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TopicVoteView topicVote;

  private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopicIcon,
      @NonNull TextView topicCommentAll, @NonNull ImageView topicCommentIcon1,
      @NonNull ImageView topicCommentIcon2, @NonNull TextView topicCommentTitle1,
      @NonNull TextView topicCommentTitle2, @NonNull Group topicGroupComment1,
      @NonNull Group topicGroupComment2, @NonNull TagFlowLayout topicQuoteContainer,
      @NonNull TextView topicTitle, @NonNull TopicVoteView topicVote) {
    this.rootView = rootView;
    this.ivTopicIcon = ivTopicIcon;
    this.topicCommentAll = topicCommentAll;
    this.topicCommentIcon1 = topicCommentIcon1;
    this.topicCommentIcon2 = topicCommentIcon2;
    this.topicCommentTitle1 = topicCommentTitle1;
    this.topicCommentTitle2 = topicCommentTitle2;
    this.topicGroupComment1 = topicGroupComment1;
    this.topicGroupComment2 = topicGroupComment2;
    this.topicQuoteContainer = topicQuoteContainer;
    this.topicTitle = topicTitle;
    this.topicVote = topicVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root's layout params unresolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attach forced off;
    // addView attaches on request and throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: with both
      // the icon and the title absent, only iv_topic_icon is named, because the first null breaks
      // out before the rest run.
      id = R.id.iv_topic_icon;
      ImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.topic_comment_all;
      TextView topicCommentAll = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentAll == null) {
        break missingId;
      }

      id = R.id.topic_comment_icon_1;
      ImageView topicCommentIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentIcon1 == null) {
        break missingId;
      }

      id = R.id.topic_comment_icon_2;
      ImageView topicCommentIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentIcon2 == null) {
        break missingId;
      }

      id = R.id.topic_comment_title_1;
      TextView topicCommentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentTitle1 == null) {
        break missingId;
      }

      id = R.id.topic_comment_title_2;
      TextView topicCommentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentTitle2 == null) {
        break missingId;
      }

      // The Group is found through the same child search as the visible views, so a layout without
      // it fails bind even though a Group draws nothing itself.
      id = R.id.topic_group_comment_1;
      Group topicGroupComment1 = ViewBindings.findChildViewById(rootView, id);
      if (topicGroupComment1 == null) {
        break missingId;
      }

      id = R.id.topic_group_comment_2;
      Group topicGroupComment2 = ViewBindings.findChildViewById(rootView, id);
      if (topicGroupComment2 == null) {
        break missingId;
      }

      id = R.id.topic_quote_container;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id of
      // a different class fails with ClassCastException here instead of reaching the null check.
      TagFlowLayout topicQuoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicQuoteContainer == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_vote;
      // The TopicVoteView is the last lookup, so it is checked only after all ten earlier views
      // are found.
      TopicVoteView topicVote = ViewBindings.findChildViewById(rootView, id);
      if (topicVote == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemTopicBinding((ConstraintLayout) rootView, ivTopicIcon, topicCommentAll,
          topicCommentIcon1, topicCommentIcon2, topicCommentTitle1, topicCommentTitle2,
          topicGroupComment1, topicGroupComment2, topicQuoteContainer, topicTitle, topicVote);
    }
    // id still holds the lookup that broke out of the block; with topic_group_comment_2 missing,
    // for example, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
