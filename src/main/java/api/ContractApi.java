/*
 * Declares contract calls in suspend style, mostly returning an Arrow Either with ApiError on the
 * left. getContracts resumes with bare Unit, and renewContract with an untyped Object.
 */
package api;

import app.errors.ApiError;
import arrow.core.Either;
import member2.BasicBasket;
import member2.Member;
import kotlin.coroutines.Continuation;
import member2.MemberDataRequest;
import member2.MemberUnsubscribeReason;

public interface ContractApi {

    Object getContracts(Continuation<? super kotlin.Unit> continuation);

    /**
     * signContract and updateContract take the same MemberDataRequest payload; signing yields a
     * String, while updating yields only Unit.
     */
    Object signContract(MemberDataRequest data, Continuation<? super Either<ApiError, String>> continuation);

    Object getContractStatus(Continuation<? super Either<ApiError, Member>> continuation);

    Object cancelContract(Continuation<? super Either<ApiError, BasicBasket>> continuation);

    Object updateContract(MemberDataRequest data, Continuation<? super Either<ApiError, kotlin.Unit>> continuation);

    Object renewContract(MemberUnsubscribeReason reason, Continuation<Object> continuation);

    Object getContractHistory(Continuation<? super Either<ApiError, Member>> continuation);

    Object getContractTerms(Continuation<? super Either<ApiError, Member>> continuation);

}
