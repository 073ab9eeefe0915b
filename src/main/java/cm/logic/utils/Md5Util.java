/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or null if
 * the MD5 algorithm is unavailable.
 */
package cm.logic.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String data) {
        String ret = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding. Null data throws.
            byte[] result = digest.digest(data.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte b : result) {
                int number = (int) (b & 0xff);
                String str = Integer.toHexString(number);
                // Pads single-digit values, e.g. byte 0x0a gives "a", which becomes "0a".
                if (str.length() < 2) {
                    sb.append(0);
                }
                sb.append(str);
            }
            ret = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
