/*
 * Declares only the callback interface for fingerprint authentication results and holds no logic.
 */
package com.quadatia.util.fingerprint;

/**
 * 指纹识别结果回调。识别本身由 FingerprintIdentify 完成
 */
public class FingerprintCore {

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        void onAuthenticateFailed(int helpId);

        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }
}
