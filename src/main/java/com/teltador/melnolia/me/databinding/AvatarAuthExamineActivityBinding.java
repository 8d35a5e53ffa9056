/*
 * Binds the avatar auth examine layout, rooted in a ScrollView, to twenty-one typed children: an
 * EditText, two JBImageView, three LinearLayout and fifteen JBTextView. inflate creates the tree
 * from R.layout.avatar_auth_examine_activity and hands its root to bind. bind looks up all
 * twenty-one ids in a fixed order and creates the binding only when every one is found. The first
 * absent id ends bind with a NullPointerException naming it.
 */
package com.teltador.melnolia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.me.R;

import androidx.viewbinding.ViewBindings;

public final class AvatarAuthExamineActivityBinding {
  public final ScrollView rootView;

  /**
   * Field names differ from the layout ids; each field's id is the one assigned just before its
   * lookup in bind, here R.id.etInput.
   */
  public final EditText input;

  public final JBImageView newImage;

  public final JBImageView oldImage;

  /**
   * firstLayout, secondLayout and thirdLayout come from R.id.layout1, R.id.layout2 and
   * R.id.layout3 respectively.
   */
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final JBTextView passButton;

  /**
   * Each rejectNButton maps by its number to R.id.tvButtonRejectN; the numbers present are 1 to 9
   * and 13.
   */
  public final JBTextView reject1Button;

  public final JBTextView reject13Button;

  public final JBTextView reject2Button;

  public final JBTextView reject3Button;

  public final JBTextView reject4Button;

  public final JBTextView reject5Button;

  public final JBTextView reject6Button;

  public final JBTextView reject7Button;

  public final JBTextView reject8Button;

  public final JBTextView reject9Button;

  /**
   * The four labels come from R.id.tvIndex, R.id.tvInfo, R.id.tvNewContentLabel and
   * R.id.tvOldContentLabel.
   */
  public final JBTextView indexLabel;

  public final JBTextView infoLabel;

  public final JBTextView newContentLabel;

  public final JBTextView oldContentLabel;

  /**
   * Twenty-two positional arguments, fifteen of them JBTextView, so a swapped pair still compiles;
   * bind passes them in declaration order, with reject13Button between reject1Button and
   * reject2Button.
   */
  public AvatarAuthExamineActivityBinding(ScrollView rootView, EditText input,
      JBImageView newImage, JBImageView oldImage, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, JBTextView passButton,
      JBTextView reject1Button, JBTextView reject13Button, JBTextView reject2Button,
      JBTextView reject3Button, JBTextView reject4Button, JBTextView reject5Button,
      JBTextView reject6Button, JBTextView reject7Button, JBTextView reject8Button,
      JBTextView reject9Button, JBTextView indexLabel, JBTextView infoLabel,
      JBTextView newContentLabel, JBTextView oldContentLabel) {
    this.rootView = rootView;
    this.input = input;
    this.newImage = newImage;
    this.oldImage = oldImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.passButton = passButton;
    this.reject1Button = reject1Button;
    this.reject13Button = reject13Button;
    this.reject2Button = reject2Button;
    this.reject3Button = reject3Button;
    this.reject4Button = reject4Button;
    this.reject5Button = reject5Button;
    this.reject6Button = reject6Button;
    this.reject7Button = reject7Button;
    this.reject8Button = reject8Button;
    this.reject9Button = reject9Button;
    this.indexLabel = indexLabel;
    this.infoLabel = infoLabel;
    this.newContentLabel = newContentLabel;
    this.oldContentLabel = oldContentLabel;
  }

  /**
   * Returns the same ScrollView that bind received.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  public static AvatarAuthExamineActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent serves only for layout params; the root is added below on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_auth_examine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarAuthExamineActivityBinding bind(View rootView) {
    int id;
    // Each step stores the id before searching and breaks on a null result, so an early exit
    // leaves id naming the first missing child in this order, and the remaining lookups never run.
    missingId: {
      id = R.id.etInput;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ivNewImage;
      JBImageView newImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.ivOldImage;
      JBImageView oldImage = (JBImageView) ViewBindings.findChildViewById(rootView, id);
      if (oldImage == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.tvButtonPass;
      JBTextView passButton = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (passButton == null) {
        break missingId;
      }

      id = R.id.tvButtonReject1;
      JBTextView reject1Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject1Button == null) {
        break missingId;
      }

      // Searched right after Reject1 and before Reject2, matching the argument order; if both
      // tvButtonReject1 and this id are missing, the error names tvButtonReject1 because it is
      // searched first.
      id = R.id.tvButtonReject13;
      JBTextView reject13Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject13Button == null) {
        break missingId;
      }

      id = R.id.tvButtonReject2;
      JBTextView reject2Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject2Button == null) {
        break missingId;
      }

      id = R.id.tvButtonReject3;
      JBTextView reject3Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject3Button == null) {
        break missingId;
      }

      id = R.id.tvButtonReject4;
      JBTextView reject4Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject4Button == null) {
        break missingId;
      }

      id = R.id.tvButtonReject5;
      JBTextView reject5Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject5Button == null) {
        break missingId;
      }

      id = R.id.tvButtonReject6;
      JBTextView reject6Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject6Button == null) {
        break missingId;
      }

      id = R.id.tvButtonReject7;
      JBTextView reject7Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject7Button == null) {
        break missingId;
      }

      id = R.id.tvButtonReject8;
      JBTextView reject8Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject8Button == null) {
        break missingId;
      }

      id = R.id.tvButtonReject9;
      JBTextView reject9Button = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (reject9Button == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      JBTextView indexLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (indexLabel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      JBTextView infoLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.tvNewContentLabel;
      JBTextView newContentLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (newContentLabel == null) {
        break missingId;
      }

      id = R.id.tvOldContentLabel;
      JBTextView oldContentLabel = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (oldContentLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the cast requires the root to be
      // a ScrollView.
      return new AvatarAuthExamineActivityBinding((ScrollView) rootView, input, newImage, oldImage,
          firstLayout, secondLayout, thirdLayout, passButton, reject1Button, reject13Button,
          reject2Button, reject3Button, reject4Button, reject5Button, reject6Button, reject7Button,
          reject8Button, reject9Button, indexLabel, infoLabel, newContentLabel, oldContentLabel);
    }
    // Reached only through a break; the resource name turns the int id into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
