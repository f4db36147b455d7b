/*
 * Computes a digest fingerprint of the app's first signing certificate and compares it with a
 * stored value. The constructor fixes the algorithm name in type. getCertificateSHA1Fingerprint
 * passes that name to MessageDigest, and check uses it to pick which stored string to compare
 * against, so only SHA1 and MD5 can make check succeed. Fingerprints are uppercase hex bytes
 * joined by colons.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheckUtil {
    private static final String TAG = "sign";
    /**
     * Holds the fingerprint from the most recent call to check.
     */
    private String cer = null;
    private Context context;
    /**
     * The expected values use the colon-separated uppercase form built by byte2HexFormatted,
     * because check compares by exact string equality.
     */
    private String sha1RealCer = "08:33:DD:E2:0E:EB:26:78:D1:9E:12:58:8A:68:51:33:12:4B:31:C0";// sha1
    private String md5RealCer = "45:59:F1:DE:B2:FC:CF:B0:BA:6C:B9:20:A7:3C:EC:C9:7C:1B:A6:E9:D1:36:81:07:13:A6:7A:B7:48:A0:90:CC";// md5
    private String type;


    public SignCheckUtil(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so each result is padded or cut to two
     * digits: 0x0A gives a and then 0A, and -1 gives ffffffff and then FF. A colon follows every
     * byte except the last.
     */
    private String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }


    /**
     * 验证签名
     *
     * @return boolean
     */
    public boolean check() {
        if (this.sha1RealCer != null || this.md5RealCer != null) {
            cer = getCertificateSHA1Fingerprint();
            Log.e(TAG, "check: " + cer);
            // The fingerprint is never null, because a failed lookup yields an empty string, and
            // that matches neither expected value.
            if (TextUtils.equals(type, "SHA1") && cer.equals(sha1RealCer)) {
                return true;
            }
            if (TextUtils.equals(type, "MD5") && cer.equals(md5RealCer)) {
                return true;
            }
        }

        return false;
    }

    public String getCertificateSHA1Fingerprint() {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        String flag = "";
        try {
            Signature[] signatures;
            // Above API 28 the signers come from signingInfo; older releases read them through the
            // GET_SIGNATURES flag.
            if (Build.VERSION.SDK_INT > 28)
                signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            else {
                packageInfo = pm.getPackageInfo(packageName, flags);
                signatures = packageInfo.signatures;
            }
            // Only the first signer is hashed.
            byte[] cert = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = null;
            cf = CertificateFactory.getInstance("X509");
            X509Certificate c = null;
            c = (X509Certificate) cf.generateCertificate(input);
            // The algorithm is the type given to the constructor, not always SHA-1, and an unknown
            // name raises NoSuchAlgorithmException.
            MessageDigest md = MessageDigest.getInstance(type);
            byte[] publicKey = md.digest(c.getEncoded());
            flag = byte2HexFormatted(publicKey);


        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException | CertificateEncodingException e) {
            // Every failure is only logged and leaves flag empty, so callers get an empty
            // fingerprint rather than an exception.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag.trim();
    }
}
