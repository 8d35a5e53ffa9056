/*
 * Binds the activity_moment_post layout to its LinearLayout root, emoji panel, text input and
 * image list. The inflate overloads read the layout without attaching, add it to parent when
 * asked, and hand the root to bind. bind checks emojiLayout, etMomentInput and rvImages in that
 * order and throws on the first absent one.
 */
package com.teltador.melnolia.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.moment.R;
import com.teltador.melnolia.moment.post.widget.MomentPostEmojiLayout;

public final class ActivityMomentPostBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MomentPostEmojiLayout is this module's own widget class, looked up by id emojiLayout and cast
   * to that type.
   */
  @NonNull
  public final MomentPostEmojiLayout emojiLayout;

  @NonNull
  public final EditText etMomentInput;

  @NonNull
  public final RecyclerView rvImages;

  private ActivityMomentPostBinding(@NonNull LinearLayout rootView, @NonNull MomentPostEmojiLayout emojiLayout, @NonNull EditText etMomentInput, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.emojiLayout = emojiLayout;
    this.etMomentInput = etMomentInput;
    this.rvImages = rvImages;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emojiLayout;
      MomentPostEmojiLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.etMomentInput;
      // etMomentInput is searched only after emojiLayout was found, so with both absent the
      // message names emojiLayout.
      EditText etMomentInput = ViewBindings.findChildViewById(rootView, id);
      if (etMomentInput == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      return new ActivityMomentPostBinding((LinearLayout) rootView, emojiLayout, etMomentInput, rvImages);
    }
    // Reached only through a break, when id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
