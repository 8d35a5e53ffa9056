/*
 * Holds typed references to the views of the dialog_app_upgrade layout, so callers can reach them
 * without doing their own lookups. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind on a view it already has. bind resolves every required id
 * in a fixed order. It constructs the holder only when all of them are found, and otherwise throws
 * an exception naming the first id that was absent.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAppUpgradeBinding {
  /**
   * The top-level view that bind received, cast to ConstraintLayout; getRoot returns this
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JBImageView ivBg;

  @NonNull
  public final RoundedImageView ivTopBg;

  /**
   * Same object as rootView, because bind passes its one cast root for both constructor
   * parameters, so a change made through either field affects the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final JBTextView tvContent;

  @NonNull
  public final JBTextView tvDownloadProgress;

  @NonNull
  public final JBTextView tvNegativeButton;

  @NonNull
  public final JBTextView tvPositiveButton;

  @NonNull
  public final JBTextView tvTitle;

  @NonNull
  public final JBTextView tvVersion;

  /**
   * Stores each reference as given, with no null checks; only bind ensures that every argument was
   * actually found in the layout.
   */
  public DialogAppUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull JBImageView ivBg,
      @NonNull RoundedImageView ivTopBg, @NonNull ConstraintLayout root,
      @NonNull ProgressBar pb, @NonNull JBTextView tvContent,
      @NonNull JBTextView tvDownloadProgress, @NonNull JBTextView tvNegativeButton,
      @NonNull JBTextView tvPositiveButton, @NonNull JBTextView tvTitle,
      @NonNull JBTextView tvVersion) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTopBg = ivTopBg;
    this.root = root;
    this.pb = pb;
    this.tvContent = tvContent;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent, when given, only supplies layout params; the
    // view is then attached by hand. With attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs against the new root whether or not it was attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the throw below; lookups stop at the first miss.
    missingId: {
      id = R.id.ivBg;
      JBImageView ivBg = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      RoundedImageView ivTopBg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The root field is the root itself, not a child lookup. This cast throws ClassCastException
      // for a non-ConstraintLayout root, but only after ivBg and ivTopBg were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvContent;
      JBTextView tvContent = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      JBTextView tvDownloadProgress = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      JBTextView tvNegativeButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      JBTextView tvPositiveButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JBTextView tvTitle = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      JBTextView tvVersion = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogAppUpgradeBinding((ConstraintLayout) rootView, ivBg, ivTopBg, root, pb,
          tvContent, tvDownloadProgress, tvNegativeButton, tvPositiveButton, tvTitle, tvVersion);
    }
    // Example: if tvContent is absent, id still holds R.id.tvContent here, so the message ends
    // with that id's full resource name, of the form package:id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
