/*
 * A Compose screen for setting a login password, or for changing it when one already exists.
 * `vm.hasSetPassword` picks the layout: one password field, or an old-password field and a
 * new-password field. Field text lives in the view model; each field shows the vm value and sends
 * edits back through a `vm.on...Changed` callback. The save button trims the inputs, shows a toast
 * and stops on the first empty one, and otherwise calls `vm.resetPassword` or `vm.setPassword`.
 * `PasswordInputItem` draws each labelled, masked row.
 */
package com.teltador.melnolia.me.accountsecurity.passwordsetting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.compose.components.GradientButton
import com.teltador.melnolia.me.R as MeR
import app.account.AppInfoHelper
import app.common.getResColor
import toast.ToastUtil as ToastUtils

@Composable
fun PasswordSettingScreen(vm: PasswordSettingVM) {
    // Wrapped in `remember` so the same requester survives recomposition; a fresh one would lose
    // its link to the field it is attached to.
    val passwordFr = remember { FocusRequester() }
    val oldPasswordFr = remember { FocusRequester() }
    val newPasswordFr = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, which is why every use
    // below goes through `?.`.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFF4F4F4)),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 50.dp)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.app_margin_horizontal)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = MeR.string.password_setting_current_account),
                fontSize = 14.sp,
                color = Color(0xFF333333),
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = AppInfoHelper.getCurrentUserPhone().toString(),
                fontSize = 14.sp,
                color = Color(0xFF333333),
            )
        }
        // This reads view model state during composition, so when `hasSetPassword` flips, the
        // screen recomposes and swaps the field layout.
        if (vm.hasSetPassword.value) {
            // Keyed on the flag, so focus is requested once when this branch appears and again
            // only if the flag changes. Effects start after composition is applied, so by then the
            // `focusRequester` modifier below is already attached.
            LaunchedEffect(key1 = vm.hasSetPassword.value) {
                oldPasswordFr.requestFocus()
                keyboardController?.show()
            }
            // The old-password field is backed by `vm.confirmPassword`, not by a field named for
            // the old password; the click handler reads the same value as `oldPassword`.
            PasswordInputItem(
                value = vm.confirmPassword.value,
                label = stringResource(id = MeR.string.password_setting_old_password),
                hint = stringResource(id = MeR.string.password_setting_old_password_hint),
                focusRequester = oldPasswordFr,
                onPasswordChange = {
                    vm.onConfirmPasswordChanged(it)
                },
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 1.dp),
                color = Color(0xFFE0E0E0)
            )
            // `newPasswordFr` is attached here, but the effects in this function only focus the
            // first field.
            PasswordInputItem(
                value = vm.newPassword.value,
                label = stringResource(id = MeR.string.password_setting_new_password),
                hint = stringResource(id = MeR.string.password_setting_new_password_hint),
                focusRequester = newPasswordFr,
                onPasswordChange = {
                    vm.onNewPasswordChanged(it)
                },
            )
        } else {
            LaunchedEffect(key1 = vm.hasSetPassword.value) {
                passwordFr.requestFocus()
                keyboardController?.show()
            }
            // This branch's single field is backed by `vm.password`, the same value that
            // `vm.setPassword` receives.
            PasswordInputItem(
                value = vm.password.value,
                label = stringResource(id = MeR.string.password_setting_login_password),
                hint = stringResource(id = MeR.string.password_setting_login_password_hint),
                focusRequester = passwordFr,
                onPasswordChange = {
                    vm.onPasswordChanged(it)
                },
            )
        }
        // `enabled` follows `vm.canSubmit`, yet the click handler still checks for empty input
        // itself.
        GradientButton(modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 60.dp, vertical = 100.dp
            )
            .height(height = 48.dp),
            label = stringResource(id = MeR.string.password_setting_save_password),
            corner = 24.dp, enabled = vm.canSubmit.value, onClick = {
                keyboardController?.hide()
                if (vm.hasSetPassword.value) {
                    // Trimming comes before the empty check, so an input of "   " counts as empty
                    // and shows a toast. The trimmed text is also what gets sent, so " abc " is
                    // submitted as "abc".
                    val oldPassword = vm.confirmPassword.value.trim()
                    val newPassword = vm.newPassword.value.trim()
                    if (oldPassword.isEmpty()) {
                        ToastUtils.toast(MeR.string.password_setting_old_password_empty_tips)
                        // Returns from the click lambda only. The old password is checked first,
                        // so when both fields are empty, only the old-password toast appears.
                        return@GradientButton
                    }
                    if (newPassword.isEmpty()) {
                        ToastUtils.toast(MeR.string.password_setting_new_password_empty_tips)
                        return@GradientButton
                    }
                    vm.resetPassword(oldPassword = oldPassword, newPassword = newPassword)
                } else {
                    // Same rule as the two-field branch: whitespace-only input becomes "" and is
                    // rejected before `vm.setPassword` runs.
                    val password = vm.password.value.trim()
                    if (password.isEmpty()) {
                        ToastUtils.toast(MeR.string.password_setting_password_empty_tips)
                        return@GradientButton
                    }
                    vm.setPassword(password)
                }
            }
        )
    }
}

/**
 * A stateless row. It shows `value` as given and reports each edit through `onPasswordChange`, so
 * the caller must feed the updated value back in or the typed text will not appear.
 */
@Composable
private fun PasswordInputItem(
    value: String,
    label: String,
    hint: String,
    focusRequester: FocusRequester,
    onPasswordChange: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 50.dp)
            .background(color = Color.White)
            .padding(
                horizontal = dimensionResource(id = R.dimen.app_margin_horizontal)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            fontSize = 14.sp,
            color = Color(0xFF333333),
        )
        Spacer(modifier = Modifier.size(10.dp))
        // `PasswordVisualTransformation` only masks what is drawn; `onValueChange` still receives
        // the plain text. Both borders are transparent, so the field sits flat inside the white
        // row.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
                .focusRequester(focusRequester = focusRequester),
            value = value,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
            ),
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = Color(getResColor(R.color.theme_color)),
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent
            ),
            onValueChange = onPasswordChange,
            placeholder = {
                Text(
                    text = hint,
                    fontSize = 14.sp,
                    color = Color(0xFF999999),
                )
            }
        )

    }
}
