/*
 * Parses a PEM-encoded X.509 certificate held in a string, then either encrypts bytes to that
 * certificate as CMS enveloped data or reports the certificate's digest, signature or serial
 * number. Each public method registers the Bouncy Castle provider and reads the certificate with
 * PEMReader. On any exception, each one prints the stack trace and returns null, so callers must
 * check for null. The colon-separated hex output comes from the shared toHexString helper.
 */
package com.lanrelor.padnext;

import java.io.StringReader;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.X509Certificate;

import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMReader;

public class CMSUtil {

    public static byte[] encrypt(byte[] data, String publicKey, boolean giveFeedback) {
        // This must run before the "BC" lookups below. Once a provider with that name is
        // installed, addProvider returns -1 and adds nothing, so repeated calls install it only
        // once.
        Security.addProvider(new BouncyCastleProvider());
        PEMReader pemReader = new PEMReader(new StringReader(publicKey));

        try {
            // If the PEM text holds an object of another type, this cast throws, and the catch
            // returns null.
            X509Certificate cert = (X509Certificate) pemReader.readObject();
            if (giveFeedback) System.out.println("cert extraction successful, data is:\n" + cert.toString());

            CMSEnvelopedDataGenerator edGen = new CMSEnvelopedDataGenerator();
            edGen.addKeyTransRecipient(cert);
            // The content is encrypted under an AES-128-CBC content key, and that key is wrapped
            // with the certificate's public key for the single recipient added above.
            CMSEnvelopedData ed = edGen.generate(new CMSProcessableByteArray(data), CMSEnvelopedDataGenerator.AES128_CBC, "BC");

            if (giveFeedback) System.out.println("result sigAlgOID: " + cert.getSigAlgOID());
            if (giveFeedback) System.out.println("result encryptionAlgOID: " + ed.getEncryptionAlgOID());


            return ed.getEncoded();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    public static String getThumbprint(String publicKey, String format) {
        Security.addProvider(new BouncyCastleProvider());
        PEMReader pemReader = new PEMReader(new StringReader(publicKey));

        try {
            X509Certificate cert = (X509Certificate) pemReader.readObject();

            // The format must name a digest that the "BC" provider supplies, such as "SHA256". An
            // unknown name throws, and the method returns null.
            MessageDigest md = MessageDigest.getInstance(format, "BC");
            byte[] der = cert.getEncoded();
            md.update(der);
            byte[] digest = md.digest();
            return toHexString(digest);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String getSignature(String publicKey) {
        Security.addProvider(new BouncyCastleProvider());
        PEMReader pemReader = new PEMReader(new StringReader(publicKey));

        try {
            X509Certificate cert = (X509Certificate) pemReader.readObject();
            return toHexString(cert.getSignature());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String getSerialNo(String publicKey) {
        Security.addProvider(new BouncyCastleProvider());
        PEMReader pemReader = new PEMReader(new StringReader(publicKey));

        try {
            X509Certificate cert = (X509Certificate) pemReader.readObject();
            // The serial number comes out in decimal, unlike the colon hex of the other getters.
            return cert.getSerialNumber().toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // lower-case hex, bytes separated by ':'
    private static String toHexString(byte[] bytes) {
        String hexNums = "0123456789abcdef";
        StringBuffer hexBuff = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) hexBuff.append(":");
            // The mask keeps the index in 0..15 for negative bytes. Byte 0xFF is -1, -1 & 0xF0 is
            // 240, and 240 >> 4 is 15, giving 'f', so {0x0A, 0xFF} becomes "0a:ff".
            hexBuff.append(hexNums.charAt((bytes[i] & 0xF0) >> 4));
            hexBuff.append(hexNums.charAt(bytes[i] & 0x0F));
        }
        return hexBuff.toString();
    }
}
