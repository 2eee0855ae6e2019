// Stand-in for the legacy Adyen 3DS2 authenticator (com.adyen.checkout.threeds, Adyen checkout 2.x,
// not served here): only the members the app calls. No 3DS2 SDK runs: a fingerprint or challenge
// fails (not authenticated) unless a test's own call has set its answer with answerFingerprint /
// answerChallenge.
package com.adyen.checkout.threeds;

import android.app.Activity;

public class Card3DS2Authenticator {
    private static String fingerprintAnswer;
    private static String challengeAnswer;
    private boolean released;

    public Card3DS2Authenticator(Activity activity) {
    }

    /** For a test: the fingerprint the next runs return (null: they fail). */
    public static void answerFingerprint(String fingerprint) {
        fingerprintAnswer = fingerprint;
    }

    /** For a test: the challenge payload the next runs return (null: they fail). */
    public static void answerChallenge(String payload) {
        challengeAnswer = payload;
    }

    public void createFingerprint(String fingerprintToken, FingerprintListener listener) {
        if (fingerprintAnswer == null) {
            listener.onFailure(new ThreeDS2Exception("3DS2 fingerprint not authenticated"));
        } else {
            listener.onSuccess(fingerprintAnswer);
        }
    }

    public void presentChallenge(String challengeToken, SimpleChallengeListener listener) throws ThreeDS2Exception {
        if (released) {
            throw new ThreeDS2Exception("authenticator released");
        }
        if (challengeAnswer == null) {
            listener.onFailure(new ThreeDS2Exception("3DS2 challenge not authenticated"));
        } else {
            listener.onSuccess(new ChallengeResult(challengeAnswer));
        }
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
