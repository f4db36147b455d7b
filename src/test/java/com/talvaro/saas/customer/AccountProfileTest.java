/*
 * Exercises the personal data screen against the stub server: changing the phone number through
 * two rounds of captcha and SMS code, editing avatar, nickname and gender, and copying to the
 * clipboard. profile() logs in and waits for the page's first server answer to render before any
 * test taps it. Each change is checked on the server's account record under the state lock and,
 * where the page shows it, in the page's own rows. Screens started for a result are built by hand
 * from the recorded intent, and their results are fed back with receiveResult.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.AccountSteps.captchaTokens;
import static com.talvaro.saas.customer.AccountSteps.next;
import static com.talvaro.saas.customer.AccountSteps.passPuzzle;
import static com.talvaro.saas.customer.AccountSteps.smsCode;
import static com.talvaro.saas.customer.AccountSteps.type;
import static com.talvaro.saas.customer.AccountSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.ChangePhoneNumActivity;
import com.talvaro.saas.customer.activity.LoginInputCodeActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.PersonalDataActivity;
import com.talvaro.saas.customer.activity.UpdateNameActivity;
import com.talvaro.saas.customer.activity.VerifyCodeTransitionActivity;
import com.talvaro.saas.customer.order.camera.ImageSelectForInclueActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import storage.KeyValueStore;
import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    /**
     * Only the last four digits are compared, since substring(7) of an 11-digit number gives them
     * ("0031" for 13800060031). Seeing them is enough to know the account loaded; the rest of the
     * shown text is not checked.
     */
    private static PersonalDataActivity profile(String phone) {
        TestEnv.loggedIn(phone);
        PersonalDataActivity page = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TextView shownPhone = page.findViewById(R.id.activity_personal_data_phone).findViewById(R.id.tv_right_top);
        TestEnv.waitUntil(() -> shownPhone.getText().toString().endsWith(phone.substring(7)));
        return page;
    }

    @Test
    public void changePhoneVerifiesTheCurrentNumberThenTheNewOneAndLogsOut() {
        String phone = "13800060031";
        String newPhone = "13800060032";
        PersonalDataActivity page = profile(phone);
        page.findViewById(R.id.activity_personal_data_phone).performClick();
        // The confirm dialog's right button starts verification of the current number.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();

        VerifyCodeTransitionActivity verify = next(page, VerifyCodeTransitionActivity.class);
        Set<String> before = captchaTokens();
        verify.findViewById(R.id.commonNewBtnView).performClick();
        passPuzzle(before);
        LoginInputCodeActivity code = next(verify, LoginInputCodeActivity.class);
        // The old number's code opens the change screen.
        type(code, com.soldeto.verifyedittext.R$id.et_code, smsCode(phone).code);

        ChangePhoneNumActivity change = next(code, ChangePhoneNumActivity.class);
        type(change, R.id.chang_phone_num_edt, newPhone);
        // A new snapshot is taken so the second captcha is told apart from the first, whose token
        // is not in the earlier set.
        before = captchaTokens();
        change.findViewById(R.id.get_sms).performClick();
        passPuzzle(before);
        // This code is sent to the new number, so smsCode waits on that phone rather than the old
        // one.
        String sent = smsCode(newPhone).code;
        TextView resend = change.findViewById(R.id.get_sms);
        TestEnv.waitUntil(() -> resend.getText().toString().endsWith("S"));   // the send has answered
        type(change, R.id.chang_phone_num_code_edt, sent);
        // The confirm button has no id, so it is found by its exact text.
        withText(change.getWindow().getDecorView(), "确定").performClick();

        TestEnv.waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // After the change the app logs out: the token is gone and home is started.
        assertNull(KeyValueStore.get("token"));
        // The server re-keys the account under the new phone and drops the old key.
        synchronized (TestApp.SERVER.state) {
            assertEquals(newPhone, TestApp.SERVER.state.accounts.get(newPhone).phone);
            assertNull(TestApp.SERVER.state.accounts.get(phone));
        }
    }

    @Test
    public void personalDataChangesAvatarNicknameGenderAndCopiesTheAccountId() throws Exception {
        String phone = "13800060033";
        PersonalDataActivity page = profile(phone);
        State.Account account;
        synchronized (TestApp.SERVER.state) {
            // The account object is kept so later conditions can read its fields directly through
            // onServer.
            account = TestApp.SERVER.state.accounts.get(phone);
        }

        page.findViewById(R.id.activity_personal_data_head).performClick();
        ImageSelectForInclueActivity select = next(page, ImageSelectForInclueActivity.class);
        select.findViewById(R.id.openAlbumTextView).performClick();
        // Opening the album starts a picker for a result. In its place the test writes a 64x64 PNG
        // to the cache directory and returns that path under "select_result".
        ShadowActivity.IntentForResult picker = shadowOf(select).getNextStartedActivityForResult();
        File photo = new File(select.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getAbsolutePath()));
        shadowOf(select).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // avatarUrl is set on the server only once the picked image has been sent.
        TestEnv.waitUntil(() -> AccountSteps.onServer(() -> account.avatarUrl != null));

        page.findViewById(R.id.activity_personal_data_name).performClick();
        ShadowActivity.IntentForResult toName = shadowOf(page).getNextStartedActivityForResult();
        // next() only follows plain starts, so this screen, started for a result, is built from
        // the recorded intent.
        UpdateNameActivity name = Robolectric.buildActivity(UpdateNameActivity.class, toName.intent).setup().get();
        type(name, R.id.nameEditText, "小王");
        // The counter shows typed length over the limit: two characters of 100.
        assertEquals("2/100", ((TextView) name.findViewById(R.id.lengthTextView)).getText().toString());
        name.findViewById(R.id.commonNewBtnTextView).performClick();
        TestEnv.waitUntil(name::isFinishing);
        assertTrue(AccountSteps.onServer(() -> "小王".equals(account.nickName)));
        // Handing the name screen's result code and intent back to the page is what updates its
        // name row.
        shadowOf(page).receiveResult(toName.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        TextView shownName = page.findViewById(R.id.activity_personal_data_name).findViewById(R.id.tv_right_top);
        assertEquals("小王", shownName.getText().toString());

        page.findViewById(R.id.activity_personal_data_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGirl).performClick();
        // Choosing tvGirl sets genderType 2 on the server, and the row then reads "女".
        TestEnv.waitUntil(() -> AccountSteps.onServer(() -> account.genderType == 2));
        TextView shownSex = page.findViewById(R.id.activity_personal_data_sex).findViewById(R.id.tv_right_top);
        assertEquals("女", shownSex.getText().toString());

        // The copy button has no id; the text it places on the clipboard must equal the phone
        // number.
        withText(page.getWindow().getDecorView(), "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        assertEquals(phone, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
