/*
 * Drives the update check that MainActivity runs when it opens, against what TestApp.SERVER's
 * state offers. serverOffers sets the offered version and the force flag, and can add an apk file
 * on the server. openHome logs in, rewinds the check's throttle and opens the home page.
 * nextStarted pulls the matching launch from the shadow application's queue, and updateDialog
 * builds UpdateAppActivity from that launch. tearDown restores the RxJava hooks and the server
 * fields the tests change, so later tests start from the defaults.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.brirelio.app.update.ui.UpdateAppActivity;
import com.brirelio.app.update.util.DownloadAppUtils;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.bean.AppUpdateHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Job: the app update offered from the home page, against the stand-in server's version. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Undoes the IO scheduler hook that currentVersionShowsNoDialog installs.
        RxJavaPlugins.reset();
        State state = TestApp.SERVER.state;
        synchronized (state) {
            state.latestVersion = null;
            state.forceUpdate = 0;
            // Restores the default summary, which the first test expects as the dialog title; the
            // forced-update test empties it.
            state.versionSummary = "发现新版本";
        }
    }

    private void serverOffers(String version, int forceUpdate, int apkBytes) {
        State state = TestApp.SERVER.state;
        synchronized (state) {
            state.latestVersion = version;
            state.forceUpdate = forceUpdate;
            // A size of 0 adds no file; 256 * 1024 stores 262144 zero bytes under "app-99.0.0.apk"
            // with the apk content type.
            if (apkBytes > 0) {
                State.Blob blob = new State.Blob();
                blob.contentType = "application/vnd.android.package-archive";
                blob.bytes = new byte[apkBytes];
                state.files.put("app-" + version + ".apk", blob);
            }
        }
    }

    /**
     * Opens the home page; its onResume runs the check. The helper checks at most once per 300 s
     * of wall time and lives as long as the JVM, so the last check is first moved back in time.
     */
    private void openHome(String phone) {
        TestEnv.loggedIn(phone);
        // The field is set by name through reflection on the singleton, so renaming it in
        // AppUpdateHelper breaks this line only at run time.
        ReflectionHelpers.setField(AppUpdateHelper.getInstance(), "lastUpdateTimestamp", 0L);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private Intent nextStarted(String className, String action) {
        // A one-slot array lets the lambda hand the match back.
        Intent[] found = new Intent[1];
        TestEnv.waitUntil(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                // A null className or action leaves that criterion unchecked; intents that match
                // neither are consumed and are gone for later calls.
                if ((className != null && i.getComponent() != null && className.equals(i.getComponent().getClassName()))
                        || (action != null && action.equals(i.getAction()))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private UpdateAppActivity updateDialog() {
        Intent intent = nextStarted(UpdateAppActivity.class.getName(), null);
        // Building from the captured intent gives the dialog what the app started it with.
        return Robolectric.buildActivity(UpdateAppActivity.class, intent).setup().get();
    }

    @Test
    public void newerVersionShowsTheDialogAndDownloadsWithProgressThenFallsBackToTheBrowser() {
        serverOffers("99.0.0", 0, 256 * 1024);
        openHome("13890100001");

        UpdateAppActivity dialog = updateDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        // The cancel button shows because the offer is not forced.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());

        TextView sure = dialog.findViewById(R.id.btn_update_sure);
        // Records every text the confirm button takes while the download runs, so a progress
        // percentage can be checked afterwards.
        List<String> shown = new ArrayList<>();
        sure.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        sure.performClick();

        // The stand-in's package is not signed like the installed app: the browser gets the apk url.
        Intent browser = nextStarted(null, Intent.ACTION_VIEW);
        assertTrue(browser.getDataString().endsWith("/api/no-auth/files/app-99.0.0.apk"));
        // The pattern needs a non-digit, then 1 to 99, then a final percent sign: "x 37%" matches,
        // while "x 0%" and "x 100%" do not, so at least one intermediate step was shown.
        assertTrue(shown.stream().anyMatch(t -> t.matches(".*\\D[1-9]\\d?%")));
        // The button ends on the retry text from the dialog's UI config.
        TestEnv.waitUntil(() -> dialog.getUiConfig().retryText.equals(sure.getText().toString()));
        // No apk is left at the download path after the browser fallback.
        assertFalse(DownloadAppUtils.getApkFile(app).exists());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndASameSignedPackageIsInstalled() {
        serverOffers("99.1.0", 1, 0);
        // No title: the summary is empty and none came before.
        TestApp.SERVER.state.versionSummary = "";
        // Clears any title the singleton kept from an earlier check.
        ReflectionHelpers.setField(AppUpdateHelper.getInstance(), "updateTitle", null);
        Signature[] signers = {new Signature(new byte[] {1, 2, 3, 4})};
        // The installed package and the archive at the download path get the same signers, so
        // their signatures compare equal.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing(signers);
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signingInfo = signing(signers);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(DownloadAppUtils.getApkFile(app).getPath(), archive);
        openHome("13890100002");

        UpdateAppActivity dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        // Back is ignored while the update is forced.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        dialog.findViewById(R.id.btn_update_sure).performClick();
        Intent install = nextStarted(null, Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI uses the authority packageName + ".updateFileProvider" and the path
        // cache/update/<packageName>.apk.
        assertEquals("content://" + app.getPackageName() + ".updateFileProvider/cache/update/" + app.getPackageName() + ".apk",
                install.getDataString());
    }

    @Test
    public void currentVersionShowsNoDialog() {
        // Requests run where they are made, so the answer is in once the main looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // No latest version is set, so no dialog is expected.
        serverOffers(null, 0, 0);
        openHome("13890100003");
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (TestApp.SERVER.state) {
            // serverOffers added nothing here, yet the server still holds app-1.0.0.apk.
            assertNotNull(TestApp.SERVER.state.files.get("app-1.0.0.apk"));
        }
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // The ternary hands assertNull the intent only when it targets UpdateAppActivity, so a
            // failure shows the offending launch.
            assertNull(i.getComponent() != null && i.getComponent().getClassName().equals(UpdateAppActivity.class.getName()) ? i : null);
        }
    }

    private static SigningInfo signing(Signature[] signers) {
        // Shadow.newInstanceOf builds SigningInfo without its constructor; its signatures are then
        // set through the shadow.
        SigningInfo info = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(info)).setSignatures(signers);
        return info;
    }
}
