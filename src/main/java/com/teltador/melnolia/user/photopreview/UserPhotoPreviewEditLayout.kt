/*
 * Supplies the delete bar laid over the user's own photos in the preview. It inflates its binding
 * into itself and forwards delete-button clicks to mEditListener. Every constructor wires that
 * click handler, and setDeleteButtonVisible shows or hides the button.
 */
package com.teltador.melnolia.user.photopreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.user.databinding.LayoutUserPhotoPreviewEditBinding
import app.viewutil.setVisibleIf

class UserPhotoPreviewEditLayout : ConstraintLayout {
  /**
   * Inflated with this layout as parent, so the child views exist before any constructor body
   * runs.
   */
  private val binding = LayoutUserPhotoPreviewEditBinding.inflate(LayoutInflater.from(context), this)
  /**
   * While null, delete clicks are ignored.
   */
  var mEditListener: EditListener? = null

  constructor(context: Context) : super(context) {
    deleteButton()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    deleteButton()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    deleteButton()
  }

  private fun deleteButton() {
    binding.tvBtnDelete.setOnClickListener {
      mEditListener?.onEditClick()
    }
  }

  /**
   * The visible flag alone decides whether the delete button shows.
   */
  fun setDeleteButtonVisible(avatar: Boolean, visible: Boolean) {
    binding.tvBtnDelete.setVisibleIf(visible)
  }

  interface EditListener {
    fun onEditClick()
  }
}
