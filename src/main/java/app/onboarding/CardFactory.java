/*
 * Builds onboarding content: five getting-started video steps and three card shapes that wrap
 * ContentDetails into VideoContent. All card text is resolved through LabelResolver.registry.
 * buildGettingStartedSteps pairs each stepLabels entry with numbered image and stream URLs. The
 * three card builders differ only in their text and content list, and every card uses
 * ButtonActions.DONE.
 */
package app.onboarding;

import java.util.Arrays;
import java.util.Collections;

import app.data.SymptomTextFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.di.ButtonActions;

import provider.LabelResolver;

import app.resources.ScaleCalculator;


public final class CardFactory {

    /**
     * Label ids for steps one to five, in order. buildGettingStartedSteps reads indexes 0 to 4, so
     * this list must hold at least five entries.
     */
    public static final List<Integer> stepLabels = Arrays.asList(new Integer[] {
            ScaleCalculator.gettingStartedStep1,
            ScaleCalculator.gettingStartedStep2,
            ScaleCalculator.gettingStartedStep3,
            ScaleCalculator.gettingStartedStep4,
            ScaleCalculator.gettingStartedStep5
    });

    public static final ArrayList<ContentDetails> buildGettingStartedSteps() {
        ArrayList<ContentDetails> result = new ArrayList<>(5);
        for (int index = 0; index < 5; index++) {
            // URLs are 1-based: index 0 gives application-image01.png and step1/step1.m3u8. The 0
            // before the number is literal, so this naming only fits single-digit step numbers.
            int displayIndex = index + 1;
            result.add(new ContentDetails(
                    "https://help.example/assets/img/application/application-image0" + displayIndex + ".png",
                    "https://videos.example/monitor/he/getting_started/step" + displayIndex + "/step" + displayIndex + ".m3u8",
                    ContentType.VIDEO,
                    SymptomTextFactory.resolve(LabelResolver.registry, stepLabels.get(index))));
        }
        return result;
    }

    /**
     * The fixed card title is resolved from the registry, while cardTitle is passed through
     * unresolved in the next text slot; the content list holds only content.
     */
    public static final VideoContent buildTitledCard(ContentDetails content, LabelResolver cardTitle) {
        return new VideoContent(null, SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.gettingStartedCardTitle), cardTitle, ButtonActions.DONE, null, Collections.singletonList(content));
    }

    public static final VideoContent buildListCard(ContentDetails content, List<ContentDetails> items) {
        LabelResolver.Registry registry = LabelResolver.registry;
        // CollectionsKt.plus returns a new list with content appended after all of items, so the
        // caller's list is left unchanged.
        return new VideoContent(null, SymptomTextFactory.resolve(registry, ScaleCalculator.gettingStartedListTitle), SymptomTextFactory.resolve(registry, ScaleCalculator.gettingStartedListSubtitle), ButtonActions.DONE, null, CollectionsKt.plus(items, (Iterable<ContentDetails>) Collections.singletonList(content)));
    }

    public static final VideoContent buildHeaderCard(ContentDetails headerContent) {
        // Same shape as buildTitledCard, except that both texts come from the header labels.
        return new VideoContent(null, SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.gettingStartedHeaderTitle), SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.gettingStartedHeaderSubtitle), ButtonActions.DONE, null, Collections.singletonList(headerContent));
    }
}
