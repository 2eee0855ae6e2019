package api;

import kotlin.coroutines.Continuation;
import member2.MemberDataRequest;
import member2.MemberUnsubscribeReason;

/**
 * signContract and updateContract take MemberDataRequest; renewContract takes
 * MemberUnsubscribeReason.
 */
public interface ContractApi {

    Object getContracts(Continuation<Object> continuation);

    Object signContract(MemberDataRequest data, Continuation<Object> continuation);

    Object getContractStatus(Continuation<Object> continuation);

    Object cancelContract(Continuation<Object> continuation);

    Object updateContract(MemberDataRequest data, Continuation<Object> continuation);

    /**
     * The renewal is given an unsubscribe-reason value as its argument.
     */
    Object renewContract(MemberUnsubscribeReason reason, Continuation<Object> continuation);

    Object getContractHistory(Continuation<Object> continuation);

    Object getContractTerms(Continuation<Object> continuation);

}
