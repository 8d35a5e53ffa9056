/*
 * Binds chat_emoji_layout, whose root is a LinearLayout, to seven references. Six are child views
 * looked up by ID, and the seventh, contentLayout, is the root itself. inflate creates a detached
 * root and adds it to the parent only when attachToParent is true. bind looks up
 * emoj_tab_view_container, emoji_send_tv, emoji_tab_view, layout_scr_bottom, scrPlugin and
 * top_divider_line in that order and throws on the first one missing.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class ChatEmojiLayoutBinding {
  public final LinearLayout rootView;

  /**
   * The same object as rootView. bind never looks it up, so it can never cause a missing-view
   * error.
   */
  public final LinearLayout contentLayout;

  /**
   * Found by the ID emoj_tab_view_container, which does not match the field name.
   */
  public final HorizontalScrollView emojiTabViewContainer;

  public final JBTextView emojiSendTv;

  public final LinearLayout emojiTabView;

  public final LinearLayout layoutScrBottom;

  /**
   * An androidx ViewPager; a view of another class under scrPlugin fails the cast in bind.
   */
  public final ViewPager scrPlugin;

  /**
   * A plain View, so bind applies no cast to it.
   */
  public final View topDividerLine;

  /**
   * Parameter order differs from field order: emojiTabViewContainer comes before contentLayout,
   * matching the call at the end of bind.
   */
  public ChatEmojiLayoutBinding(LinearLayout rootView,
      HorizontalScrollView emojiTabViewContainer, LinearLayout contentLayout,
      JBTextView emojiSendTv, LinearLayout emojiTabView,
      LinearLayout layoutScrBottom, ViewPager scrPlugin,
      View topDividerLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emojiTabViewContainer = emojiTabViewContainer;
    this.emojiSendTv = emojiSendTv;
    this.emojiTabView = emojiTabView;
    this.layoutScrBottom = layoutScrBottom;
    this.scrPlugin = scrPlugin;
    this.topDividerLine = topDividerLine;
  }

  public static ChatEmojiLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatEmojiLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.emoj_tab_view_container;
      HorizontalScrollView emojiTabViewContainer = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (emojiTabViewContainer == null) {
        break missingId;
      }

      // No lookup happens here; the root doubles as contentLayout. This cast already requires the
      // root to be a LinearLayout, so a root of another class fails here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.emoji_send_tv;
      JBTextView emojiSendTv = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (emojiSendTv == null) {
        break missingId;
      }

      id = R.id.emoji_tab_view;
      LinearLayout emojiTabView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emojiTabView == null) {
        break missingId;
      }

      id = R.id.layout_scr_bottom;
      LinearLayout layoutScrBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutScrBottom == null) {
        break missingId;
      }

      id = R.id.scrPlugin;
      ViewPager scrPlugin = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (scrPlugin == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      // No cast is needed, since findChildViewById already returns a View.
      View topDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (topDividerLine == null) {
        break missingId;
      }

      return new ChatEmojiLayoutBinding((LinearLayout) rootView, emojiTabViewContainer,
          contentLayout, emojiSendTv, emojiTabView, layoutScrBottom, scrPlugin, topDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
