/*
 * Pairs a cipher engine and key material with a mode flag. The public constructor builds a mode-0
 * wrapper around a mode-1 wrapper that shares the same key and engine.
 */
package crypto;

import d2.ClickListenerWrapper;

import app.compat.ConfigTaskManager;

/**
 * 加密Cipher封装入参
 * <p>
 * mode 为 0 时长度取自内部的 CipherWrapper，为 1 时持有密钥长度
 */
public final class CipherWrapper {

    public final int mode;
    public final t2.CipherEngine cipher;
    public final w2.KeyMaterial key;
    public final Object delegate;

    public CipherWrapper(ClickListenerWrapper aesKeySpec, w2.KeyMaterial key) {
        AesKeySize keySize = AesKeySize.KEY_256;
        this.mode = 0;
        this.cipher = new ConfigTaskManager(9, aesKeySpec, keySize);
        this.key = key;
        this.delegate = new CipherWrapper(key, (ConfigTaskManager) cipher);
    }

    /**
     * Mode 0 asks its delegate and mode 1 returns 30, so a wrapper from the first constructor also
     * yields 30 through its nested mode-1 delegate.
     */
    public final int process() {
        Object delegate = this.delegate;
        switch (mode) {
            case 0:
                return ((CipherWrapper) delegate).process();
            default:
                return 30;
        }
    }

    public CipherWrapper(w2.KeyMaterial key, ConfigTaskManager cipher) {
        AesKeySize keySize = AesKeySize.KEY_256;
        this.mode = 1;
        this.key = key;
        this.cipher = cipher;
        this.delegate = keySize;
    }
}
