/*
 * One class that stands in for several callback interfaces, with an int selector fixed at
 * construction choosing behaviour. The selector only affects which logger a(String) forwards to.
 * The length counter and the hostname lookup behave the same for every selector.
 */
package cn.valrivan.navconfig.net;

import android.text.Editable;

import com.talvaro.saas.customer.net.NetWorkManager;
import com.google.android.material.textfield.TextInputLayout;

import f5.n;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public final class MultiTargetAdapter implements p5.a_2, y3.a_2, y3.b_2, TextInputLayout.LengthCounter, f5.b_2, n {
    public final int selector;

    public MultiTargetAdapter(int selector) {
        this.selector = selector;
    }

    /**
     * Picks the logging sink by selector: 0 goes to the geocode manager, 1 to this package's
     * RetrofitHelper, 2 to the recursive route manager and 3 to NetWorkManager. Any other value,
     * such as 7, goes to the ad platform's RetrofitHelper.
     */
    public final void a(String message) {
        switch (selector) {
            case 0:
                RetrofitGeoCodeRequestManager.logInfo(message);
                return;
            case 1:
                RetrofitHelper.logInfo(message);
                return;
            case 2:
                RetrofitRecursiveRequestManager.logInfo(message);
                return;
            case 3:
                NetWorkManager.logHttpMessage(message);
                return;
            default:
                com.bravenia.adplatform.net.base.RetrofitHelper.logInfo(message);
                return;
        }
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.a(editable);
    }

    @Override
    public final List lookup(String hostname) {
        // Resolves every address of the host through the system resolver. A null host, or a
        // NullPointerException thrown by the resolver, becomes an UnknownHostException. The
        // resolver's exception keeps the original as its cause.
        List addresses;
        try {
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                addresses = Arrays.asList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable t) {
            // The catch takes any Throwable and rethrows it unchanged. Callers therefore receive
            // the checked UnknownHostException even though lookup does not declare it.
            throw rethrowUnchecked(t);
        }
        return addresses;
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased at runtime. This
     * lets a checked exception leave the method without a throws clause. The declared return value
     * is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
