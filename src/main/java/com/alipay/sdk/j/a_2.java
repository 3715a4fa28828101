package com.alipay.sdk.j;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;

/**
 * Public key of a signing certificate.
 */
final class a_2 {

    /**
     * The RSA modulus (hex) of the X.509 certificate in the bytes, or null when they are no RSA
     * certificate.
     */
    static String a(byte[] certificate) {
        try {
            PublicKey key = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey();
            if (key instanceof RSAPublicKey) {
                return ((RSAPublicKey) key).getModulus().toString(16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
