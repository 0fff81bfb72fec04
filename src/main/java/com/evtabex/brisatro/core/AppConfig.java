package com.evtabex.brisatro.core;

/** The same profile holder as com.evtabex.brisatro.config.AppConfig, under the name its callers import. */
public final class AppConfig extends com.evtabex.brisatro.config.AppConfig {
}
