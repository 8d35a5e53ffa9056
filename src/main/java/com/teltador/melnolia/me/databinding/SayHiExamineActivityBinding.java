/*
 * Gives typed access to the nineteen child views of the say_hi_examine_activity layout and its
 * LinearLayout root. inflate builds the tree from that layout and passes it to bind; bind looks up
 * the children by id in a fixed order and constructs the holder only when every one is present.
 * The first id that finds no view ends the search and is reported by resource name in a
 * NullPointerException, so a layout that drops or renames any of these ids fails when it is bound,
 * not when a view is first used.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.me.R;

/**
 * All fields are final and set once by the constructor, so a holder stays tied to the one view
 * tree it was built from; a new tree needs a new bind call.
 */
public final class SayHiExamineActivityBinding {
  public final LinearLayout rootView;

  public final TextView tvIndex;

  public final TextView tvInfo;

  public final TextView tvOldContent;

  public final ImageView ivOldImage;

  public final TextView tvNewContent;

  public final ImageView ivNewImage;

  public final TextView tvAudio;

  public final TextView tvPass;

  /**
   * tvReviewType1 to tvReviewType8 and tvReviewType13 are nine separate views with ids of their
   * own; no fields exist for the numbers 9 to 12.
   */
  public final TextView tvReviewType1;

  public final TextView tvReviewType2;

  public final TextView tvReviewType3;

  public final TextView tvReviewType4;

  public final TextView tvReviewType5;

  public final TextView tvReviewType6;

  public final TextView tvReviewType7;

  public final TextView tvReviewType8;

  public final TextView tvReviewType13;

  /**
   * The only EditText in the holder; every other child is a TextView or ImageView.
   */
  public final EditText etReviewContent;

  public final TextView tvSubmitTextReview;

  /**
   * The constructor checks nothing; non-null arguments are ensured only when it is reached through
   * bind.
   */
  public SayHiExamineActivityBinding(LinearLayout rootView, TextView tvIndex, TextView tvInfo, TextView tvOldContent, ImageView ivOldImage, TextView tvNewContent, ImageView ivNewImage, TextView tvAudio, TextView tvPass, TextView tvReviewType1, TextView tvReviewType2, TextView tvReviewType3, TextView tvReviewType4, TextView tvReviewType5, TextView tvReviewType6, TextView tvReviewType7, TextView tvReviewType8, TextView tvReviewType13, EditText etReviewContent, TextView tvSubmitTextReview) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvInfo = tvInfo;
    this.tvOldContent = tvOldContent;
    this.ivOldImage = ivOldImage;
    this.tvNewContent = tvNewContent;
    this.ivNewImage = ivNewImage;
    this.tvAudio = tvAudio;
    this.tvPass = tvPass;
    this.tvReviewType1 = tvReviewType1;
    this.tvReviewType2 = tvReviewType2;
    this.tvReviewType3 = tvReviewType3;
    this.tvReviewType4 = tvReviewType4;
    this.tvReviewType5 = tvReviewType5;
    this.tvReviewType6 = tvReviewType6;
    this.tvReviewType7 = tvReviewType7;
    this.tvReviewType8 = tvReviewType8;
    this.tvReviewType13 = tvReviewType13;
    this.etReviewContent = etReviewContent;
    this.tvSubmitTextReview = tvSubmitTextReview;
  }

  public static SayHiExamineActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false gives the root layout params from parent without attaching
    // it; the addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.say_hi_examine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SayHiExamineActivityBinding bind(View rootView) {
    // id is set before each lookup so that, when a break leaves the labeled block, it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.tvIndex;
      // findChildViewById is generic, so a view found under this id but of an unrelated type fails
      // with ClassCastException on this assignment instead of the missing-id error.
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvOldContent;
      TextView tvOldContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOldContent == null) {
        break missingId;
      }

      id = R.id.ivOldImage;
      ImageView ivOldImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOldImage == null) {
        break missingId;
      }

      id = R.id.tvNewContent;
      TextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContent == null) {
        break missingId;
      }

      id = R.id.ivNewImage;
      ImageView ivNewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewImage == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      // If, say, tvReviewType3 is missing, the message names R.id.tvReviewType3 and tvReviewType4
      // onward are never looked up.
      id = R.id.tvReviewType1;
      TextView tvReviewType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType1 == null) {
        break missingId;
      }

      id = R.id.tvReviewType2;
      TextView tvReviewType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType2 == null) {
        break missingId;
      }

      id = R.id.tvReviewType3;
      TextView tvReviewType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType3 == null) {
        break missingId;
      }

      id = R.id.tvReviewType4;
      TextView tvReviewType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType4 == null) {
        break missingId;
      }

      id = R.id.tvReviewType5;
      TextView tvReviewType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType5 == null) {
        break missingId;
      }

      id = R.id.tvReviewType6;
      TextView tvReviewType6 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType6 == null) {
        break missingId;
      }

      id = R.id.tvReviewType7;
      TextView tvReviewType7 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType7 == null) {
        break missingId;
      }

      id = R.id.tvReviewType8;
      TextView tvReviewType8 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType8 == null) {
        break missingId;
      }

      id = R.id.tvReviewType13;
      TextView tvReviewType13 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewType13 == null) {
        break missingId;
      }

      id = R.id.etReviewContent;
      EditText etReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (etReviewContent == null) {
        break missingId;
      }

      id = R.id.tvSubmitTextReview;
      TextView tvSubmitTextReview = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTextReview == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SayHiExamineActivityBinding((LinearLayout) rootView, tvIndex, tvInfo, tvOldContent, ivOldImage, tvNewContent, ivNewImage, tvAudio, tvPass, tvReviewType1, tvReviewType2, tvReviewType3, tvReviewType4, tvReviewType5, tvReviewType6, tvReviewType7, tvReviewType8, tvReviewType13, etReviewContent, tvSubmitTextReview);
    }
    // Reached only by a break; getResourceName turns the integer id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
