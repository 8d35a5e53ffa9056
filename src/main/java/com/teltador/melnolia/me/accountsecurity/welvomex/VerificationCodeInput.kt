/*
 * Every cell's watcher calls onCellChanged with that cell's index. That method distributes
 * multi-character text, joins all cells into the content passed to the listener, and moves focus
 * past what was entered. spreading turns the watchers off while cells are set in code, both there
 * and in clear.
 */
package com.teltador.melnolia.me.accountsecurity.welvomex

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.teltador.melnolia.me.R

/** A row of one-character cells; a longer text typed into a cell spreads over the following cells. */
class VerificationCodeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * onTextChanged gets the joined text of all cells after each user change; onComplete follows
     * whenever that text has one character per cell.
     */
    interface OnCompleteListener {
        fun onTextChanged(content: String)
        fun onComplete(content: String)
    }

    private var listener: OnCompleteListener? = null
    private val cells = ArrayList<EditText>()
    private var spreading = false
    /** Ids of the first cells, so each can be found and typed into. */
    private val boxIds = intArrayOf(R.id.codeInputBox1, R.id.codeInputBox2, R.id.codeInputBox3, R.id.codeInputBox4)

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput)
        // Cell count comes from the box attribute, 4 if unset; cells past the fourth get generated
        // ids.
        val box = a.getInt(R.styleable.VerificationCodeInput_box, 4)
        a.recycle()
        repeat(box) { i ->
            val cell = EditText(context)
            cell.id = boxIds.getOrElse(i) { View.generateViewId() }
            cell.hint = "-"
            cell.gravity = Gravity.CENTER
            cell.inputType = InputType.TYPE_CLASS_NUMBER
            cell.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = onCellChanged(i, s?.toString().orEmpty())
            })
            cells.add(cell)
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnCompleteListener(l: OnCompleteListener) {
        listener = l
    }

    fun clear(focusFirst: Boolean) {
        spreading = true
        // Setting text fires each watcher; the flag turns those calls into no-ops, so the listener
        // hears a single empty update instead.
        cells.forEach { it.setText("") }
        spreading = false
        listener?.onTextChanged("")
        if (focusFirst) cells.firstOrNull()?.requestFocus()
    }

    private fun onCellChanged(index: Int, text: String) {
        if (spreading) return
        if (text.length > 1) {
            spreading = true
            // Pasting 1234 into the first of four cells sets cells 0 to 3 to one digit each;
            // characters past the last cell are dropped.
            text.forEachIndexed { k, c -> cells.getOrNull(index + k)?.setText(c.toString()) }
            spreading = false
        }
        val content = cells.joinToString("") { it.text.toString() }
        listener?.onTextChanged(content)
        // Focus moves past the characters just entered, so after that paste it targets index 4,
        // which does not exist, and no cell is asked to take focus.
        if (text.isNotEmpty()) cells.getOrNull(index + text.length)?.requestFocus()
        if (content.length == cells.size) listener?.onComplete(content)
    }
}
