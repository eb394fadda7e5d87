/*
 * Provides the SDK's crypto helpers: random lowercase-alphanumeric strings, an RSA public key
 * built from an embedded Base64 X.509 key, RSA/ECB/PKCS1 encryption, and AES/CBC/PKCS5 encryption
 * and decryption, all with Base64 text output or input. The AES pair shares buildAesKey and
 * createIv with the same fixed IV string, so text from encryptAes decrypts with decryptAes under
 * the same 16-character key. loadPublicKey returns null on failure, so its result must be checked
 * before it is passed to encryptRsa.
 */
package cn.jiguang.jmlinksdk.util;

import android.util.Base64;

import cn.jiguang.jmlinksdk.bridge.JCoreLogger;
import cn.jiguang.jmlinksdk.models.response.HttpResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {


    /**
     * A null response counts as not ok; otherwise the result is whatever isOkStatus reports.
     */
    public static boolean isResponseOk(HttpResponse response) {
        return response != null && response.isOkStatus();
    }

    // 生成随机字符串
    public static String randomString(int length) {
        // Each character is drawn uniformly from the 36 characters below, so length 8 gives 8
        // random characters; a length of zero or less skips the loop and returns an empty string.
        SecureRandom random = new SecureRandom();
        final String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < length; index++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }


    public static RSAPublicKey loadPublicKey() {
        // 公钥字符串
        String keyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCW7ICx+6hsdS2OtsI0EopRgy91veJv/8upSMzHTl2hgoN0hslixhL8Uhm2D5jLK07Ro/d8GTS9ooy9uRpQWnxo9wt5u0uNYDtBWNrEAboJy3csBpMge6CNffMJehY3IT3baP9dj+D/LnwOfRthnv1Yi3//4oJnhJeU7xsk7jAC9wIDAQAB";
        // 使用base64解码字符串以输出字节数组
        byte[] keyBytes = Base64.decode(keyString, Base64.NO_WRAP);
        // The three caught failures are only logged, and the method then falls through to return
        // null.
        try {
            // 使用密钥字节数组构建X509EncodeKeySpec实例
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            // 实例化一个RSA的密钥工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 从相应的密钥工厂中生成公钥
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            JCoreLogger.getInstance().e("HttpUtils", "无此算法", e);
        } catch (InvalidKeySpecException e) {
            JCoreLogger.getInstance().e("HttpUtils", "公钥非法", e);
        } catch (NullPointerException e) {
            JCoreLogger.getInstance().e("HttpUtils", "公钥数据为空", e);
        }
        return null;
    }

    // 使用公钥对内容进行RSA加密
    public static String encryptRsa(String text, RSAPublicKey publicKey) throws Exception {
        // With PKCS1 padding, the output is as long as the key modulus, and doFinal throws if the
        // input is longer than the modulus length minus 11 bytes.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes() with no argument uses the platform default charset.
        byte[] encrypted = cipher.doFinal(text.getBytes());
        // NO_WRAP keeps the Base64 text on one line, with no newline characters.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), "UTF-8");
    }

    public static String encryptAes(String content, String aesKey) throws Exception {
        String result = null;
        // A key that is null or not exactly 16 characters returns null instead of throwing; 16
        // ASCII characters give 16 bytes, which is an AES-128 key.
        if (aesKey != null && aesKey.length() == 16) {
            byte[] keyBytes = buildAesKey(aesKey, "UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV must be the same in decryptAes, or decryption fails.
            IvParameterSpec ivSpec = createIv("00f5058d53c36ebf".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(content.getBytes());
            result = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        }
        return result;
    }

    /**
     * Any failure, such as bad Base64, a wrong key or bad padding, is swallowed and returns null,
     * as does a key that is not 16 characters.
     */
    public static String decryptAes(String content, String aesKey) {
        String result = null;
        try {
            if (aesKey != null && aesKey.length() == 16) {
                byte[] keyBytes = buildAesKey(aesKey, "UTF-8");
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec ivSpec = createIv("00f5058d53c36ebf".getBytes());
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                byte[] encrypted = Base64.decode(content, Base64.NO_WRAP);
                byte[] decrypted = cipher.doFinal(encrypted);
                result = new String(decrypted);
            }
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    /**
     * Encodes the two halves of the key separately and joins them into an array sized to the
     * encoding of the whole key; for "abcdefgh12345678" the halves are "abcdefgh" and "12345678",
     * giving the same 16 bytes as encoding the whole string.
     */
    private static byte[] buildAesKey(String key, String charset) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[key.getBytes(charset).length];
        byte[] firstHalf = key.substring(0, key.length() / 2).getBytes(charset);
        byte[] secondHalf = key.substring(key.length() / 2).getBytes(charset);
        System.arraycopy(firstHalf, 0, keyBytes, 0, firstHalf.length);
        System.arraycopy(secondHalf, 0, keyBytes, firstHalf.length, secondHalf.length);
        return keyBytes;
    }


    /**
     * Builds the IV through the public byte[] constructor found by reflection; on any exception it
     * prints the stack trace and returns null.
     */
    private static IvParameterSpec createIv(byte[] iv) {
        // 通过反射构造IvParameterSpec
        try {
            return instantiate(IvParameterSpec.class, new Object[]{iv}, new Class<?>[]{byte[].class});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getConstructor finds only a public constructor whose parameter types match params exactly;
     * lookup and invocation failures propagate to the caller.
     */
    private static <T> T instantiate(Class<T> clas, Object[] initargs, Class<?>[] params) throws Exception {
        // 通过反射获取构造方法
        Constructor<T> constructor = clas.getConstructor(params);
        return constructor.newInstance(initargs);
    }

}
