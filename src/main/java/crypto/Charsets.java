/*
 * Holds the UTF-8 Charset, looked up once when the class is loaded.
 */
package crypto;

import java.nio.charset.Charset;

/**
 * Charsets
 *
 */
public final class Charsets {

    public static final Charset UTF_8;

    static {
        Charset.forName("UTF-16");
        UTF_8 = Charset.forName("UTF-8");
    }
}
