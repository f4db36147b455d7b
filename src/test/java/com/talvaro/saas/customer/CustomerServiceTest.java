/*
 * Checks the customer service screen's rows and the station contact list reached from
 * MainActivity's mine tab. Calls show up as ACTION_DIAL intents in the shadow application's queue
 * of started activities, which nextDial drains. The first test registers a dialer so that the
 * screen finds one. The second opens the contact screen from the intent MainActivity started and
 * reads the first row through the adapter.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.ContactBusinessesManagerActivity;
import com.talvaro.saas.customer.activity.CustomerServiceActivity;
import com.talvaro.saas.customer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: the customer service centre and the station's contact list. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextDial() {
        Intent i;
        // The loop has no body: its condition discards each launch that is not ACTION_DIAL, and
        // the method returns null when the queue runs out.
        while ((i = shadowOf(app).getNextStartedActivity()) != null && !Intent.ACTION_DIAL.equals(i.getAction())) {
        }
        return i;
    }

    @Test
    public void serviceCentreDialsItsNumbersAndOpensTheMiniProgramOnlyWithWeChat() {
        // The device has a dialer (the screen dials only when one answers ACTION_DIAL).
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dialer");
        // The filter matches a dial intent: ACTION_DIAL, the default category and the tel scheme,
        // so resolving one finds this component.
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);

        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        TextView hotline = screen.findViewById(R.id.tvPhone);
        ((View) hotline.getParent()).performClick();
        assertEquals("tel:" + hotline.getText(), nextDial().getDataString());

        TextView business = screen.findViewById(R.id.businessCooperationPhone);
        business.setText("0571-88000009");   // each row dials what its own number view shows
        ((View) business.getParent()).performClick();
        assertEquals("tel:0571-88000009", nextDial().getDataString());

        // Third row: the WeChat mini program; this device has no WeChat.
        ((ViewGroup) hotline.getParent().getParent()).getChildAt(3).performClick();
        // The toast uses a custom view, so its text is read from tv_msg.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg);
        assertEquals("微信版本过低，或者您还未安装微信", toast.getText().toString());
    }

    @Test
    public void minePageContactRowListsTheStationNumbersToDialAndCopy() {
        TestEnv.loggedIn("13890100021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMineItemView).performClick();
        // The mine tab is opened first; the click then goes to the background view inside
        // leftDrawerItemView8.
        main.findViewById(R.id.leftDrawerItemView8).findViewById(R.id.drawerItemBgView).performClick();
        Intent started;
        // Skips launches until the contact screen's intent turns up.
        while ((started = shadowOf(app).getNextStartedActivity()) != null
                && !ContactBusinessesManagerActivity.class.getName().equals(started.getComponent().getClassName())) {
        }
        // Building from the captured intent hands the screen what MainActivity passed to it.
        ContactBusinessesManagerActivity screen = Robolectric.buildActivity(ContactBusinessesManagerActivity.class, started).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        TestEnv.waitUntil(() -> list.getAdapter().getCount() > 1);   // the rows and the footer

        // With a null convertView the adapter inflates a fresh row for position 0, which can be
        // clicked without a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("0571-88000001", ((TextView) row.findViewById(R.id.phoneTextView)).getText().toString());
        row.performClick();
        assertEquals("tel:0571-88000001", nextDial().getDataString());
        // Copy puts the number in the first clip item and shows a toast.
        row.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0571-88000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
