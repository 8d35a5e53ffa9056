/*
 * Binds one invited-user entry to a row: the display name (a UserRemarkManager remark, given the
 * nick), the avatar, the online tag, an info line, a total and a set of name/value cells. An entry
 * without a user resets every view, so a recycled row shows no stale data.
 */
package invite.ui

import android.view.ViewGroup
import com.teltador.auth.EGender
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.me.databinding.InvitedUserListAdapterBinding
import com.teltador.melnolia.me.invite.user.widget.InvitedUserListParamLayout
import app.common.ResourceUtils
import app.adapter.BaseViewHolder
import app.ui.loadImageWithCallback
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setHtmlText
import app.viewutil.setVisibleIf
import net.zalrelor.base.api.invite.InviteUser

class InvitedUserViewHolder(val binding: InvitedUserListAdapterBinding) :
    BaseViewHolder<InviteUser>(binding.root) {

    private val itemWidth: Int
    init {
        // Each cell is a quarter of the screen width minus 32dp and is computed once per holder.
        // For example, 1080 with dp(32) = 96 gives 246.
        itemWidth = (ScreenUtil.getScreenWidth() - DimenUtil.dp(32)) / 4
    }
    override fun bind(data: InviteUser) {
        // An entry without a user clears the views and returns.
        val user = data.user ?: run {
            binding.tvName.text = "";
            binding.rivAvatar.loadImageWithCallback("", R.drawable.shape_user_avatar_default_bg);
            binding.ivUserOnlineTag.setVisibleIf(false);
            binding.tvInfo.text = "";
            binding.layoutFbl.removeAllViews();
            binding.tvTotalPoints.text = "";
            return;
        };

        binding.tvName.text = UserRemarkManager.getRemark(user.uid, user.nick);
        binding.rivAvatar.loadImageWithCallback(user.avatar, R.drawable.shape_user_avatar_default_bg);
        binding.ivUserOnlineTag.setVisibleIf(user.online);
        // 性别、id、时间
        val builder = StringBuilder();
        builder.append(
            if (user.sex == EGender.MALE.value) {
            ResourceUtils.getString(R.string.user_info_male)
        } else if (user.sex == EGender.FEMALE.value) {
            ResourceUtils.getString(R.string.user_info_female)
        } else {
            ResourceUtils.getString(R.string.user_gender_unknown)
        });
        builder.append(" | ");
        builder.append(user.uid);
        // The invite time and its separator are appended only when the time is non-empty, giving
        // "gender | uid" or "gender | uid | time".
        if (data.invite_time.isNotEmpty()) {
            builder.append(" | ");
            builder.append(data.invite_time);
        }
        // The info line is rendered as HTML text rather than plain text.
        binding.tvInfo.setHtmlText(builder.toString());
        // 总计
        binding.layoutFbl.removeAllViews();
        binding.tvTotalPoints.text = data.total;
        data.data_.forEach {
            val infoView = InvitedUserListParamLayout(binding.root.context);
            infoView.bindValues(it.value_, it.name);
            binding.layoutFbl.addView(infoView);

            // layoutParams are read after addView, which assigns the container's params, and this
            // call then overrides the top margin and sets the quarter width.
            val lp = infoView.layoutParams as ViewGroup.MarginLayoutParams;
            lp.topMargin = DimenUtil.dp(10);
            lp.width = itemWidth;
        };
    }
}
