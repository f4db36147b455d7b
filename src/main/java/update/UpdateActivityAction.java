/*
 * Function0 actions bound to one activity and chosen by index. Indexes 0 to 3 run a side effect on
 * an UpdateAppActivity and return Unit.INSTANCE: start the download, open this app's details
 * screen in system settings, show the completion text, or show the retry text. Indexes 4 and 5
 * return the activity's uiConfig and updateConfig. Any other index passes the activity to e7.l and
 * returns its result.
 */
package update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.x0_2;

import com.amap.api.col._3l.e7;
import com.brirelio.app.update.ui.UpdateAppActivity;

import l4.Unit;

import t4.Function0;

import u4.LambdaBase;

public final class UpdateActivityAction extends LambdaBase implements Function0 {
    public final int index;
    /**
     * Typed as x0_2 but cast to UpdateAppActivity for indexes 0 to 5, so those indexes need an
     * UpdateAppActivity or the cast fails.
     */
    public final x0_2 activity;

    @Override // t4.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                try_report_error();
                return Unit.INSTANCE;
            case 1:
                try_report_error();
                return Unit.INSTANCE;
            case 2:
                try_report_error();
                return Unit.INSTANCE;
            case 3:
                try_report_error();
                return Unit.INSTANCE;
            case 4:
                UpdateAppActivity updateAppActivity = (UpdateAppActivity) activity;
                return updateAppActivity.getUpdateInfo().uiConfig;
            case 5:
                UpdateAppActivity updateAppActivity2 = (UpdateAppActivity) activity;
                return updateAppActivity2.getUpdateInfo().updateConfig;
            default:
                return e7.l(activity);
        }
    }

    public UpdateActivityAction(x0_2 activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    public final void try_report_error() {
        switch (this.index) {
            case 0:
                UpdateAppActivity updateAppActivity = (UpdateAppActivity) this.activity;
                updateAppActivity.download();
                return;
            case 1:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                UpdateAppActivity updateAppActivity2 = (UpdateAppActivity) this.activity;
                // The package: URI with this app's package name makes the details settings screen
                // open for this app.
                intent.setData(Uri.parse("package:" + updateAppActivity2.getPackageName()));
                updateAppActivity2.startActivity(intent);
                return;
            case 2:
                UpdateAppActivity updateAppActivity3 = (UpdateAppActivity) this.activity;
                View view = updateAppActivity3.actionView;
                // The action view may not be a TextView; the text update is then skipped, but the
                // auto-install check still runs.
                TextView textView = view instanceof TextView ? (TextView) view : null;
                if (textView != null) {
                    textView.setText(updateAppActivity3.getUiConfig().completeText);
                }
                if (updateAppActivity3.getUpdateConfig().autoInstall) {
                    updateAppActivity3.install(true);
                }
                return;
            // Reached from invoke only with index 3, because invoke sends just indexes 0 to 3
            // here.
            default:
                UpdateAppActivity updateAppActivity4 = (UpdateAppActivity) this.activity;
                View view2 = updateAppActivity4.actionView;
                TextView textView2 = view2 instanceof TextView ? (TextView) view2 : null;
                if (textView2 != null) {
                    textView2.setText(updateAppActivity4.getUiConfig().retryText);
                }
                return;
        }
    }
}
