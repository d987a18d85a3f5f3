/*
 * Runs each CMSUtil operation once against a single hard-coded PEM certificate and prints the
 * results to standard output. Encryption runs with feedback on, so CMSUtil itself prints the
 * parsed certificate and the algorithm identifiers, and the encrypted bytes are discarded. Six
 * thumbprints, the signature and the serial number follow, and each call parses the same
 * certificate string again.
 */
package com.lanrelor.padnext;

public class Example {
    public static void main(String[] args) {
        // Sample plaintext, which is only encrypted and never otherwise interpreted.
        String data = "!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!!!ASDQWE!!"; 


        // The newline after every line, including the header and footer, keeps the text split into
        // separate lines as in a PEM file.
        String publicKey = "-----BEGIN CERTIFICATE-----" +   "\n"+
        "MIID5DCCAsygAwIBAgIJAIb8ZEhL6Z5lMA0GCSqGSIb3DQEBCwUAMIGHMQswCQYD"  +   "\n"+
        "VQQGEwJERTEWMBQGA1UECAwNTmllZGVyc2FjaHNlbjESMBAGA1UEBwwJTHVlbmVi"  +   "\n"+
        "dXJnMRUwEwYDVQQKDAxQQURsaW5lIEdtYkgxGDAWBgNVBAsMD1BWUyBWZXJiYW5k"  +   "\n"+
        "IFBLSTEbMBkGA1UEAwwSUEFEbGluZSBMZXZlbCAxIENBMB4XDTE0MDEwNzA5NDEx"  +   "\n"+
        "OVoXDTE3MDEwNzA5NDExOVowfDELMAkGA1UEBhMCREUxFjAUBgNVBAgTDU5pZWRl"  +   "\n"+
        "cnNhY2hzZW4xEjAQBgNVBAcTCUx1ZW5lYnVyZzEVMBMGA1UEChMMUEFEbGluZSBH"  +   "\n"+
        "bWJIMRgwFgYDVQQLEw9QVlMgVmVyYmFuZCBQS0kxEDAOBgNVBAMTB1BBRGxpbmUw"  +   "\n"+
        "ggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCrwkr0KgqZu+3VfO/0zBxr"  +   "\n"+
        "jvnHRIPVLmN+UH9mwxyReQ3Xh9icbs3mxB5Es7/NM7w/u3DEM9a35BDXKq96uAtb"  +   "\n"+
        "6AVW+tHNWrT2+Fcm36ZQbfbfH6AsFxnIaNrBjnkQ8liUQO8bK2/9uPajoqqj3tL/"  +   "\n"+
        "H6K4pZt4UxgBzvtbf9ikmf2E2d0+6QNFNmYheWAmTD/LdRxjEGvc1MV1OfA9BoIa"  +   "\n"+
        "k3+HVVBdYgKFEc63dhN05gvFP3AryjDr9sm/tN0459RRkWvsrIfNT7OmRpzbLGL4"  +   "\n"+
        "qhNHhU5cY8+Sa2Fr7Z3XoUQPRMK23v2HH6e1sGafu1zpUs9nXn2jX8ETNKK9XK6D"  +   "\n"+
        "AgMBAAGjXTBbMAwGA1UdEwEB/wQCMAAwCwYDVR0PBAQDAgSwMB0GA1UdDgQWBBSP"  +   "\n"+
        "iW8eAWl0iQzQLlTQ1Rw5uAgThjAfBgNVHSMEGDAWgBSQLEXnvIoyeCCMR5+bkacM"  +   "\n"+
        "KoJdZTANBgkqhkiG9w0BAQsFAAOCAQEAW8onSqmdM6VAUgG37Ox79hEpdxNdFLyf"  +   "\n"+
        "Eu4PIrbJ8y3nI7NKbFCo7BIh+hywBUyM4gQF39sEU62c7excMgrrB7tQPAPFUpO4"  +   "\n"+
        "wk0q19ckyEvCCGxeu468VQTSGN3PUxUFhLK4YduV6asK1UlqzwYOVjWITWoxXX6O"  +   "\n"+
        "WNn4DLQyfEtecoWnYf+Xby3pxuUI3i6g6V5CKqiA9AHwdUeLo9CXH2xlYTWUEHLk"  +   "\n"+
        "hvfGatMQtd/CZ2cOLMbV4UU/wOHPdt51ieFI6IFm5HQKU0Y2Hzgll2ylTy8uKKSl"  +   "\n"+
        "ZtG1Ri6+urj4DOMWejlTn6s/Qn078zuw7VwlBhS7oVNGxFkHudefGA=="           +   "\n"+
        "-----END CERTIFICATE-----"                                         +   "\n";


        // getBytes uses the platform default charset, so non-ASCII text could encode differently
        // across systems, although this sample is ASCII. The returned bytes, or null on failure,
        // are ignored.
        CMSUtil.encrypt(data.getBytes(), publicKey, true);
        // Each thumbprint line prints null instead of a hex digest if the "BC" provider cannot
        // supply the named algorithm, and the remaining lines still run.
        System.out.println("thumbprint MD4: " + CMSUtil.getThumbprint(publicKey, "MD4"));
        System.out.println("thumbprint MD5: " + CMSUtil.getThumbprint(publicKey, "MD5"));
        System.out.println("thumbprint SHA-1: " + CMSUtil.getThumbprint(publicKey, "SHA-1"));
        System.out.println("thumbprint SHA224: " + CMSUtil.getThumbprint(publicKey, "SHA224"));
        System.out.println("thumbprint SHA256: " + CMSUtil.getThumbprint(publicKey, "SHA256"));
        System.out.println("thumbprint SHA384: " + CMSUtil.getThumbprint(publicKey, "SHA384"));
        // This prints the certificate's own signature bytes in colon hex, not a digest of
        // anything.
        System.out.println("thumbprint signature: " + CMSUtil.getSignature(publicKey));
        System.out.println("thumbprint serialNo: " + CMSUtil.getSerialNo(publicKey));
        // Reaching this line shows that main ran to the end, because failures inside CMSUtil are
        // printed but never stop the run.
        System.out.println("done.");
    }
}
