/*
 * Checks how Result wraps server envelopes parsed by Gson, along with successes and failures built
 * locally.
 */
package com.quadatia.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

public class ResultTest {

    @Test
    public void serverEnvelopesParseIntoSuccessOrFailure() {
        // The TypeToken carries the generic type, so Gson builds QuotationInfo elements inside the
        // list.
        Result<List<QuotationInfo>> ok = new Gson().fromJson(
                "{\"success\":true,\"errCode\":0,\"value\":[{\"code\":\"EURUSD\",\"status\":\"open\"}]}",
                new TypeToken<Result<List<QuotationInfo>>>() {}.getType());
        assertTrue(ok.isSuccess());
        assertEquals("EURUSD", ok.getValue().get(0).code);

        Result<UserInfo> refused = new Gson().fromJson(
                "{\"success\":false,\"errCode\":10825,\"message\":\"wrong password\"}",
                new TypeToken<Result<UserInfo>>() {}.getType());
        assertFalse(refused.isSuccess());
        assertEquals(10825, refused.getErrCode());
        assertEquals("wrong password", refused.getMessage());
        // A failure envelope keeps its error code and message and carries no value.
        assertNull(refused.getValue());
    }

    @Test
    public void aLocalErrorBecomesAFailureWithItsMessage() {
        // A local exception becomes a failure whose message is the exception's own message.
        Result<String> failed = Result.fail(new java.io.IOException("timeout"));
        assertFalse(failed.isSuccess());
        assertEquals("timeout", failed.getMessage());
        assertTrue(Result.success("v").isSuccess());
    }
}
