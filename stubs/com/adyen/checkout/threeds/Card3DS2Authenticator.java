// Stand-in for the legacy Adyen 3DS2 authenticator (com.adyen.checkout.threeds, Adyen checkout 2.x,
// not served here): only the members the app calls. No 3DS2 SDK runs: a fingerprint or challenge
// fails (not authenticated).
package com.adyen.checkout.threeds;

import android.app.Activity;

public class Card3DS2Authenticator {
    private boolean released;

    public Card3DS2Authenticator(Activity activity) {
    }

    public void createFingerprint(String fingerprintToken, FingerprintListener listener) {
        listener.onFailure(new ThreeDS2Exception("3DS2 fingerprint not authenticated"));
    }

    public void presentChallenge(String challengeToken, SimpleChallengeListener listener) throws ThreeDS2Exception {
        if (released) {
            throw new ThreeDS2Exception("authenticator released");
        }
        listener.onFailure(new ThreeDS2Exception("3DS2 challenge not authenticated"));
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public interface FingerprintListener {
        void onSuccess(String fingerprint);

        void onFailure(ThreeDS2Exception exception);
    }

    public interface SimpleChallengeListener {
        void onSuccess(ChallengeResult challengeResult);

        void onFailure(ThreeDS2Exception exception);
    }
}
