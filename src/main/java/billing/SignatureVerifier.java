/*
 * Checks a Base64 signature over a string against a Base64, X.509-encoded RSA public key using
 * SHA1withRSA. verifyPurchase screens out empty inputs, decodes the key through decodePublicKey
 * and then delegates to verify.
 */
package billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier
{
    public static PublicKey decodePublicKey(final String s) throws IOException {
        try {
            // Flag 0 is Base64.DEFAULT; a key that is not valid Base64 surfaces as
            // IllegalArgumentException rather than IOException.
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(s, 0)));
        }
        catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
        catch (InvalidKeySpecException ex2) {
            throw new IOException("Invalid key specification: " + ex2);
        }
    }
    
    public static boolean verify(final PublicKey publicKey, final String s, final String s2) {
        byte[] decode;
        try {
            // A signature that is not valid Base64 yields false instead of an exception.
            decode = Base64.decode(s2, 0);
        }
        catch (IllegalArgumentException ex) {
            return false;
        }
        try {
            final Signature instance = Signature.getInstance("SHA1withRSA");
            instance.initVerify(publicKey);
            // getBytes uses the platform default charset, so the signed bytes must match that
            // encoding exactly.
            instance.update(s.getBytes());
            if (!instance.verify(decode)) {
                return false;
            }
            return true;
        }
        catch (NoSuchAlgorithmException ex2) {
            throw new RuntimeException(ex2);
        }
        catch (InvalidKeyException ex3) {}
        catch (SignatureException ex4) {}
        // InvalidKeyException and SignatureException fall through to here and count as a failed
        // check.
        return false;
    }
    
    public static boolean verifyPurchase(final String s, final String s2, final String s3) throws IOException {
        // Argument order is key, signed data, signature; if any of them is null or empty the
        // result is false before the key is decoded.
        return !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s3) && verify(decodePublicKey(s), s2, s3);
    }
}
