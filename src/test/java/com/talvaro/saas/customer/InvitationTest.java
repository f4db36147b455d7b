/*
 * Checks entering an invitation code on InvitationNewActivity and showing it as a QR code from the
 * Mine tab of MainActivity, with the server answering the requests. submit fills the input and
 * presses the button. openInvitationFromMinePage clicks through the tab and drawer row and then
 * searches the shown dialogs for the invitation one. The first test binds a code the server knows
 * and expects the input row to give way to the bound code and its city. The second covers a code
 * refused locally for its length, a code the server does not know, and the Mine row for an account
 * with no code.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.InvitationNewActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.dialog.InvitationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: the invitation code, bound on its screen and shown as a QR from the Mine page. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    /**
     * Sets the text and clicks without waiting. Callers wait for any server answer themselves,
     * while a too-short code is refused at once, so its toast is read straight away.
     */
    private static void submit(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.inviteCodeInputEditText)).setText(code);
        activity.findViewById(R.id.submitBtn).performClick();
    }

    /** The Mine page's invitation row, as a user reaches it from the home page. */
    private static InvitationDialog openInvitationFromMinePage() {
        // Each call builds a new MainActivity, which runs as whatever account the test logged in
        // with.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMineItemView).performClick();
        main.findViewById(R.id.leftDrawerItemView3).findViewById(R.id.drawerItemBgView).performClick();
        // Searches every dialog shown so far by type, rather than taking the latest one, so
        // another dialog shown after it does not hide it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof InvitationDialog) {
                return (InvitationDialog) d;
            }
        }
        // Thrown as an AssertionError, so a missing dialog fails the test the same way a failed
        // assert does.
        throw new AssertionError("no invitation dialog");
    }

    @Test
    public void aFiveCharacterCodeIsBoundAndTheMinePageShowsTheReferralQr() {
        TestEnv.loggedIn("13890100011");
        InvitationNewActivity screen = Robolectric.buildActivity(InvitationNewActivity.class).setup().get();

        submit(screen, "TV101");
        // Binding goes to the server, so the test waits until the bound-code row becomes visible
        // before checking the rest.
        TestEnv.waitUntil(() -> screen.findViewById(R.id.codeItemView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.inputCodeItemView).getVisibility());
        assertEquals("TV101", ((TextView) screen.findViewById(R.id.codeTextView)).getText().toString());
        // The city name is the one the server returns for the bound code.
        assertEquals("城东服务站", ((TextView) screen.findViewById(R.id.cityNameTextView)).getText().toString());

        InvitationDialog dialog = openInvitationFromMinePage();
        ImageView qr = dialog.findViewById(R.id.qrImageView);
        // The QR bitmap is drawn after the dialog opens; the wait ends once a BitmapDrawable is
        // set, and its width must be 400 pixels.
        TestEnv.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(400, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shortOrUnknownCodesAreRefusedAndWithoutACodeTheDialogCloses() {
        TestEnv.loggedIn("13890100012");
        InvitationNewActivity screen = Robolectric.buildActivity(InvitationNewActivity.class).setup().get();
        // Four characters are refused before any request is made, which is why the toast can be
        // asserted without waiting.
        submit(screen, "TV10");
        assertEquals("请输入五位的邀请码", ShadowToast.getTextOfLatestToast());

        submit(screen, "XX999");
        // An unknown code needs a server answer, so the error line is waited on before its text is
        // checked.
        TextView error = screen.findViewById(R.id.errorTipTextView);
        TestEnv.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("邀请码不存在", error.getText().toString());
        ((EditText) screen.findViewById(R.id.inviteCodeInputEditText)).setText("TV1");
        assertEquals(View.INVISIBLE, error.getVisibility());

        Dialog dialog = openInvitationFromMinePage();
        // With no code bound, the dialog closes itself after it opens and a toast explains why, so
        // the test waits for it to stop showing.
        TestEnv.waitUntil(() -> !dialog.isShowing());
        assertEquals("暂无邀请码", ShadowToast.getTextOfLatestToast());
    }
}
