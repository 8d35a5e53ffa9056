/*
 * Binds the single call guide text of a layout attached to a parent. inflate adds the layout under
 * the parent and then bind looks up tvCallGuideButton beneath it, throwing with its resource name
 * if it is not there.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;

import androidx.viewbinding.ViewBindings;

public final class VideoShowCallGuideLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final JBTextView tvCallGuideButton;

  public VideoShowCallGuideLayoutBinding(@NonNull View rootView,
      @NonNull JBTextView tvCallGuideButton) {
    this.rootView = rootView;
    this.tvCallGuideButton = tvCallGuideButton;
  }

  @NonNull
  public static VideoShowCallGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single break, so any failure message always names
    // tvCallGuideButton.
    missingId: {
      id = R.id.tvCallGuideButton;
      JBTextView tvCallGuideButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallGuideButton == null) {
        break missingId;
      }

      return new VideoShowCallGuideLayoutBinding(rootView, tvCallGuideButton);
    }
    // Resources.getResourceName expands the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoShowCallGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime, so it is refused here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_show_call_guide_layout, parent);
    // rootView becomes parent itself, not the inflated view.
    return bind(parent);
  }
}
