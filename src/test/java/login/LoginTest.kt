/*
 * Drives the login screens through Screen steps against StubServer, which starts once for the
 * whole class and is shut down after it. A step types into a field, clicks a view or text, or lets
 * time pass with settle. smsLogin reads the code from the server's SMS record instead of guessing
 * it. Each test then checks which activity is in front, the latest toast, the server's user
 * records or AccountManager's uid. Because the server is shared, users created or changed in one
 * test stay that way for the later ones.
 */
package login

import app.account.AccountManager
import app.account2.AccountModel
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.PrivacyDialog
import com.teltador.melnolia.login.LoginActivity
import com.teltador.melnolia.login.LoginParam
import com.teltador.melnolia.login.LoginSmsCooldown
import com.teltador.melnolia.login.LoginVM
import com.teltador.melnolia.login.passwordlogin.PasswordLoginActivity
import com.teltador.melnolia.login.phonelogin.PhoneLoginActivity
import com.teltador.melnolia.login.register.RegisterActivity
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.StubServer
import start.Screen

/** The login module's jobs through its screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {

    /**
     * Passes only when the front activity's class name equals MainActivity's. A null activity
     * fails as well.
     */
    private fun assertMain(s: Screen) = assertEquals("com.teltador.melnolia.MainActivity", s.activity?.javaClass?.name)

    /** The app's toasts carry their text in a custom view (ToastUtil). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { v ->
        v.findViewById<TextView>(v.resources.getIdentifier("toast_text_tv", "id", v.context.packageName))?.text?.toString()
    }

    /** Phone login page: number typed, code asked for (read from the stand-in's SMS), agreement ticked, login tapped. */
    private fun smsLogin(phone: String, code: ((String) -> String)? = null): Screen {
        // The 500 ms settle gives the code request time to reach the server before lastSmsCode
        // reads it. The !! fails if no code was recorded for that number.
        val s = Screen().launch(PhoneLoginActivity::class.java.name)
            .step("type:etPhoneNumInput=$phone").step("click:tvBtnGetVerificationCode").settle(500)
        val sent = StubServer.lastSmsCode(phone)!!
        // The optional code function lets a test type something derived from the sent code instead
        // of the code itself.
        return s.step("type:etCodeInput=${code?.invoke(sent) ?: sent}").step("click:cbAgreement")
            .step("click:tvBtnLogin").settle(800)
    }

    @Test
    fun newUserLogsInBySmsRegistersAndOpensMain() {
        val s = smsLogin("13900000011")
        // A phone number the server has no user for is expected to lead to registration, not to
        // main.
        assertTrue(s.activity is RegisterActivity)
        // OK confirms the age picker. After tapping Female, the server is expected to hold sex 2
        // and hadInfo 1.
        s.step("click:tvBtnFemale").step("click:tvAge").step("click:OK").step("click:tvBtnComplete").settle(800)
        assertMain(s)
        val user = StubServer.state.userByPhone("13900000011")!!
        assertEquals(1, user.hadInfo)
        assertEquals(2, user.info["sex"].asInt)
        assertEquals(user.uid, AccountManager.getUid())
    }

    @Test
    fun knownUserLogsInBySmsToMain() {
        assertMain(smsLogin("13800000001"))
        assertEquals(10001L, AccountManager.getUid())
        assertNotEquals("Failed to load data", toast())
    }

    @Test
    fun phoneNumberAndCodeRules() {
        // Asking for a code with the number field empty shows the validation toast.
        val s = Screen().launch(PhoneLoginActivity::class.java.name).step("click:tvBtnGetVerificationCode")
        assertEquals("Enter a valid phone number", toast())
        // A five-digit number keeps the code button disabled.
        s.step("type:etPhoneNumInput=13800")
        assertFalse(s.find("tvBtnGetVerificationCode")!!.isEnabled)
        // Worked case: if the sent code is 000000 the test types 111111, and otherwise it types
        // 000000, so the typed code never matches. The login page stays in front with the
        // wrong-code toast.
        val wrong = smsLogin("13800000002") { if (it == "000000") "111111" else "000000" }
        assertTrue(wrong.activity is PhoneLoginActivity)
        assertEquals("wrong code", toast())
    }

    @Test
    fun passwordLoginFromThePhonePage() {
        val s = Screen().launch(PhoneLoginActivity::class.java.name).step("click:tvAccountLogin")
        assertTrue(s.activity is PasswordLoginActivity)
        s.step("type:etAccountInput=13800000002").step("type:etPasswordInput=nope").step("click:cbAgreement")
            .step("click:tvBtnLogin").settle(500)
        assertEquals("wrong account or password", toast())
        // The account field keeps its text from before, so only the password is retyped before the
        // second tap.
        s.step("type:etPasswordInput=pass10002").step("click:tvBtnLogin").settle(800)
        assertMain(s)
        assertEquals(10002L, AccountManager.getUid())
    }

    @Test
    fun loginScreenAgreementThenWechatNotInstalled() {
        // Resetting the stored agreement makes the WeChat button show the privacy dialog first.
        // Agreeing then ends in the not-installed toast, and the login screen stays in front.
        LoginSmsCooldown.setPrivacyAgreed(false)
        val s = Screen().launch(LoginActivity::class.java.name).step("click:layoutBtnWxLogin")
        assertTrue(s.dialog is PrivacyDialog)
        s.step("click:tvBtnAgree")
        assertEquals("WeChat is not installed", toast())
        assertTrue(s.activity is LoginActivity)
    }

    @Test
    fun kickedOffGoesBackToLoginWithTheDialog() {
        val s = smsLogin("13800000003")
        assertMain(s)
        // The three flags are passed as they stand. Afterwards the login screen is expected in
        // front with a CommonDialog, and the uid reads 0.
        AccountModel.onLogout(true, true, true)
        s.settle(500)
        assertTrue(s.activity is LoginActivity)
        assertTrue(s.dialog is CommonDialog)
        assertEquals(0L, AccountManager.getUid())
    }

    @Test
    fun successWithNoDataOpensRegistration() {
        val s = Screen().launch(PasswordLoginActivity::class.java.name)
        // Gets the screen's own LoginVM and posts a success whose data is null but whose value
        // carries the login parameters. The screen is expected to move to registration.
        val vm = ViewModelProvider(s.activity as PasswordLoginActivity).get(LoginVM::class.java)
        vm.serverLoginResult.value = ApiResult.ApiSuccess(JBResponse<ServerLoginResp>(200, "", null))
            .apply { value = LoginParam("password", null, null, null, null, "10003", "pass10003") }
        assertTrue(s.settle(500).activity is RegisterActivity)
    }

    /**
     * The server is started and stopped once per class rather than per test, so all tests share
     * its state.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            Screen.startServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.shutdown()
        }
    }
}
