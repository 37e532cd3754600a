/*
 * Turns any failure into one sentence to show the user. A SessionExpired passes its own message
 * through. An HTTP error has its error body parsed as an ApiEnvelope, whose message may be a
 * string or a list. A status of 500 or above, or a blank message, gets a generic text instead. Any
 * other IOException is reported as lost connectivity, and everything else shows its own message or
 * a generic one.
 */
package com.evnoto.billing.data;



import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.BufferedSource;
import com.google.gson.Gson;

public final class OceanApiKt {
    public static final String toUserMessage(final Throwable error) {
        String code;
        if (error instanceof SessionExpired) {
            code = error.getMessage();
        } else if (error instanceof HttpException) {
            code = "";
            try {
                String it;
                Response<?> response = ((HttpException) error).response();
                ResponseBody body = response != null ? response.errorBody() : null;
                if (body == null) {
                    it = null;
                } else {
                    // The body is decoded with the content type's charset, or UTF-8 when none is
                    // given, and a byte-order mark overrides both.
                    try (BufferedSource source = body.source()) {
                        MediaType contentType = body.contentType();
                        Charset charset;
                        if (contentType == null || (charset = contentType.charset(kotlin.text.Charsets.UTF_8)) == null) {
                            charset = kotlin.text.Charsets.UTF_8;
                        }
                        it = source.readString(okhttp3.internal.Util.readBomAsCharset(source, charset));
                    }
                }
                // When the body is missing, it is null, Gson returns null, and the code falls
                // through to the status-based message.
                ApiEnvelope r = new Gson().fromJson(it, ApiEnvelope.class);
                if (r != null) {
                    Object detailContent = r.getMessage();
                    if (detailContent instanceof String) {
                        code = (String) detailContent;
                    } else if (detailContent instanceof List) {
                        // A list is joined with ". " and no prefix, suffix or limit, so ["Name
                        // required", "Email invalid"] becomes "Name required. Email invalid".
                        code = CollectionsKt.joinToString((Iterable) detailContent, ". ", "", "", -1, "...", null);
                    }
                }
            } catch (Exception ignored) {
                // unreadable error body: fall back to the generic message
            }
            // Status 500 and above always gives the generic server message, whatever the body
            // says. Below 500 the body's message is used unless isBlank rejects it, in which case
            // the status code is shown.
            code = ((HttpException) error).code() >= 500 ? "Bluefin’s server had a problem. Please try again in a few minutes." : (!StringsKt.isBlank(code) ? code : "Something went wrong (" + ((HttpException) error).code() + "). Please try again.");
        } else if (error instanceof IOException) {
            code = "No internet connection. Check your data or Wi-Fi and try again.";
        } else {
            String it3 = error.getMessage();
            // A null message, which is common for bare exceptions, falls back to the generic retry
            // text.
            if (it3 == null) {
                it3 = "Something went wrong. Please try again.";
            }
            code = it3;
        }
        return code;
    }
}
