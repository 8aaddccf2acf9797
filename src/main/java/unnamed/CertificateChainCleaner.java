package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;

public final class CertificateChainCleaner {

    // Keeps the leading certificates that each issued the one before, then appends a trust anchor for the last one.
    public static X509Certificate[] cleanChain(X509Certificate[] chain, TrustAnchorIndex trustAnchorIndex) throws CertificateException {
        LinkedList localCerts = new LinkedList();
        // The chain must hold at least one certificate. The leaf alone counts as trusted if it is
        // itself an anchor.
        boolean foundTrustedCertificateInChain = trustAnchorIndex.isTrustAnchor(chain[0]);
        localCerts.add(chain[0]);
        boolean chainIsValid = true;
        int i;
        for (i = 1; i < chain.length; i++) {
            if (!isIssuerOf(chain[i], chain[i - 1])) {
                break;
            }
            // Only an anchor that issued the one before it counts as found.
            if (trustAnchorIndex.isTrustAnchor(chain[i])) {
                foundTrustedCertificateInChain = true;
            }
            localCerts.add(chain[i]);
        }
        // Index i - 1 is the last kept certificate. For example, a break at index 2 looks up an
        // anchor for chain[1].
        X509Certificate trustAnchor = trustAnchorIndex.findAnchor(chain[i - 1]);
        if (trustAnchor != null) {
            localCerts.add(trustAnchor);
        } else {
            // Without an issuing anchor, the chain passes only if a kept certificate was itself an
            // anchor.
            chainIsValid = foundTrustedCertificateInChain;
        }
        if (!chainIsValid) {
            throw new CertificateException("Didn't find a trust anchor in chain cleanup!");
        }
        return (X509Certificate[]) localCerts.toArray(new X509Certificate[localCerts.size()]);
    }

    public static boolean isIssuerOf(X509Certificate issuer, X509Certificate certificate) {
        if (!issuer.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) {
            return false;
        }
        try {
            certificate.verify(issuer.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
