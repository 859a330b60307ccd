/*
 * Drives the sign-in screens under Robolectric against the StandInServer. Each test builds a
 * screen, fills its fields with type and taps with click. It then waits with await for answers,
 * which arrive from background threads. A screen that another screen started is rebuilt from the
 * intent Robolectric recorded, and results are handed back with receiveResult. Outcomes are read
 * from toasts, from the started intent and from the saved phone, password and USID preferences.
 */
package com.tallabex.smart_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.ui.login.LoginActivity;
import com.tallabex.smart_manage.ui.login.LoginViewModel;
import com.tallabex.smart_manage.ui.main.MainActivity;
import com.tallabex.smart_manage.ui.passwordforget.PasswordForgetActivity;
import com.tallabex.smart_manage.ui.passwordreset.PasswordResetActivity;
import com.tallabex.smart_manage.ui.register.RegisterActivity;
import com.tallabex.smart_manage.ui.register.RegisterViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.IntSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, password login, code login, auto login and forgotten password, and their rules. */
public class SignInTest extends ServerTest {
    /**
     * Eleven digits, the length registration accepts.
     */
    private static final String NEW_PHONE = "13912345678";

    @Test
    public void registerHandsBackAndLoginSignsInAtOnce() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        titleButton(login, "注册").performClick();
        // The register screen is started for a result, so its intent comes from the for-result
        // queue and is reused to build it and later to deliver its result.
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.et_register_phone, NEW_PHONE);
        // The code comes from the register screen's view model once it arrives, so the field holds
        // exactly what the server sent.
        type(register, R.id.et_register_code, String.valueOf(askCode(register, R.id.cv_register_countdown)));
        type(register, R.id.et_register_name, "新公司");
        type(register, R.id.et_register_password1, "abcdef");
        type(register, R.id.et_register_password2, "abcdef");
        click(register, R.id.btn_register_commit);
        await(register::isFinishing);

        // receiveResult calls login's onActivityResult with RESULT_OK and the intent register set.
        // That call is expected to sign the new account in and open MainActivity.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        awaitStarted(login, MainActivity.class);
        assertEquals(NEW_PHONE, App.sp.getSP("phoneNum"));
        assertEquals("abcdef", App.sp.getSP("password"));
        assertEquals("5", App.sp.getSP("USID")); // the server's fifth company
    }

    @Test
    public void passwordLoginSavesTheUserAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13800000002");
        type(login, R.id.et_login_password, "234567");
        click(login, R.id.btn_login_commit);
        awaitStarted(login, MainActivity.class);
        // Login is expected to finish itself once main has been started.
        assertTrue(login.isFinishing());
        assertEquals("13800000002", App.sp.getSP("phoneNum"));
        assertEquals("234567", App.sp.getSP("password"));
        assertEquals("2", App.sp.getSP("USID"));
    }

    @Test
    public void codeLoginWithTheTextedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The change link swaps password entry for code entry and hides the password field.
        click(login, R.id.tv_login_change);
        assertEquals(View.GONE, login.findViewById(R.id.et_login_password).getVisibility());
        type(login, R.id.et_login_phone, "13800000003");
        type(login, R.id.et_login_code, String.valueOf(askCode(login, R.id.cv_login_countdown)));
        click(login, R.id.btn_login_commit);
        awaitStarted(login, MainActivity.class);
        assertEquals("3", App.sp.getSP("USID"));
    }

    @Test
    public void autoLoginAtStartFromSavedPhoneAndPassword() {
        // The values are saved before the screen is built, so login starts by itself during setup
        // without any tap.
        App.sp.putSP("phoneNum", "13800000004");
        App.sp.putSP("password", "456789");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitStarted(login, MainActivity.class);
        assertEquals("4", App.sp.getSP("USID"));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_forget);
        // The forget screen is built from the intent the login screen started.
        PasswordForgetActivity forget = Robolectric.buildActivity(PasswordForgetActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(forget, R.id.et_password_forget_phone, "13800000001");
        type(forget, R.id.et_password_forget_code, String.valueOf(askCode(forget, R.id.cv_password_forget_countdown)));
        click(forget, R.id.btn_password_forget_commit);
        // A correct code moves on to the reset screen, which is also built from the recorded
        // intent.
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                shadowOf(forget).getNextStartedActivity()).setup().get();
        type(reset, R.id.et_password_reset_password1, "newpass");
        type(reset, R.id.et_password_reset_password2, "newpass");
        click(reset, R.id.btn_password_reset_commit);
        await(reset::isFinishing);
        assertEquals("修改成功", latestToast());

        // A fresh login screen that accepts the new password shows that the server stored it.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.et_login_phone, "13800000001");
        type(again, R.id.et_login_password, "newpass");
        click(again, R.id.btn_login_commit);
        awaitStarted(again, MainActivity.class);
    }

    @Test
    public void loginChecksPhonePasswordAndTypedCodeBeforeSigningIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View commit = login.findViewById(R.id.btn_login_commit);
        // Ten digits keep commit disabled; eleven digits enable it further on.
        type(login, R.id.et_login_phone, "1380000000");
        assertFalse(commit.isEnabled());
        click(login, R.id.tv_login_change);
        // These toasts are read straight after the click with no await, so the checks must finish
        // on the main looper before any request is sent.
        click(login, R.id.cv_login_countdown);
        assertEquals("请正确输入手机号码", latestToast());
        // A second tap on the change link switches back to password entry.
        click(login, R.id.tv_login_change);

        type(login, R.id.et_login_phone, "13800000001");
        assertTrue(commit.isEnabled());
        click(login, R.id.btn_login_commit);
        assertEquals("请输入密码", latestToast());

        click(login, R.id.tv_login_change);
        int code = askCode(login, R.id.cv_login_countdown);
        // code + 1 always differs from the code received, so the typed code is wrong.
        type(login, R.id.et_login_code, String.valueOf(code + 1));
        click(login, R.id.btn_login_commit);
        assertEquals("验证码错误！", latestToast());
        assertTrue(login.findViewById(R.id.cv_login_countdown).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", App.sp.getSP("USID"));
    }

    @Test
    public void refusedLoginShowsTheMessageAndClearsThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.btn_login_commit);
        // The refusal comes from the server on a background thread, so the test waits for the
        // toast instead of reading it at once.
        await(() -> latestToast() != null);
        assertEquals("登陆失败：密码错误", latestToast());
        assertEquals("", text(login, R.id.et_login_password));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", App.sp.getSP("USID"));
    }

    @Test
    public void registerNeedsElevenDigitsEqualPasswordsOfSixAndTheTextedCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View commit = register.findViewById(R.id.btn_register_commit);
        type(register, R.id.et_register_phone, NEW_PHONE);
        type(register, R.id.et_register_name, "新公司");
        // Five characters are too few even when both fields match.
        type(register, R.id.et_register_password1, "abcde");
        type(register, R.id.et_register_password2, "abcde");
        assertFalse(commit.isEnabled());
        // Six characters in only one field still leave the two fields unequal.
        type(register, R.id.et_register_password1, "abcdef");
        assertFalse(commit.isEnabled());
        type(register, R.id.et_register_password2, "abcdef");
        assertFalse(commit.isEnabled());
        // Without a code, commit stays disabled. Any typed code enables it, because the code's
        // correctness is checked only on commit.
        int code = askCode(register, R.id.cv_register_countdown);
        type(register, R.id.et_register_code, String.valueOf(code + 1));
        assertTrue(commit.isEnabled());
        // Dropping to ten digits disables commit again, and restoring eleven enables it.
        type(register, R.id.et_register_phone, "1391234567");
        assertFalse(commit.isEnabled());
        type(register, R.id.et_register_phone, NEW_PHONE);
        assertTrue(commit.isEnabled());

        click(register, R.id.btn_register_commit);
        assertEquals("验证码错误！", latestToast());
        assertFalse(register.isFinishing());
    }

    /** Taps the countdown and returns the code the screen received, once it has arrived. */
    private static int askCode(FragmentActivity screen, int countdownId) {
        click(screen, countdownId);
        // Only RegisterActivity is read through RegisterViewModel; any other screen passed here,
        // the forget screen included, is read through LoginViewModel.
        IntSupplier code = screen instanceof RegisterActivity
                ? () -> LViewModelProviders.of(screen, RegisterViewModel.class).code
                : () -> LViewModelProviders.of(screen, LoginViewModel.class).code;
        // A code of 0 means none has arrived yet, so await polls until it changes.
        await(() -> code.getAsInt() != 0);
        return code.getAsInt();
    }

    private static void awaitStarted(Activity from, Class<?> screen) {
        await(() -> {
            // getNextStartedActivity removes the intent it returns. Each poll therefore consumes
            // one started intent, and an intent for a different screen is dropped.
            Intent next = shadowOf(from).getNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
    }

    private static View titleButton(Activity activity, String label) {
        ViewGroup bar = activity.findViewById(R.id.title);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // contentEquals compares with whatever CharSequence the TextView holds, which need not
            // be a String.
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        // Throwing an assertion error makes a missing title-bar button fail the test with its
        // label.
        throw new AssertionError("no title bar button " + label);
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles after the tap too: ButterKnife ignores a second tap until its re-enable post has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
