package app.statusbar

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.teltador.framework.ui.R

data class TitleBarData(
    var title: String = "",
    var titleColor: Int = Color.parseColor("#333333"),
    var titleSize: Float = 17f,
    var titleBold: Boolean = true,
    var iconRes: Int = R.drawable.common_icon_back_black,
    var underlineVisible: Boolean = false,
    var underlineColor: Int = Color.parseColor("#EEEEEE"),
    var backgroundColor: Int = Color.WHITE,
    var text: String? = null,
    var textSize: Float = 14f,
    var textSizeUnit: Int = TypedValue.COMPLEX_UNIT_SP,
    var textColor: Int = Color.parseColor("#333333"),
    var paddingEnd: Int = 0,
    var clickListener: View.OnClickListener? = null,
) {
    var rightText: String?
        get() = text
        set(value) { text = value }
    var showBack: Boolean
        get() = iconRes != 0
        set(value) { if (!value) iconRes = 0 }
    var onRightClick: ((View) -> Unit)? = null
        set(value) {
            field = value
            clickListener = value?.let { f -> View.OnClickListener { f(it) } }
        }
}
