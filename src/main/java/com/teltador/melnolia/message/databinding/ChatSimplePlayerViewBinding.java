/*
 * Binds the chat video player's controls to typed fields. These are a play button, a progress bar
 * with its action icon, elapsed and total time labels, a constraint Group and a SurfaceView.
 * inflate adds the layout's views directly to a required parent and binds against that parent, so
 * root is the parent itself. bind looks up all seven children in a fixed order and throws on the
 * first one missing, naming its resource ID.
 */
package com.teltador.melnolia.message.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.message.R;

import androidx.viewbinding.ViewBindings;

/**
 * 聊天界面的播放器视图
 */
public final class ChatSimplePlayerViewBinding {
  /**
   * The parent passed to inflate, or whatever view is given to bind. It is typed as plain View
   * because bind makes no cast on it.
   */
  public final View root;

  public final JBImageView playButton;

  public final LinearProgressIndicator progressIndicator;

  public final JBImageView progressAction;

  /**
   * A ConstraintLayout Group sets visibility for the views it references together, rather than
   * holding them as children.
   */
  public final Group progressLayout;

  public final JBTextView progressTime;

  public final JBTextView totalTime;

  public final SurfaceView videoView;

  public ChatSimplePlayerViewBinding(View root, JBImageView playButton,
      LinearProgressIndicator progressIndicator, JBImageView progressAction,
      Group progressLayout, JBTextView progressTime,
      JBTextView totalTime, SurfaceView videoView) {
    this.root = root;
    this.playButton = playButton;
    this.progressIndicator = progressIndicator;
    this.progressAction = progressAction;
    this.progressLayout = progressLayout;
    this.progressTime = progressTime;
    this.totalTime = totalTime;
    this.videoView = videoView;
  }

  public static ChatSimplePlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because the layout is inflated into parent and every lookup then runs
    // against it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views join whatever children
    // parent already has. bind then searches that whole parent.
    inflater.inflate(R.layout.chat_simple_player_view, parent);
    return bind(parent);
  }

  public static ChatSimplePlayerViewBinding bind(View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it holds the first ID not found. For
    // example, if only video_view is absent, the first six lookups pass and the message names
    // video_view.
    missingId: {
      id = R.id.video_play;
      JBImageView playButton = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator progressIndicator =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.video_progress_action;
      JBImageView progressAction = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressAction == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      // Found by ID among the root's descendants like any other view, because a Group is itself a
      // View in the hierarchy.
      Group progressLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.video_progress_time;
      JBTextView progressTime = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.video_total_time;
      JBTextView totalTime = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ChatSimplePlayerViewBinding(rootView, playButton, progressIndicator,
          progressAction, progressLayout, progressTime, totalTime, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
