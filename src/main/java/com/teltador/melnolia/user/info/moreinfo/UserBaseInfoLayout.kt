/*
 * Renders a user's basic profile fields as a wrapping grid of tiles, three per row, and keeps
 * those tiles in step with a UserInfo object through a KvoBinder. setUserInfo stores the object,
 * draws the uid and current-city tiles directly, and binds the KvoBinder to the object. The
 * methods marked with KvoMethodAnnotation handle the named UserInfo properties by routing each new
 * value into a private setter that styles one tile. Detaching from the window drops the binding,
 * and attaching restores it for the stored object. Tile colours, empty-value handling and click
 * routing all depend on whether the shown uid equals AccountManager.uid.
 */
package com.teltador.melnolia.user.info.moreinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import app.misc.UserInfoFormatter
import app.account.AccountManager
import app.common.ClipboardHelper
import app.common.ResourceUtils
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setVisible
import com.google.android.flexbox.FlexboxLayout
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutUserBaseInfoBinding
import com.teltador.melnolia.user.info.UserActivity
import toast.ToastUtil

class UserBaseInfoLayout : FlexboxLayout, View.OnClickListener {
    /**
     * Property initializers run before any constructor body, so the tiles already exist when
     * initView reads them. They are inflated with this view as the parent, which also gives each
     * tile the layout params that setItemWidth changes.
     */
    private val binding = LayoutUserBaseInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Built with this view as its target. setUserInfo, onAttachedToWindow and onDetachedFromWindow
     * each call unbind before or instead of bind, so the binder is not left holding two UserInfo
     * objects.
     */
    private val kvoObserver = KvoBinder(this)
    /**
     * Drawable and value-colour pairs used only for other users' profiles. Each colour literal is
     * above Int.MAX_VALUE, so Kotlin types it as Long, and toInt keeps the same 32-bit ARGB
     * pattern.
     */
    private val bgStyles = listOf(
        BaseInfoStyle(R.drawable.shape_user_info_item_drawable_01, 0xFFFB7F95.toInt()),
        BaseInfoStyle(R.drawable.shape_user_info_item_drawable_02, 0xFF937AFF.toInt()),
        BaseInfoStyle(R.drawable.shape_user_info_item_drawable_03, 0xFFFFA125.toInt()),
        BaseInfoStyle(R.drawable.shape_user_info_item_drawable_04, 0xFF7FCBFB.toInt()),
        BaseInfoStyle(R.drawable.shape_user_info_item_drawable_05, 0xFF8DDEE2.toInt()),
    )
    /**
     * Receives edit requests from the tiles. While it is null, clicks on the editable tiles do
     * nothing.
     */
    var mListener: ItemClickListener? = null

    /**
     * Null until setUserInfo is called. onClick and updateHometown check for null before reading
     * it.
     */
    private var userInfo: UserInfo? = null

    /**
     * Only the city and uid tiles are drawn here. The other tiles change only when their KVO
     * handler runs. The old binding is dropped before the new object is bound, so events from a
     * previously shown UserInfo stop reaching this view.
     */
    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        setCurrentCity(userInfo.currentCity)
        setUid(userInfo.uid)
        kvoObserver.unbind()
        kvoObserver.bind(userInfo)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Three items per row
        val itemWidth = (ScreenUtil.screenWidth() - DimenUtil.dp(40)) / 3
        // Width is set once at construction from the screen width, not from this view's measured
        // width.
        setItemWidth(binding.layoutItemUid, itemWidth)
        setItemWidth(binding.layoutItemCurrentCity, itemWidth)
        setItemWidth(binding.layoutItemHeight, itemWidth)
        setItemWidth(binding.layoutItemWeight, itemWidth)
        setItemWidth(binding.layoutItemHometown, itemWidth)
        setItemWidth(binding.layoutItemIncome, itemWidth)
        setItemWidth(binding.layoutItemOccupation, itemWidth)
        setItemWidth(binding.layoutItemEmotionalState, itemWidth)
        setItemWidth(binding.layoutItemConstellation, itemWidth)
        setItemWidth(binding.layoutItemZodiacs, itemWidth)
        // The uid and current-city tiles respond for every viewer. The other eight tiles forward
        // to mListener only on the user's own profile (see onClick).
        binding.layoutItemUid.setOnClickListener(this)
        binding.layoutItemCurrentCity.setOnClickListener(this)
        binding.layoutItemOccupation.setOnClickListener(this)
        binding.layoutItemHeight.setOnClickListener(this)
        binding.layoutItemWeight.setOnClickListener(this)
        binding.layoutItemHometown.setOnClickListener(this)
        binding.layoutItemIncome.setOnClickListener(this)
        binding.layoutItemEmotionalState.setOnClickListener(this)
        binding.layoutItemConstellation.setOnClickListener(this)
        binding.layoutItemZodiacs.setOnClickListener(this)
    }

    /**
     * Restores the binding dropped in onDetachedFromWindow, for example when the view scrolls back
     * into a list. The isBound check skips the rebind when the stored object is already bound.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val info = userInfo
        if (info != null) {
            if (!kvoObserver.isBound(info)) {
                kvoObserver.unbind()
                kvoObserver.bind(info)
            }
        }
    }

    private fun getUserInfoActivity(): UserActivity {
        return context as UserActivity
    }

    /**
     * Compares the shown uid with AccountManager.uid. With no UserInfo set, the left side is null.
     */
    fun isOwnProfile(): Boolean {
        return userInfo?.uid == AccountManager.uid
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        kvoObserver.unbind()
    }

    /**
     * Called once per tile on every refresh. Other users' profiles pick a new random pair each
     * call, so tiles can differ from one another and change colour on each update. The user's own
     * profile always gets the single dark-text style.
     */
    private fun getBaseInfoBgStyle(): BaseInfoStyle {
        if (userInfo?.uid == AccountManager.uid) {
            return BaseInfoStyle(R.drawable.shape_user_info_item_bg, 0xFF333333.toInt())
        }
        return bgStyles.random()
    }

    private fun setUid(uid: Long) {
        val style = getBaseInfoBgStyle()
        binding.layoutItemUid.setValueTextColor(style.textColor)
        binding.layoutItemUid.setBackgroundResource(style.drawableRes)
        binding.layoutItemUid.setValueText(uid.toString())
    }

    /**
     * An empty city hides this tile for every viewer, even on the user's own profile. This tile
     * gets no grey fill-in placeholder, unlike the fields below.
     */
    private fun setCurrentCity(city: String?) {
        val style = getBaseInfoBgStyle()
        // The background is applied after the branch in both cases, so a hidden tile still carries
        // the chosen drawable when it next becomes visible.
        if (city.isNullOrEmpty()) {
            binding.layoutItemCurrentCity.setGone()
        } else {
            binding.layoutItemCurrentCity.setVisible()
            binding.layoutItemCurrentCity.setValueText(city)
            binding.layoutItemCurrentCity.setValueTextColor(style.textColor)
        }
        binding.layoutItemCurrentCity.setBackgroundResource(style.drawableRes)
    }

    private fun setOccupation(occupation: String?) {
        val style = getBaseInfoBgStyle()
        // isNullOrEmpty treats a whitespace-only occupation as a real value and shows it. The
        // emotional-state, constellation and zodiac setters use isNullOrBlank and would show the
        // placeholder instead.
        if (occupation.isNullOrEmpty()) {
            // The empty case shows the fill-in text in grey. updateItemVisibility then keeps the
            // tile only when the user is viewing their own profile, so that user can tap it to
            // fill the field in.
            binding.layoutItemOccupation.setValueText(R.string.user_info_fill_in)
            binding.layoutItemOccupation.setValueTextColor(0xFF999999.toInt())
            updateItemVisibility(binding.layoutItemOccupation)
        } else {
            binding.layoutItemOccupation.setVisible()
            binding.layoutItemOccupation.setValueText(occupation)
            binding.layoutItemOccupation.setValueTextColor(style.textColor)
        }
        binding.layoutItemOccupation.setBackgroundResource(style.drawableRes)
    }

    private fun setHeight(height: Float) {
        val style = getBaseInfoBgStyle()
        // Zero is the "not set" value, which is also what updateHeight passes for a null event
        // value. The comparison is exact, so any nonzero height, however small, is formatted and
        // shown.
        if (height == 0F) {
            binding.layoutItemHeight.setValueText(R.string.user_info_fill_in)
            binding.layoutItemHeight.setValueTextColor(0xFF999999.toInt())
            updateItemVisibility(binding.layoutItemHeight)
        } else {
            binding.layoutItemHeight.setVisible()
            binding.layoutItemHeight.setValueText(UserInfoFormatter.formatHeight(height))
            binding.layoutItemHeight.setValueTextColor(style.textColor)
        }
        binding.layoutItemHeight.setBackgroundResource(style.drawableRes)
    }

    private fun setWeight(weight: Float) {
        val style = getBaseInfoBgStyle()
        // Follows the same rule as setHeight: a weight of exactly zero counts as unset.
        if (weight == 0F) {
            binding.layoutItemWeight.setValueText(R.string.user_info_fill_in)
            binding.layoutItemWeight.setValueTextColor(0xFF999999.toInt())
            updateItemVisibility(binding.layoutItemWeight)
        } else {
            binding.layoutItemWeight.setVisible()
            binding.layoutItemWeight.setValueText(UserInfoFormatter.formatWeight(weight))
            binding.layoutItemWeight.setValueTextColor(style.textColor)
        }
        binding.layoutItemWeight.setBackgroundResource(style.drawableRes)
    }

    fun setHometown(province: String?, city: String?) {
        val style = getBaseInfoBgStyle()
        // Both parts must be non-empty for the hometown to count as set, yet only the city is
        // displayed. A province with no city shows the placeholder.
        if (province.isNullOrEmpty() || city.isNullOrEmpty()) {
            binding.layoutItemHometown.setValueText(R.string.user_info_fill_in)
            binding.layoutItemHometown.setValueTextColor(0xFF999999.toInt())
            updateItemVisibility(binding.layoutItemHometown)
        } else {
            binding.layoutItemHometown.setVisible()
            binding.layoutItemHometown.setValueText(city)
            binding.layoutItemHometown.setValueTextColor(style.textColor)
        }
        binding.layoutItemHometown.setBackgroundResource(style.drawableRes)
    }

    private fun setIncome(income: String?) {
        val style = getBaseInfoBgStyle()
        if (income.isNullOrEmpty()) {
            binding.layoutItemIncome.setValueText(R.string.user_info_fill_in)
            binding.layoutItemIncome.setValueTextColor(0xFF999999.toInt())
            updateItemVisibility(binding.layoutItemIncome)
        } else {
            binding.layoutItemIncome.setVisible()
            binding.layoutItemIncome.setValueText(income)
            binding.layoutItemIncome.setValueTextColor(style.textColor)
        }
        binding.layoutItemIncome.setBackgroundResource(style.drawableRes)
    }

    private fun setEmotionalState(emotionalState: String?) {
        val style = getBaseInfoBgStyle()
        if (emotionalState.isNullOrBlank()) {
            binding.layoutItemEmotionalState.setValueText(R.string.user_info_fill_in)
            binding.layoutItemEmotionalState.setValueTextColor(0xFF999999.toInt())
            updateItemVisibility(binding.layoutItemEmotionalState)
        } else {
            binding.layoutItemEmotionalState.setVisible()
            binding.layoutItemEmotionalState.setValueTextColor(style.textColor)
            binding.layoutItemEmotionalState.setValueText(emotionalState)
        }
        binding.layoutItemEmotionalState.setBackgroundResource(style.drawableRes)
    }

    private fun setConstellation(constellation: String?) {
        val style = getBaseInfoBgStyle()
        if (constellation.isNullOrBlank()) {
            binding.layoutItemConstellation.setValueText(R.string.user_info_fill_in)
            binding.layoutItemConstellation.setValueTextColor(0xFF999999.toInt())
            updateItemVisibility(binding.layoutItemConstellation)
        } else {
            binding.layoutItemConstellation.setVisible()
            binding.layoutItemConstellation.setValueTextColor(style.textColor)
            binding.layoutItemConstellation.setValueText(constellation)
        }
        binding.layoutItemConstellation.setBackgroundResource(style.drawableRes)
    }

    private fun setZodiacs(zodiacs: String?) {
        val style = getBaseInfoBgStyle()
        if (zodiacs.isNullOrBlank()) {
            binding.layoutItemZodiacs.setValueText(R.string.user_info_fill_in)
            binding.layoutItemZodiacs.setValueTextColor(0xFF999999.toInt())
            updateItemVisibility(binding.layoutItemZodiacs)
        } else {
            binding.layoutItemZodiacs.setVisible()
            binding.layoutItemZodiacs.setValueTextColor(style.textColor)
            binding.layoutItemZodiacs.setValueText(zodiacs)
        }
        binding.layoutItemZodiacs.setBackgroundResource(style.drawableRes)
    }

    /**
     * Used only for empty fields. The user's own profile keeps the tile visible so it can be
     * edited; other profiles hide it entirely.
     */
    fun updateItemVisibility(itemLayout: UserInfoItemLayout) {
        if (userInfo?.uid == AccountManager.uid) {
            itemLayout.setVisible()
        } else {
            itemLayout.setGone()
        }
    }

    @KvoMethodAnnotation(name = "kvo_height", sourceClass = UserInfo::class)
    fun updateHeight(event: KvoEvent) {
        // The cast throws ClassCastException if the event carries a non-Float value. A null value
        // becomes 0f, which setHeight shows as unset.
        val height = event.value as Float?
        setHeight(height ?: 0f)
    }

    @KvoMethodAnnotation(name = "kvo_weight", sourceClass = UserInfo::class)
    fun updateWeight(event: KvoEvent) {
        // Same handling as updateHeight: a null weight becomes 0f.
        val weight = event.value as Float?
        setWeight(weight ?: 0f)
    }

    @KvoMethodAnnotation(name = "kvo_hometown", sourceClass = UserInfo::class)
    fun updateHometown(event: KvoEvent) {
        // The event value is ignored because the hometown spans two properties, province and city.
        // Both are read from the stored UserInfo instead.
        val info = userInfo
        if (info != null) {
            setHometown(info.province, info.city)
        }
    }

    @KvoMethodAnnotation(name = "kvo_income", sourceClass = UserInfo::class)
    fun updateIncome(event: KvoEvent) {
        // The cast throws if the event carries a non-String value. A null value falls through to
        // the placeholder branch of setIncome.
        val income = event.value as String?
        setIncome(income)
    }

    @KvoMethodAnnotation(name = "kvo_occupation", sourceClass = UserInfo::class)
    fun updateOccupation(event: KvoEvent) {
        val occupation = event.value as String?
        setOccupation(occupation)
    }

    @KvoMethodAnnotation(name = "kvo_current_city", sourceClass = UserInfo::class)
    fun updateCurrentCity(event: KvoEvent) {
    }

    @KvoMethodAnnotation(name = "kvo_emotional_state", sourceClass = UserInfo::class)
    fun updateEmotionalState(event: KvoEvent) {
        // Blank or null values show the fill-in placeholder.
        val emotionalState = event.value as String?
        setEmotionalState(emotionalState)
    }

    @KvoMethodAnnotation(name = "kvo_constellation", sourceClass = UserInfo::class)
    fun updateConstellation(event: KvoEvent) {
    }

    @KvoMethodAnnotation(name = "kvo_zodiacs", sourceClass = UserInfo::class)
    fun updateZodiacs(event: KvoEvent) {
    }

    /**
     * Changes the existing params in place without calling requestLayout. That works in initView
     * because it runs before the first layout pass. The tile must already have layout params.
     */
    fun setItemWidth(layout: UserInfoItemLayout, width: Int) {
        val layoutParams = layout.layoutParams
        layoutParams.width = width
    }


    /**
     * Tiles are told apart by identity against the binding's views. Only the first matching branch
     * runs.
     */
    override fun onClick(v: View) {
        if (v == binding.layoutItemUid) {
            if (userInfo != null) {
                // Copying the uid is allowed on any profile, not only the user's own.
                ClipboardHelper.with(context).copy(userInfo!!.uid.toString())
                // The toast text is formatted with the app name placeholder string and the copied
                // uid.
                ToastUtil.postMessage(
                    ResourceUtils.getFormattedString(
                        R.string.user_info_uid_copy_tips,
                        ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.app_name_placeholder),
                        userInfo!!.uid
                    )
                )
            }
        } else if (v == binding.layoutItemCurrentCity) {
            // The current-city tile only shows a fixed toast. It never reaches mListener.
            ToastUtil.showResource(R.string.user_current_city_click_toast)
        } else if (v == binding.layoutItemOccupation) {
            // Leaving early on other users' profiles keeps the edit callbacks for the user's own
            // data only. The same guard appears in every branch below.
            if (isOwnProfile().not()) return
            if (userInfo != null) {
                // sex is passed along with occupation, height and weight, but not with the other
                // fields.
                mListener?.onOccupationClick(userInfo!!.sex, userInfo!!.occupation)
            }
        } else if (v == binding.layoutItemHeight) {
            if (isOwnProfile().not()) return
            if (userInfo != null) {
                mListener?.onHeightClick(userInfo!!.sex, userInfo!!.height)
            }
        } else if (v == binding.layoutItemWeight) {
            if (isOwnProfile().not()) return
            if (userInfo != null) {
                mListener?.onWeightClick(userInfo!!.sex, userInfo!!.weight)
            }
        } else if (v == binding.layoutItemHometown) {
            if (isOwnProfile().not()) return
            if (userInfo != null) {
                mListener?.onHometownClick(userInfo!!.province, userInfo!!.city)
            }
        } else if (v == binding.layoutItemIncome) {
            if (isOwnProfile().not()) return
            if (userInfo != null) {
                mListener?.onIncomeClick(userInfo!!.income)
            }
        } else if (v == binding.layoutItemEmotionalState) {
            if (isOwnProfile().not()) return
            if (userInfo != null) {
                mListener?.onEmotionalStateClick(userInfo!!.emotionalState)
            }
        } else if (v == binding.layoutItemConstellation) {
            if (isOwnProfile().not()) return
            if (userInfo != null) {
                mListener?.onConstellationClick(userInfo!!.constellation)
            }
        } else if (v == binding.layoutItemZodiacs) {
            if (isOwnProfile().not()) return
            if (userInfo != null) {
                mListener?.onZodiacsClick(userInfo!!.zodiacs)
            }
        }
    }

    /**
     * A background drawable resource paired with an ARGB colour int for a tile's value text.
     */
    class BaseInfoStyle(@DrawableRes val drawableRes: Int, val textColor: Int)

    /**
     * Callbacks for editing fields on the user's own profile. Each receives the current value from
     * the stored UserInfo, which may be null or 0 when unset.
     */
    interface ItemClickListener {
        fun onOccupationClick(sex: Int, occupation: String?)
        fun onHeightClick(sex: Int, height: Float)
        fun onWeightClick(sex: Int, weight: Float)
        fun onHometownClick(province: String?, city: String?)
        fun onIncomeClick(income: String?)
        fun onEmotionalStateClick(emotionalState: String?)
        fun onConstellationClick(constellation: String?)
        fun onZodiacsClick(zodiacs: String?)
    }
}
