package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Steps a user takes in the account screens (slider captcha, SMS code, typing, tapping) and server set-up. */
final class AccountSteps {

    private AccountSteps() {
    }

    static Set<String> captchaTokens() {
        synchronized (TestApp.SERVER.state) {
            return new HashSet<>(TestApp.SERVER.state.captchas.keySet());
        }
    }

    /** Waits for the captcha dialog's puzzle and releases the slider at hole x + offset (image pixels). */
    static BlockPuzzleDialog slide(Set<String> before, int offset) {
        State.Captcha[] found = new State.Captcha[1];
        TestEnv.waitUntil(() -> {
            synchronized (TestApp.SERVER.state) {
                for (State.Captcha c : TestApp.SERVER.state.captchas.values()) {
                    if (!before.contains(c.token)) found[0] = c;
                }
            }
            return found[0] != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TestEnv.waitUntil(() -> found[0].token.equals(field(dialog, "token")));
        SeekBar bar = dialog.findViewById(R.id.seekBar);
        // The slider spans the image width less the piece: 310 - 47 image pixels.
        bar.setProgress((int) Math.round((found[0].holeX + offset) * bar.getMax() / 263.0));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        return (BlockPuzzleDialog) dialog;
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Passes the captcha that the last action opened. */
    static void passPuzzle(Set<String> before) {
        BlockPuzzleDialog dialog = slide(before, 0);
        TestEnv.waitUntil(() -> !dialog.isShowing());
    }

    /** An account on the server with this phone (made if absent), without a session. */
    static State.Account account(String phone) {
        TestEnv.started();
        State state = TestApp.SERVER.state;
        synchronized (state) {
            State.Account a = state.accounts.get(phone);
            if (a == null) {
                a = new State.Account();
                a.id = state.nextId();
                a.phone = phone;
                a.nickName = "用户" + phone.substring(7);
                state.accounts.put(phone, a);
            }
            return a;
        }
    }

    /** A condition on the server's state, read under its lock. */
    static boolean onServer(BooleanSupplier condition) {
        synchronized (TestApp.SERVER.state) {
            return condition.getAsBoolean();
        }
    }

    /** The code the server sent last to this phone. */
    static State.SmsCode smsCode(String phone) {
        State.SmsCode[] found = new State.SmsCode[1];
        TestEnv.waitUntil(() -> {
            synchronized (TestApp.SERVER.state) {
                for (State.SmsCode c : TestApp.SERVER.state.smsCodes.values()) {
                    if (c.phone.equals(phone) && !c.used) found[0] = c;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the screen the activity starts next and opens it, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        TestEnv.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the last toast, plain or in the app's own toast layout. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view showing exactly this text (for views the layout gives no id). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
