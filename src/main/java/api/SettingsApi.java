/*
 * Declares settings calls in suspend style. getSettings resumes with a bare Voucher list,
 * resetSettings with a Result2 map from VoucherType to Voucher lists, and the other three with an
 * untyped Object.
 */
package api;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import result.Result2;
import voucher.Voucher;
import voucher.VoucherType;

public interface SettingsApi {

    Object getSettings(Continuation<? super List<Voucher>> continuation);

    Object updateSettings(Continuation<Object> continuation);

    Object resetSettings(Continuation<? super Result2<Map<VoucherType, List<Voucher>>>> continuation);

    Object getSetting(String key, Continuation<Object> continuation);

    Object removeSetting(String key, Continuation<Object> continuation);

}
