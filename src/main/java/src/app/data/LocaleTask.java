/*
 * Fills in an event record and hands it to a dispatcher, in one of two parallel forms picked by
 * kind: kind 0 works on LocaleSource and LogEncoder, any other value on EventSource and LogEvent.
 * Both paths store the level on the target, take a model name or NA, copy package and version from
 * the source, attach system language tags cached in a static field of the source class, set the id
 * and a code of 10, and dispatch only after the record is attached. Constructor arguments must
 * have the types the chosen branch casts them to.
 */
package app.data;

import android.content.res.Resources;
import android.os.LocaleList;

import common.Checks;
import common.InternalLogger;
import events.LogEvent;
import locale.LocaleConfig;
import locale.LocaleListWrapper;
import locale.PlatformLocaleList;
import logging.ArrayBackedList;
import logging.EventDetails;
import logging.EventLevel;
import logging.EventSource;
import logging.IndexedIterator;
import logging.ListHelpers;
import logging.LoggingConfig;
import logging.ModelDetails;
import sdk.SdkCommon;
import util.MutablePair;

import java.util.Arrays;
import java.util.Locale;

public final class LocaleTask implements Runnable {
    // Selects which pair of source and target types the task works with.
    public final int kind;
    public final Object source;
    public final Object target;
    public final Enum mode;
    public final String label;

    public LocaleTask(
            Object source,
            Object target,
            Enum mode,
            String tag,
            int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.mode = mode;
        this.label = tag;
    }

    @Override
    public final void run() {
        // The code stays 10 after the mask below, since the mask only clears the sign bit of a
        // non-negative value.
        Integer code = 10;
        // Each run takes one branch, so this counter starts at zero for that branch's locale loop.
        int index = 0;
        switch (kind) {
            case 0: {
                final LocaleSource source = (LocaleSource) this.source;
                final LogEncoder target = (LogEncoder) this.target;
                final LogLevel mode = (LogLevel) this.mode;
                final String label = this.label;
                // getClass throws NullPointerException if source is null, before any state
                // changes.
                source.getClass();
                LogState state = target.state;
                state.level = mode;
                ModelInfo model = state.model;
                String name;
                // The name falls back to NA when there is no model or its name is null or empty; a
                // non-empty name goes through checkNotEmpty first.
                if (model != null) {
                    int level = LogConfig.defaultLevel;
                    name = model.name;
                    if (name != null && !name.isEmpty()) {
                        Checks.checkNotEmpty(name);
                    } else {
                        name = "NA";
                    }
                } else {
                    name = "NA";
                }
                EventInfo info = new EventInfo();
                info.packageName = source.packageName;
                info.versionName = source.versionName;
                FixedList languages;
                // Language tags of the system locales, computed once.
                synchronized (LocaleSource.class) {
                    languages = LocaleSource.cachedLanguages;
                    if (languages == null) {
                        // Built under the class lock, so concurrent runs create the list once;
                        // later locale changes do not refresh the cache.
                        LocaleList list = LocaleConfig.getLocales(Resources.getSystem().getConfiguration());
                        LocaleListWrapper wrapper = new LocaleListWrapper(new PlatformLocaleList(list));
                        FixedListBuilder builder = new FixedListBuilder<>();
                        for (; index < wrapper.size(); index++) {
                            Locale locale = wrapper.impl.get(index);
                            InternalLogger logger = SdkCommon.logger;
                            builder.add(locale.toLanguageTag());
                        }
                        languages = builder.build();
                        LocaleSource.cachedLanguages = languages;
                    }
                }
                info.languages = languages;
                info.enabled = Boolean.TRUE;
                info.modelName = name;
                info.label = label;
                // A present override id takes precedence; otherwise the id comes from idProvider.
                info.id = source.idOverride.isPresent() ? (String) source.idOverride.get() : source.idProvider.get();
                info.code = code.intValue() & 0x7fffffff;
                target.info = info;
                // Dispatch comes last so the target already carries the level and the filled
                // record.
                source.dispatcher.dispatch(target);
                return;
            }
            default: {
                final EventSource source2 = (EventSource) this.source;
                final LogEvent target2 = (LogEvent) this.target;
                final EventLevel mode2 = (EventLevel) this.mode;
                final String label2 = this.label;
                source2.getClass();
                // The payload must be a MutablePair: first holds the model details and second
                // receives the level.
                MutablePair pair = (MutablePair) target2.payload;
                pair.second = mode2;
                ModelDetails model2 = (ModelDetails) pair.first;
                String name2;
                if (model2 != null) {
                    int level2 = LoggingConfig.defaultLevel;
                    name2 = model2.name;
                    if (name2 != null && !name2.isEmpty()) {
                        Checks.checkNotEmpty(name2);
                    } else {
                        name2 = "NA";
                    }
                } else {
                    name2 = "NA";
                }
                EventDetails details = new EventDetails();
                details.packageName = source2.packageName;
                details.versionName = source2.versionName;
                ArrayBackedList languages2;
                // Language tags of the system locales, computed once.
                synchronized (EventSource.class) {
                    languages2 = EventSource.cachedLanguages;
                    if (languages2 == null) {
                        LocaleList list = LocaleConfig.getLocales(Resources.getSystem().getConfiguration());
                        LocaleListWrapper wrapper = new LocaleListWrapper(new PlatformLocaleList(list));
                        Object[] elements = new Object[4];
                        int count = 0;
                        while (index < wrapper.size()) {
                            Locale locale = wrapper.impl.get(index);
                            InternalLogger logger = SdkCommon.logger;
                            String languageTag = locale.toLanguageTag();
                            // A null language tag makes getClass throw NullPointerException,
                            // leaving the cache unset.
                            languageTag.getClass();
                            int newCount = count + 1;
                            int length = elements.length;
                            if (length < newCount) {
                                // Grows by about half plus one: from length 4, making room for a
                                // fifth tag gives capacity 4 + 2 + 1 = 7.
                                int capacity = length + (length >> 1) + 1;
                                // If that is still too small, capacity becomes twice the highest
                                // power of two at or below newCount - 1.
                                if (capacity < newCount) {
                                    int highestOneBit = Integer.highestOneBit(newCount - 1);
                                    capacity = highestOneBit + highestOneBit;
                                }
                                // A negative capacity means the int sum overflowed, so it is
                                // capped at Integer.MAX_VALUE.
                                if (capacity < 0) {
                                    capacity = Integer.MAX_VALUE;
                                }
                                elements = Arrays.copyOf(elements, capacity);
                            }
                            elements[count] = languageTag;
                            index++;
                            count = newCount;
                        }
                        IndexedIterator emptyIterator = ListHelpers.EMPTY_ITERATOR;
                        // No locales gives the shared EMPTY list; otherwise the list covers only
                        // the first count slots of the array.
                        languages2 = count == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList<>(elements, count);
                        EventSource.cachedLanguages = languages2;
                    }
                }
                details.languages = languages2;
                details.enabled = Boolean.TRUE;
                details.modelName = name2;
                details.label = label2;
                // Same id choice as the other branch: override first, then idProvider.
                details.id = source2.idOverride.isPresent() ? (String) source2.idOverride.get() : source2.idProvider.get();
                details.code = code.intValue() & 0x7fffffff;
                target2.details = details;
                source2.dispatcher.dispatch(target2);
                return;
            }
        }
    }
}
