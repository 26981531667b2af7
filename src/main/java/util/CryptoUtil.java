/*
 * Encrypts and decrypts UTF-8 text with AES under a key and an optional IV, both taken as the
 * UTF-8 bytes of strings, and moves the ciphertext as Base64. Both directions share one cipher
 * builder, so decrypt and buildAuthorization pick the same mode for the same iv.
 */
package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES over Base64 text, as the sample list stores its addresses; an empty iv means none (ECB). */
public class CryptoUtil {

    public static String decrypt(String key, String iv, String text) throws Exception {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(text, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** The 'xauthorization' header value: the e-mail encrypted the same way. */
    public static String buildAuthorization(String key, String iv, String email) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(email.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on one line, so the header value has no line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        // The key's UTF-8 bytes must number 16, 24 or 32, or init throws; for example, a
        // 16-character ASCII key gives AES-128.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher;
        if (iv == null || iv.isEmpty()) {
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, keySpec);
        } else {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // CBC needs a 16-byte IV; an iv string of any other UTF-8 length makes init throw.
            cipher.init(mode, keySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        }
        return cipher;
    }
}
