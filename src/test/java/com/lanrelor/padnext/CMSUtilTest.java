/*
 * Tests CMSUtil against a PEM certificate and private key read from the test classpath. Encryption
 * is checked by parsing the returned bytes as CMS enveloped data and opening it with the matching
 * key. The thumbprint, signature and serial outputs are compared with fixed strings. The failure
 * cases pass an unknown digest name, or the key where a certificate is expected, and expect null
 * rather than an exception.
 */
package com.lanrelor.padnext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.PrivateKey;

import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.openssl.PEMReader;
import org.junit.Test;

// The test certificate and its RSA 1024 key were made with openssl; the expected values below are
// what openssl prints for that certificate.
public class CMSUtilTest {

    /**
     * Static fields are set when the class loads, so a missing resource fails every test here with
     * an IllegalStateException naming the file.
     */
    private static final String CERT = resource("test-cert.pem");
    private static final String KEY = resource("test-key.pem");

    private static String resource(String name) {
        try {
            // For a missing name getResource returns null, so toURI throws a NullPointerException,
            // which the catch below wraps.
            return new String(Files.readAllBytes(Paths.get(CMSUtilTest.class.getResource("/" + name).toURI())),
                    StandardCharsets.US_ASCII);
        } catch (Exception ex) {
            throw new IllegalStateException(name, ex);
        }
    }

    @Test
    public void encryptsForTheCertificateHolder() throws Exception {
        byte[] data = "for the holder of the key".getBytes(StandardCharsets.UTF_8);

        // The returned bytes are parsed back into a CMS structure so that the algorithm and
        // recipients can be inspected.
        CMSEnvelopedData ed = new CMSEnvelopedData(CMSUtil.encrypt(data, CERT, false));

        assertEquals(CMSEnvelopedDataGenerator.AES128_CBC, ed.getEncryptionAlgOID());
        assertEquals(1, ed.getRecipientInfos().size());
        RecipientInformation recipient = (RecipientInformation) ed.getRecipientInfos().getRecipients().iterator().next();
        // The cast needs the key PEM to decode to a bare PrivateKey and not a key pair.
        PrivateKey key = (PrivateKey) new PEMReader(new StringReader(KEY)).readObject();
        // "BC" names the BouncyCastle provider, which must already be registered with the JCA when
        // this runs.
        assertArrayEquals(data, recipient.getContent(key, "BC"));
    }

    @Test
    public void thumbprintIsTheDigestOfTheCertificate() {
        // Lowercase hex bytes joined by colons; SHA-1 gives 20 bytes.
        assertEquals("6a:9b:1b:ca:d0:5f:ee:6c:f6:d6:29:53:31:65:4f:8e:4c:5e:7e:6e", CMSUtil.getThumbprint(CERT, "SHA-1"));
    }

    @Test
    public void signatureIsTheCertificatesSignatureValue() {
        // 4 lines of 32 bytes give 128 bytes, the size of a signature from an RSA 1024 key.
        assertEquals("52:99:17:f1:fc:2f:81:60:91:1c:92:81:6d:15:60:fa:da:77:6a:d8:7b:5f:e5:ff:48:84:0e:da:38:94:f6:f5:"
                + "87:31:a0:61:48:4e:1b:c6:13:de:16:4a:ba:2c:c9:94:3b:9d:1b:d5:bb:21:03:84:13:a0:d2:1d:07:bd:af:f0:"
                + "ed:d1:ea:9f:c1:b4:b5:69:46:15:31:cf:30:87:fa:68:ff:46:02:56:c9:c1:d0:a8:a8:3f:02:c3:1b:e5:76:25:"
                + "67:3a:63:d2:58:c4:cf:05:a9:70:f0:dc:c1:6b:92:71:89:65:6b:e3:08:8e:77:fe:fa:88:26:97:6c:86:57:d1",
                CMSUtil.getSignature(CERT));
    }

    @Test
    public void serialNumberIsDecimal() {
        // openssl prints the serial as 3333D1C30C938B0DB7845E5E1299B31C593F8698
        assertEquals("292314140156678988919978590199790448449333200536", CMSUtil.getSerialNo(CERT));
    }

    @Test
    public void failuresGiveNull() {
        assertNull(CMSUtil.getThumbprint(CERT, "NO-SUCH-DIGEST"));
        assertNull(CMSUtil.encrypt(new byte[] {1, 2, 3}, KEY, false));
        // The key PEM holds no certificate, so each certificate reader below gets input it cannot
        // parse.
        assertNull(CMSUtil.getThumbprint(KEY, "SHA-1"));
        assertNull(CMSUtil.getSignature(KEY));
        assertNull(CMSUtil.getSerialNo(KEY));
    }
}
