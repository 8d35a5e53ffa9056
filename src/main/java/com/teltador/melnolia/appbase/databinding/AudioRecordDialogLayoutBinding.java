/*
 * Holds typed references to the seventeen views of audio_record_dialog_layout, plus the view they
 * were found under. inflate adds the layout's views directly into a required parent and then binds
 * on that parent, so rootView is the parent, not a new view. bind can also be called on any view
 * that already contains these IDs. bind looks the IDs up in a fixed order and stops at the first
 * one not found, throwing with that ID's resource name, so a binding returned by bind always has
 * every field non-null.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;
import com.teltador.melnolia.appbase.biz.audiorecord.AudioRecordLayout;

import androidx.viewbinding.ViewBindings;

public final class AudioRecordDialogLayoutBinding {
  /**
   * Either the parent given to inflate or the view given to bind. This class offers no getRoot
   * accessor.
   */
  public final View rootView;

  public final LinearLayout audioRecordActionDone;

  public final LinearLayout audioRecordActionPlay;

  public final JBImageView audioRecordDone;

  /**
   * Found by the ID audio_record_done_tips. This field and the next three come from snake_case
   * IDs, so searching the layout for the field name will not find them.
   */
  public final JBTextView audioRecordDoneTips;

  public final TextView audioRecordPlayTips;

  public final JBImageView audioRecordQuit;

  public final TextView audioRecordRetryTips;

  public final LinearLayout audioRecordedActions;

  public final JBImageView ivBtnPause;

  public final JBImageView ivBtnPlay;

  public final JBImageView ivRecordRetry;

  public final JBImageView ivTopBg;

  /**
   * Typed as the app's own AudioRecordLayout. If the layout declares another view class under
   * layoutRecord, the cast in bind throws ClassCastException instead of the missing-view error.
   */
  public final AudioRecordLayout layoutRecord;

  public final LinearLayout layoutRecordActionRetry;

  public final JBTextView tvDuration;

  public final JBTextView tvTips;

  public final JBTextView tvTitle;

  /**
   * Stores the views as given, with no checks; only bind guarantees that none is null.
   */
  public AudioRecordDialogLayoutBinding(View rootView,
      LinearLayout audioRecordActionDone, LinearLayout audioRecordActionPlay,
      JBImageView audioRecordDone, JBTextView audioRecordDoneTips,
      TextView audioRecordPlayTips, JBImageView audioRecordQuit,
      TextView audioRecordRetryTips, LinearLayout audioRecordedActions,
      JBImageView ivBtnPause, JBImageView ivBtnPlay,
      JBImageView ivRecordRetry, JBImageView ivTopBg,
      AudioRecordLayout layoutRecord, LinearLayout layoutRecordActionRetry,
      JBTextView tvDuration, JBTextView tvTips, JBTextView tvTitle) {
    this.rootView = rootView;
    this.audioRecordActionDone = audioRecordActionDone;
    this.audioRecordActionPlay = audioRecordActionPlay;
    this.audioRecordDone = audioRecordDone;
    this.audioRecordDoneTips = audioRecordDoneTips;
    this.audioRecordPlayTips = audioRecordPlayTips;
    this.audioRecordQuit = audioRecordQuit;
    this.audioRecordRetryTips = audioRecordRetryTips;
    this.audioRecordedActions = audioRecordedActions;
    this.ivBtnPause = ivBtnPause;
    this.ivBtnPlay = ivBtnPlay;
    this.ivRecordRetry = ivRecordRetry;
    this.ivTopBg = ivTopBg;
    this.layoutRecord = layoutRecord;
    this.layoutRecordActionRetry = layoutRecordActionRetry;
    this.tvDuration = tvDuration;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * The layout is inflated into the parent and attached at once, which is why a null parent is
   * rejected up front with a NullPointerException naming "parent". Binding then searches the whole
   * parent, so views the parent already held under the same IDs can be found first.
   */
  public static AudioRecordDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.audio_record_dialog_layout, parent);
    return bind(parent);
  }

  public static AudioRecordDialogLayoutBinding bind(View rootView) {
    // Holds the ID being looked up, so that after a break the error can name exactly which view
    // was missing.
    int id;
    // Each null lookup breaks out of this labelled block. Reaching the return inside it means all
    // seventeen views were found.
    missingId: {
      id = R.id.audioRecordActionDone;
      // findChildViewById searches the children of rootView, not rootView itself, so none of these
      // IDs may sit on the root view.
      LinearLayout audioRecordActionDone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordActionDone == null) {
        break missingId;
      }

      id = R.id.audioRecordActionPlay;
      LinearLayout audioRecordActionPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordActionPlay == null) {
        break missingId;
      }

      id = R.id.audioRecordDone;
      JBImageView audioRecordDone = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordDone == null) {
        break missingId;
      }

      id = R.id.audio_record_done_tips;
      JBTextView audioRecordDoneTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordDoneTips == null) {
        break missingId;
      }

      id = R.id.audio_record_play_tips;
      TextView audioRecordPlayTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordPlayTips == null) {
        break missingId;
      }

      id = R.id.audio_record_quit;
      JBImageView audioRecordQuit = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordQuit == null) {
        break missingId;
      }

      id = R.id.audio_record_retry_tips;
      TextView audioRecordRetryTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordRetryTips == null) {
        break missingId;
      }

      id = R.id.audioRecordedActions;
      LinearLayout audioRecordedActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordedActions == null) {
        break missingId;
      }

      id = R.id.ivBtnPause;
      JBImageView ivBtnPause = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPause == null) {
        break missingId;
      }

      id = R.id.ivBtnPlay;
      JBImageView ivBtnPlay = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPlay == null) {
        break missingId;
      }

      id = R.id.ivRecordRetry;
      JBImageView ivRecordRetry = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordRetry == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      JBImageView ivTopBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutRecord;
      AudioRecordLayout layoutRecord = (AudioRecordLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layoutRecordActionRetry;
      LinearLayout layoutRecordActionRetry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordActionRetry == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      JBTextView tvDuration = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTips;
      JBTextView tvTips = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The (View) cast changes nothing, since rootView is already a View. The constructor
      // arguments follow the same order as the lookups.
      return new AudioRecordDialogLayoutBinding((View) rootView, audioRecordActionDone,
          audioRecordActionPlay, audioRecordDone, audioRecordDoneTips, audioRecordPlayTips,
          audioRecordQuit, audioRecordRetryTips, audioRecordedActions, ivBtnPause, ivBtnPlay,
          ivRecordRetry, ivTopBg, layoutRecord, layoutRecordActionRetry, tvDuration, tvTips,
          tvTitle);
    }
    // Only reached through a break. getResourceName turns the numeric ID into a package:type/entry
    // name, so a missing tvTitle is reported with a name ending in id/tvTitle. It throws
    // Resources.NotFoundException if the ID itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
