/*
 * Maps one X509 certificate to another through a single transform method.
 */
package app.cert;

import java.security.cert.X509Certificate;

public interface CertTransformer {
    X509Certificate transform(X509Certificate x509Certificate);
}
