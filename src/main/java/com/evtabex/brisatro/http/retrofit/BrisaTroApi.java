package com.evtabex.brisatro.http.retrofit;

/**
 * The older version's server API (Retrofit). Its calls come with the server-backed part of the
 * older version; BrisaTro only builds the client.
 */
public interface BrisaTroApi {
}
