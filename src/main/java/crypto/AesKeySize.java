/*
 * Two AES key sizes, each with a one-byte code and a key length in bytes: 128/8 gives 16 and 256/8
 * gives 32.
 */
package crypto;

/**
 * 加密密钥长度枚举
 *
 */
public enum AesKeySize {

    /**
     * Key 128
     */
    KEY_128(
            ((byte) 0x01),
            128 / 8
    ),

    /**
     * Key 256
     */
    KEY_256(
            ((byte) 0x02),
            256 / 8
    );

    public final byte code;

    /**
     * 加密算法长度
     */
    public final int keyLength;

    AesKeySize(byte code, int keyLength) {
        this.code = code;
        this.keyLength = keyLength;
    }
}
