/*
 * Eleven shared Function0 instances, STATE_0 to STATE_10, whose invoke chooses its work from the
 * stored index. Indexes 0 and 6 return the holder's UpdateInfo, 7 and 8 its uiConfig and
 * updateConfig, and 1 a static context after a checkNotNull call. Indexes 2 and 3 call
 * UpdateNotifier's dispatchUpdate and dispatchCancel. Indexes 4, 5 and 10 do nothing and, like 2
 * and 3, return Unit.INSTANCE.
 */
package update;

import android.content.Context;

import c5.Intrinsics;

import l4.Unit;

import q3.UpdateInfo;

import s3.UpdateConfigHolder;
import s3.UpdateNotifier;

import t4.Function0;

import u4.LambdaBase;

public final class UpdateActionLambda extends LambdaBase implements Function0 {
    public static final UpdateActionLambda STATE_0 = new UpdateActionLambda(0);
    public static final UpdateActionLambda STATE_1 = new UpdateActionLambda(1);
    public static final UpdateActionLambda STATE_2 = new UpdateActionLambda(2);
    public static final UpdateActionLambda STATE_3 = new UpdateActionLambda(3);
    public static final UpdateActionLambda STATE_4 = new UpdateActionLambda(4);
    public static final UpdateActionLambda STATE_5 = new UpdateActionLambda(5);
    public static final UpdateActionLambda STATE_6 = new UpdateActionLambda(6);
    public static final UpdateActionLambda STATE_7 = new UpdateActionLambda(7);
    public static final UpdateActionLambda STATE_8 = new UpdateActionLambda(8);
    public static final UpdateActionLambda STATE_9 = new UpdateActionLambda(9);
    public static final UpdateActionLambda STATE_10 = new UpdateActionLambda(10);

    public final int index;

    public UpdateActionLambda(int index) {
        super(0);
        this.index = index;
    }

    /**
     * Only indexes 0 and 6 read from UpdateConfigHolder; any other index gets a fresh UpdateInfo.
     * Example: invoke sends index 9 here, and it returns a new default UpdateInfo rather than the
     * holder's.
     */
    public final UpdateInfo resolveUpdateInfo() {
        switch (index) {
            case 0:
                UpdateConfigHolder holder = UpdateConfigHolder.INSTANCE;
                return UpdateConfigHolder.getUpdateInfo();
            case 6:
                UpdateConfigHolder holder2 = UpdateConfigHolder.INSTANCE;
                return UpdateConfigHolder.getUpdateInfo();
            default:
                return new UpdateInfo();
        }
    }

    @Override // t4.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return resolveUpdateInfo();
            case 1:
                Context context = com.bumptech.glide.e_2.f;
                Intrinsics.checkNotNull(context);
                return context;
            case 2:
                System_out();
                return Unit.INSTANCE;
            case 3:
                System_out();
                return Unit.INSTANCE;
            case 4:
                System_out();
                return Unit.INSTANCE;
            case 5:
                System_out();
                return Unit.INSTANCE;
            case 6:
                return resolveUpdateInfo();
            case 7:
                UpdateConfigHolder holder = UpdateConfigHolder.INSTANCE;
                // Unlike index 0, this reads the holder directly instead of going through
                // resolveUpdateInfo.
                return UpdateConfigHolder.getUpdateInfo().uiConfig;
            case 8:
                UpdateConfigHolder holder2 = UpdateConfigHolder.INSTANCE;
                return UpdateConfigHolder.getUpdateInfo().updateConfig;
            case 9:
                return resolveUpdateInfo();
            case 10:
                System_out();
                return Unit.INSTANCE;
            default:
                System_out();
                return Unit.INSTANCE;
        }
    }

    /**
     * Only indexes 2 and 3 act here; every other index returns at once, which makes 4, 5, 10 and
     * out-of-range indexes no-ops in invoke.
     */
    public final void System_out() {
        switch (this.index) {
            case 2:
                UpdateNotifier.dispatchUpdate();
                return;
            case 3:
                UpdateNotifier.dispatchCancel();
                return;
            default:
                return;
        }
    }
}
