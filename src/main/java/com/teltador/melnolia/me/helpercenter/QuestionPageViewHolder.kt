/*
 * Wraps each page's ScrollView root so the adapter can recycle it.
 */
package com.teltador.melnolia.me.helpercenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class QuestionPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
