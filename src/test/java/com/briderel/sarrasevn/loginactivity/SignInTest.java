/*
 * Runs the sign-in screens under Robolectric against a fresh Backend per test, with the backend's
 * app key stored in prefs before any screen opens. signedUp() adds a known player and writes that
 * player's session token and mobile number into prefs, so screens start as they would for a
 * returning player. The tests without it run against an unknown number. started(), dialogWith()
 * and loaderCloses() wait on what a screen started or showed. resend() and atOtpScreen() walk
 * through the OTP countdown and the sign-up steps. The last test swaps several routes to failing
 * replies and checks that no screen moves on and no MPIN or OTP changes.
 */
package com.briderel.sarrasevn.loginactivity;

import static com.briderel.sarrasevn.AppDriver.popupText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.ChangeMpinFragment;
import app.auth.OtpFragment;

import backend.Backend;

import com.briderel.sarrasevn.AppDriver;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.dashbord.MainActivity;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHelper;

/**
 * The sign-in jobs through the real screens against the backend stand-in: mobile number, registration,
 * MPIN and fingerprint login, recover MPIN, change MPIN, and the refusals on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Ten digits; the shorter "98765" is refused on the login screen.
     */
    static final String MOBILE = "9876543210";
    Backend backend;
    Context app;

    @Before
    public void setUp() {
        backend = AppDriver.backend();
        app = RuntimeEnvironment.getApplication();
        // Written in setUp so that every screen, including the first one opened, can find the key.
        PrefsHelper.putString(app, "appKey", backend.data.get("app_key").getAsString());
    }

    /** A player signed up earlier, with MPIN 1111, whose session this device holds. */
    private Backend.User signedUp() {
        // The backend holds users keyed by mobile number; the token written to prefs matches the
        // backend user's token, so the device counts as signed in.
        Backend.User u = new Backend.User();
        u.mobile = MOBILE;
        u.name = "Ravi";
        u.mpin = "1111";
        u.token = "token-ravi";
        backend.users.put(MOBILE, u);
        PrefsHelper.putString(app, "uniqueToken", u.token);
        PrefsHelper.putString(app, "usermobile", MOBILE);
        return u;
    }

    /** The activity that the given one started, checked, without bringing it up. */
    private static Intent started(Activity from, Class<?> expected) {
        // A one-slot array because the lambda cannot assign a local; getNextStartedActivity
        // removes the start it returns, so each start can be checked only once.
        Intent[] next = new Intent[1];
        AppDriver.waitFor(expected.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** The latest shown dialog once it is the one holding the view (not the loader before it). */
    private static Dialog dialogWith(int id) {
        // All three conditions are checked on each poll, so a dialog that has closed or lacks the
        // view is never returned.
        AppDriver.waitFor("a dialog with " + id, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Resend is off until the 4-minute countdown ends; then it brings the number's new OTP and is
     * off again. Gives the OTP from before.
     */
    private String resend(Activity screen, Supplier<String> otp) {
        // Only for MOBILE, since the new OTP is compared with that number's entry in backend.otps.
        View resend = screen.findViewById(R.id.lay_resend_otp);
        assertFalse(resend.isEnabled());
        // Moves the main looper clock one second past the countdown so the resend view turns
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4).plusSeconds(1));
        assertTrue(resend.isEnabled());
        String first = otp.get();
        resend.performClick();
        AppDriver.waitFor("a new OTP", () -> !first.equals(otp.get()));
        assertEquals(backend.otps.get(MOBILE), otp.get());
        assertFalse(resend.isEnabled());
        // The replaced OTP is returned so callers can show that it is now refused.
        return first;
    }

    @Test
    public void registeredNumberIsConfirmedThenGetsAnOtpOnTheRecoverScreen() {
        signedUp();
        // The player exists in the backend, but with the token cleared the device is signed out
        // and goes through the login screen.
        PrefsHelper.putString(app, "uniqueToken", "");
        LoginActivity login = AppDriver.open(LoginActivity.class);
        AppDriver.type(login, R.id.entermobileno, MOBILE);
        AppDriver.click(login, R.id.nextmobile);
        Dialog confirm = dialogWith(R.id.registeredok);
        // Nothing starts until the registered-number popup is confirmed.
        assertNull(shadowOf(login).peekNextStartedActivity());
        confirm.findViewById(R.id.registeredok).performClick();
        Intent recover = started(login, RecoverMpinLogin.class);
        assertFalse(confirm.isShowing());
        assertEquals(MOBILE, recover.getStringExtra("mobile"));
        // The recover screen receives the number's current OTP as an extra rather than requesting
        // it again.
        assertEquals(backend.otps.get(MOBILE), recover.getStringExtra("otp"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void newNumberRegistersWithNameMpinAndOtpAndSignsIn() {
        LoginActivity login = AppDriver.open(LoginActivity.class);
        AppDriver.type(login, R.id.entermobileno, MOBILE);
        AppDriver.click(login, R.id.nextmobile);
        UserNameActivity names = AppDriver.next(login, UserNameActivity.class);

        // The same button moves through the steps: an empty name gives an error, and after a valid
        // name the MPIN field appears once the loop settles.
        AppDriver.click(names, R.id.nextmobile);
        assertEquals(names.getString(R.string.enter_user_name), error(names, R.id.edit_username).toString());
        AppDriver.type(names, R.id.edit_username, "Asha");
        AppDriver.click(names, R.id.nextmobile);
        AppDriver.settle();
        // A two-digit MPIN gives the editotpmsg error on the MPIN field.
        AppDriver.type(names, R.id.edit_entermpin, "12");
        AppDriver.click(names, R.id.nextmobile);
        assertEquals(names.getString(R.string.editotpmsg), error(names, R.id.edit_entermpin).toString());
        AppDriver.type(names, R.id.edit_entermpin, "4321");
        AppDriver.click(names, R.id.nextmobile);
        AppDriver.waitFor("the OTP screen", () -> names.findViewById(R.id.textnumber) != null);
        OtpFragment otpScreen = (OtpFragment) names.getSupportFragmentManager().findFragmentById(R.id.framlayout);
        assertEquals(MOBILE, ((TextView) names.findViewById(R.id.textnumber)).getText().toString());
        assertEquals(backend.otps.get(MOBILE), otpScreen.otp);

        String first = resend(names, () -> otpScreen.otp);

        // The OTP is typed into the same field id as the MPIN; the old OTP is refused on the spot,
        // so no registration request reaches the backend.
        AppDriver.type(names, R.id.edit_entermpin, first);
        AppDriver.click(names, R.id.nextmobile);
        assertEquals(names.getString(R.string.wrong_otp), error(names, R.id.edit_entermpin).toString());
        assertNull(backend.lastRequest.get("api-user-registration"));

        AppDriver.type(names, R.id.edit_entermpin, otpScreen.otp);
        AppDriver.click(names, R.id.nextmobile);
        started(names, MainActivity.class);
        Backend.User user = backend.users.get(MOBILE);
        assertEquals("Asha", user.name);
        assertEquals("4321", user.mpin);
        // A new account starts with an empty wallet, and the session token, number and name are
        // stored in prefs.
        assertEquals(0, user.wallet);
        assertEquals(user.token, PrefsHelper.getString(app, "uniqueToken"));
        assertEquals(MOBILE, PrefsHelper.getString(app, "usermobile"));
        assertEquals("Asha", PrefsHelper.getString(app, "userName"));
    }

    @Test
    public void mpinLoginOpensTheDashboardOnlyWithTheRightMpin() {
        signedUp();
        LoginWithMpinActivity screen = AppDriver.open(LoginWithMpinActivity.class);
        // Typing the MPIN alone submits it, with no button click; a wrong MPIN gives the popup and
        // starts nothing.
        AppDriver.type(screen, R.id.editextmpin, "9999");
        assertEquals(screen.getString(R.string.invalid_mpin), popupText());
        assertNull(shadowOf(screen).peekNextStartedActivity());
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.alertok).performClick();
        assertFalse(popup.isShowing());

        AppDriver.type(screen, R.id.editextmpin, "1111");
        started(screen, MainActivity.class);
        // Only a successful login saves the MPIN to prefs.
        assertEquals("1111", PrefsHelper.getString(app, "mPin"));
    }

    @Test
    public void fingerprintSubmitsTheSavedMpin() {
        signedUp();
        // The fingerprint path submits this saved MPIN; nothing is sent until the biometric prompt
        // succeeds.
        PrefsHelper.putString(app, "mPin", "1111");
        LoginWithMpinActivity screen = AppDriver.open(LoginWithMpinActivity.class);
        AppDriver.click(screen, R.id.finferprint);
        AppDriver.settle();
        assertNull(backend.lastRequest.get("api-check-security-pin"));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        started(screen, MainActivity.class);
        assertEquals("1111", backend.lastRequest.get("api-check-security-pin").get("security_pin").getAsString());
    }

    @Test
    public void forgotMpinChecksTheOtpSetsTheNewMpinAndSignsIn() {
        signedUp();
        LoginWithMpinActivity screen = AppDriver.open(LoginWithMpinActivity.class);
        AppDriver.click(screen, R.id.forgottextview);
        RecoverMpinLogin recover = AppDriver.next(screen, RecoverMpinLogin.class);
        assertEquals(backend.otps.get(MOBILE), recover.otp);

        String first = resend(recover, () -> recover.otp);

        // The OTP replaced by resend() is refused with an error on the OTP field, before any
        // request.
        AppDriver.type(recover, R.id.edit_otp, first);
        AppDriver.type(recover, R.id.edit_mpin, "2468");
        AppDriver.click(recover, R.id.nextmobile);
        assertEquals(recover.getString(R.string.wrong_otp), error(recover, R.id.edit_otp).toString());

        AppDriver.type(recover, R.id.edit_otp, recover.otp);
        AppDriver.click(recover, R.id.nextmobile);
        started(recover, MainActivity.class);
        Backend.User user = backend.users.get(MOBILE);
        assertEquals("2468", user.mpin);
        // Recovery issues a new session token, and the name stored in prefs comes from the backend
        // user.
        assertNotEquals("token-ravi", user.token);
        assertEquals(user.token, PrefsHelper.getString(app, "uniqueToken"));
        assertEquals("2468", PrefsHelper.getString(app, "mPin"));
        assertEquals("Ravi", PrefsHelper.getString(app, "userName"));
    }

    @Test
    public void changeMpinChecksTheOldOne() {
        Backend.User user = signedUp();
        LoginOtpMpinActivity host = AppDriver.open(LoginOtpMpinActivity.class);
        // commitNow attaches the fragment synchronously, so its fields can be found by id straight
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChangeMpinFragment()).commitNow();
        AppDriver.settle();
        AppDriver.type(host, R.id.editoldmpin, "2222");
        AppDriver.type(host, R.id.editnewmpin, "3333");
        AppDriver.click(host, R.id.updatempinbtn);
        // A wrong old MPIN changes neither the backend user nor the prefs, where mPin was never
        // set in this test.
        assertEquals("Old MPIN is wrong", popupText());
        assertEquals("1111", user.mpin);
        assertEquals("", PrefsHelper.getString(app, "mPin"));
        ShadowDialog.getLatestDialog().findViewById(R.id.alertok).performClick();

        AppDriver.type(host, R.id.editoldmpin, "1111");
        AppDriver.type(host, R.id.editnewmpin, "3333");
        AppDriver.click(host, R.id.updatempinbtn);
        // The update is asynchronous, so the test waits until the new MPIN is stored.
        AppDriver.waitFor("the MPIN to be kept", () -> "3333".equals(PrefsHelper.getString(app, "mPin")));
        assertEquals("MPIN updated", popupText());
        assertEquals("3333", user.mpin);
    }

    @Test
    public void shortNumbersAndShortMpinsAreRefusedOnTheField() {
        LoginActivity login = AppDriver.open(LoginActivity.class);
        // Both the empty number and the five-digit number get the invalid_mobile error.
        for (String mobile : new String[] {"", "98765"}) {
            AppDriver.type(login, R.id.entermobileno, mobile);
            AppDriver.click(login, R.id.nextmobile);
            assertEquals(login.getString(R.string.invalid_mobile), error(login, R.id.entermobileno).toString());
        }
        signedUp();
        LoginWithMpinActivity screen = AppDriver.open(LoginWithMpinActivity.class);
        AppDriver.type(screen, R.id.editextmpin, "12");
        AppDriver.click(screen, R.id.loginbtn);
        assertEquals(screen.getString(R.string.editotpmsg), error(screen, R.id.editextmpin).toString());
        // The loop is settled first so that any request would have reached the backend before the
        // two checks for no mobile-check and no PIN check.
        AppDriver.settle();
        assertNull(backend.lastRequest.get("api-mobile-check"));
        assertNull(backend.lastRequest.get("api-check-security-pin"));
    }

    /** A new number's sign-up, as the login screen passes it on, brought to its OTP screen. */
    private UserNameActivity atOtpScreen(String mobile) {
        // Opens the sign-up screen with the mobile extra, as the login screen passes it, for any
        // number.
        UserNameActivity names = AppDriver.open(UserNameActivity.class, new Intent(app, UserNameActivity.class).putExtra("mobile", mobile));
        AppDriver.type(names, R.id.edit_username, "Asha");
        AppDriver.click(names, R.id.nextmobile);
        AppDriver.settle();
        AppDriver.type(names, R.id.edit_entermpin, "4321");
        AppDriver.click(names, R.id.nextmobile);
        AppDriver.waitFor("the OTP screen", () -> names.findViewById(R.id.textnumber) != null);
        return names;
    }

    @Test
    public void resendServerErrorsAndUnreadableRepliesKeepTheOtpWithTheLoaderGone() {
        UserNameActivity names = atOtpScreen(MOBILE);
        OtpFragment otpScreen = (OtpFragment) names.getSupportFragmentManager().findFragmentById(R.id.framlayout);
        String otp = otpScreen.otp;
        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, r -> new JsonObject())) {
            // Each round first moves the clock past the countdown, because a resend disables the
            // button again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4).plusSeconds(1));
            AppDriver.withRoutes(backend, reply, () -> {
                names.findViewById(R.id.lay_resend_otp).performClick();
                AppDriver.waitFor("the loader to go", () -> !ShadowDialog.getLatestDialog().isShowing());
            }, "api-otp-sent");
            // Neither failing reply replaces the OTP the screen holds.
            assertEquals(otp, otpScreen.otp);
        }
    }

    /**
     * Assumes a dialog has already been shown, since it reads the latest dialog each poll.
     */
    private static void loaderCloses() {
        AppDriver.waitFor("the loader to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Fills two fields, taps the button and waits for the loader to close. */
    private static void submit(Activity screen, int first, String firstText, int second, String secondText, int button) {
        AppDriver.type(screen, first, firstText);
        AppDriver.type(screen, second, secondText);
        AppDriver.click(screen, button);
        loaderCloses();
    }

    @Test
    public void serverErrorsAndMalformedRepliesLeaveTheSignInScreensUp() {
        // Every screen is set up while the routes still answer normally. The names screen stops at
        // its MPIN step, otpNames reaches its OTP screen on another number, and the recover screen
        // holds a made-up OTP.
        Backend.User user = signedUp();
        LoginWithMpinActivity screen = AppDriver.open(LoginWithMpinActivity.class);
        LoginOtpMpinActivity host = AppDriver.open(LoginOtpMpinActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChangeMpinFragment()).commitNow();
        UserNameActivity names = AppDriver.open(UserNameActivity.class, new Intent(app, UserNameActivity.class).putExtra("mobile", "9123456780"));
        AppDriver.type(names, R.id.edit_username, "Asha");
        AppDriver.click(names, R.id.nextmobile);
        AppDriver.settle();
        // A different number from names, so each sign-up keeps its own OTP.
        UserNameActivity otpNames = atOtpScreen("9123456781");
        String otp = ((OtpFragment) otpNames.getSupportFragmentManager().findFragmentById(R.id.framlayout)).otp;
        RecoverMpinLogin recover = AppDriver.open(RecoverMpinLogin.class,
                new Intent(app, RecoverMpinLogin.class).putExtra("mobile", MOBILE).putExtra("otp", "123456"));
        for (Function<JsonObject, JsonObject> reply : List.<Function<JsonObject, JsonObject>>of(AppDriver.HTTP_ERROR, r -> new JsonObject())) {
            // the registered number's popup is up before its OTP is asked for
            LoginActivity login = AppDriver.open(LoginActivity.class);
            AppDriver.type(login, R.id.entermobileno, MOBILE);
            AppDriver.click(login, R.id.nextmobile);
            // The registered popup is brought up before the routes fail, so that confirming it is
            // what sends the OTP request.
            Dialog registered = dialogWith(R.id.registeredok);
            AppDriver.withRoutes(backend, reply, () -> {
                registered.findViewById(R.id.registeredok).performClick();
                loaderCloses();
                LoginActivity again = AppDriver.open(LoginActivity.class);
                AppDriver.type(again, R.id.entermobileno, MOBILE);
                AppDriver.click(again, R.id.nextmobile);
                loaderCloses();
                // Lets the recover screen's countdown run out so that its resend can be clicked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4).plusSeconds(1));
                AppDriver.click(recover, R.id.lay_resend_otp);
                loaderCloses();
                submit(recover, R.id.edit_otp, "123456", R.id.edit_mpin, "2468", R.id.nextmobile);
                // The registration route is not in the failing list; answered() gives it this
                // round's reply around the OTP submit.
                AppDriver.answered(backend, reply, "api-user-registration", () -> {
                    AppDriver.type(otpNames, R.id.edit_entermpin, otp);
                    AppDriver.click(otpNames, R.id.nextmobile);
                });
                assertNull(shadowOf(login).peekNextStartedActivity());
                AppDriver.type(screen, R.id.editextmpin, "1111");
                loaderCloses();
                AppDriver.click(screen, R.id.forgottextview);
                loaderCloses();
                // The change-MPIN update fails, so the backend user keeps MPIN 1111.
                submit(host, R.id.editoldmpin, "1111", R.id.editnewmpin, "3333", R.id.updatempinbtn);
                AppDriver.type(names, R.id.edit_entermpin, "4321");
                AppDriver.click(names, R.id.nextmobile);
                loaderCloses();
            }, "api-check-security-pin", "api-mobile-check", "api-update-pin", "api-otp-sent", "api-recover-account");
        }
        // After both rounds no screen has moved on, and the recover screen still holds its OTP of
        // 123456.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertNull(shadowOf(recover).peekNextStartedActivity());
        assertEquals("123456", recover.otp);
        assertNull(shadowOf(otpNames).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("1111", user.mpin);
        assertEquals("", PrefsHelper.getString(app, "mPin"));
        // The sign-up whose OTP request failed never reached its OTP screen.
        assertNull(names.findViewById(R.id.textnumber));
    }
}
