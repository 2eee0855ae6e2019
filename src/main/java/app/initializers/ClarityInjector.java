/*
 * Field-injection helper that assigns a MemberCounter to the initializer's memberUseCase field,
 * replacing any earlier value.
 */
package app.initializers;

import com.norsania.norsania.initializers.ClarityInitializer;

import app.member.MemberCounter;

public abstract class ClarityInjector {
    public static void injectClarityDelegate(
            ClarityInitializer clarityInitializer,
            MemberCounter memberUseCase) {
        clarityInitializer.memberUseCase = memberUseCase;
    }
}
