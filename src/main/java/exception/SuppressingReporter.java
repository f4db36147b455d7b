/*
 * Records one exception as suppressed by another through Throwable.addSuppressed. Only when the
 * stored SDK version is known and below 19 does the base class handle it instead.
 */
package exception;

import q4.PlatformSupport;

public class SuppressingReporter extends PlatformSupport {

    @Override // q4.PlatformSupport
    public final void reportSuppressed(Throwable cause, Throwable exception) {
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        if (!(sdkVersion != null && sdkVersion.intValue() < 19)) {
            cause.addSuppressed(exception);
        } else {
            super.reportSuppressed(cause, exception);
        }
    }
}
